// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

public class ItemStack {
    public String type;
    public int amount;

    ItemStack() {}

    /**
     * Type is a plain String in this stub, unlike Bukkit, whose constructor takes a Material.
     */
    public ItemStack(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() { return amount + " " + type; }
}
