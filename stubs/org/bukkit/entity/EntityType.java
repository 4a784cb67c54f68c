// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    ARROW, PLAYER, SKELETON
}
