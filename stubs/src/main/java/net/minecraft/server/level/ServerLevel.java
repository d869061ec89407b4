// Stand-in for the game's server level: its server and players, who tick with it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public List<ServerPlayer> m_6907_() {
        return players;
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // Only players tick here, where the game also ticks entities, blocks, weather and time.
        players.forEach(ServerPlayer::m_8119_);
    }
}
