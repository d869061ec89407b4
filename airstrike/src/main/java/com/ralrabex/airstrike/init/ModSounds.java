/*
 * Declares a deferred sound-event register under the mod id and four entries. Each entry is
 * created through register, which pairs the name with a SoundEvent whose location is the mod id
 * namespace plus that name.
 */
package com.ralrabex.airstrike.init;

import com.ralrabex.airstrike.AirStrikeMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, AirStrikeMod.MOD_ID);

    public static final RegistryObject<SoundEvent> RADIO_CALL_1 = register("radio_call_1");
    public static final RegistryObject<SoundEvent> RADIO_CALL_2 = register("radio_call_2");
    public static final RegistryObject<SoundEvent> PLANE_FLYBY = register("plane_flyby");
    public static final RegistryObject<SoundEvent> PLANE_GUNFIRE = register("plane_gunfire");

    private static RegistryObject<SoundEvent> register(String name) {
        // The lambda is only stored here. The SoundEvent is built when the deferred register
        // processes its entries, not when the static field initializes.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(AirStrikeMod.MOD_ID, name)));
    }
}
