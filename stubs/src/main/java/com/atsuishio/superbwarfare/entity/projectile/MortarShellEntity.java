// Stand-in for Superb Warfare's mortar shell.
package com.atsuishio.superbwarfare.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MortarShellEntity extends ShellProjectile<MortarShellEntity.Type> {
    public MortarShellEntity(EntityType<? extends MortarShellEntity> type, Level level) {
        super(type, level);
    }

    public enum Type {
        NORMAL
    }
}
