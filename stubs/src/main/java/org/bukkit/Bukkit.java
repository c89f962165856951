// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() { return server; }

    /**
     * Exact lookup; Bukkit also matches name prefixes.
     */
    public static Player getPlayer(String name) { return server.players.get(name); }

    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
