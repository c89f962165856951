/*
 * Keeps numbered 54-slot vaults for each player in vaults.yml under the path "<owner
 * UUID>.<number>", opened through the vault command and written back when they are closed.
 * onEnable must run first because it sets the file and configuration that every other method reads
 * or writes. openVault loads stored items and registers the inventory in two shared maps. The
 * close listener uses those maps to find the owner and save, and onDisable flushes any vault still
 * open before the final save.
 */
package me.KiKi.playerVaultKiKi;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class PlayerVaultKiKi extends JavaPlugin {

    private File vaultFile;
    private FileConfiguration vaultConfig;
    /**
     * Maps each live vault inventory to its owner's UUID so the close handler can tell vault
     * inventories from any other inventory.
     */
    private final HashMap<Inventory, UUID> vaultOwners = new HashMap<>();
    /**
     * Keyed by the configuration path, so two viewers of the same vault share one Inventory
     * instead of editing separate copies.
     */
    private final HashMap<String, Inventory> openVaults = new HashMap<>();

    @Override
    public void onEnable() {
        // Setup storage file
        if (!getDataFolder().exists()) getDataFolder().mkdirs();
        vaultFile = new File(getDataFolder(), "vaults.yml");

        try {
            if (!vaultFile.exists()) vaultFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        vaultConfig = YamlConfiguration.loadConfiguration(vaultFile);

        getServer().getPluginManager().registerEvents(new VaultListener(), this);

        getLogger().info("PlayerVaultKiKi enabled!");
    }

    @Override
    public void onDisable() {
        // Writes vaults that are still open into the configuration, so their contents are saved
        // even though no close event has fired; empty slots go in as null entries.
        openVaults.forEach((path, inv) -> vaultConfig.set(path, Arrays.asList(inv.getContents())));
        saveVaults();
    }

    public void saveVaults() {
        try {
            vaultConfig.save(vaultFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning false for any other command name lets Bukkit handle it as unhandled.
        if (!cmd.getName().equalsIgnoreCase("vault")) return false;

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this.");
            return true;
        }

        Player player = (Player) sender;

        if (args.length == 1) {
            int id;
            try {
                id = Integer.parseInt(args[0]);
            } catch (Exception e) {
                player.sendMessage(ChatColor.RED + "Invalid number.");
                return true;
            }

            // The sender opens their own vault, so the permission limit checked is their own.
            return openVault(player, player, id);
        }

        if (args.length == 2) {
            // must have admin permission
            if (!player.hasPermission("playervault.admin")) {
                player.sendMessage(ChatColor.RED + "No permission.");
                return true;
            }

            // Only online players can be found here, so an offline player's vault cannot be opened
            // this way.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                player.sendMessage(ChatColor.RED + "Player not found.");
                return true;
            }

            int id;
            try {
                id = Integer.parseInt(args[1]);
            } catch (Exception e) {
                player.sendMessage(ChatColor.RED + "Invalid number.");
                return true;
            }

            return openVault(player, target, id);
        }

        player.sendMessage(ChatColor.RED + "Usage: /vault <1-100> or /vault <player> <1-100>");
        return true;
    }

    private boolean openVault(Player viewer, Player owner, int id) {
        // Rejects numbers outside 1 to 100 before any permission scan or file lookup.
        if (id < 1 || id > 100) {
            viewer.sendMessage(ChatColor.RED + "Vault must be 1-100.");
            return true;
        }

        // permission logic
        int maxVaults = 0;
        // Scans downward, so the first match is the highest granted number; with playervault.3 and
        // playervault.5, maxVaults is 5, vault 4 opens and vault 6 is refused.
        for (int i = 100; i >= 1; i--) {
            if (owner.hasPermission("playervault." + i)) {
                maxVaults = i;
                break;
            }
        }

        // The limit comes from the owner's permissions, not the viewer's, so an admin is bound by
        // the target's limit.
        if (id > maxVaults) {
            viewer.sendMessage(ChatColor.RED + "No access to this vault.");
            return true;
        }

        // The close handler reads the vault number back from the text after "#" in this title.
        Inventory inv = Bukkit.createInventory(null, 54, owner.getName() + "'s Vault #" + id);

        String path = owner.getUniqueId() + "." + id;
        List<?> list = vaultConfig.getList(path);

        if (list != null) {
            inv.setContents(list.toArray(new ItemStack[0]));
        }

        // If the vault is already open, the new inventory is thrown away and the shared instance
        // is used instead.
        openVaults.putIfAbsent(path, inv);
        inv = openVaults.get(path);

        // Keyed by this exact Inventory instance; the close handler saves only inventories
        // registered here, then drops the entry after its last viewer.
        vaultOwners.put(inv, owner.getUniqueId());

        viewer.openInventory(inv);
        return true;
    }

    public class VaultListener implements Listener {

        @EventHandler
        public void onClose(InventoryCloseEvent e) {
            if (!(e.getPlayer() instanceof Player)) return;

            Inventory inv = e.getInventory();
            UUID ownerUUID = vaultOwners.get(inv);
            if (ownerUUID == null) return;

            String title = e.getView().getTitle();
            if (!title.contains("#")) return;

            int id;
            try {
                // For the title "Steve's Vault #7", splitting on "#" gives "7", which parses as 7;
                // a title that doesn't parse ends the handler without saving.
                id = Integer.parseInt(title.split("#")[1]);
            } catch (Exception ex) {
                return;
            }

            String path = ownerUUID + "." + id;
            vaultConfig.set(path, Arrays.asList(inv.getContents()));
            saveVaults();

            // While more than one viewer is listed, both map entries stay, so the remaining
            // viewers keep the shared instance.
            if (inv.getViewers().size() > 1) return;
            openVaults.remove(path);
            vaultOwners.remove(inv);
        }
    }
}
