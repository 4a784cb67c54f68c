// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin;

/**
 * Declares no methods, unlike Bukkit's Plugin interface.
 */
public interface Plugin {
}
