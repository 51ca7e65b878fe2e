// Stand-in for Bukkit's FileConfigurationOptions: no defaults are ever added, so copying them changes nothing.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	
	public FileConfigurationOptions copyDefaults( boolean value ) {
		return this;
	}
	
}
