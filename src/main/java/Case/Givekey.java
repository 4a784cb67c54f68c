/*
 * Gives an Enchantment Key (a ghast tear with a green name and yellow lore) to a named online
 * player through the cekey command, once the sender holds the ce.givekey permission. The key is
 * built to match the one the chest listener compares against, so the two must stay identical.
 */
package Case;

import Main.Main_2;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Givekey implements CommandExecutor {
    /**
     * The plugin argument is not stored.
     */
    public Givekey(Main_2 plugin) {}

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s,
                             String[] args) {
        if (commandSender.hasPermission("ce.givekey")) {
            ItemStack key = new ItemStack(Material.GHAST_TEAR);
            ItemMeta keymeta = key.getItemMeta();
            // The empty string makes the two colour codes join as text instead of being added as
            // objects.
            keymeta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "Enchantment Key");
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Open any chest");
            keymeta.setLore(lore);
            key.setItemMeta(keymeta);
            if (command.getName().equalsIgnoreCase("cekey")) {
                if (args.length==1){
                    // Only the exact name of a player who is online resolves; otherwise target is
                    // null and the command ends with no message to anyone.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target != null){
                        target.getInventory().addItem(key);
                        target.sendMessage(ChatColor.BLUE + "[CustomEnchant] " + ChatColor.GREEN + "You received key!");
                    }
                } else commandSender.sendMessage(ChatColor.BLUE + "[CustomEnchant] " + ChatColor.RED + "Error! Use /cekey <Player>"); }
        }
        else commandSender.sendMessage(ChatColor.BLUE + "[CustomEnchant] " + ChatColor.RED + "You don`t have permissions!");
        // Returning true on every path means Bukkit never prints the command's usage text.
        return true; }
}
