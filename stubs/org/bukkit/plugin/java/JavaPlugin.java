// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public void onEnable() {
    }

    // null for a command that plugin.yml does not declare, as on a server
    public PluginCommand getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }
}
