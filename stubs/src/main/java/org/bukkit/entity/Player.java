// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public class Player {
    private Inventory openInventory;

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    /**
     * Bukkit returns an InventoryView here, not the Inventory itself.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }
}
