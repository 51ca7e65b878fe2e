/*
 * Plugin entry point that wires up the command executor and the click listener, and owns heads.yml
 * and its in-memory YAML tree. That tree is shared as static fields with the other classes. On
 * enable it stores the instance for static access, registers handlers, then loads or creates
 * heads.yml and saves it back.
 */
package galmetra.socialheads;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Plugin plugin;
	
	public static File headsFile = new File("plugins/Socialheads/heads.yml");
	/**
	 * Loaded when the class is initialised, before onEnable runs. The path is relative to the
	 * server's working directory, not built from getDataFolder.
	 */
	public static FileConfiguration headsYML = YamlConfiguration.loadConfiguration(headsFile);
	
	@Override
	public void onEnable() {
		plugin = this;
		registerCommandsAndListeners();
		defaultFile();
	}
	
	@Override
	public void onDisable() {
		// After disable, getPlugin returns null.
		plugin = null;
	}
	
	public void registerCommandsAndListeners() {
		// The command name must be declared in the plugin's description file, or getCommand
		// returns null.
		getCommand("socialheads").setExecutor(new Socialheads());
		getServer().getPluginManager().registerEvents(new OnHeadClick(), this);
	}
	
	public static boolean loadFile() {
		if ( headsFile.exists() ) {
			try {
				headsYML.load(headsFile);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
				// Only a read or parse failure yields false. A missing file is created empty and
				// still counts as success, so defaultFile goes on to save.
				return false;
			}
		}
		else {
			try {
				Bukkit.getServer().broadcastMessage("§eSocialheads error: File heads.yml not found, creating a new one.");
				// mkdirs creates the plugins/Socialheads folder first, so createNewFile has a
				// directory to write into.
				headsFile.getParentFile().mkdirs();
				headsFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	public static void saveFile() {
		try {
			headsYML.save( headsFile );
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs on enable and on reload. The save writes the in-memory tree straight back to disk, if
	 * heads.yml was read.
	 */
	public static boolean defaultFile() {
		if ( !loadFile() ) {
			return false;
		}
		headsYML.options().copyDefaults(true);
		saveFile();
		return true;
	}
	
	public static Plugin getPlugin() {
		return plugin;
	}
	
}
