// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender, InventoryHolder {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final List<String> messages = new ArrayList<>();
    private Inventory openInventory;
    private boolean op;

    public Player(String name, World world) {
        super(EntityType.PLAYER, world, new Location(0, 64, 0), new Vector(0, 0, 0));
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    // As on a server, opening fires InventoryOpenEvent, and a cancelled event leaves the view as it was.
    public void openInventory(Inventory inventory) {
        InventoryOpenEvent event = new InventoryOpenEvent(this, inventory);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            openInventory = inventory;
        }
    }

    /**
     * Null until an inventory opens; Bukkit always gives a view, the player's own inventory when
     * nothing else is open.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String name) {
        return op;
    }

    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
    }

    public List<String> getMessages() {
        return messages;
    }
}
