/*
 * Defines the Spike enchantment's fixed properties: levels 1 to 2, neither treasure nor cursed, no
 * item target, no conflicts and every item accepted. None of these methods narrows which items or
 * enchantments it can be combined with.
 */
package Enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class Spike extends Enchantment {


    public Spike(int id) {
        super(id);

    }

    public int getId() {
        // Always 102, whatever id the constructor handed to the superclass.
        return 102;
    }

    public String getName() {
        return "Spike";
    }

    public int getMaxLevel() {
        return 2;
    }

    public int getStartLevel() {
        return 1;
    }

    public EnchantmentTarget getItemTarget() {
        return null;
    }

    public boolean isTreasure() {
        return false;
    }

    public boolean isCursed() {
        return false;
    }

    public boolean conflictsWith(Enchantment enchantment) {
        return false;
    }

    public boolean canEnchantItem(ItemStack is) {
        return true;
    }
}
