// Stand-in for Minecraft's player list entry.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

public record PlayerInfo(GameProfile profile, int latency) {
    public int getLatency() {
        return latency;
    }
}
