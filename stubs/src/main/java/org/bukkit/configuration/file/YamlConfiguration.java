// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration loaded from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {
	
	/** Empty where the file is missing or unreadable. */
	public static YamlConfiguration loadConfiguration( File file ) {
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			configuration.load(file);
		} catch ( IOException | InvalidConfigurationException e ) {
		}
		return configuration;
	}
	
}
