// Stand-in for the game's entity: type, level, position, motion and random source.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.m_216327_();
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);
    private Vec3 deltaMovement = position;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public void m_6034_(double x, double y, double z) {
        // Only the stored position changes, where the game also moves the bounding box and block
        // position.
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public RandomSource m_217043_() {
        return random;
    }

    @Override
    public String toString() {
        return type + " at " + position + " motion " + deltaMovement;
    }
}
