// Stand-in for Fabric Loader: reads fabric.mod.json, runs the mod's entrypoints, then the game.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private JsonObject entrypoints;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config");
    }

    /**
     * A key absent from fabric.mod.json fails here with a NullPointerException, where Fabric
     * Loader returns an empty list.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> list = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            list.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        }
        return list;
    }

    public static void main(String[] args) throws Exception {
        try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"))) {
            INSTANCE.entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (ModInitializer mod : INSTANCE.getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : INSTANCE.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        Minecraft.main(args);
    }
}
