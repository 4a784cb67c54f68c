// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends Event {
    private final LivingEntity entity;
    private final ItemStack bow;
    private final Entity projectile;
    private final float force;

    public EntityShootBowEvent(LivingEntity entity, ItemStack bow, Entity projectile, float force) {
        this.entity = entity;
        this.bow = bow;
        this.projectile = projectile;
        this.force = force;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public ItemStack getBow() {
        return bow;
    }

    public Entity getProjectile() {
        return projectile;
    }

    public float getForce() {
        return force;
    }
}
