// Stand-in for Bukkit's JavaPlugin and its loader: builds the plug-in that plugin.yml names.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	
	private PluginDescriptionFile description;
	private final Map<String, Command> commands = new HashMap<>();
	
	public static JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(String.valueOf(yml.get("version")));
		((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach(( name, keys ) -> {
			Command command = new Command();
			plugin.commands.put(name, command);
			// Every command in plugin.yml must list aliases here or this throws, whereas in Bukkit
			// aliases are optional.
			keys.get("aliases").forEach(alias -> plugin.commands.put(alias, command));
		});
		plugin.onEnable();
		return plugin;
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public Command getCommand( String name ) {
		return commands.get(name);
	}
	
	public Server getServer() {
		return Bukkit.getServer();
	}
	
	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
}
