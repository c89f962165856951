// Stand-in for Bukkit's Inventory, here its own view.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Inventory {
    private final String title;
    private ItemStack[] contents;

    public Inventory(int size, String title) {
        contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public ItemStack[] getContents() { return contents.clone(); }

    /**
     * Longer arrays are cut here; Bukkit throws IllegalArgumentException instead.
     */
    public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, contents.length); }

    public List<Player> getViewers() {
        return Bukkit.getServer().players.values().stream().filter(p -> p.getOpenInventory() == this).toList();
    }

    public void setItem(int slot, ItemStack item) { contents[slot] = item; }
}
