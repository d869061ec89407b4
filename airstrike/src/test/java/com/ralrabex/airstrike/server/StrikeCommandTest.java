/*
 * Runs /airstrike as the test player and checks its three jobs: listing the current settings,
 * setting a shell-count pair or a cooldown, and refusing bad input. Changes are checked in the
 * config file and, after a restart, in AirstrikeConfig, and a cooldown change is checked through a
 * real air raid.
 */
package com.ralrabex.airstrike.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.ralrabex.airstrike.AirStrikeMod;
import com.ralrabex.airstrike.HostTest;
import com.ralrabex.airstrike.StrikeType;
import com.ralrabex.airstrike.config.AirstrikeConfig;

import net.minecraft.commands.CommandSourceStack;

class StrikeCommandTest extends HostTest {
    private String configFile() throws Exception {
        return Files.readString(gameDir.resolve(Path.of("config", "airstrike-common.toml")));
    }

    @Test
    void aloneItListsTheFiveSettingsToTheCallerOnly() throws Exception {
        // Only the caller sees the list: the whole output must equal these lines, with no line for
        // other operators.
        assertEquals("""
                [chat] Air Strike settings:
                [chat] Mortar wave 1: 9 to 16 shells
                [chat] Mortar wave 2: 2 to 5 shells
                [chat] Air raid: 19 to 35 shells
                [chat] Mortar cooldown: 200 s
                [chat] Air raid cooldown: 90 s
                """, run("/airstrike"));
    }

    @Test
    void aPairIsSetReportedToOperatorsAndSavedPastARestart() throws Exception {
        String shown = run("/airstrike mortar1 3 7");
        // Setting a pair is announced to other operators as well as saved.
        assertTrue(shown.contains("[to other operators] [Dev: Mortar wave 1 set to 3 to 7 shells]"));
        assertTrue(configFile().contains("mortarWave1Min = 3"));
        assertTrue(configFile().contains("mortarWave1Max = 7"));
        // restart keeps the game folder, so the values must be read back from the saved file.
        restart();
        assertEquals(3, AirstrikeConfig.MORTAR_WAVE1_MIN.get());
        assertEquals(7, AirstrikeConfig.MORTAR_WAVE1_MAX.get());
    }

    @Test
    void theAirCooldownSetsTheNextAirRaidsCooldown() throws Exception {
        run("/airstrike cooldown air 5");
        assertTrue(configFile().contains("airCooldownSeconds = 5"));
        StrikeExecutor.requestStrike(host.player, StrikeType.AIR_RAID, 0.5, -60.0, 0.5);
        // 5 s is 100 ticks: after 99 the beacon is still cooling down, and after one more it is
        // free.
        run("tick 99");
        assertTrue(host.player.m_36335_().m_41519_(AirStrikeMod.RADIO_BEACON.get()));
        run("tick 1");
        assertFalse(host.player.m_36335_().m_41519_(AirStrikeMod.RADIO_BEACON.get()));
    }

    @Test
    void reversedPairsBadBoundsAndLowPermissionChangeNothing() throws Exception {
        String before = configFile();
        // Each bad input must give one red chat line: a reversed pair, 101 over the 100 ceiling,
        // -1 under the 0 floor.
        assertEquals("[chat, red] The minimum must not be greater than the maximum\n", run("/airstrike mortar1 9 3"));
        assertEquals("[chat, red] Integer must not be more than 100, found 101\n", run("/airstrike air 5 101"));
        assertEquals("[chat, red] Integer must not be less than 0, found -1\n", run("/airstrike cooldown mortar -1"));
        // A permission level of 0, and even 1 for the bare command, must not reach the command at
        // all.
        assertThrows(CommandSyntaxException.class,
                () -> host.dispatcher.execute("airstrike mortar2 1 1", new CommandSourceStack("Guest", 0)));
        assertThrows(CommandSyntaxException.class,
                () -> host.dispatcher.execute("airstrike", new CommandSourceStack("Guest", 1)));
        assertEquals(before, configFile());
        assertEquals(9, AirstrikeConfig.MORTAR_WAVE1_MIN.get());
        assertEquals(2, AirstrikeConfig.MORTAR_WAVE2_MIN.get());
    }
}
