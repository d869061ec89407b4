/*
 * Boots the mod once, through HostTest, and checks that each piece it sets up is in place: the
 * beacon item and its creative tab, the four sounds, the network channel, the config file written
 * with its defaults and the /airstrike command. Each lookup goes through the registries under the
 * airstrike namespace, so a wrong registry name fails here.
 */
package com.ralrabex.airstrike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ralrabex.airstrike.network.ModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

class AirStrikeModTest extends HostTest {
    @Test
    void bootRegistersItemTabSoundsChannelConfigAndCommand() throws Exception {
        Item beacon = ForgeRegistries.ITEMS.getValue(new ResourceLocation("airstrike", "radio_beacon"));
        assertSame(AirStrikeMod.RADIO_BEACON.get(), beacon);
        assertEquals(1, beacon.m_41459_());

        CreativeModeTab tab = ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation("airstrike", "airstrike"));
        assertEquals("Air Strike", tab.m_40786_().getString());
        // The tab must hold exactly one stack, and that stack must be the beacon.
        assertEquals(1, tab.m_260957_().size());
        assertSame(beacon, tab.m_260957_().get(0).m_41720_());
        // The player starts with the beacon in the main hand, which the other tests rely on when
        // they use it.
        assertSame(beacon, host.player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());

        for (String sound : List.of("radio_call_1", "radio_call_2", "plane_flyby", "plane_gunfire")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("airstrike", sound)), sound);
        }
        assertNotNull(ModNetwork.CHANNEL);
        assertTrue(Files.readString(gameDir.resolve("config/airstrike-common.toml")).contains("mortarWave1Min = 9"));
        assertTrue(run("/airstrike").contains("[chat] Air Strike settings:"));
    }
}
