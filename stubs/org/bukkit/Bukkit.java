// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, PluginCommand> commands = new HashMap<>();
    private static PluginManager pluginManager = new PluginManager();
    private static World world = new World();

    private static final CommandSender console = new CommandSender() {
        public boolean hasPermission(String name) {
            return true;
        }

        public void sendMessage(String message) {
            System.out.println("[console] " + ChatColor.stripColor(message));
        }
    };

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }

    /**
     * Matches case-sensitively here; Bukkit's getPlayerExact ignores case.
     */
    public static Player getPlayerExact(String name) {
        return players.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    // The server starting: a fresh world, then the plug-in loaded as plugin.yml declares it.
    @SuppressWarnings("unchecked")
    public static void load() throws Exception {
        players.clear();
        commands.clear();
        pluginManager = new PluginManager();
        world = new World();
        Map<String, Object> description;
        try (InputStream in = Bukkit.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new PluginCommand(name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
    }

    public static Player join(String name) {
        Player player = new Player(name, world);
        players.put(name, player);
        return player;
    }

    /**
     * Returns the executor's own result and sends no usage text; Bukkit returns true whenever the
     * command exists and shows usage when the executor returns false.
     */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
