// Bukkit stand-in.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<BukkitRunnable> tasks = new ArrayList<>();

    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.get("name")));
        return plugin;
    }

    /**
     * Owner and title are ignored here, unlike Bukkit, which keeps both on the inventory.
     */
    public Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public List<BukkitRunnable> getTasks() {
        return tasks;
    }

    public void runTasks() {
        new ArrayList<>(tasks).forEach(Runnable::run);
    }
}
