// Stand-in for Bukkit's CommandSender: every message it receives is printed as [name] message.
package org.bukkit.command;

public class CommandSender {
	
	private final String name;
	
	public CommandSender( String name ) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void sendMessage( String message ) {
		System.out.println("[" + name + "] " + message);
	}
	
}
