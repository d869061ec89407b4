/*
 * Drives the beacon through the host's look, use, click and tick commands and checks where the
 * selection screen aims, that a click sends the packet and closes the screen, and that a beacon on
 * cooldown opens nothing. The aim is read back from the flyby sound, which is played at the
 * target.
 */
package com.ralrabex.airstrike.item;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ralrabex.airstrike.AirStrikeMod;
import com.ralrabex.airstrike.HostTest;
import com.ralrabex.airstrike.client.StrikeSelectScreen;

import net.minecraft.world.level.Level;

class RadioBeaconItemTest extends HostTest {
    private static final double EYE_Y = Level.GROUND_Y + 1.62;

    // The flyby is played at the target, so it shows where the screen aimed.
    private String flybyAt(double x, double y, double z) {
        return String.format("[sound] airstrike:plane_flyby at (%.2f, %.2f, %.2f)", x, y, z);
    }

    @Test
    void useOpensTheScreenAtTheHitPointOrSevenHundredBlocksOutOnAMiss() throws Exception {
        // A zero air cooldown lets the second use in this test go through.
        run("/airstrike cooldown air 0", "look 0 40", "use");
        assertInstanceOf(StrikeSelectScreen.class, host.minecraft.f_91080_);
        double pitch = Math.toRadians(40);
        // From 1.62 above the ground, looking 40 degrees down, the ray meets the ground 1.62 / tan
        // 40° ≈ 1.93 blocks ahead, so at z ≈ 2.43.
        String hit = flybyAt(0.5, Level.GROUND_Y, 0.5 + 1.62 / Math.tan(pitch));
        assertTrue(run("click 150 160", "tick 400").contains(hit), hit);

        run("look 0 -30", "use");
        // Looking 30 degrees up nothing is hit, so the point is 700 along the ray: 350 higher and
        // about 606.2 further on z.
        String miss = flybyAt(0.5, EYE_Y + 700 * Math.sin(Math.toRadians(30)), 0.5 + 700 * Math.cos(Math.toRadians(30)));
        assertTrue(run("click 150 160", "tick 400").contains(miss), miss);
    }

    @Test
    void aClickSendsTheRequestThroughTheChannelAndClosesTheScreen() throws Exception {
        run("look 0 90", "use");
        String shown = run("click 150 110");
        assertNull(host.minecraft.f_91080_);
        assertTrue(shown.contains("[network] RequestStrikePacket on airstrike:main"));
        assertTrue(shown.contains("[sound] airstrike:radio_call_"));
        assertTrue(host.player.m_36335_().m_41519_(AirStrikeMod.RADIO_BEACON.get()));
    }

    @Test
    void useOnCooldownIsRefusedAndOpensNothing() throws Exception {
        run("look 0 90", "use", "click 150 110");
        assertTrue(run("use").contains("[use] client FAIL, server FAIL"));
        assertNull(host.minecraft.f_91080_);
    }
}
