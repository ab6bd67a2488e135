// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private Server server;

    /**
     * Delay and period are ignored here, unlike Bukkit, which schedules the task by ticks.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        server = plugin.getServer();
        server.getTasks().add(this);
    }

    public void cancel() {
        server.getTasks().remove(this);
    }
}
