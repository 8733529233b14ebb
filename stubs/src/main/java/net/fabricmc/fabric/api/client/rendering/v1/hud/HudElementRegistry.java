// Stand-in for Fabric API's HUD element registry: the elements in the order the game draws them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HudElementRegistry {
    public static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }
}
