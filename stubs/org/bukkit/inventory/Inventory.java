// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] contents;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    // Each item goes to the first empty slot; one that finds none is left out, as Bukkit hands it back.
    public void addItem(ItemStack... items) {
        // Unlike Bukkit, this does not top up similar stacks first, and it returns nothing for
        // items that do not fit.
        for (ItemStack item : items) {
            for (int i = 0; i < contents.length; i++) {
                if (contents[i] == null) {
                    contents[i] = item;
                    break;
                }
            }
        }
    }

    public boolean contains(ItemStack item) {
        for (ItemStack slot : contents) {
            if (item.equals(slot)) {
                return true;
            }
        }
        return false;
    }

    public void remove(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (item.equals(contents[i])) {
                contents[i] = null;
            }
        }
    }

    // Takes the item's amount from similar stacks, first slot first, as Bukkit does.
    public void removeItem(ItemStack item) {
        int left = item.getAmount();
        for (int i = 0; i < contents.length && left > 0; i++) {
            if (item.isSimilar(contents[i])) {
                int taken = Math.min(left, contents[i].getAmount());
                contents[i].setAmount(contents[i].getAmount() - taken);
                left -= taken;
                if (contents[i].getAmount() == 0) {
                    contents[i] = null;
                }
            }
        }
    }
}
