// Stand-in for the server API.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    public final HashMap<List<Integer>, Material> types = new HashMap<>();
    public final List<ItemStack> dropped = new ArrayList<>();

    public Block getBlockAt(Location l) {
        int x = (int) Math.floor(l.getX()), y = (int) Math.floor(l.getY()), z = (int) Math.floor(l.getZ());
        return new Block(x, y, z, types.getOrDefault(List.of(x, y, z), Material.AIR));
    }

    /**
     * Unlike Bukkit, this spawns no entity and only records a copy.
     */
    public void dropItemNaturally(Location l, ItemStack stack) {
        dropped.add(stack.clone());
    }
}
