// Stand-in for Superb Warfare's entity types.
package com.atsuishio.superbwarfare.init;

import java.util.function.Supplier;

import com.atsuishio.superbwarfare.entity.projectile.CannonShellEntity;
import com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ModEntities {
    public static final Supplier<EntityType<MortarShellEntity>> MORTAR_SHELL = type("mortar_shell");
    public static final Supplier<EntityType<CannonShellEntity>> CANNON_SHELL = type("cannon_shell");

    private static <T extends Entity> Supplier<EntityType<T>> type(String name) {
        EntityType<T> type = new EntityType<>(new ResourceLocation("superbwarfare", name));
        return () -> type;
    }
}
