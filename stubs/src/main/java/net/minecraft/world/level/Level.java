// Stand-in for the game's level: a flat ground at GROUND_Y; sounds and new entities are printed as a player meets them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public static final double GROUND_Y = -60.0;

    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public HitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        // A ray hits only if it starts at or above GROUND_Y and ends below it, whereas the game's
        // level traces the ray through block shapes.
        if (from.f_82480_ < GROUND_Y || to.f_82480_ >= GROUND_Y) {
            return new HitResult(HitResult.Type.MISS, to);
        }
        double part = (from.f_82480_ - GROUND_Y) / (from.f_82480_ - to.f_82480_);
        return new HitResult(HitResult.Type.BLOCK, from.m_82549_(to.m_82546_(from).m_82490_(part)));
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        // The excluded player and the pitch are ignored in this stub.
        System.out.printf("[sound] %s at %s, %s, volume %.2f%n", sound.m_11660_(), new Vec3(x, y, z),
                source.name().toLowerCase(), volume);
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[spawn] " + entity);
        return true;
    }

    public List<Entity> m_8583_() {
        return entities;
    }
}
