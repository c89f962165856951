// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public record InventoryCloseEvent(Player player) {
    public Player getPlayer() { return player; }

    public Inventory getInventory() { return player.getOpenInventory(); }

    /**
     * Gives the Inventory itself, not an InventoryView.
     */
    public Inventory getView() { return getInventory(); }
}
