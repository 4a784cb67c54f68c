// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Built with no block; Bukkit's Chest is the state of a placed block.
 */
public class Chest implements InventoryHolder {
    private final Inventory inventory = Bukkit.createInventory(this, 27, "Chest");

    public Inventory getInventory() {
        return inventory;
    }
}
