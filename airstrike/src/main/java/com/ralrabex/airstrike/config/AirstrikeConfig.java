/*
 * Builds one Forge config spec in a static block with eight integer values under a strikes
 * section: a min and a max shell count for each of two mortar waves and for the air run, plus one
 * cooldown per strike type. StrikeExecutor reads these IntValue handles on each strike, and
 * StrikeCommand writes them.
 */
package com.ralrabex.airstrike.config;

import net.minecraftforge.common.ForgeConfigSpec;

// Strike shell counts and beacon cooldowns, editable both from the common config
// file and in-game via /airstrike.
public class AirstrikeConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue MORTAR_WAVE1_MIN;
    public static final ForgeConfigSpec.IntValue MORTAR_WAVE1_MAX;
    public static final ForgeConfigSpec.IntValue MORTAR_WAVE2_MIN;
    public static final ForgeConfigSpec.IntValue MORTAR_WAVE2_MAX;
    public static final ForgeConfigSpec.IntValue AIR_MIN_SHELLS;
    public static final ForgeConfigSpec.IntValue AIR_MAX_SHELLS;

    public static final ForgeConfigSpec.IntValue MORTAR_COOLDOWN_SECONDS;
    public static final ForgeConfigSpec.IntValue AIR_COOLDOWN_SECONDS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Air Strike settings (also adjustable in game with /airstrike)").push("strikes");
        // Shell counts accept 1 to 100, the same bounds StrikeCommand's arguments use. Each value
        // is bounded on its own, so StrikeExecutor's roll swaps a reversed pair read from the
        // file.
        MORTAR_WAVE1_MIN = builder.defineInRange("mortarWave1Min", 9, 1, 100);
        MORTAR_WAVE1_MAX = builder.defineInRange("mortarWave1Max", 16, 1, 100);
        MORTAR_WAVE2_MIN = builder.defineInRange("mortarWave2Min", 2, 1, 100);
        MORTAR_WAVE2_MAX = builder.defineInRange("mortarWave2Max", 5, 1, 100);
        AIR_MIN_SHELLS = builder.defineInRange("airShellsMin", 19, 1, 100);
        AIR_MAX_SHELLS = builder.defineInRange("airShellsMax", 35, 1, 100);
        builder.comment("Beacon cooldown after use, in seconds (0 disables the cooldown)");
        // Cooldowns allow up to 3600 seconds. StrikeExecutor multiplies them by 20 to get ticks,
        // so the default of 200 becomes 4000 ticks.
        MORTAR_COOLDOWN_SECONDS = builder.defineInRange("mortarCooldownSeconds", 200, 0, 3600);
        AIR_COOLDOWN_SECONDS = builder.defineInRange("airCooldownSeconds", 90, 0, 3600);
        builder.pop();
        SPEC = builder.build();
    }
}
