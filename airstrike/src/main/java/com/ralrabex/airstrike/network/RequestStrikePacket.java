package com.ralrabex.airstrike.network;

import java.util.function.Supplier;

import com.ralrabex.airstrike.StrikeType;
import com.ralrabex.airstrike.server.StrikeExecutor;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

// Sent from the selection screen to the server: the chosen strike and its target point.
public class RequestStrikePacket {
    private final StrikeType type;
    private final double x;
    private final double y;
    private final double z;

    public RequestStrikePacket(StrikeType type, double x, double y, double z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public RequestStrikePacket(FriendlyByteBuf buf) {
        // Reads the fields in the order encode writes them: type, then x, y and z. Changing one
        // side alone shifts the doubles.
        this(buf.m_130066_(StrikeType.class), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(this.type);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    /**
     * Registered with consumerMainThread, so this already runs on the server's main thread.
     */
    public void handle(Supplier<NetworkEvent.Context> context) {
        // A request that fails the executor's checks is dropped with no reply to the client.
        StrikeExecutor.requestStrike(context.get().getSender(), this.type, this.x, this.y, this.z);
    }
}
