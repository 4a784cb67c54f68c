/*
 * Lets players put one of four custom enchantments on a plain item by clicking an enchanted book
 * while holding that item on the cursor, and hands out the books through a command menu. The
 * command builds each book as an enchanted book with hidden attributes, one gray lore line naming
 * the enchantment at level I, and that enchantment at level 1. Each click handler rebuilds the
 * same book and compares the clicked item's meta against it. On a match with a suitable plain item
 * on the cursor, the handler moves the lore and enchantment onto the cursor item, strips the
 * enchantment from the book, and removes the stripped book from the clicked inventory. The four
 * enchantment objects are shared by the command and the handlers, so the books the menu gives out
 * carry the lore and enchantment the handlers look for.
 */
package Main;

import Enchantments.MultiBow;
import Enchantments.Spike;
import Enchantments.Strengthening;
import Enchantments.Vampire;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Handler implements Listener, CommandExecutor {

    /**
     * Each enchantment is built once with its own number and reused for the lore text from
     * getName, for addUnsafeEnchantment and for removeEnchantment.
     */
    private Vampire vampire = new Vampire(101);
    private Spike spike = new Spike(102);
    private Strengthening strengthening = new Strengthening(103);
    private MultiBow multibow = new MultiBow(104);


    private Main_2 plugin;

    public Handler(Main_2 plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onEnchantVampire(InventoryClickEvent e) throws InterruptedException {
        // Both the clicked item and the cursor are read below, so either being null ends the
        // handler.
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCursor() == null) {
            return;
        }
        // item3 is the book as it looks after the transfer: the same flag and lore but no
        // enchantment. It is used only at the end to find the spent book.
        ItemStack item3 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore3 = new ArrayList<>();
        lore3.add(ChatColor.GRAY + vampire.getName() + " I");
        meta3.setLore(lore3);
        item3.setItemMeta(meta3);


        // item1 matches the book the command hands out. Meta equality covers flags, lore and
        // enchantments, so a book with an extra name, lore or enchantment fails the check.
        ItemStack item1 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta1 = item1.getItemMeta();
        meta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore1 = new ArrayList<>();
        lore1.add(ChatColor.GRAY + vampire.getName() + " I");
        meta1.setLore(lore1);
        item1.setItemMeta(meta1);
        item1.addUnsafeEnchantment(vampire, 1);

        // Comparing the cursor's meta with these fresh swords' meta accepts only a sword with no
        // name, lore or enchantments, so an already enchanted sword is refused.
        ItemStack itemD = new ItemStack(Material.DIAMOND_SWORD);
        ItemStack itemG = new ItemStack(Material.GOLD_SWORD);
        ItemStack itemI = new ItemStack(Material.IRON_SWORD);
        ItemStack itemS = new ItemStack(Material.STONE_SWORD);
        ItemStack itemW = new ItemStack(Material.WOOD_SWORD);


        // All three must hold: the clicked item's meta equals the Vampire book's, the cursor is
        // one of five sword types, and the cursor's meta equals a plain sword's. The type test is
        // separate because the meta test compares ItemMeta, not the material.
        if (Objects.equals(e.getCurrentItem().getItemMeta(), item1.getItemMeta()) && (e.getCursor().getType() == Material.DIAMOND_SWORD ||
                e.getCursor().getType() == Material.GOLD_SWORD || e.getCursor().getType() == Material.IRON_SWORD ||
                e.getCursor().getType() == Material.STONE_SWORD || e.getCursor().getType() == Material.WOOD_SWORD)
                &&(Objects.equals(e.getCursor().getItemMeta(), itemD.getItemMeta()) || Objects.equals(e.getCursor().getItemMeta(), itemG.getItemMeta()) ||
                Objects.equals(e.getCursor().getItemMeta(), itemI.getItemMeta()) || Objects.equals(e.getCursor().getItemMeta(), itemS.getItemMeta()) ||
                Objects.equals(e.getCursor().getItemMeta(), itemW.getItemMeta()))){
            // The meta is read from a copy of the cursor, then the new flag and lore are written
            // back onto the stack returned by getCursor.
            ItemStack itemInv = new ItemStack(e.getCursor());
            ItemMeta itemInvMeta = itemInv.getItemMeta();
            itemInvMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore2 = new ArrayList<>();
            lore2.add(ChatColor.GRAY + vampire.getName() + " I");
            // setLore replaces the whole lore, leaving only the enchantment line.
            itemInvMeta.setLore(lore2);
            e.getCursor().setItemMeta(itemInvMeta);
            // addUnsafeEnchantment skips the item-type and level checks that addEnchantment makes.
            e.getCursor().addUnsafeEnchantment(vampire, 1);
            // Removing Vampire from the clicked book makes its meta equal item3's, which lets the
            // contains check below find it.
            e.getCurrentItem().removeEnchantment(vampire);
            e.getWhoClicked().sendMessage(ChatColor.RESET + "" + ChatColor.BLUE + "[CustomEnchant]" + ChatColor.GREEN +
            " Successful enchantment" + ChatColor.GOLD + " [Vampire]");
            // contains and remove match whole stacks, including the amount, so only a stack of one
            // stripped book equals item3. remove takes every such stack from the clicked
            // inventory.
            if(e.getClickedInventory().contains(item3)){
                e.getClickedInventory().remove(item3);
            }
        }
    }

    /**
     * Same flow as the Vampire handler, for Spike: item3 is the stripped book, item1 is the book
     * the click must match, and the cursor must hold one of the same five plain sword types.
     */
    @EventHandler
    public void onEnchantSpike(InventoryClickEvent e) throws InterruptedException {
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCursor() == null) {
            return;
        }
        ItemStack item3 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore3 = new ArrayList<>();
        lore3.add(ChatColor.GRAY + spike.getName() + " I");
        meta3.setLore(lore3);
        item3.setItemMeta(meta3);


        ItemStack item1 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta1 = item1.getItemMeta();
        meta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore1 = new ArrayList<>();
        lore1.add(ChatColor.GRAY + spike.getName() + " I");
        meta1.setLore(lore1);
        item1.setItemMeta(meta1);
        // Spike at level 1 plus the lore line must match the command's Spike book exactly, or
        // books from the menu are ignored.
        item1.addUnsafeEnchantment(spike, 1);

        ItemStack itemD = new ItemStack(Material.DIAMOND_SWORD);
        ItemStack itemG = new ItemStack(Material.GOLD_SWORD);
        ItemStack itemI = new ItemStack(Material.IRON_SWORD);
        ItemStack itemS = new ItemStack(Material.STONE_SWORD);
        ItemStack itemW = new ItemStack(Material.WOOD_SWORD);


        if (Objects.equals(e.getCurrentItem().getItemMeta(), item1.getItemMeta()) && (e.getCursor().getType() == Material.DIAMOND_SWORD ||
                e.getCursor().getType() == Material.GOLD_SWORD || e.getCursor().getType() == Material.IRON_SWORD ||
                e.getCursor().getType() == Material.STONE_SWORD || e.getCursor().getType() == Material.WOOD_SWORD)
                && (Objects.equals(e.getCursor().getItemMeta(), itemD.getItemMeta()) || Objects.equals(e.getCursor().getItemMeta(), itemG.getItemMeta()) ||
                Objects.equals(e.getCursor().getItemMeta(), itemI.getItemMeta()) || Objects.equals(e.getCursor().getItemMeta(), itemS.getItemMeta()) ||
                Objects.equals(e.getCursor().getItemMeta(), itemW.getItemMeta()))){
            ItemStack itemInv = new ItemStack(e.getCursor());
            ItemMeta itemInvMeta = itemInv.getItemMeta();
            itemInvMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore2 = new ArrayList<>();
            lore2.add(ChatColor.GRAY + spike.getName() + " I");
            itemInvMeta.setLore(lore2);
            e.getCursor().setItemMeta(itemInvMeta);
            e.getCursor().addUnsafeEnchantment(spike, 1);
            // Stripping Spike leaves the book equal to item3, so it can be found and removed
            // below.
            e.getCurrentItem().removeEnchantment(spike);
            e.getWhoClicked().sendMessage(ChatColor.RESET + "" + ChatColor.BLUE + "[CustomEnchant]" + ChatColor.GREEN +
                    " Successful enchantment" + ChatColor.GOLD + " [Spike]");
            if(e.getClickedInventory().contains(item3)){
                e.getClickedInventory().remove(item3);
            }
        }
    }

    /**
     * Same flow for Strengthening on chestplates, but the names swap: item2 is the stripped book
     * used for removal, and item3 is the enchanted book the click must match.
     */
    @EventHandler
    public void onEnchantStrengthening(InventoryClickEvent e) throws InterruptedException {
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCursor() == null) {
            return;
        }
        ItemStack item2 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta2 = item2.getItemMeta();
        meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore2 = new ArrayList<>();
        lore2.add(ChatColor.GRAY + strengthening.getName() + " I");
        meta2.setLore(lore2);
        item2.setItemMeta(meta2);

        ItemStack item3 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore3 = new ArrayList<>();
        lore3.add(ChatColor.GRAY + strengthening.getName() + " I");
        meta3.setLore(lore3);
        item3.setItemMeta(meta3);
        item3.addUnsafeEnchantment(strengthening, 1);

        // Leather and chainmail replace stone and wood. Only these five chestplate types with no
        // custom meta are accepted.
        ItemStack itemD = new ItemStack(Material.DIAMOND_CHESTPLATE);
        ItemStack itemG = new ItemStack(Material.GOLD_CHESTPLATE);
        ItemStack itemI = new ItemStack(Material.IRON_CHESTPLATE);
        ItemStack itemL = new ItemStack(Material.LEATHER_CHESTPLATE);
        ItemStack itemC = new ItemStack(Material.CHAINMAIL_CHESTPLATE);


        if (Objects.equals(e.getCurrentItem().getItemMeta(), item3.getItemMeta()) && (e.getCursor().getType() == Material.DIAMOND_CHESTPLATE ||
                e.getCursor().getType() == Material.GOLD_CHESTPLATE || e.getCursor().getType() == Material.IRON_CHESTPLATE ||
                e.getCursor().getType() == Material.LEATHER_CHESTPLATE || e.getCursor().getType() == Material.CHAINMAIL_CHESTPLATE)
                && (Objects.equals(e.getCursor().getItemMeta(), itemD.getItemMeta()) || Objects.equals(e.getCursor().getItemMeta(), itemG.getItemMeta()) ||
                Objects.equals(e.getCursor().getItemMeta(), itemI.getItemMeta()) || Objects.equals(e.getCursor().getItemMeta(), itemL.getItemMeta()) ||
                Objects.equals(e.getCursor().getItemMeta(), itemC.getItemMeta()))){
            ItemStack itemInv = new ItemStack(e.getCursor());
            ItemMeta itemInvMeta = itemInv.getItemMeta();
            itemInvMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore1 = new ArrayList<>();
            lore1.add(ChatColor.GRAY + strengthening.getName() + " I");
            itemInvMeta.setLore(lore1);
            e.getCursor().setItemMeta(itemInvMeta);
            e.getCursor().addUnsafeEnchantment(strengthening, 1);
            // After this the book's meta equals item2's, which is what the removal below looks
            // for.
            e.getCurrentItem().removeEnchantment(strengthening);
            e.getWhoClicked().sendMessage(ChatColor.RESET + "" + ChatColor.BLUE + "[CustomEnchant]" + ChatColor.GREEN +
                    " Successful enchantment" + ChatColor.GOLD + " [Strengthening]");
            if(e.getClickedInventory().contains(item2)){
                e.getClickedInventory().remove(item2);
            }
        }
    }

    /**
     * Same flow for MultiBow, which accepts only a plain bow on the cursor. item2 is the stripped
     * book and item3 is the book to match.
     */
    @EventHandler
    public void onEnchantMultiBow(InventoryClickEvent e) throws InterruptedException {
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCursor() == null) {
            return;
        }
        ItemStack item2 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta2 = item2.getItemMeta();
        meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore2 = new ArrayList<>();
        lore2.add(ChatColor.GRAY + multibow.getName() + " I");
        meta2.setLore(lore2);
        item2.setItemMeta(meta2);

        ItemStack item3 = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta meta3 = item3.getItemMeta();
        meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ArrayList<String> lore3 = new ArrayList<>();
        lore3.add(ChatColor.GRAY + multibow.getName() + " I");
        meta3.setLore(lore3);
        item3.setItemMeta(meta3);
        item3.addUnsafeEnchantment(multibow, 1);

        ItemStack itemB = new ItemStack(Material.BOW);


        // Only a bow whose meta equals a fresh bow's passes, so a bow that already has lore or any
        // enchantment is refused.
        if (Objects.equals(e.getCurrentItem().getItemMeta(), item3.getItemMeta()) && (e.getCursor().getType() == Material.BOW)
                && Objects.equals(e.getCursor().getItemMeta(), itemB.getItemMeta())){
            ItemStack itemInv = new ItemStack(e.getCursor());
            ItemMeta itemInvMeta = itemInv.getItemMeta();
            itemInvMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore1 = new ArrayList<>();
            lore1.add(ChatColor.GRAY + multibow.getName() + " I");
            itemInvMeta.setLore(lore1);
            e.getCursor().setItemMeta(itemInvMeta);
            e.getCursor().addUnsafeEnchantment(multibow, 1);
            e.getCurrentItem().removeEnchantment(multibow);
            // The message text is fixed and separate from multibow.getName(), which supplies the
            // lore, so changing one leaves the other as it was.
            e.getWhoClicked().sendMessage(ChatColor.RESET + "" + ChatColor.BLUE + "[CustomEnchant]" + ChatColor.GREEN +
                    " Successful enchantment" + ChatColor.GOLD + " [Multiple Arrow]");
            if(e.getClickedInventory().contains(item2)){
                e.getClickedInventory().remove(item2);
            }
        }
    }

    /**
     * Every command routed to this executor opens the same menu; the label and arguments are
     * ignored. Every path returns true, so Bukkit never prints the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        // A sender without ce.getbooks only gets the red message at the end.
        if(commandSender.hasPermission("ce.getbooks")) {
            // These four books must stay identical to the templates in the click handlers (flag,
            // one lore line, enchantment at level 1), or books taken from the menu will not match.
            ItemStack item1 = new ItemStack(Material.ENCHANTED_BOOK);
            ItemMeta meta1 = item1.getItemMeta();
            meta1.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore1 = new ArrayList<>();
            lore1.add(ChatColor.GRAY + vampire.getName() + " I");
            meta1.setLore(lore1);
            item1.setItemMeta(meta1);
            item1.addUnsafeEnchantment(vampire, 1);

            ItemStack item2 = new ItemStack(Material.ENCHANTED_BOOK);
            ItemMeta meta2 = item2.getItemMeta();
            meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore2 = new ArrayList<>();
            lore2.add(ChatColor.GRAY + spike.getName() + " I");
            meta2.setLore(lore2);
            item2.setItemMeta(meta2);
            item2.addUnsafeEnchantment(spike, 1);


            ItemStack item3 = new ItemStack(Material.ENCHANTED_BOOK);
            ItemMeta meta3 = item3.getItemMeta();
            meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore3 = new ArrayList<>();
            lore3.add(ChatColor.GRAY + strengthening.getName() + " I");
            meta3.setLore(lore3);
            item3.setItemMeta(meta3);
            item3.addUnsafeEnchantment(strengthening, 1);

            ItemStack item4 = new ItemStack(Material.ENCHANTED_BOOK);
            ItemMeta meta4 = item4.getItemMeta();
            meta4.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            ArrayList<String> lore4 = new ArrayList<>();
            lore4.add(ChatColor.GRAY + multibow.getName() + " I");
            meta4.setLore(lore4);
            item4.setItemMeta(meta4);
            item4.addUnsafeEnchantment(multibow, 1);


            // Only players can open the book inventory
            if (!(commandSender instanceof Player)) {
                // A non-player sender with the permission receives no books and no message.
                return true;
            }
            Player p = (Player) commandSender;
            // Nine slots make one row, and the books sit in slots 1, 3, 5 and 7 with empty slots
            // between them. The click handlers also see clicks in this menu, so clicking a plain
            // sword onto a book here enchants the sword the same way and removes the stripped book
            // from the menu.
            Inventory books = Bukkit.createInventory(p, 9, "Books");
            books.setItem(1, item1);
            books.setItem(3, item2);
            books.setItem(5, item3);
            books.setItem(7, item4);
            p.openInventory(books);
            return true;
        }
        // Reached only when the permission check fails.
        commandSender.sendMessage(ChatColor.BLUE + "[CustomEnchant] " + ChatColor.RED + "You don`t have permissions!");
        return true;
    }
}
