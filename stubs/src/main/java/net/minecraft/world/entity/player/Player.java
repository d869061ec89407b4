// Stand-in for the game's player: name, hands, item cooldowns, view and messages.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    private final String name;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float yRot;
    private float xRot;

    protected Player(Level level, String name) {
        super(null, level);
        this.name = name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_146922_(float yaw) {
        yRot = yaw;
    }

    public void m_146926_(float pitch) {
        xRot = pitch;
    }

    public Vec3 m_146892_() {
        // A fixed standing eye height, where the game's eye height changes with pose, such as
        // crouching.
        return new Vec3(m_20185_(), m_20186_() + 1.62, m_20189_());
    }

    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored, so there is no interpolation between ticks as in the game.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public void m_8119_() {
        cooldowns.m_41518_();
    }
}
