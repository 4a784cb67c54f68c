/*
 * Runs two listeners around the Enchantment Key. Breaking any block gives the breaker a key with a
 * 1 in 4000 chance. Opening a chest with a key in hand does several things: it cancels the chest,
 * opens a 27-slot ENCHANT KEY inventory, takes one key and places exactly one custom enchanted
 * book, picked at random. Both handlers rebuild the key from scratch and compare by similarity, so
 * its material, name and lore must match the key from the give command.
 */
package Case;

import Enchantments.MultiBow;
import Enchantments.Spike;
import Enchantments.Strengthening;
import Enchantments.Vampire;

import Main.Main_2;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Keys implements Listener {
    /**
     * Each reward book carries one of these instances; MultiBow's getId returns 104 whatever is
     * passed here.
     */
    private Vampire vampire = new Vampire(101);
    private Spike spike = new Spike(102);
    private Strengthening strengthening = new Strengthening(103);
    private MultiBow multibow = new MultiBow(104);
    public Keys(Main_2 main){

    }
    @EventHandler
    public void onDrop(BlockBreakEvent e){
        ItemStack key = new ItemStack(Material.GHAST_TEAR);
        ItemMeta keymeta = key.getItemMeta();
        keymeta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "Enchantment Key");
        ArrayList<String> lore = new ArrayList<String>();
        lore.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Open any chest");
        keymeta.setLore(lore);
        key.setItemMeta(keymeta);
        // 1 in 4000 chance to get a key when breaking a block
        Random rand = new Random();
        int n = rand.nextInt(4000);
        // Any single value of the 4000 gives the same odds; only 2000 pays out.
        if (n == 2000){
            e.getPlayer().getInventory().addItem(key);
            e.getPlayer().sendMessage(ChatColor.BLUE + "[CustomEnchant] " + ChatColor.GREEN + "You received key!");
        }
    }

    @EventHandler
    public void onInventoryOpenEvent(InventoryOpenEvent e){
        Inventory inv = Bukkit.createInventory(e.getPlayer(), 27, "ENCHANT KEY");
        ItemStack key = new ItemStack(Material.GHAST_TEAR);
        ItemMeta keymeta = key.getItemMeta();
        keymeta.setDisplayName(ChatColor.RESET + "" + ChatColor.GREEN + "Enchantment Key");
        ArrayList<String> lore = new ArrayList<String>();
        lore.add(ChatColor.RESET + "" + ChatColor.YELLOW + "Open any chest");
        keymeta.setLore(lore);
        key.setItemMeta(keymeta);
        // isSimilar compares material and meta but not amount, so a stack of several keys in hand
        // still matches.
        if(key.isSimilar(e.getPlayer().getItemInHand())){
            // Inventories held by anything other than a Chest open normally even with a key in
            // hand.
            if(e.getInventory().getHolder() instanceof Chest){
                ItemStack item1 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemMeta meta1 = item1.getItemMeta();
                // Each book gets hidden attributes and one grey lore line with the enchantment
                // name and level I. It then gets its custom enchantment at level 1 through the
                // unsafe call, which skips the level and item checks.
                meta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                ArrayList<String> lore1 = new ArrayList<String>();
                lore1.add(ChatColor.GRAY + vampire.getName() + " I");
                meta1.setLore(lore1);
                item1.setItemMeta(meta1);
                item1.addUnsafeEnchantment(vampire, 1);
                ItemStack item2 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemMeta meta2 = item2.getItemMeta();
                meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                ArrayList<String> lore2 = new ArrayList<String>();
                lore2.add(ChatColor.GRAY + spike.getName() + " I");
                meta2.setLore(lore2);
                item2.setItemMeta(meta2);
                item2.addUnsafeEnchantment(spike, 1);
                ItemStack item3 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemMeta meta3 = item3.getItemMeta();
                meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                ArrayList<String> lore3 = new ArrayList<String>();
                lore3.add(ChatColor.GRAY + strengthening.getName() + " I");
                meta3.setLore(lore3);
                item3.setItemMeta(meta3);
                item3.addUnsafeEnchantment(strengthening, 1);
                ItemStack item4 = new ItemStack(Material.ENCHANTED_BOOK);
                ItemMeta meta4 = item4.getItemMeta();
                meta4.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                ArrayList<String> lore4 = new ArrayList<String>();
                lore4.add(ChatColor.GRAY + multibow.getName() + " I");
                meta4.setLore(lore4);
                item4.setItemMeta(meta4);
                item4.addUnsafeEnchantment(multibow, 1);
                // Cancelling stops the chest itself from opening, and the reward inventory is
                // shown in its place.
                e.setCancelled(true);
                e.getPlayer().openInventory(inv);
                // The removed stack has amount one, so a player holding five keys keeps four.
                e.getPlayer().getInventory().removeItem(new ItemStack(key));
                Random rand = new Random();
                // n runs from 0 to 79. Values 0–20 (21 values) put Vampire in slot 5, 21–40 put
                // Spike in slot 12, 41–60 put Strengthening in slot 17, and 61–79 put MultiBow in
                // slot 9. For example, n = 35 gives Spike in slot 12.
                int n = rand.nextInt(80);
                if (n <= 20){inv.setItem(5, item1);}
                if (n > 20 && n <= 40) {inv.setItem(12, item2);}
                if (n > 40 && n <= 60) {inv.setItem(17, item3);}
                if (n > 60 && n <= 80) {inv.setItem(9, item4);}
            }
        }
    }

}
