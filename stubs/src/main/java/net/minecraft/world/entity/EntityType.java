// Stand-in for the game's entity type: its id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public record EntityType<T extends Entity>(ResourceLocation id) {
    @Override
    public String toString() {
        return id.toString();
    }
}
