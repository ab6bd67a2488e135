// Bukkit stand-in.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final Location location;
    private Material type = Material.AIR;
    private int age;
    private final Inventory inventory = new Inventory(27);

    public Block(Location location) {
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
        age = 0;
    }

    public Object getBlockData() {
        return switch (type) {
            case BEETROOTS -> new Ageable(age, 3);
            case WHEAT, CARROTS, POTATOES, MELON_STEM, PUMPKIN_STEM -> new Ageable(age, 7);
            default -> type;
        };
    }

    public void setBlockData(Ageable data) {
        age = data.getAge();
    }

    /**
     * Non-chest blocks give their Material here, while Bukkit always returns a BlockState.
     */
    public Object getState() {
        return type == Material.CHEST ? new Chest(inventory) : type;
    }

    public Block getRelative(BlockFace face) {
        return getRelative(face.x, face.y, face.z);
    }

    public Block getRelative(int dx, int dy, int dz) {
        return getWorld().getBlockAt(location.x() + dx, location.y() + dy, location.z() + dz);
    }

    public World getWorld() {
        return location.world();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Drops are fixed per type and ignore age, unlike Bukkit, where a crop's drops depend on its
     * age.
     */
    public List<ItemStack> getDrops() {
        List<Material> drops = switch (type) {
            case WHEAT -> List.of(Material.WHEAT, Material.WHEAT_SEEDS);
            case BEETROOTS -> List.of(Material.BEETROOT, Material.BEETROOT_SEEDS);
            case CARROTS -> List.of(Material.CARROT, Material.CARROT);
            case POTATOES -> List.of(Material.POTATO, Material.POTATO);
            case MELON -> List.of(Material.MELON_SLICE);
            default -> List.of(type);
        };
        return drops.stream().map(drop -> new ItemStack(drop, 1)).toList();
    }
}
