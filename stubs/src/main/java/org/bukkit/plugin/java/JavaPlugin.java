// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final FileConfiguration config = new FileConfiguration();
    private Server server;
    private File configFile;

    public void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        if (configFile.exists()) {
            config.load(configFile);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    /**
     * Bukkit loads this lazily, with the jar's config.yml as defaults, while here init reads the
     * file.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        config.save(configFile);
    }
}
