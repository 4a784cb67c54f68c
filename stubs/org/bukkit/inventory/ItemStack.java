// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;
    private int amount = 1;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = new ItemMeta();
    }

    public ItemStack(ItemStack stack) {
        this.type = stack.type;
        this.meta = stack.meta.clone();
        this.amount = stack.amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta.getEnchants().put(enchantment, level);
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return meta.getEnchants().containsKey(enchantment);
    }

    public int removeEnchantment(Enchantment enchantment) {
        Integer level = meta.getEnchants().remove(enchantment);
        return level == null ? 0 : level;
    }

    // Equal to the amount, as in Bukkit; isSimilar leaves the amount out.
    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && meta.equals(stack.meta);
    }

    @Override
    public int hashCode() {
        // Unlike Bukkit, whose hash also takes in the amount, only the type and meta are hashed
        // here.
        return Objects.hash(type, meta);
    }

    @Override
    public String toString() {
        return type + " " + meta;
    }
}
