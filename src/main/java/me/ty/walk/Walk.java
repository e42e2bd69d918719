/*
 * Rewards players for walking on solid ground, and tracks progress per player UUID in maps. A move
 * event that puts the player in a new block, with a countable block underneath, advances a step
 * counter. Filling that counter feeds the next one up, forming a four-level chain of item rewards
 * that ends by doubling the player's inventory. Join stores the position and zeroes all four
 * counters, and the move handler runs that same setup for players it has not seen, so the counters
 * exist before they are read.
 */
package me.ty.walk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Walk extends JavaPlugin implements Listener {

    /**
     * Holds the last block position per player, filled on join or, for a player online before the
     * plug-in was enabled, on the first move.
     */
    HashMap<UUID, Location> storedloc = new HashMap<UUID, Location>();
    /**
     * Steps counted on solid ground. The step that finds this counter at 16 pays out and resets it
     * instead of incrementing, so there is one payout per 17 counted steps.
     */
    HashMap<UUID, Integer> storeone = new HashMap<UUID, Integer>();
    /**
     * Counts step payouts. It is checked right after the step counter may raise it, so reaching 5
     * pays on that same move, once every 85 steps.
     */
    HashMap<UUID, Integer> storetwo = new HashMap<UUID, Integer>();
    /**
     * Raised each time the level above reaches 5. At 2 it pays an emerald and a diamond, once
     * every 170 steps.
     */
    HashMap<UUID, Integer> storedthree = new HashMap<UUID, Integer>();
    /**
     * Reaching 2, once every 340 steps, triggers the inventory doubling.
     */
    HashMap<UUID, Integer> storedfour = new HashMap<UUID, Integer>();
    List<Material> blocks = Arrays.asList(Material.values());

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // Keeps only materials that are blocks and not any air variant, and replaces the
        // fixed-size list built from all materials.
        blocks = blocks.stream().filter(material -> material.isBlock() && !material.isAir()).collect(Collectors.toList());
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {

        Player p = e.getPlayer();
        if (!storedloc.containsKey(p.getUniqueId())) {
            // Calls the join handler directly with a constructed event that has an empty join
            // message, just to initialise this player's entries. No event reaches other listeners.
            onPlayerJoin(new PlayerJoinEvent(p, ""));
        }
        // Block holding the player's feet. Its integer coordinates are compared against the stored
        // block location.
        Block b = p.getWorld().getBlockAt(p.getLocation());

        // Only count a step once the player has entered a different block
        if (storedloc.get(p.getUniqueId()).getX() != b.getX() || storedloc.get(p.getUniqueId()).getY() != b.getY() || storedloc.get(p.getUniqueId()).getZ() != b.getZ()) {

            Block underblock = p.getWorld().getBlockAt(p.getLocation().subtract(0, 1, 0));

            // Over plain air, liquid or frosted ice nothing happens and the stored position stays
            // put, so the step is counted once the player lands on something solid.
            if (underblock.getType() != Material.AIR && !underblock.isLiquid() && underblock.getType() != Material.FROSTED_ICE) {

                // Cave and void air still move the stored position on, but earn no step.
                if (underblock.getType() != Material.CAVE_AIR && underblock.getType() != Material.VOID_AIR) {
                    if (storeone.get(p.getUniqueId()) == 16) {
                        p.getInventory().addItem(new ItemStack(Material.OAK_LOG, 5));
                        p.getInventory().addItem(new ItemStack(Material.LEATHER, 1));
                        storeone.put(p.getUniqueId(), 0);
                        storetwo.put(p.getUniqueId(), storetwo.get(p.getUniqueId())+1);
                    } else {
                        if (storeone.containsKey(p.getUniqueId())) {
                            storeone.put(p.getUniqueId(), storeone.get(p.getUniqueId()) + 1);
                        } else {
                            storeone.put(p.getUniqueId(), 1);
                        }
                    }

                    if (storetwo.get(p.getUniqueId()) == 5) {
                        p.sendMessage(ChatColor.GREEN + "You've walked 5 chunks");
                        p.getInventory().addItem(new ItemStack(Material.COBBLESTONE, 20));
                        p.getInventory().addItem(new ItemStack(Material.COAL, 2));
                        p.getInventory().addItem(new ItemStack(Material.IRON_ORE, 1));
                        storetwo.put(p.getUniqueId(), 0);
                        storedthree.put(p.getUniqueId(), storedthree.get(p.getUniqueId())+1);
                    }

                    if (storedthree.get(p.getUniqueId()) == 2) {
                        p.getInventory().addItem(new ItemStack(Material.EMERALD));
                        p.getInventory().addItem(new ItemStack(Material.DIAMOND));

                        storedthree.put(p.getUniqueId(), 0);
                        storedfour.put(p.getUniqueId(), storedfour.get(p.getUniqueId())+1);
                    }

                    if (storedfour.get(p.getUniqueId()) == 2) {
                        p.sendMessage(ChatColor.LIGHT_PURPLE + "Multi Bonus! And recounting..");

                        // Double every stack in the inventory, capping each slot at 127
                        ItemStack[] base = p.getInventory().getContents();

                        // Walks the first 41 content slots. Null slots are empty and are skipped.
                        for (int i = 0; i < 41; i++) {
                            if (base[i] != null) {
                                int newcount = base[i].getAmount()*2;
                                // A stack of 64 doubles to 128. The extra 1 is split off and
                                // either added back to the inventory or dropped at the player's
                                // feet when no slot is empty (firstEmpty returns -1). The slot is
                                // then set to 127.
                                if (newcount > 127) {
                                    base[i].setAmount(newcount-127);
                                    if (p.getInventory().firstEmpty() == -1) {
                                        p.getWorld().dropItemNaturally(p.getLocation(), base[i]);
                                    } else {
                                        p.getInventory().addItem(base[i]);
                                    }
                                    newcount = 127;
                                }

                                base[i].setAmount(newcount);

                                // Clears the slot before writing the updated stack back into it.
                                p.getInventory().clear(i);

                                p.getInventory().setItem(i, base[i]);
                            }
                        }

                        storedfour.put(p.getUniqueId(), 0);
                    }
                }

                // This is reached only for blocks that are not plain air, liquid or frosted ice,
                // so the stored position never moves over them.
                storedloc.put(p.getUniqueId(), b.getLocation());

            }
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        // A player who joins again keeps the last stored position, while all four counters restart
        // at zero below.
        if (!storedloc.containsKey(p.getUniqueId())) {
            storedloc.put(p.getUniqueId(), p.getWorld().getBlockAt(p.getLocation()).getLocation());
        }
        storeone.put(p.getUniqueId(), 0);
        storetwo.put(p.getUniqueId(), 0);
        storedthree.put(p.getUniqueId(), 0);
        storedfour.put(p.getUniqueId(), 0);

    }
}
