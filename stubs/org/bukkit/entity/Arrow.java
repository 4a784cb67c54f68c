// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Arrow extends Entity {
    private LivingEntity shooter;

    public Arrow(World world, Location location, Vector velocity) {
        super(EntityType.ARROW, world, location, velocity);
    }

    public LivingEntity getShooter() {
        return shooter;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }
}
