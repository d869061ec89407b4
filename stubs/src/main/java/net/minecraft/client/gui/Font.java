// Stand-in for the game's font; GuiGraphics draws its glyphs with an AWT font.
package net.minecraft.client.gui;

public class Font {
}
