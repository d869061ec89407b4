// Stand-in for the game's client: a gui-scaled window, the open screen and the local player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    /**
     * This size is fixed here, while the game's gui size follows the window and the gui scale.
     */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    // One player object serves as the client's and the integrated server's player.
    public final ServerPlayer f_91074_;
    public Screen f_91080_;

    public Minecraft(ServerPlayer player) {
        this.f_91074_ = player;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen == null) {
            System.out.println("[screen] closed");
            return;
        }
        screen.m_6575_(this, WIDTH, HEIGHT);
        System.out.println("[screen] opened: " + screen.m_96636_().getString());
    }
}
