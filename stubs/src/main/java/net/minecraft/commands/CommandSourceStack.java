// Stand-in for the game's command source: a name and permission level; replies are printed as chat lines.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final String name;
    private final int permissionLevel;

    /**
     * Takes the name and level directly, where the game's source also carries a position, level,
     * entity and server.
     */
    public CommandSourceStack(String name, int permissionLevel) {
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        String text = message.get().getString();
        System.out.println("[chat] " + text);
        if (broadcastToOps) {
            System.out.println("[to other operators] [" + name + ": " + text + "]");
        }
    }

    public void m_81352_(Component message) {
        System.out.println("[chat, red] " + message.getString());
    }
}
