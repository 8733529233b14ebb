/*
 * Keeps the mod's settings in one shared instance that other code reads through get(). load swaps
 * that instance for the object Gson parses from a JSON file in the loader's config folder, and
 * save writes the current instance there pretty-printed. A failure in either is logged as a
 * warning and leaves the settings in memory unchanged.
 */
package com.lanberio;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

public class PingHudConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static PingHudConfig instance = new PingHudConfig();

    public boolean showHudPing = true;
    public boolean showTabPing = true;
    public int hudOffsetX = 0;
    public int hudOffsetY = -58;
    public int colorGood = 0xFF55FF55;
    public int colorOk = 0xFFFFFF55;
    public int colorBad = 0xFFFFAA00;
    public int colorTerrible = 0xFFFF5555;

    public static PingHudConfig get() {
        return instance;
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(PingHud.MOD_ID + ".json");
    }

    /**
     * Reads pinghud.json from the config folder; with no file, or one that can't be read, the
     * defaults stay.
     */
    public static void load() {
        if (!Files.exists(path())) return;
        try (Reader reader = Files.newBufferedReader(path())) {
            // Gson starts from the default constructor, so keys missing from the file keep the
            // defaults declared above.
            instance = GSON.fromJson(reader, PingHudConfig.class);
        } catch (Exception e) {
            PingHud.LOGGER.warn("[PingHud] config read error: " + e);
        }
    }

    public static void save() {
        try {
            // Makes the config folder first, since writeString fails when its parent directory
            // does not exist.
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(instance));
        } catch (Exception e) {
            PingHud.LOGGER.warn("[PingHud] config save error: " + e);
        }
    }
}
