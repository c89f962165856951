// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final Set<String> permissions;
    private Inventory openInventory;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = Set.of(permissions);
        // Constructing a player makes getPlayer find it; Bukkit lists only joined players.
        Bukkit.getServer().players.put(name, this);
    }

    public String getName() { return name; }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public boolean hasPermission(String node) { return permissions.contains(node); }

    public void sendMessage(String message) { messages.add(message); }

    public void openInventory(Inventory inventory) { openInventory = inventory; }

    /**
     * Null when closed; Bukkit returns an InventoryView.
     */
    public Inventory getOpenInventory() { return openInventory; }

    public void closeInventory() throws ReflectiveOperationException {
        Bukkit.getServer().callEvent(new InventoryCloseEvent(this));
        openInventory = null;
    }
}
