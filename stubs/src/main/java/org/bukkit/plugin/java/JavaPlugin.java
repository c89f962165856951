// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    /**
     * Named from the class; Bukkit uses the name in plugin.yml.
     */
    public File getDataFolder() { return new File("plugins", getClass().getSimpleName()); }

    public Server getServer() { return Bukkit.getServer(); }

    public Logger getLogger() { return Logger.getGlobal(); }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
