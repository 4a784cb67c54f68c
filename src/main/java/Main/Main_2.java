/*
 * Enables the plug-in. One Handler instance both listens for events and runs /getbooks, Keys and a
 * MultiBow built with id 104 are registered as listeners, and /cekey is handed to a new Givekey.
 */
package Main;

import Case.Givekey;
import Case.Keys;
import Enchantments.MultiBow;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main_2 extends JavaPlugin {

    @Override
    public void onEnable() {
        Handler handler = new Handler(this);
        Bukkit.getPluginManager().registerEvents(handler, this);
        Bukkit.getPluginManager().registerEvents(new Keys(this), this);
        Bukkit.getPluginManager().registerEvents(new MultiBow(104), this);
        getCommand("getbooks").setExecutor(handler);
        getCommand("cekey").setExecutor(new Givekey(this));
    }
}
