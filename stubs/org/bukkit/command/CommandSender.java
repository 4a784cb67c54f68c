// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String name);

    void sendMessage(String message);
}
