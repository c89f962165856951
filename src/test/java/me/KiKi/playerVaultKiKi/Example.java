// Plays the server's part for PlayerVaultKiKi.
package me.KiKi.playerVaultKiKi;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class Example {
    /**
     * Enables a new plugin instance on each call; the tests call it again to read back vaults that
     * an earlier instance saved.
     */
    static PlayerVaultKiKi start() {
        PlayerVaultKiKi plugin = new PlayerVaultKiKi();
        plugin.onEnable();
        return plugin;
    }

    /**
     * Returns the player's open inventory after the command, so a refused command yields null or
     * whatever was already open.
     */
    static Inventory vault(PlayerVaultKiKi plugin, Player player, String... args) {
        plugin.onCommand(player, new Command("vault"), "vault", args);
        return player.getOpenInventory();
    }

    public static void main(String[] args) throws Exception {
        Player steve = new Player("Steve", "playervault.3");
        PlayerVaultKiKi plugin = start();
        Inventory vault = vault(plugin, steve, args);
        if (vault != null) {
            System.out.println(vault.getTitle() + ", first slot: " + vault.getContents()[0]);
            vault.setItem(0, new ItemStack("DIAMOND", 5));
            // Fires InventoryCloseEvent to the registered listeners while the vault is still open,
            // then clears it.
            steve.closeInventory();
        }
        plugin.onDisable();
        steve.messages.forEach(System.out::println);
    }
}
