// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36, "Inventory");
    }

    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    public void setHeldItemSlot(int slot) {
        // Any slot is kept; Bukkit throws for one outside 0 to 8.
        heldItemSlot = slot;
    }
}
