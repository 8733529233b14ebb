// Stand-in for Minecraft's tab list; empty, as no mixin is applied here.
package net.minecraft.client.gui.components;

public class PlayerTabOverlay {
}
