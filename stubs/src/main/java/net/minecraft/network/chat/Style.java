// Stand-in for Minecraft's text style: its colour alone.
package net.minecraft.network.chat;

public record Style(Integer color) {
    public Style withColor(int color) {
        return new Style(color);
    }
}
