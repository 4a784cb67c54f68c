// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType type, World world, Location location, Vector velocity) {
        super(type, world, location, velocity);
    }
}
