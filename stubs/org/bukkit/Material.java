// Stand-in for the server API.
package org.bukkit;

public enum Material {
    AIR, CAVE_AIR, VOID_AIR, STONE, WATER, FROSTED_ICE, OAK_LOG, COBBLESTONE, IRON_ORE,
    // Items from here on, not blocks.
    LEATHER, COAL, EMERALD, DIAMOND;

    public boolean isBlock() { return compareTo(LEATHER) < 0; }

    public boolean isAir() { return compareTo(VOID_AIR) <= 0; }
}
