// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public record Block(int getX, int getY, int getZ, Material getType) {
    /**
     * Unlike Bukkit, lava isn't liquid here.
     */
    public boolean isLiquid() { return getType == Material.WATER; }

    public Location getLocation() { return new Location(getX, getY, getZ); }
}
