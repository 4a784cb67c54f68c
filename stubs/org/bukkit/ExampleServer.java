// Stand-in for the Minecraft server: loads CustomEnchant through plugin.yml and plays each job once as players would.
package org.bukkit;

import org.bukkit.block.Chest;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Bukkit.load();
        PluginManager server = Bukkit.getPluginManager();
        Player steve = Bukkit.join("Steve");
        steve.setOp(true);
        Player alex = Bukkit.join("Alex");

        System.out.println("1. CustomEnchant enabled; Steve: /enchant");
        Bukkit.dispatchCommand(steve, "enchant");
        show(steve);

        System.out.println("2. Steve: /getbooks; Alex (not an operator): /getbooks");
        Bukkit.dispatchCommand(steve, "getbooks");
        Bukkit.dispatchCommand(alex, "getbooks");
        Inventory books = steve.getOpenInventory();
        show(steve, books);
        show(alex);

        System.out.println("3. Steve: /cekey Alex, then /cekey");
        Bukkit.dispatchCommand(steve, "cekey Alex");
        Bukkit.dispatchCommand(steve, "cekey");
        show(alex, alex.getInventory());
        show(steve);

        System.out.println("4. Steve clicks the Vampire book holding a plain diamond sword");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        server.callEvent(new InventoryClickEvent(steve, books, 1, sword));
        show(steve, books);
        System.out.println("   Steve's cursor: " + ChatColor.stripColor(sword.toString()));

        System.out.println("5. Alex breaks 20000 blocks");
        for (int i = 0; i < 20000; i++) {
            server.callEvent(new BlockBreakEvent(alex));
        }
        show(alex);

        System.out.println("6. Alex, the key in hand, opens a chest");
        alex.openInventory(new Chest().getInventory());
        show(alex, alex.getOpenInventory());
        show(alex, alex.getInventory());

        System.out.println("7. Steve puts the Multiple Arrow book on a bow and shoots it at full force");
        ItemStack bow = new ItemStack(Material.BOW);
        server.callEvent(new InventoryClickEvent(steve, books, 7, bow));
        Entity shot = new Entity(EntityType.ARROW, steve.getWorld(), new Location(0, 65, 0), new Vector(0, 0, 3));
        server.callEvent(new EntityShootBowEvent(steve, bow, shot, 1.0f));
        for (Entity arrow : steve.getWorld().getEntities()) {
            System.out.println("   arrow at " + arrow.getLocation() + " shot by " + ((Player) ((Arrow) arrow).getShooter()).getName());
        }
    }

    private static void show(Player player, Inventory... inventories) {
        for (String message : player.getMessages()) {
            System.out.println("   " + player.getName() + " reads: " + message);
        }
        player.getMessages().clear();
        for (Inventory inventory : inventories) {
            System.out.println("   " + player.getName() + "'s " + inventory.getTitle() + " (" + inventory.getSize() + " slots):");
            for (int i = 0; i < inventory.getSize(); i++) {
                if (inventory.getItem(i) != null) {
                    System.out.println("     slot " + i + ": " + ChatColor.stripColor(inventory.getItem(i).toString()));
                }
            }
        }
    }
}
