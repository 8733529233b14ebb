// Stand-in for the game window: 854x480 at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() {
        return 854 / 2;
    }

    public int getGuiScaledHeight() {
        return 480 / 2;
    }
}
