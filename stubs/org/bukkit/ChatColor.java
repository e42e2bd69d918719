// Stand-in for the server API.
package org.bukkit;

public enum ChatColor {
    GREEN, LIGHT_PURPLE;

    @Override
    public String toString() { return "\u00a7" + "ad".charAt(ordinal()); }
}
