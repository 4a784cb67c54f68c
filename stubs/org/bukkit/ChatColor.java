// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /**
     * Drops § and any next character; Bukkit drops only colour codes.
     */
    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
