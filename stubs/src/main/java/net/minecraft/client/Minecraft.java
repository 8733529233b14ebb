// Stand-in for the Minecraft client, played by typed lines: join, singleplayer, player, wait, hud, config.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;

import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public final Font font = new Font();
    public Screen screen;
    private ClientPacketListener connection;
    private boolean singleplayer;
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public boolean hasSingleplayerServer() {
        return singleplayer;
    }

    public Window getWindow() {
        return window;
    }

    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    /**
     * Minecraft's own main starts the client window and game loop. This one instead plays the game
     * from lines on standard input until the input closes, and after each line it prints the open
     * screen, if there is one.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = INSTANCE;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" ");
            try {
                switch (words[0]) {
                    case "join", "singleplayer" -> {
                        mc.player = new LocalPlayer(profile(words[1]));
                        mc.connection = new ClientPacketListener();
                        mc.singleplayer = words[0].equals("singleplayer");
                    }
                    case "player" -> mc.connection.update(new PlayerInfo(profile(words[1]), Integer.parseInt(words[2])));
                    case "wait" -> Thread.sleep(Long.parseLong(words[1]));
                    case "hud" -> {
                        // Draws each registered HUD element once per hud line with a fresh
                        // graphics object, where the game redraws them every frame.
                        for (HudElement element : HudElementRegistry.ELEMENTS.values()) {
                            element.extractRenderState(new GuiGraphicsExtractor(), new DeltaTracker() {});
                        }
                    }
                    case "config" -> {
                        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                            mc.screen = api.getModConfigScreenFactory().create(mc.screen);
                        }
                    }
                    default -> {
                        if (mc.screen == null || !mc.screen.type(line)) System.out.println("unknown: " + line);
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("unknown: " + line);
            }
            if (mc.screen != null) System.out.print(mc.screen);
        }
    }
}
