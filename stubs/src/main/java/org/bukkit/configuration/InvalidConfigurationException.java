// Stand-in for Bukkit's InvalidConfigurationException: a configuration file that does not parse.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	
	public InvalidConfigurationException( String message ) {
		super(message);
	}
	
}
