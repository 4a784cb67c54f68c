// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    /**
     * Ignores speed and spread, which Bukkit applies to the direction.
     */
    public Arrow spawnArrow(Location location, Vector direction, float speed, float spread) {
        Arrow arrow = new Arrow(this, location, direction);
        entities.add(arrow);
        return arrow;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
