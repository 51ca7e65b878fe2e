// Stand-in for Bukkit's FileConfigurationOptions: there are no defaults to copy.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	
	public FileConfigurationOptions copyDefaults( boolean value ) {
		return this;
	}
	
}
