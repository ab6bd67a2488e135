// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
    GOLD;

    @Override
    public String toString() {
        return "\u00a76";
    }
}
