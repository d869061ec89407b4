/*
 * Follows strikes requested through StrikeExecutor or through the beacon, tick by tick, and checks
 * what they print, what they spawn and the cooldown they leave. The mortar test times each spawn
 * and splits the shells into two waves by their gaps; the air raid test projects each cannon shell
 * to the ground to find its aim. Other tests cover ignored requests, counts read from an edited
 * config file, a zero cooldown and StrikeScheduler's timing.
 */
package com.ralrabex.airstrike.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.atsuishio.superbwarfare.entity.projectile.CannonShellEntity;
import com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity;
import com.ralrabex.airstrike.AirStrikeMod;
import com.ralrabex.airstrike.HostTest;
import com.ralrabex.airstrike.StrikeType;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

class StrikeExecutorTest extends HostTest {
    private static final double GROUND = Level.GROUND_Y;

    /**
     * Distance on the x-z plane only, so height does not count.
     */
    private static double horizontal(Vec3 a, Vec3 b) {
        return Math.hypot(a.f_82479_ - b.f_82479_, a.f_82481_ - b.f_82481_);
    }

    private static Vec3 position(Entity entity) {
        return new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    /**
     * Keeps, in order, the captured lines that begin with prefix.
     */
    private static List<String> lines(String shown, String prefix) {
        return Arrays.stream(shown.split("\n")).filter(line -> line.startsWith(prefix)).toList();
    }

    private boolean onCooldown() {
        return host.player.m_36335_().m_41519_(AirStrikeMod.RADIO_BEACON.get());
    }

    @Test
    void mortarGivesTheCountdownThenTwoWavesAroundTheTarget() throws Exception {
        List<Integer> spawnTicks = new ArrayList<>();
        String shown = capture(() -> {
            host.run("look 0 90");
            host.run("use");
            host.run("click 150 110");
            // Records each tick on which the spawned count grew; two shells on one tick would show
            // as one entry.
            for (int tick = 1; tick <= 1200; tick++) {
                int before = spawned().size();
                host.run("tick 1");
                if (spawned().size() > before) {
                    spawnTicks.add(tick);
                }
            }
        });
        assertEquals(List.of(20, 15, 10, 5, 4, 3, 2, 1).stream().map(s -> "[action bar] Strike in " + s + " s").toList(),
                lines(shown, "[action bar]"));
        // The first shell falls at 340 ticks, with the 3 s mark and before the 2 s mark.
        int firstShell = shown.indexOf("[spawn]");
        assertTrue(shown.indexOf("Strike in 3 s") < firstShell && firstShell < shown.indexOf("Strike in 2 s"));

        // Counts leading 40-tick gaps: shells at 340, 380, …, 660 and then 730 stop the loop at
        // the 70-tick gap with firstWave = 9, the size of wave one.
        int firstWave = 1;
        while (spawnTicks.get(firstWave) - spawnTicks.get(firstWave - 1) == 40) {
            firstWave++;
        }
        assertEquals(340, spawnTicks.get(0));
        assertTrue(firstWave >= 9 && firstWave <= 16, "first wave " + firstWave);
        assertEquals(70, spawnTicks.get(firstWave) - spawnTicks.get(firstWave - 1));
        // Every spawn after the first wave counts toward wave two.
        int secondWave = spawnTicks.size() - firstWave;
        assertTrue(secondWave >= 2 && secondWave <= 5, "second wave " + secondWave);

        Vec3 target = new Vec3(0.5, GROUND, 0.5);
        for (Entity entity : spawned()) {
            MortarShellEntity shell = assertInstanceOf(MortarShellEntity.class, entity);
            assertSame(host.player, shell.m_19749_());
            assertTrue(horizontal(position(shell), target) <= 22.0);
            // Each shell starts 120 above the ground and moves down 2.5 per tick.
            assertEquals(GROUND + 120.0, shell.m_20186_(), 1e-9);
            assertEquals(-2.5, shell.m_20184_().f_82480_, 1e-9);
        }
    }

    @Test
    void airRaidGivesFlybyGunfireAndCannonShellsAlongOneHeading() throws Exception {
        // The flyby must sound once within the first 320 ticks after the click.
        String shown = run("look 0 90", "use", "click 150 160", "tick 320");
        assertEquals(1, lines(shown, "[sound] airstrike:plane_flyby").size());
        shown = run("tick 1200");
        assertEquals(3, lines(shown, "[sound] airstrike:plane_gunfire").size());
        assertTrue(spawned().size() >= 19 && spawned().size() <= 35, "shells " + spawned().size());

        Vec3 target = new Vec3(0.5, GROUND, 0.5);
        Vec3 heading = null;
        for (Entity entity : spawned()) {
            CannonShellEntity shell = assertInstanceOf(CannonShellEntity.class, entity);
            assertSame(host.player, shell.m_19749_());
            Vec3 motion = shell.m_20184_();
            assertEquals(6.0, motion.m_82553_(), 1e-9);
            Vec3 spawn = position(shell);
            // Follows the motion from the spawn point down to ground height. The scale is the drop
            // over the vertical speed; for example, a shell 70 up with vertical speed -3.5 reaches
            // the ground after 20 ticks' worth of motion.
            Vec3 spot = spawn.m_82549_(motion.m_82490_((GROUND - spawn.f_82480_) / motion.f_82480_));
            assertTrue(horizontal(spot, target) <= 40.0);
            // So every shell starts 80 to 100 blocks short of its ground point horizontally and 60
            // to 80 above the ground.
            assertTrue(horizontal(spawn, spot) >= 80.0 && horizontal(spawn, spot) <= 100.0);
            assertTrue(spawn.f_82480_ - GROUND >= 60.0 && spawn.f_82480_ - GROUND <= 80.0);
            // Flattened and normalised, each shell's direction must match the first one's, so all
            // fly one heading.
            Vec3 flat = new Vec3(motion.f_82479_, 0.0, motion.f_82481_).m_82541_();
            heading = heading == null ? flat : heading;
            assertEquals(0.0, horizontal(heading, flat), 1e-9);
        }
    }

    @Test
    void requestsAreIgnoredWithoutATypeAFiniteTargetABeaconOrOffCooldown() throws Exception {
        ItemStack beacon = host.player.m_21120_(InteractionHand.MAIN_HAND);
        String shown = capture(() -> {
            StrikeExecutor.requestStrike(host.player, null, 0.5, GROUND, 0.5);
            StrikeExecutor.requestStrike(host.player, StrikeType.MORTAR, Double.NaN, GROUND, 0.5);
            StrikeExecutor.requestStrike(host.player, StrikeType.MORTAR, 0.5, Double.POSITIVE_INFINITY, 0.5);
            host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            StrikeExecutor.requestStrike(host.player, StrikeType.MORTAR, 0.5, GROUND, 0.5);
        });
        // A null type, a NaN or infinite coordinate and an empty main hand must each be ignored
        // silently, setting no cooldown.
        assertEquals("", shown);
        assertFalse(onCooldown());

        // A beacon in the off hand is enough for a request to go through.
        host.player.m_21008_(InteractionHand.OFF_HAND, beacon);
        StrikeExecutor.requestStrike(host.player, StrikeType.AIR_RAID, 0.5, GROUND, 0.5);
        assertTrue(onCooldown());
        // While the air raid's cooldown runs, a mortar request prints nothing, and afterwards only
        // cannon shells exist.
        assertEquals("", capture(() -> StrikeExecutor.requestStrike(host.player, StrikeType.MORTAR, 0.5, GROUND, 0.5)));
        run("tick 1200");
        assertTrue(spawned().stream().allMatch(CannonShellEntity.class::isInstance));
    }

    @Test
    void aCooldownOfZeroSetsNone() throws Exception {
        run("/airstrike cooldown mortar 0");
        StrikeExecutor.requestStrike(host.player, StrikeType.MORTAR, 0.5, GROUND, 0.5);
        assertFalse(onCooldown());
    }

    @Test
    void countsComeFromTheConfigFileAReversedPairIsSwappedAndShellsStartNoHigherThan310() throws Exception {
        Path file = gameDir.resolve("config/airstrike-common.toml");
        // A minimum of 4 over a maximum of 2 must count as 2 to 4, and wave two is fixed at 1, so
        // there are 3 to 5 shells in all.
        Files.writeString(file, Files.readString(file)
                .replace("mortarWave1Min = 9", "mortarWave1Min = 4").replace("mortarWave1Max = 16", "mortarWave1Max = 2")
                .replace("mortarWave2Min = 2", "mortarWave2Min = 1").replace("mortarWave2Max = 5", "mortarWave2Max = 1"));
        restart();
        StrikeExecutor.requestStrike(host.player, StrikeType.MORTAR, 0.5, 250.0, 0.5);
        run("tick 1200");
        assertTrue(spawned().size() >= 3 && spawned().size() <= 5, "shells " + spawned().size());
        // A target at 250 would put shells at 370 with the usual 120 offset; they must start at
        // 310 instead.
        assertTrue(spawned().stream().allMatch(shell -> shell.m_20186_() == 310.0));
    }

    @Test
    void callbacksWaitForTheirTickAndSkipADisconnectedCaller() throws Exception {
        List<String> ran = new ArrayList<>();
        // Due five ticks past the server's m_129921_ value: four ticks must not run it, and the
        // fifth must.
        StrikeScheduler.schedule(host.server.m_129921_() + 5, () -> ran.add("due"));
        run("tick 4");
        assertEquals(List.of(), ran);
        run("tick 1");
        assertEquals(List.of("due"), ran);

        StrikeExecutor.requestStrike(host.player, StrikeType.MORTAR, 0.5, GROUND, 0.5);
        // After m_9230_ on the player, the pending mortar must print and spawn nothing over 1200
        // ticks.
        host.player.m_9230_();
        assertEquals("", run("tick 1200"));
        assertEquals(0, spawned().size());
    }
}
