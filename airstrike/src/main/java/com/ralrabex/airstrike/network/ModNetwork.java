/*
 * Creates the mod's one SimpleChannel and registers the strike request message on it. CHANNEL
 * stays null until register runs, so sending before that fails.
 */
package com.ralrabex.airstrike.network;

import com.ralrabex.airstrike.AirStrikeMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static int messageId = 0;

    public static SimpleChannel CHANNEL;

    public static void register() {
        // Both acceptance checks compare the other side's version string with "1" exactly, so any
        // other string is refused.
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(AirStrikeMod.MOD_ID, "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals);

        // messageId++ gives this message id 0 and leaves the counter at 1 for any later message.
        // Ids follow registration order.
        CHANNEL.messageBuilder(RequestStrikePacket.class, messageId++)
                .encoder(RequestStrikePacket::encode)
                .decoder(RequestStrikePacket::new)
                .consumerMainThread(RequestStrikePacket::handle)
                .add();
    }
}
