// Stand-in for Minecraft's GUI drawing: prints what it draws.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
    public void centeredText(Font font, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" centred at %d,%d colour #%08X%n", text, x, y, color);
    }
}
