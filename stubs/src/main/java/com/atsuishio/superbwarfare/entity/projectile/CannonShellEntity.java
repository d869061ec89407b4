// Stand-in for Superb Warfare's cannon shell.
package com.atsuishio.superbwarfare.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class CannonShellEntity extends ShellProjectile<CannonShellEntity.Type> {
    public CannonShellEntity(EntityType<? extends CannonShellEntity> type, Level level) {
        super(type, level);
    }

    public enum Type {
        HE
    }
}
