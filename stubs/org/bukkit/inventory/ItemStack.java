// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = new ItemMeta();
    }

    public ItemStack(ItemStack stack) {
        this.type = stack.type;
        this.meta = stack.meta.clone();
    }

    public Material getType() {
        return type;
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

    public int removeEnchantment(Enchantment enchantment) {
        Integer level = meta.getEnchants().remove(enchantment);
        return level == null ? 0 : level;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) other;
        return type == stack.type && meta.equals(stack.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, meta);
    }

    @Override
    public String toString() {
        return type + " " + meta;
    }
}
