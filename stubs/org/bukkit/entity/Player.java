// Stand-in for the server API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;

public class Player {
    private final UUID id;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    public final List<String> messages = new ArrayList<>();

    public Player(UUID id, World world) {
        this.id = id;
        this.world = world;
    }

    public UUID getUniqueId() { return id; }

    public World getWorld() { return world; }

    public PlayerInventory getInventory() { return inventory; }

    public Location getLocation() {
        return new Location(location.getX(), location.getY(), location.getZ());
    }

    /**
     * Unlike Bukkit, this fires no teleport event and keeps the given Location object itself.
     */
    public void teleport(Location to) { location = to; }

    public void sendMessage(String message) {
        System.out.println(message);
        messages.add(message);
    }
}
