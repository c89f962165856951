package me.KiKi.playerVaultKiKi;

import static me.KiKi.playerVaultKiKi.Example.*;
import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.junit.Test;

public class PlayerVaultKiKiTest {
    static List<String> texts(List<String> messages) { return messages.stream().map(m -> m.substring(2)).toList(); }

    @Test
    public void closingSavesVault() throws Exception {
        new java.io.File("plugins/PlayerVaultKiKi/vaults.yml").delete();
        Player alex = new Player("Alex", "playervault.5", "playervault.20");
        Inventory vault = vault(start(), alex, "20");
        assertEquals("Alex's Vault #20", vault.getTitle());
        vault.setItem(30, new ItemStack("DIAMOND", 5));
        alex.closeInventory();
        assertEquals("5 DIAMOND", vault(start(), alex, "20").getContents()[30].toString());
    }

    @Test
    public void adminOpensOwnersVault() throws Exception {
        PlayerVaultKiKi plugin = start();
        Player owner = new Player("Owner", "playervault.2");
        Player admin = new Player("Admin", "playervault.admin");
        vault(plugin, admin, "Owner", "2").setItem(0, new ItemStack("STONE", 1));
        admin.closeInventory();
        assertEquals("1 STONE", vault(plugin, owner, "2").getContents()[0].toString());
        vault(plugin, admin, "Nobody", "1");
        vault(plugin, admin, "Owner", "3");
        assertEquals(List.of("Player not found.", "No access to this vault."), texts(admin.messages));
    }

    @Test
    public void refusals() {
        PlayerVaultKiKi plugin = start();
        List<String> console = new ArrayList<>();
        plugin.onCommand(console::add, new Command("vault"), "vault", new String[0]);
        assertEquals(List.of("Only players can use this."), texts(console));
        Player player = new Player("Refused", "playervault.5");
        for (String[] args : new String[][] {{"x"}, {"0"}, {"6"}, {"Owner", "1"}, {}}) vault(plugin, player, args);
        assertEquals(List.of("Invalid number.", "Vault must be 1-100.", "No access to this vault.", "No permission.",
                "Usage: /vault <1-100> or /vault <player> <1-100>"), texts(player.messages));
    }
}
