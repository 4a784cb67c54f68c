/*
 * Gives the Strengthening enchantment fixed properties: start level 1, maximum 2, neither treasure
 * nor cursed and no item target. It conflicts with no enchantment and accepts any item, so nothing
 * here limits where it may go.
 */
package Enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

public class Strengthening extends Enchantment {


    public Strengthening(int id) {
        super(id);

    }

    public int getId() {
        // Reports 103 regardless of the id passed to the constructor.
        return 103;
    }

    public String getName() {
        return "Strengthening";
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
