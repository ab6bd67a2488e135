/*
 * Turns an iron golem into a farmer that, once a second, harvests ripe crops around it into its
 * own inventory, replants from that inventory, and can move the inventory's contents into a nearby
 * chest. The constructor names the golem and starts a repeating task, which cancels itself once
 * the golem is no longer valid. Harvesting adds drops to the shared inventory, replanting takes
 * seeds back out of it, and depositing drains the rest.
 */
package com.yourname.farmergolem999;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.IronGolem;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class FarmerGolem {
    private final IronGolem golem;
    private final int searchRadius;
    private final int chestSearchRadius;
    private final boolean chestEnabled;
    /**
     * Holderless 36-slot inventory shared by harvesting, replanting and depositing; it is also the
     * seed supply, so a crop is only replanted when a matching seed is already here or was just
     * dropped by a harvest.
     */
    private final Inventory inventory;
    private final Plugin plugin;

    public FarmerGolem(IronGolem golem, int searchRadius, int chestSearchRadius, boolean chestEnabled, Plugin plugin) {
        this.golem = golem;
        this.searchRadius = searchRadius;
        this.chestSearchRadius = chestSearchRadius;
        this.chestEnabled = chestEnabled;
        this.plugin = plugin;
        this.inventory = plugin.getServer().createInventory(null, 36, "Farmer Golem");

        this.golem.setCustomName(ChatColor.GOLD + "Farmer Golem");
        this.golem.setCustomNameVisible(true);

        // Runs every 20 ticks starting immediately; harvesting runs before depositing, so seeds
        // dropped in a tick can be replanted before depositItems moves everything, seeds included,
        // into the chest.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (golem.isValid()) {
                    harvestCrops();
                    if (chestEnabled) {
                        depositItems();
                    }
                } else {
                    // Stops the timer when the golem has died or been unloaded, so the task does
                    // not keep running without its entity.
                    this.cancel();
                }
            }
        }.runTaskTimer(plugin, 0L, 20L);
    }

    private void harvestCrops() {
        List<Block> crops = findCrops();
        if (!crops.isEmpty()) {
            for (Block crop : crops) {
                // Melon and pumpkin blocks have no age, so they are picked as soon as they are
                // found; a new stem is then sought beside the emptied block.
                if (crop.getType() == Material.MELON || crop.getType() == Material.PUMPKIN) {
                    // Captured before the block is set to air, because replant needs the original
                    // type afterwards.
                    Material cropType = crop.getType();
                    for (ItemStack drop : crop.getDrops()) {
                        inventory.addItem(drop);
                    }
                    crop.setType(Material.AIR);
                    replant(crop, cropType);
                } else if (crop.getBlockData() instanceof Ageable) {
                    Ageable ageable = (Ageable) crop.getBlockData();
                    // Only fully grown crops are taken, for example wheat at age 7 of 7; stems are
                    // skipped even when mature so they stay in place and keep producing fruit.
                    if (ageable.getAge() == ageable.getMaximumAge() && crop.getType() != Material.MELON_STEM && crop.getType() != Material.PUMPKIN_STEM) {
                        Material cropType = crop.getType();
                        for (ItemStack drop : crop.getDrops()) {
                            inventory.addItem(drop);
                        }
                        crop.setType(Material.AIR);
                        replant(crop, cropType);
                    }
                }
            }
        }
    }

    /**
     * Uses one seed from the first matching stack; when the type has no seed mapping or the
     * inventory holds no such seed, the spot is left as air.
     */
    private void replant(Block block, Material cropType) {
        Material seedType = getSeedType(cropType);
        if (seedType != null && inventory.contains(seedType)) {
            for (ItemStack item : inventory.getContents()) {
                if (item != null && item.getType() == seedType) {
                    item.setAmount(item.getAmount() - 1);
                    // Fruit blocks get a stem on a neighbouring air block rather than on the
                    // harvested spot; if no side is air, the seed is still used up.
                    if (cropType == Material.MELON || cropType == Material.PUMPKIN) {
                        Block adjacentBlock = findEmptyAdjacentBlock(block);
                        if (adjacentBlock != null) {
                            adjacentBlock.setType(getStemType(cropType));
                        }
                    } else {
                        // Ordinary crops go back on the same block and are set to age 0 so they
                        // grow again from the start.
                        block.setType(cropType);
                        if (block.getBlockData() instanceof Ageable) {
                            Ageable ageable = (Ageable) block.getBlockData();
                            ageable.setAge(0);
                            block.setBlockData(ageable);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Checks the four horizontal neighbours in the order north, east, south, west and returns the
     * first air block, or null when all four are occupied.
     */
    private Block findEmptyAdjacentBlock(Block block) {
        BlockFace[] faces = {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST};
        for (BlockFace face : faces) {
            Block adjacent = block.getRelative(face);
            if (adjacent.getType() == Material.AIR) {
                return adjacent;
            }
        }
        return null;
    }

    private Material getStemType(Material cropType) {
        switch (cropType) {
            case MELON:
                return Material.MELON_STEM;
            case PUMPKIN:
                return Material.PUMPKIN_STEM;
            default:
                return null;
        }
    }

    /**
     * Maps a harvested block type to the item used to replant it; any other type gives null, which
     * makes replant do nothing.
     */
    private Material getSeedType(Material cropType) {
        switch (cropType) {
            case WHEAT:
                return Material.WHEAT_SEEDS;
            case CARROTS:
                return Material.CARROT;
            case POTATOES:
                return Material.POTATO;
            case BEETROOTS:
                return Material.BEETROOT_SEEDS;
            case MELON_STEM:
            case MELON:
                return Material.MELON_SEEDS;
            case PUMPKIN_STEM:
            case PUMPKIN:
                return Material.PUMPKIN_SEEDS;
            default:
                return null;
        }
    }

    private void depositItems() {
        if (inventory.isEmpty()) return; // Skip if inventory is empty

        Block chest = findChest();
        if (chest != null) {
            // The cast relies on findChest only returning blocks of type CHEST.
            Inventory chestInventory = ((Chest) chest.getState()).getInventory();
            ItemStack[] items = inventory.getContents();
            // Contents are copied and the inventory cleared first, so addItem's leftovers can be
            // put back: 64 wheat moved into a chest with room for 40 returns 24, which land in the
            // golem's inventory again.
            inventory.clear();
            for (ItemStack item : items) {
                if (item != null) {
                    chestInventory.addItem(item).values().forEach(inventory::addItem);
                }
            }
        }
    }

    /**
     * Scans every block in a cube of side 2*searchRadius+1 centred on the golem's block, e.g.
     * radius 40 gives 81*81*81 = 531441 blocks per call; fruit blocks are listed along with the
     * crop types.
     */
    private List<Block> findCrops() {
        List<Block> crops = new ArrayList<>();
        for (int x = -searchRadius; x <= searchRadius; x++) {
            for (int y = -searchRadius; y <= searchRadius; y++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    Block block = golem.getLocation().getBlock().getRelative(x, y, z);
                    if (isCrop(block.getType()) || block.getType() == Material.MELON || block.getType() == Material.PUMPKIN) {
                        crops.add(block);
                    }
                }
            }
        }
        return crops;
    }

    /**
     * Returns the first CHEST in scan order (x, then y, then z, each from the negative end), or
     * null when none lies within chestSearchRadius.
     */
    private Block findChest() {
        for (int x = -chestSearchRadius; x <= chestSearchRadius; x++) {
            for (int y = -chestSearchRadius; y <= chestSearchRadius; y++) {
                for (int z = -chestSearchRadius; z <= chestSearchRadius; z++) {
                    Block block = golem.getLocation().getBlock().getRelative(x, y, z);
                    if (block.getType() == Material.CHEST) {
                        return block;
                    }
                }
            }
        }
        return null;
    }

    private boolean isCrop(Material material) {
        return material == Material.WHEAT || material == Material.CARROTS || material == Material.POTATOES || material == Material.BEETROOTS || material == Material.MELON_STEM || material == Material.PUMPKIN_STEM;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public IronGolem getGolem() {
        return golem;
    }
}
