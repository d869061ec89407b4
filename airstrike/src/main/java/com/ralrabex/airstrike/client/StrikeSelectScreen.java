/*
 * A choice screen opened for a fixed target position that offers two strike types. A pick sends a
 * request packet with the type and the stored coordinates to the server, then calls m_91152_(null)
 * on the client field if it is set. Its render draws a title and the target coordinates above the
 * buttons.
 */
package com.ralrabex.airstrike.client;

import com.ralrabex.airstrike.StrikeType;
import com.ralrabex.airstrike.network.ModNetwork;
import com.ralrabex.airstrike.network.RequestStrikePacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class StrikeSelectScreen extends Screen {
    private final double x;
    private final double y;
    private final double z;

    public StrikeSelectScreen(double x, double y, double z) {
        super(Component.m_237115_("screen.airstrike.select.title"));
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    protected void m_7856_() {
        // Both buttons are 220 wide from cx-110 and stacked around the vertical middle. The first
        // spans cy-32 to cy+12 and the second cy+18 to cy+62, leaving a 6-pixel gap.
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;

        this.m_142416_(StrikeButton.create(cx - 110, cy - 32, 220, 44,
                Component.m_237115_("screen.airstrike.select.mortar"),
                Component.m_237115_("screen.airstrike.select.mortar.desc"),
                0xFFFF7A00, button -> choose(StrikeType.MORTAR)));

        this.m_142416_(StrikeButton.create(cx - 110, cy + 18, 220, 44,
                Component.m_237115_("screen.airstrike.select.air_raid"),
                Component.m_237115_("screen.airstrike.select.air_raid.desc"),
                0xFF3FA8FF, button -> choose(StrikeType.AIR_RAID)));
    }

    private void choose(StrikeType type) {
        ModNetwork.CHANNEL.sendToServer(new RequestStrikePacket(type, this.x, this.y, this.z));
        // The packet is already sent before this check, so a null field only skips the m_91152_
        // call.
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(null);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 74, 0xFFFFD080);
        // The (int) cast truncates toward zero, so a coordinate of -3.7 is shown as -3.
        guiGraphics.m_280653_(this.f_96547_,
                Component.m_237110_("screen.airstrike.select.target", (int) this.x, (int) this.y, (int) this.z),
                this.f_96543_ / 2, this.f_96544_ / 2 - 58, 0xFFAAAAAA);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
