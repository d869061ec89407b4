/*
 * Sets up the mod at load time. Static deferred registers declare the radio beacon item and a
 * creative tab that shows it, and the constructor attaches those registers, plus the sound
 * register, to the mod event bus so the entries are created when that bus fires. The constructor
 * also sets up networking, binds the common config file and hooks the /airstrike command into
 * command registration on the game-wide Forge bus.
 */
package com.ralrabex.airstrike;

import com.mojang.logging.LogUtils;
import com.ralrabex.airstrike.config.AirstrikeConfig;
import com.ralrabex.airstrike.init.ModSounds;
import com.ralrabex.airstrike.item.RadioBeaconItem;
import com.ralrabex.airstrike.network.ModNetwork;
import com.ralrabex.airstrike.server.StrikeCommand;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(AirStrikeMod.MOD_ID)
public class AirStrikeMod {
    public static final String MOD_ID = "airstrike";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Entries declared on these registers are created only after ITEMS and CREATIVE_MODE_TABS are
     * registered on the mod bus in the constructor, so RADIO_BEACON.get() cannot be used before
     * then.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    public static final RegistryObject<Item> RADIO_BEACON = ITEMS.register("radio_beacon",
            () -> new RadioBeaconItem(new Item.Properties().m_41487_(1)));

    /**
     * The tab is placed between a built-in tab and a tab keyed superbwarfare:vehicle. Its icon and
     * its only entry both come from RADIO_BEACON, which is resolved inside the lambdas so the item
     * exists by the time they run.
     */
    public static final RegistryObject<CreativeModeTab> AIR_STRIKE_TAB = CREATIVE_MODE_TABS.register("airstrike",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("item_group.airstrike.main"))
                    .withTabsBefore(CreativeModeTabs.f_256731_)
                    .withTabsAfter(ResourceKey.m_135785_(Registries.f_279569_,
                            new ResourceLocation("superbwarfare", "vehicle")))
                    .m_257737_(() -> RADIO_BEACON.get().m_7968_())
                    .m_257501_((parameters, output) -> output.m_246326_(RADIO_BEACON.get()))
                    .m_257652_());

    public AirStrikeMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModNetwork.register();

        // Binds the AirstrikeConfig spec to airstrike-common.toml, and StrikeCommand saves in-game
        // changes back through the same spec.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AirstrikeConfig.SPEC, "airstrike-common.toml");
        // This goes on the game-wide bus, not modEventBus, because command registration events are
        // fired there.
        MinecraftForge.EVENT_BUS.addListener(StrikeCommand::register);

        LOGGER.info("Air Strike loaded");
    }
}
