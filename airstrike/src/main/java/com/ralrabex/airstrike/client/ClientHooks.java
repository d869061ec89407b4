package com.ralrabex.airstrike.client;

import net.minecraft.client.Minecraft;

// Kept in its own class so the Minecraft/client reference is only linked on the
// physical client.
public class ClientHooks {
    /**
     * Opens the target picker for the given world point.
     */
    public static void openStrikeScreen(double x, double y, double z) {
        Minecraft.m_91087_().m_91152_(new StrikeSelectScreen(x, y, z));
    }
}
