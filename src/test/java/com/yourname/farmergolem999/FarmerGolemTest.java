/*
 * Drives the plugin through the stub server: each test loads it from a temporary plugins folder,
 * builds a golem from a carved pumpkin on two hay blocks, and opens the golem's inventory with a
 * right-click event. Blocks are changed through set, which fires a BlockPlaceEvent so the plugin
 * sees each placement. Scheduled tasks run once per runTasks call. The tests cover config merging,
 * harvesting with replanting, chest storage, golem creation and a removed golem's task ending.
 */
package com.yourname.farmergolem999;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FarmerGolemTest extends Assert {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final Server server = new Server();
    private final World world = new World();

    /**
     * Sets the type before the age because setType resets age to 0, then fires a BlockPlaceEvent
     * so the plugin's listener sees the block.
     */
    private Block set(int x, int y, Material type, int age) throws Exception {
        Block block = world.getBlockAt(x, y, 0);
        block.setType(type);
        block.setBlockData(new Ageable(age, 7));
        server.getPluginManager().callEvent(new BlockPlaceEvent(block));
        return block;
    }

    /**
     * Right-clicks the entity as a fresh player and returns what that player has open afterwards,
     * which is null if no handler opened anything.
     */
    private Inventory open(Entity entity) throws Exception {
        Player player = new Player();
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player, entity));
        return player.getOpenInventory();
    }

    /**
     * Enables the plugin, stacks hay, hay and pumpkin at x=0, and returns the inventory of the
     * first spawned entity.
     */
    private Inventory golem() throws Exception {
        server.loadPlugin(plugins.getRoot()).onEnable();
        set(0, 0, Material.HAY_BLOCK, 0);
        set(0, 1, Material.HAY_BLOCK, 0);
        set(0, 2, Material.CARVED_PUMPKIN, 0);
        return open(world.getEntities().get(0));
    }

    /**
     * Places ripe wheat (age 7) at x=3 and runs each scheduled task once, so 0 means it was
     * harvested and replanted and 7 means it was left alone.
     */
    private int wheatAgeAfterTasks() throws Exception {
        Block wheat = set(3, 0, Material.WHEAT, 7);
        server.runTasks();
        return ((Ageable) wheat.getBlockData()).getAge();
    }

    @Test
    public void editedConfigIsReadAndDefaultsFillTheRest() throws Exception {
        // With searchRadius 2, the wheat at x=3 is out of reach and stays at 7. The saved file
        // then keeps the edited value, followed by the other defaults in order.
        var config = plugins.newFolder("FarmerGolem999").toPath().resolve("config.yml");
        Files.writeString(config, "searchRadius: 2\n");
        golem();
        assertEquals(7, wheatAgeAfterTasks());
        assertEquals("searchRadius: 2\nchestSearchRadius: 40\nchestEnabled: true\n", Files.readString(config));
    }

    @Test
    public void harvestGoesIntoChest() throws Exception {
        Inventory golem = golem();
        set(-3, 0, Material.CHEST, 0);
        // The chest sits at x=-3, within the default chestSearchRadius of 40. The golem is then
        // loaded with 27 * 64 = 1728 seeds, enough for 27 full stacks.
        golem.addItem(new ItemStack(Material.WHEAT_SEEDS, 27 * 64));
        wheatAgeAfterTasks();
        assertEquals("[WHEAT x1]", golem.toString());
    }

    @Test
    public void pumpkinOnHayBecomesGolemThatOpensOnRightClick() throws Exception {
        // A fresh golem starts empty, and right-clicking an IronGolem the plugin did not build
        // opens nothing.
        assertTrue(golem().isEmpty());
        assertNull(open(new IronGolem(null)));
        set(5, 0, Material.HAY_BLOCK, 0);
        // A pumpkin on a single hay block is not a golem shape, so the pumpkin stays.
        assertEquals(Material.CARVED_PUMPKIN, set(5, 1, Material.CARVED_PUMPKIN, 0).getType());
        // The name starts with the same prefix ChatColor.GOLD prints.
        assertEquals("\u00a76Farmer Golem", world.getEntities().get(0).getCustomName());
        // Building the golem clears all three blocks it was made of.
        for (int y = 0; y < 3; y++) {
            assertEquals(Material.AIR, world.getBlockAt(0, y, 0).getType());
        }
    }

    @Test
    public void ripeCropsAreHarvestedAndReplanted() throws Exception {
        Inventory golem = golem();
        golem.addItem(new ItemStack(Material.MELON_SEEDS, 1));
        set(4, 0, Material.CARROTS, 6);
        set(6, 0, Material.MELON, 0);
        set(9, 0, Material.PUMPKIN, 0);
        // The carrots are at age 6 and the pumpkin stem at age 7; neither is expected to be
        // harvested.
        Block stem = set(12, 0, Material.PUMPKIN_STEM, 7);
        // Ripe wheat is harvested and replanted at age 0.
        assertEquals(0, wheatAgeAfterTasks());
        assertEquals(7, ((Ageable) stem.getBlockData()).getAge());
        // A melon stem is expected one block north of the melon, for which one seed was given, and
        // nothing north of the pumpkin, for which none was given.
        assertEquals(Material.MELON_STEM, world.getBlockAt(6, 0, -1).getType());
        assertEquals(Material.AIR, world.getBlockAt(9, 0, -1).getType());
        // The melon seed is used up, and the carrots add nothing.
        assertEquals("[WHEAT x1, MELON_SLICE x1, PUMPKIN x1]", golem.toString());
    }

    @Test
    public void removedGolemStopsWorking() throws Exception {
        golem();
        // In the stub, remove only flags the golem invalid, so its task has to notice this, leave
        // the wheat ripe and cancel itself.
        world.getEntities().get(0).remove();
        assertEquals(7, wheatAgeAfterTasks());
        assertTrue(server.getTasks().isEmpty());
    }
}
