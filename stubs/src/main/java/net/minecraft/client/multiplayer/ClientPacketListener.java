// Stand-in for Minecraft's client connection: the server's player list.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> players = new HashMap<>();

    public PlayerInfo getPlayerInfo(UUID id) {
        return players.get(id);
    }

    public PlayerInfo getPlayerInfo(String name) {
        return players.values().stream().filter(p -> p.profile().name().equals(name)).findFirst().orElse(null);
    }

    /** Adds the player or updates its latency. */
    public void update(PlayerInfo info) {
        players.put(info.profile().id(), info);
    }
}
