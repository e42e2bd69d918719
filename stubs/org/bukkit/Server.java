// Stand-in server: loads the plug-in that plugin.yml names; a player joins and walks east.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();

    public Server() throws Exception {
        Properties yml = new Properties(); // plugin.yml's "key: value" lines
        yml.load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public Player join(UUID id) throws Exception {
        Player player = new Player(id, world);
        player.teleport(new Location(0.5, 1, 0.5));
        pluginManager.callEvent(new PlayerJoinEvent(player, ""));
        return player;
    }

    public void move(Player player, Location to) throws Exception {
        player.teleport(to);
        pluginManager.callEvent(new PlayerMoveEvent(player));
    }

    // Moves a block east at a time, over floors of the given material.
    public void walk(Player player, Material floor, int blocks) throws Exception {
        for (int i = 0; i < blocks; i++) {
            int x = world.getBlockAt(player.getLocation()).getX() + 1;
            world.types.put(List.of(x, 0, 0), floor);
            move(player, new Location(x + 0.5, 1, 0.5));
        }
    }

    // Reads lines "MATERIAL COUNT", then prints the stacks held and dropped.
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Player player = server.join(UUID.randomUUID());
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            server.walk(player, Material.valueOf(in.next()), in.nextInt());
        }
        Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).forEach(System.out::println);
        server.world.dropped.forEach(stack -> System.out.println("dropped " + stack));
    }
}
