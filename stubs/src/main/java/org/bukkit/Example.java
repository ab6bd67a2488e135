// Bukkit stand-in: a server's part for FarmerGolem999.
package org.bukkit;

import java.io.File;

import org.bukkit.block.data.Ageable;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File("plugins")).onEnable();
        World world = new World();
        world.getBlockAt(3, 0, 0).setType(Material.WHEAT);
        world.getBlockAt(3, 0, 0).setBlockData(new Ageable(7, 7));
        world.getBlockAt(-3, 0, 0).setType(Material.CHEST);
        world.getBlockAt(0, 0, 0).setType(Material.HAY_BLOCK);
        world.getBlockAt(0, 1, 0).setType(Material.HAY_BLOCK);
        world.getBlockAt(0, 2, 0).setType(Material.CARVED_PUMPKIN);
        // The other blocks are set directly, so only this placement event reaches the plugin, and
        // it completes the golem shape.
        server.getPluginManager().callEvent(new BlockPlaceEvent(world.getBlockAt(0, 2, 0)));
        server.runTasks();
        Player player = new Player();
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player, world.getEntities().get(0)));
        System.out.println("Player sees " + player.getOpenInventory() + ", " + world.getBlockAt(-3, 0, 0).getState());
    }
}
