// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public abstract int getStartLevel();

    public abstract EnchantmentTarget getItemTarget();

    public abstract boolean isTreasure();

    public abstract boolean isCursed();

    public abstract boolean conflictsWith(Enchantment other);

    public abstract boolean canEnchantItem(ItemStack item);

    // Two objects made for the same id are the same enchantment.
    @Override
    public boolean equals(Object other) {
        return other instanceof Enchantment && ((Enchantment) other).getId() == getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }

    /**
     * Only the name; Bukkit's shows the id and the name.
     */
    @Override
    public String toString() {
        return getName();
    }
}
