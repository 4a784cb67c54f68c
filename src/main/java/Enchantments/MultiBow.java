/*
 * A custom enchantment that also listens for bow shots. It replaces a player's fully drawn shot
 * with three arrows when the bow carries it. Its overrides report a fixed id of 104, the name
 * Multiple Arrow, levels 1 to 2, no conflicts, and any item as a valid target.
 */
package Enchantments;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;

public class MultiBow extends Enchantment implements Listener {


    public MultiBow(int id) {
        super(id);

    }

    /**
     * Returns 104 regardless of the id passed to the constructor.
     */
    public int getId() {
        return 104;
    }

    public String getName() {
        return "Multiple Arrow";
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

    @EventHandler
    public void barrage(EntityShootBowEvent event){
        if (event.getEntityType() == EntityType.PLAYER){
            // A force of 1.0 means the bow was fully drawn, so weaker shots fire normally. The
            // level is not read, so levels 1 and 2 behave the same.
            if (event.getForce() == 1.0 && event.getBow().containsEnchantment(this)){
                Entity mainArrow = event.getProjectile();
                // Cancelling drops the original arrow. The three spawned ones take its place along
                // its velocity direction at speed 2 and spread 2, each credited to the shooting
                // player.
                event.setCancelled(true);
                mainArrow.getWorld().spawnArrow(mainArrow.getLocation(), mainArrow.getVelocity(), 2, 2).setShooter(event.getEntity());
                mainArrow.getWorld().spawnArrow(mainArrow.getLocation(), mainArrow.getVelocity(), 2, 2).setShooter(event.getEntity());
                mainArrow.getWorld().spawnArrow(mainArrow.getLocation(), mainArrow.getVelocity(), 2, 2).setShooter(event.getEntity());
                }
            }
        }
    }
