// Stand-in for the game's GUI drawing: fills and text on an image, in gui-scaled pixels.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image, int scale) {
        graphics = image.createGraphics();
        graphics.scale(scale, scale);
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8));
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String string = text.getString();
        if (dropShadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            graphics.drawString(string, x + 1, y + 8);
        }
        // An alpha byte under 4 draws faint text here, whereas the game's font makes such text
        // opaque.
        graphics.setColor(new Color(color, true));
        graphics.drawString(string, x, y + 7);
        return x + graphics.getFontMetrics().stringWidth(string);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280614_(font, text, centerX - graphics.getFontMetrics().stringWidth(text.getString()) / 2, y, color, true);
    }
}
