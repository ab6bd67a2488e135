// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    private final Location location;
    private String customName;
    private boolean valid = true;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomNameVisible(boolean visible) {
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Only flags the entity invalid; unlike in Bukkit, the world still lists it.
     */
    public void remove() {
        valid = false;
    }
}
