/*
 * requestStrike checks the request, starts the beacon cooldown, plays a radio call and queues a
 * countdown, then hands off to scheduleMortar or scheduleAirRaid. Every delay is an offset from
 * the server tick count read once as now. Each message, sound or shell goes to StrikeScheduler as
 * its own callback at an absolute tick. Config values are read when the strike is requested, so
 * later /airstrike changes affect only new strikes. All randomness comes from the calling player's
 * random source.
 */
package com.ralrabex.airstrike.server;

import com.atsuishio.superbwarfare.entity.projectile.CannonShellEntity;
import com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity;
import com.atsuishio.superbwarfare.init.ModEntities;
import com.ralrabex.airstrike.AirStrikeMod;
import com.ralrabex.airstrike.StrikeType;
import com.ralrabex.airstrike.config.AirstrikeConfig;
import com.ralrabex.airstrike.init.ModSounds;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

// Fires a mortar barrage or an aircraft cannon run at a chosen point. Each shell is
// scheduled as its own callback, which is skipped once the calling player has
// disconnected.
//
// Shells are Superb Warfare's own projectiles, spawned server-side.
public class StrikeExecutor {

    // 20s from the radio call to the strike.
    public static final int IMPACT_DELAY_TICKS = 400;

    private static final int MORTAR_SHELL_INTERVAL = 40; // 2.0s between consecutive drops
    private static final int MORTAR_WAVE_BREAK = 70;     // ~3.5s gap before the follow-up barrage begins

    /**
     * Mortar shells land within 22 blocks of the target and start 120 blocks above their landing
     * spot's y, capped at 310.
     */
    private static final double MORTAR_RADIUS = 22.0;
    private static final double MORTAR_HEIGHT = 120.0;
    private static final float MORTAR_SPEED = 2.5F;
    private static final float MORTAR_DAMAGE = 60.0F;
    private static final float MORTAR_EXPLOSION_DAMAGE = 100.0F;
    private static final float MORTAR_EXPLOSION_RADIUS = 8.0F;

    private static final double AIR_RADIUS = 40.0;
    private static final float AIR_SPEED = 6.0F;
    private static final float AIR_DAMAGE = 120.0F;
    private static final float AIR_EXPLOSION_DAMAGE = 140.0F;
    private static final float AIR_EXPLOSION_RADIUS = 7.0F;

    private static final int FLYBY_DELAY_TICKS = 320;    // 16s after the call
    private static final int GUNFIRE_DELAY_TICKS = 360;  // 18s after the call
    /**
     * These are the seconds left at which a countdown message appears. Mark m fires at tick now +
     * 400 - 20m, so 20 fires at once and 1 fires at now + 380.
     */
    private static final int[] COUNTDOWN_MARKS = {20, 15, 10, 5, 4, 3, 2, 1};

    public static void requestStrike(ServerPlayer player, StrikeType type, double x, double y, double z) {
        // Silently drops requests with no type or with a non-finite coordinate, so NaN or infinity
        // never reaches the target Vec3.
        if (type == null || !Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
            return;
        }
        Item beacon = AirStrikeMod.RADIO_BEACON.get();
        // The server repeats the holding and cooldown checks itself instead of relying on the
        // check in RadioBeaconItem.
        if (!isHoldingBeacon(player, beacon) || player.m_36335_().m_41519_(beacon)) {
            return;
        }

        ServerLevel level = player.m_284548_();
        long now = level.m_7654_().m_129921_();

        int cooldownSeconds = type == StrikeType.MORTAR
                ? AirstrikeConfig.MORTAR_COOLDOWN_SECONDS.get()
                : AirstrikeConfig.AIR_COOLDOWN_SECONDS.get();
        // Seconds become ticks at 20 per second, so 90 becomes 1800. A configured 0 skips the
        // cooldown entirely.
        if (cooldownSeconds * 20 > 0) {
            player.m_36335_().m_41524_(beacon, cooldownSeconds * 20);
        }

        // One of two radio calls, played at the caller's position.
        boolean first = player.m_217043_().m_188499_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                first ? ModSounds.RADIO_CALL_1.get() : ModSounds.RADIO_CALL_2.get(),
                SoundSource.PLAYERS, 0.45F, 1.0F);

        // Action-bar countdown to the strike.
        for (int seconds : COUNTDOWN_MARKS) {
            long when = now + (IMPACT_DELAY_TICKS - seconds * 20);
            StrikeScheduler.schedule(when, () -> {
                if (player.m_9232_()) {
                    return;
                }
                player.m_5661_(Component.m_237110_("msg.airstrike.countdown", seconds), true);
            });
        }

        Vec3 target = new Vec3(x, y, z);
        if (type == StrikeType.MORTAR) {
            scheduleMortar(level, player, target, now);
        } else {
            scheduleAirRaid(level, player, target, now);
        }
    }

    private static boolean isHoldingBeacon(ServerPlayer player, Item beacon) {
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == beacon
                || player.m_21120_(InteractionHand.OFF_HAND).m_41720_() == beacon;
    }

    /**
     * Waves begin 60 ticks before IMPACT_DELAY_TICKS. With 9 first-wave rounds, drops fall at
     * now+340, 380 and so on up to now+660. The second wave starts one 70-tick break after the
     * last first-wave drop, at now+730, with its later rounds 40 ticks apart.
     */
    private static void scheduleMortar(ServerLevel level, ServerPlayer player, Vec3 target, long now) {
        int w1Min = AirstrikeConfig.MORTAR_WAVE1_MIN.get();
        int w1Max = AirstrikeConfig.MORTAR_WAVE1_MAX.get();
        int w2Min = AirstrikeConfig.MORTAR_WAVE2_MIN.get();
        int w2Max = AirstrikeConfig.MORTAR_WAVE2_MAX.get();

        // Separate waves — first a large barrage, then a short follow-up after a break.
        int firstRounds = randomCount(player, w1Min, w1Max);
        int secondRounds = randomCount(player, w2Min, w2Max);

        int firstStart = IMPACT_DELAY_TICKS - 60;
        for (int i = 0; i < firstRounds; i++) {
            long when = now + firstStart + i * (long) MORTAR_SHELL_INTERVAL;
            StrikeScheduler.schedule(when, () -> spawnMortarShell(level, player, target));
        }

        // The index firstRounds - 1 is the last first-wave drop. This relies on firstRounds being
        // at least 1, which the config minimum of 1 ensures.
        long secondStart = now + firstStart + (firstRounds - 1) * (long) MORTAR_SHELL_INTERVAL + MORTAR_WAVE_BREAK;
        for (int i = 0; i < secondRounds; i++) {
            long when = secondStart + i * (long) MORTAR_SHELL_INTERVAL;
            StrikeScheduler.schedule(when, () -> spawnMortarShell(level, player, target));
        }
    }

    private static void spawnMortarShell(ServerLevel level, ServerPlayer player, Vec3 target) {
        if (player.m_9232_()) {
            return;
        }
        Vec3 center = randomSpot(player, target, MORTAR_RADIUS);
        double spawnY = Math.min(center.f_82480_ + MORTAR_HEIGHT, 310.0);

        MortarShellEntity shell = new MortarShellEntity(ModEntities.MORTAR_SHELL.get(), level);
        shell.setType(MortarShellEntity.Type.NORMAL);
        shell.setDamage(MORTAR_DAMAGE);
        shell.setExplosionDamage(MORTAR_EXPLOSION_DAMAGE);
        shell.setExplosionRadius(MORTAR_EXPLOSION_RADIUS);
        shell.m_6034_(center.f_82479_, spawnY, center.f_82481_);
        shell.m_5602_(player);
        // Fired straight down at MORTAR_SPEED with no spread, with the caller set as owner just
        // before.
        shell.m_6686_(0.0, -1.0, 0.0, MORTAR_SPEED, 0.0F);
        level.m_7967_(shell);
    }

    /**
     * Timeline relative to now: the flyby sound at 320, gunfire sounds at 360, 370 and 380, then
     * shells from 370 at one per tick. With 19 rounds, shells spawn at ticks 370 through 388.
     */
    private static void scheduleAirRaid(ServerLevel level, ServerPlayer player, Vec3 target, long now) {
        // Flyby sound at the target before the gun run.
        StrikeScheduler.schedule(now + FLYBY_DELAY_TICKS, () -> {
            if (player.m_9232_()) {
                return;
            }
            level.m_6263_(null, target.f_82479_, target.f_82480_, target.f_82481_,
                    ModSounds.PLANE_FLYBY.get(), SoundSource.PLAYERS, 12.5F, 1.0F);
        });

        // Three gunfire sounds, half a second apart.
        for (int i = 0; i < 3; i++) {
            long when = now + GUNFIRE_DELAY_TICKS + i * 10L;
            StrikeScheduler.schedule(when, () -> {
                if (player.m_9232_()) {
                    return;
                }
                level.m_6263_(null, target.f_82479_, target.f_82480_, target.f_82481_,
                        ModSounds.PLANE_GUNFIRE.get(), SoundSource.PLAYERS, 5.0F, 1.0F);
            });
        }

        int airMin = AirstrikeConfig.AIR_MIN_SHELLS.get();
        int airMax = AirstrikeConfig.AIR_MAX_SHELLS.get();
        int rounds = randomCount(player, airMin, airMax);
        // One approach heading for the whole run: every shell starts behind its own
        // landing spot along that heading, like a plane flying over the mark.
        double angle = player.m_217043_().m_188500_() * Math.PI * 2.0;
        // dirX and dirZ form a unit horizontal vector. It is chosen once, outside the loop, so
        // every shell shares it.
        double dirX = Math.cos(angle);
        double dirZ = Math.sin(angle);
        for (int i = 0; i < rounds; i++) {
            long when = now + GUNFIRE_DELAY_TICKS + 10 + i;
            StrikeScheduler.schedule(when, () -> {
                if (player.m_9232_()) {
                    return;
                }
                Vec3 spot = randomSpot(player, target, AIR_RADIUS);
                // Each shell starts 80 to 100 blocks back along the heading and 60 to 80 blocks
                // above its spot, with the height capped at 310.
                double backDistance = 80.0 + player.m_217043_().m_188500_() * 20.0;
                double altitude = 60.0 + player.m_217043_().m_188500_() * 20.0;
                Vec3 spawn = new Vec3(
                        spot.f_82479_ - dirX * backDistance,
                        Math.min(spot.f_82480_ + altitude, 310.0),
                        spot.f_82481_ - dirZ * backDistance);
                // aim is the vector from spawn to landing spot. For example, a spot at (0,64,0)
                // with heading +x, back distance 90 and altitude 70 gives spawn (-90,134,0) and
                // aim (90,-70,0).
                Vec3 aim = spot.m_82546_(spawn);

                CannonShellEntity shell = new CannonShellEntity(ModEntities.CANNON_SHELL.get(), level);
                shell.setType(CannonShellEntity.Type.HE);
                shell.setDamage(AIR_DAMAGE);
                shell.setExplosionDamage(AIR_EXPLOSION_DAMAGE);
                shell.setExplosionRadius(AIR_EXPLOSION_RADIUS);
                shell.m_6034_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
                shell.m_5602_(player);
                // Fired straight toward the landing spot.
                shell.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, AIR_SPEED, 0.0F);
                level.m_7967_(shell);
            });
        }
    }

    // Uniform random point within a disc — sqrt for an even density, not a centre bias.
    private static Vec3 randomSpot(ServerPlayer player, Vec3 target, double radius) {
        // With u uniform in 0..1, the distance is sqrt(u) times radius, so u = 0.25 gives 11 of 22
        // blocks, matching the quarter of the disc's area inside half its radius. Only x and z
        // move; y stays at the target's height.
        double angle = player.m_217043_().m_188500_() * Math.PI * 2.0;
        double dist = Math.sqrt(player.m_217043_().m_188500_()) * radius;
        return new Vec3(
                target.f_82479_ + Math.cos(angle) * dist,
                target.f_82480_,
                target.f_82481_ + Math.sin(angle) * dist);
    }

    // Inclusive roll between min and max (swapped defensively if reversed).
    private static int randomCount(ServerPlayer player, int min, int max) {
        if (min > max) {
            int swap = min;
            min = max;
            max = swap;
        }
        // Adds a roll of 0..max-min to min. For 9 and 16 the bound is 8, giving 9 through 16, and
        // equal bounds return exactly that value.
        return min + player.m_217043_().m_188503_(max - min + 1);
    }
}
