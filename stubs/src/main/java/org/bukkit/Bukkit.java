// Stand-in for Bukkit's static entry point: hands the plug-in the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	public static void dispatchCommand( CommandSender sender, String commandLine ) {
		server.dispatchCommand(sender, commandLine);
	}
	
}
