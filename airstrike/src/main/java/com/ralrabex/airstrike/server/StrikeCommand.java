/*
 * Builds the /airstrike command tree, limited to permission level 2. With no arguments it prints
 * every config value, and its subcommands overwrite a shell-count pair or a cooldown. Each setter
 * writes through the shared AirstrikeConfig IntValue handles and then saves the spec, so the
 * change reaches the config file and is picked up by the next strike StrikeExecutor schedules.
 * Handlers return 1 on success and 0 when they reject input, following Brigadier's result
 * convention.
 */
package com.ralrabex.airstrike.server;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.ralrabex.airstrike.config.AirstrikeConfig;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegisterCommandsEvent;

public class StrikeCommand {
    /**
     * This is the upper bound for every shell-count argument. It matches the 1..100 range in
     * AirstrikeConfig, so any value set here stays inside the spec's range.
     */
    private static final int MAX_SHELLS = 100;

    /**
     * Runs when the Forge bus fires command registration. The three count subcommands share one
     * shape, min then max, and differ only in the translation key and the IntValue pair passed to
     * set. The cooldown branch takes a single seconds argument bounded 0..3600, as in the config.
     * For example, /airstrike mortar1 9 16 calls set with min 9 and max 16.
     */
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("airstrike")
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> show(context.getSource()))
                        .then(Commands.m_82127_("mortar1")
                                .then(Commands.m_82129_("min", IntegerArgumentType.integer(1, MAX_SHELLS))
                                        .then(Commands.m_82129_("max", IntegerArgumentType.integer(1, MAX_SHELLS))
                                                .executes(context -> set(context.getSource(),
                                                        "airstrike.param.mortar1",
                                                        IntegerArgumentType.getInteger(context, "min"),
                                                        IntegerArgumentType.getInteger(context, "max"),
                                                        AirstrikeConfig.MORTAR_WAVE1_MIN,
                                                        AirstrikeConfig.MORTAR_WAVE1_MAX)))))
                        .then(Commands.m_82127_("mortar2")
                                .then(Commands.m_82129_("min", IntegerArgumentType.integer(1, MAX_SHELLS))
                                        .then(Commands.m_82129_("max", IntegerArgumentType.integer(1, MAX_SHELLS))
                                                .executes(context -> set(context.getSource(),
                                                        "airstrike.param.mortar2",
                                                        IntegerArgumentType.getInteger(context, "min"),
                                                        IntegerArgumentType.getInteger(context, "max"),
                                                        AirstrikeConfig.MORTAR_WAVE2_MIN,
                                                        AirstrikeConfig.MORTAR_WAVE2_MAX)))))
                        .then(Commands.m_82127_("air")
                                .then(Commands.m_82129_("min", IntegerArgumentType.integer(1, MAX_SHELLS))
                                        .then(Commands.m_82129_("max", IntegerArgumentType.integer(1, MAX_SHELLS))
                                                .executes(context -> set(context.getSource(),
                                                        "airstrike.param.air",
                                                        IntegerArgumentType.getInteger(context, "min"),
                                                        IntegerArgumentType.getInteger(context, "max"),
                                                        AirstrikeConfig.AIR_MIN_SHELLS,
                                                        AirstrikeConfig.AIR_MAX_SHELLS)))))
                        .then(Commands.m_82127_("cooldown")
                                .then(Commands.m_82127_("mortar")
                                        .then(Commands.m_82129_("seconds", IntegerArgumentType.integer(0, 3600))
                                                .executes(context -> setCooldown(context.getSource(),
                                                        "airstrike.param.cooldown.mortar",
                                                        IntegerArgumentType.getInteger(context, "seconds"),
                                                        AirstrikeConfig.MORTAR_COOLDOWN_SECONDS))))
                                .then(Commands.m_82127_("air")
                                        .then(Commands.m_82129_("seconds", IntegerArgumentType.integer(0, 3600))
                                                .executes(context -> setCooldown(context.getSource(),
                                                        "airstrike.param.cooldown.air",
                                                        IntegerArgumentType.getInteger(context, "seconds"),
                                                        AirstrikeConfig.AIR_COOLDOWN_SECONDS))))));
    }

    /**
     * Stores a cooldown in seconds without a cross-check, because the argument type already limits
     * it to 0..3600. A value of 0 makes StrikeExecutor skip the beacon cooldown.
     */
    private static int setCooldown(CommandSourceStack source, String key, int seconds,
                                   ForgeConfigSpec.IntValue value) {
        value.set(seconds);
        // Writes the changed spec back to its file so the value set above is kept there.
        AirstrikeConfig.SPEC.save();
        // Passing true lets the change be broadcast to other operators and logged. The show lines
        // pass false instead.
        source.m_288197_(() -> Component.m_237110_("command.airstrike.set.cooldown",
                Component.m_237115_(key), seconds), true);
        return 1;
    }

    private static int set(CommandSourceStack source, String key, int min, int max,
                           ForgeConfigSpec.IntValue minValue, ForgeConfigSpec.IntValue maxValue) {
        // Rejects a reversed pair before touching either value, so a failed call leaves both
        // settings unchanged. For example, /airstrike air 30 20 reports the invalid-range message
        // and returns 0.
        if (min > max) {
            source.m_81352_(Component.m_237115_("command.airstrike.invalid.range"));
            return 0;
        }
        // Both values are written before the single save below, so the save stores the new pair
        // together.
        minValue.set(min);
        maxValue.set(max);
        AirstrikeConfig.SPEC.save();
        source.m_288197_(() -> Component.m_237110_("command.airstrike.set",
                Component.m_237115_(key), min, max), true);
        return 1;
    }

    /**
     * Prints three min-max lines for the six count values, then the two cooldowns. The IntValues
     * are read at call time, so the output reflects any command changes made since load.
     */
    private static int show(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237115_("command.airstrike.show.header"), false);
        sendLine(source, "airstrike.param.mortar1",
                AirstrikeConfig.MORTAR_WAVE1_MIN.get(), AirstrikeConfig.MORTAR_WAVE1_MAX.get());
        sendLine(source, "airstrike.param.mortar2",
                AirstrikeConfig.MORTAR_WAVE2_MIN.get(), AirstrikeConfig.MORTAR_WAVE2_MAX.get());
        sendLine(source, "airstrike.param.air",
                AirstrikeConfig.AIR_MIN_SHELLS.get(), AirstrikeConfig.AIR_MAX_SHELLS.get());
        sendCooldownLine(source, "airstrike.param.cooldown.mortar",
                AirstrikeConfig.MORTAR_COOLDOWN_SECONDS.get());
        sendCooldownLine(source, "airstrike.param.cooldown.air",
                AirstrikeConfig.AIR_COOLDOWN_SECONDS.get());
        return 1;
    }

    /**
     * Works like sendLine, but for a single seconds value.
     */
    private static void sendCooldownLine(CommandSourceStack source, String key, int seconds) {
        source.m_288197_(() -> Component.m_237110_("command.airstrike.show.cooldown",
                Component.m_237115_(key), seconds), false);
    }

    /**
     * Sends one parameter with its translated label, passing its min and max as arguments to the
     * show.line key.
     */
    private static void sendLine(CommandSourceStack source, String key, int min, int max) {
        source.m_288197_(() -> Component.m_237110_("command.airstrike.show.line",
                Component.m_237115_(key), min, max), false);
    }
}
