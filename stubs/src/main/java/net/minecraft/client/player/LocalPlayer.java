// Stand-in for Minecraft's local player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

public class LocalPlayer {
    private final GameProfile profile;

    /**
     * Built from a profile alone, while Minecraft's constructor also needs the client, the level
     * and the connection.
     */
    public LocalPlayer(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile getGameProfile() {
        return profile;
    }
}
