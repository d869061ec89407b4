// Stand-in for Forge's registry list.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

/**
 * Fields are plain ForgeRegistry here, not Forge's IForgeRegistry.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS =
            ForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("minecraft", "item")));
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS =
            ForgeRegistry.of(ResourceKey.m_135788_(new ResourceLocation("minecraft", "sound_event")));
}
