/*
 * Client entry point that loads the config and registers a HUD element drawing the local player's
 * latency as colored text near the bottom center of the screen. On each frame the element draws
 * nothing in singleplayer or without a player or connection. Otherwise it refreshes the cached
 * ping from the connection's player entry at most once per second, picks a color through
 * getPingColor and draws the text. The tab list mixin also calls getPingColor, so both displays
 * share the same thresholds and configured colors.
 */
package com.lanberio.client;

import com.lanberio.PingHud;
import com.lanberio.PingHudConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public class PingHudClient implements ClientModInitializer {

    /**
     * Cached latency shown between refreshes. It starts at 0, so "0 ms" is drawn until a player
     * entry is found.
     */
    private static volatile long pingMs = 0;
    /**
     * Wall-clock time of the last refresh attempt. Its starting value of 0 makes the first frame
     * refresh at once. It is updated even when no entry is found, so a failed lookup waits another
     * second.
     */
    private static long lastPingRequestMs = 0;

    /**
     * Maps a latency to one of four config colors using inclusive upper bounds. For example, 80
     * gives colorGood, 81 and 150 give colorOk, 300 gives colorBad and 301 gives colorTerrible.
     * Negative values also fall into colorGood.
     */
    public static int getPingColor(long ping) {
        PingHudConfig cfg = PingHudConfig.get();
        if (ping <= 80)  return cfg.colorGood;
        if (ping <= 150) return cfg.colorOk;
        if (ping <= 300) return cfg.colorBad;
        return cfg.colorTerrible;
    }

    @Override
    public void onInitializeClient() {
        // Loads the config before the element below starts reading it on every frame.
        PingHudConfig.load();

        var id = Identifier.fromNamespaceAndPath(PingHud.MOD_ID, "ping_overlay");

        HudElementRegistry.addLast(id, new HudElement() {
            @Override
            public void extractRenderState(GuiGraphicsExtractor gfx, DeltaTracker delta) {
                if (!PingHudConfig.get().showHudPing) return;
                try {
                    var mc = Minecraft.getInstance();
                    if (mc == null) return;
                    if (mc.player == null) return;

                    // Nothing is drawn while the client hosts its own integrated server.
                    if (mc.hasSingleplayerServer()) return;

                    var conn = mc.getConnection();
                    if (conn == null) return;

                    // Refresh the cached latency at most once per second
                    long now = System.currentTimeMillis();
                    if (now - lastPingRequestMs >= 1000L) {
                        lastPingRequestMs = now;
                        var uuid = mc.player.getGameProfile().id();
                        // Looks up the tab list entry by UUID first. It falls back to the profile
                        // name when the UUID is null or has no entry.
                        var pInfo = uuid != null ? conn.getPlayerInfo(uuid) : null;
                        if (pInfo == null) pInfo = conn.getPlayerInfo(mc.player.getGameProfile().name());
                        if (pInfo != null) {
                            pingMs = pInfo.getLatency();
                        }
                    }

                    String text = pingMs + " ms";
                    int color = getPingColor(pingMs);

                    PingHudConfig cfg = PingHudConfig.get();
                    int sw = mc.getWindow().getGuiScaledWidth();
                    int sh = mc.getWindow().getGuiScaledHeight();
                    // cx is the horizontal center of the text. y is counted from the bottom edge,
                    // so a negative hudOffsetY moves the text up: with a height of 240 and an
                    // offset of -58, y is 182.
                    int cx = sw / 2 + cfg.hudOffsetX;
                    int y = sh + cfg.hudOffsetY;

                    // Try drawing at 80% scale via a reflective pose stack; fall back to normal size
                    boolean drawn = false;
                    try {
                        Object poseStack = gfx.getClass().getMethod("pose").invoke(gfx);
                        poseStack.getClass().getMethod("pushPose").invoke(poseStack);
                        poseStack.getClass()
                                .getMethod("scale", float.class, float.class, float.class)
                                .invoke(poseStack, 0.8f, 0.8f, 1.0f);
                        // Coordinates are multiplied by 1.25, the inverse of the 0.8 scale, so the
                        // text lands on the same screen spot. For example, cx 200 becomes 250,
                        // which scales back to 200.
                        int sx = (int) (cx * 1.25f);
                        int sy = (int) (y * 1.25f);
                        gfx.centeredText(mc.font, text, sx, sy, color);
                        poseStack.getClass().getMethod("popPose").invoke(poseStack);
                        drawn = true;
                    } catch (Exception ignored) {
                    }

                    // Reached when any reflective step threw, for example when the graphics class
                    // has no pose method. The text is then drawn at full size at the unscaled
                    // coordinates.
                    if (!drawn) {
                        gfx.centeredText(mc.font, text, cx, y, color);
                    }
                } catch (Exception e) {
                    // A failure in a frame is logged, and that frame's text is skipped instead of
                    // the exception propagating into HUD rendering.
                    PingHud.LOGGER.warn("[PingHud] error: " + e);
                }
            }
        });
    }
}
