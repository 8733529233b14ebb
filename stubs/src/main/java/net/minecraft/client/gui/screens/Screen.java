// Stand-in for Minecraft's screen: takes the typed lines that the game does not.
package net.minecraft.client.gui.screens;

public class Screen {
    /** Returns false when the line is not this screen's. */
    public boolean type(String line) {
        return false;
    }
}
