/*
 * JUnit tests that drive the plugin through the stub server. They check that closing a vault, or
 * disabling with it still open, keeps its slots for a freshly started plugin, and that an admin
 * can edit another player's vault. They also check that each refusal sends its red message in
 * order. Each test starts with vaults.yml deleted, but the stub server's static player map carries
 * over between tests.
 */
package me.KiKi.playerVaultKiKi;

import static me.KiKi.playerVaultKiKi.Example.*;
import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.junit.*;

public class PlayerVaultKiKiTest {
    @Before
    public void clear() { new java.io.File("plugins/PlayerVaultKiKi/vaults.yml").delete(); }

    @Test
    public void closingSavesVault() throws Exception {
        Player alex = new Player("Alex", "playervault.5", "playervault.20");
        vault(start(), alex, "20").setItem(30, new ItemStack("DIAMOND", 5));
        alex.closeInventory();
        PlayerVaultKiKi plugin = start();
        Inventory vault = vault(plugin, alex, "20");
        // Copies slot 30, which was read back from the first instance's save, into slot 31 without
        // closing, so only onDisable can persist it.
        vault.setItem(31, vault.getContents()[30]);
        plugin.onDisable();
        assertEquals("5 DIAMOND", vault(start(), alex, "20").getContents()[31].toString());
    }

    @Test
    public void adminOpensOwnersVault() throws Exception {
        PlayerVaultKiKi plugin = start();
        Player owner = new Player("Owner", "playervault.2");
        Player admin = new Player("Admin", "playervault.admin");
        Inventory vault = vault(plugin, owner, "2");
        vault(plugin, admin, "Owner", "2").setItem(0, new ItemStack("STONE", 1));
        admin.closeInventory();
        // Slot 0 is read from the owner's vault, which is still open, after the admin's edit, so
        // slot 1 holds stone only if both saw the same contents.
        vault.setItem(1, vault.getContents()[0]);
        owner.closeInventory();
        assertEquals("1 STONE", vault(start(), owner, "2").getContents()[1].toString());
        vault(plugin, admin, "Nobody", "1");
        vault(plugin, admin, "Owner", "3");
        assertEquals(List.of(RED + "Player not found.", RED + "No access to this vault."), admin.messages);
    }

    @Test
    public void refusals() {
        PlayerVaultKiKi plugin = start();
        Player player = new Player("Refused", "playervault.5");
        // A method reference acts as a sender that is not a Player, which triggers the first
        // refusal.
        plugin.onCommand(player.messages::add, new Command("vault"), "vault", new String[0]);
        for (String[] args : new String[][] {{"x"}, {"0"}, {"6"}, {"Owner", "1"}, {}}) vault(plugin, player, args);
        assertEquals(List.of(RED + "Only players can use this.", RED + "Invalid number.", RED + "Vault must be 1-100.",
                RED + "No access to this vault.", RED + "No permission.",
                RED + "Usage: /vault <1-100> or /vault <player> <1-100>"), player.messages);
    }
}
