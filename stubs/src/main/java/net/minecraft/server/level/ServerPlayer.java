// Stand-in for the game's server player: its level and whether it has disconnected.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private boolean disconnected;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public boolean m_9232_() {
        return disconnected;
    }

    public void m_9230_() {
        disconnected = true;
    }
}
