// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.enchantments;

public enum EnchantmentTarget {
    ALL
}
