// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class IronGolem extends Entity {
    public IronGolem(Location location) {
        super(location);
    }
}
