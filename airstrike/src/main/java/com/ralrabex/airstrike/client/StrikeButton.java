/*
 * A custom-drawn button that stores a line of description text and an accent color alongside the
 * usual label and press callback. Its drawing override reads position, size and hover state from
 * the base class each frame. It then layers a background, a 5-pixel accent strip on the left, a
 * one-pixel border on the top, bottom and right, and the label above the description.
 */
package com.ralrabex.airstrike.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class StrikeButton extends Button {
    private final Component description;
    private final int accentColor;

    protected StrikeButton(int x, int y, int width, int height, Component message, Component description,
                           int accentColor, OnPress onPress) {
        super(x, y, width, height, message, onPress, Button.f_252438_);
        this.description = description;
        this.accentColor = accentColor;
    }

    /**
     * Forwards every argument unchanged to the protected constructor, so this is the public way to
     * build one.
     */
    public static StrikeButton create(int x, int y, int width, int height, Component message, Component description,
                                      int accentColor, OnPress onPress) {
        return new StrikeButton(x, y, width, height, message, description, accentColor, onPress);
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int x = this.m_252754_();
        int y = this.m_252907_();
        int w = this.m_5711_();
        int h = this.m_93694_();
        boolean hovered = this.m_198029_();
        Font font = Minecraft.m_91087_().f_91062_;

        guiGraphics.m_280509_(x, y, x + w, y + h, hovered ? 0xFF2E2E2E : 0xFF161616);
        // This is drawn after the background so the strip from x to x+5 stays visible. No border
        // line is drawn on the left edge, so the strip is only overlapped by the top and bottom
        // border pixels.
        guiGraphics.m_280509_(x, y, x + 5, y + h, this.accentColor);

        int border = hovered ? 0xFFFFFFFF : 0xFF5A5A5A;
        guiGraphics.m_280509_(x, y, x + w, y + 1, border);
        guiGraphics.m_280509_(x, y + h - 1, x + w, y + h, border);
        guiGraphics.m_280509_(x + w - 1, y, x + w, y + h, border);

        int textColor = hovered ? 0xFFFFF0A0 : 0xFFFFFFFF;
        // The label sits at x+12, y+7 and the description 15 pixels lower at y+22. Both lines
        // ignore the button's width and height.
        guiGraphics.m_280614_(font, this.m_6035_(), x + 12, y + 7, textColor, false);
        guiGraphics.m_280614_(font, this.description, x + 12, y + 22, 0xFFAAAAAA, false);
    }
}
