/*
 * Bukkit plugin that reads search settings from its config, turns a carved pumpkin placed on two
 * stacked hay blocks into a named iron golem wrapped in a FarmerGolem, and opens that golem's
 * inventory when a player right-clicks it. Settings are read once at enable and copied into each
 * FarmerGolem as it is built.
 */
package com.yourname.farmergolem999;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class FarmerGolem999 extends JavaPlugin implements Listener {

    private int searchRadius;
    private int chestSearchRadius;
    private boolean chestEnabled;

    /**
     * Each golem created by onBlockPlace is kept here; onPlayerInteractEntity searches it to find
     * the inventory of a clicked golem.
     */
    private final List<FarmerGolem> farmerGolems = new ArrayList<>();

    @Override
    public void onEnable() {
        getLogger().info("FarmerGolem999 has been enabled!");

        // Register events & config
        getServer().getPluginManager().registerEvents(this, this);
        loadConfig();
    }

    @Override
    public void onDisable() {
        getLogger().info("FarmerGolem999 has been disabled!");
    }

    /**
     * Missing keys are filled with defaults (both radii 40, chest deposit on) and written back to
     * the config file by copyDefaults and saveConfig before the values are read.
     */
    private void loadConfig() {
        FileConfiguration config = getConfig();
        config.addDefault("searchRadius", 40);
        config.addDefault("chestSearchRadius", 40);
        config.addDefault("chestEnabled", true);
        config.options().copyDefaults(true);
        saveConfig();

        searchRadius = config.getInt("searchRadius");
        chestSearchRadius = config.getInt("chestSearchRadius");
        chestEnabled = config.getBoolean("chestEnabled");
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        if (event.getBlockPlaced().getType() == Material.CARVED_PUMPKIN) {
            Block pumpkin = event.getBlockPlaced();
            if (isValidGolemStructure(pumpkin)) {
                // Remove the pumpkin and the two hay blocks below it
                pumpkin.setType(Material.AIR);
                pumpkin.getRelative(BlockFace.DOWN).setType(Material.AIR);
                pumpkin.getRelative(BlockFace.DOWN).getRelative(BlockFace.DOWN).setType(Material.AIR);

                // Spawn Iron Golem
                IronGolem golem = (IronGolem) pumpkin.getWorld().spawnEntity(pumpkin.getLocation(), EntityType.IRON_GOLEM);
                // The FarmerGolem constructor sets the same name again and also makes it visible.
                golem.setCustomName(ChatColor.GOLD + "Farmer Golem");

                // Store the new FarmerGolem
                farmerGolems.add(new FarmerGolem(golem, searchRadius, chestSearchRadius, chestEnabled, this));
            }
        }
    }

    /**
     * Checks only the two blocks directly below the pumpkin; no side blocks are checked, so a
     * plain column of two hay blocks is enough.
     */
    private boolean isValidGolemStructure(Block pumpkin) {
        Block body = pumpkin.getRelative(BlockFace.DOWN);
        Block legs = body.getRelative(BlockFace.DOWN);
        return body.getType() == Material.HAY_BLOCK && legs.getType() == Material.HAY_BLOCK;
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        Entity entity = event.getRightClicked();
        if (entity instanceof IronGolem) {
            for (FarmerGolem farmerGolem : farmerGolems) {
                // Compared by reference to the clicked entity; the loop keeps going after a match,
                // so the inventory is opened once for each matching wrapper.
                if (farmerGolem.getGolem() == entity) {
                    event.getPlayer().openInventory(farmerGolem.getInventory());
                }
            }
        }
    }
}
