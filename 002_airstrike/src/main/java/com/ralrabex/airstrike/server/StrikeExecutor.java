package com.ralrabex.airstrike.server;

import com.atsuishio.superbwarfare.entity.projectile.CannonShellEntity;
import com.atsuishio.superbwarfare.entity.projectile.MortarShellEntity;
import com.atsuishio.superbwarfare.init.ModEntities;
import com.ralrabex.airstrike.AirStrikeMod;
import com.ralrabex.airstrike.StrikeType;
import com.ralrabex.airstrike.init.ModSounds;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

public class StrikeExecutor {

    public static final int IMPACT_DELAY_TICKS = 400;
    public static final int MORTAR_COOLDOWN_TICKS = 4000;
    public static final int AIR_COOLDOWN_TICKS = 1800;

    private static final int MORTAR_WAVE1_MIN = 9;
    private static final int MORTAR_WAVE1_MAX = 16;
    private static final int MORTAR_WAVE2_MIN = 2;
    private static final int MORTAR_WAVE2_MAX = 5;
    private static final int MORTAR_SHELL_INTERVAL = 40;
    private static final int MORTAR_WAVE_BREAK = 70;
    private static final double MORTAR_RADIUS = 22.0;
    private static final double MORTAR_HEIGHT = 120.0;
    private static final float MORTAR_SPEED = 2.5F;
    private static final float MORTAR_DAMAGE = 60.0F;
    private static final float MORTAR_EXPLOSION_DAMAGE = 100.0F;
    private static final float MORTAR_EXPLOSION_RADIUS = 8.0F;

    private static final int AIR_MIN_SHELLS = 19;
    private static final int AIR_MAX_SHELLS = 35;
    private static final double AIR_RADIUS = 40.0;
    private static final float AIR_SPEED = 6.0F;
    private static final float AIR_DAMAGE = 120.0F;
    private static final float AIR_EXPLOSION_DAMAGE = 140.0F;
    private static final float AIR_EXPLOSION_RADIUS = 7.0F;

    private static final int FLYBY_DELAY_TICKS = IMPACT_DELAY_TICKS - 80;
    private static final int GUNFIRE_DELAY_TICKS = IMPACT_DELAY_TICKS - 40;

    private static final int[] COUNTDOWN_MARKS = {20, 15, 10, 5, 4, 3, 2, 1};

    public static void requestStrike(ServerPlayer player, StrikeType type, double x, double y, double z) {
        if (type == null || !Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
            return;
        }
        Item beacon = AirStrikeMod.RADIO_BEACON.get();
        if (!isHoldingBeacon(player, beacon) || player.m_36335_().m_41519_(beacon)) {
            return;
        }

        ServerLevel level = player.m_284548_();
        long startTick = level.m_7654_().m_129921_();

        player.m_36335_().m_41524_(AirStrikeMod.RADIO_BEACON.get(),
                type == StrikeType.MORTAR ? MORTAR_COOLDOWN_TICKS : AIR_COOLDOWN_TICKS);

        boolean first = player.m_217043_().m_188499_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                first ? ModSounds.RADIO_CALL_1.get() : ModSounds.RADIO_CALL_2.get(),
                SoundSource.PLAYERS, 0.45F, 1.0F);

        for (int secs : COUNTDOWN_MARKS) {
            long execTick = startTick + (IMPACT_DELAY_TICKS - secs * 20);
            StrikeScheduler.schedule(execTick, () -> {
                if (player.m_9232_()) {
                    return;
                }
                player.m_5661_(Component.m_237110_("msg.airstrike.countdown", secs), true);
            });
        }

        if (type == StrikeType.MORTAR) {
            scheduleMortar(level, player, new Vec3(x, y, z), startTick);
        } else {
            scheduleAirRaid(level, player, new Vec3(x, y, z), startTick);
        }
    }

    private static boolean isHoldingBeacon(ServerPlayer player, Item beacon) {
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() == beacon
                || player.m_21120_(InteractionHand.OFF_HAND).m_41720_() == beacon;
    }

    private static void scheduleMortar(ServerLevel level, ServerPlayer player, Vec3 target, long startTick) {
        int wave1 = MORTAR_WAVE1_MIN + player.m_217043_().m_188503_(MORTAR_WAVE1_MAX - MORTAR_WAVE1_MIN + 1);
        int wave2 = MORTAR_WAVE2_MIN + player.m_217043_().m_188503_(MORTAR_WAVE2_MAX - MORTAR_WAVE2_MIN + 1);

        for (int i = 0; i < wave1; i++) {
            long execTick = startTick + (IMPACT_DELAY_TICKS - 60) + (long) i * MORTAR_SHELL_INTERVAL;
            StrikeScheduler.schedule(execTick, () -> spawnMortarShell(level, player, target));
        }

        long wave2Start = startTick + (IMPACT_DELAY_TICKS - 60) + (long) (wave1 - 1) * MORTAR_SHELL_INTERVAL + MORTAR_WAVE_BREAK;
        for (int i = 0; i < wave2; i++) {
            long execTick = wave2Start + (long) i * MORTAR_SHELL_INTERVAL;
            StrikeScheduler.schedule(execTick, () -> spawnMortarShell(level, player, target));
        }
    }

    private static void spawnMortarShell(ServerLevel level, ServerPlayer player, Vec3 target) {
        if (player.m_9232_()) {
            return;
        }
        Vec3 spot = randomSpot(player, target, MORTAR_RADIUS);
        double spawnY = Math.min(spot.f_82480_ + MORTAR_HEIGHT, 310.0);
        MortarShellEntity shell = new MortarShellEntity(ModEntities.MORTAR_SHELL.get(), level);
        shell.setType(MortarShellEntity.Type.NORMAL);
        shell.setDamage(MORTAR_DAMAGE);
        shell.setExplosionDamage(MORTAR_EXPLOSION_DAMAGE);
        shell.setExplosionRadius(MORTAR_EXPLOSION_RADIUS);
        shell.m_6034_(spot.f_82479_, spawnY, spot.f_82481_);
        shell.m_5602_(player);
        shell.m_6686_(0.0, -1.0, 0.0, MORTAR_SPEED, 0.0F);
        level.m_7967_(shell);
    }

    private static void scheduleAirRaid(ServerLevel level, ServerPlayer player, Vec3 target, long startTick) {
        StrikeScheduler.schedule(startTick + FLYBY_DELAY_TICKS, () -> {
            if (player.m_9232_()) {
                return;
            }
            level.m_6263_(null, target.f_82479_, target.f_82480_, target.f_82481_,
                    ModSounds.PLANE_FLYBY.get(), SoundSource.PLAYERS, 12.5F, 1.0F);
        });
        for (int i = 0; i < 3; i++) {
            long execTick = startTick + GUNFIRE_DELAY_TICKS + i * 10;
            StrikeScheduler.schedule(execTick, () -> {
                if (player.m_9232_()) {
                    return;
                }
                level.m_6263_(null, target.f_82479_, target.f_82480_, target.f_82481_,
                        ModSounds.PLANE_GUNFIRE.get(), SoundSource.PLAYERS, 5.0F, 1.0F);
            });
        }

        int shells = AIR_MIN_SHELLS + player.m_217043_().m_188503_(AIR_MAX_SHELLS - AIR_MIN_SHELLS + 1);
        double approachAngle = player.m_217043_().m_188500_() * Math.PI * 2.0;
        double flyX = Math.cos(approachAngle);
        double flyZ = Math.sin(approachAngle);

        for (int i = 0; i < shells; i++) {
            long execTick = startTick + GUNFIRE_DELAY_TICKS + 10L + i;
            StrikeScheduler.schedule(execTick, () -> {
                if (player.m_9232_()) {
                    return;
                }
                Vec3 impact = randomSpot(player, target, AIR_RADIUS);
                double backDist = 80.0 + player.m_217043_().m_188500_() * 20.0;
                double upHeight = 60.0 + player.m_217043_().m_188500_() * 20.0;
                Vec3 spawn = new Vec3(
                        impact.f_82479_ - flyX * backDist,
                        Math.min(impact.f_82480_ + upHeight, 310.0),
                        impact.f_82481_ - flyZ * backDist);
                Vec3 motion = impact.m_82546_(spawn);
                CannonShellEntity shell = new CannonShellEntity(ModEntities.CANNON_SHELL.get(), level);
                shell.setType(CannonShellEntity.Type.HE);
                shell.setDamage(AIR_DAMAGE);
                shell.setExplosionDamage(AIR_EXPLOSION_DAMAGE);
                shell.setExplosionRadius(AIR_EXPLOSION_RADIUS);
                shell.m_6034_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);
                shell.m_5602_(player);
                shell.m_6686_(motion.f_82479_, motion.f_82480_, motion.f_82481_, AIR_SPEED, 0.0F);
                level.m_7967_(shell);
            });
        }
    }

    private static Vec3 randomSpot(ServerPlayer player, Vec3 target, double radius) {
        double angle = player.m_217043_().m_188500_() * Math.PI * 2.0;
        double dist = Math.sqrt(player.m_217043_().m_188500_()) * radius;
        return new Vec3(
                target.f_82479_ + Math.cos(angle) * dist,
                target.f_82480_,
                target.f_82481_ + Math.sin(angle) * dist);
    }
}
