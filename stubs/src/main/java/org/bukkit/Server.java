// Stand-in for a Bukkit server: one world, the online players and a console that reads lines.
package org.bukkit;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Block> world = new HashMap<>();
	private final JavaPlugin plugin;
	
	public static void main( String[] args ) throws Exception {
		System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		Server server = new Server();
		Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
		while ( in.hasNextLine() && server.console(in.nextLine()) );
	}
	
	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		// Loads exactly one plug-in, the one named by plugin.yml on the class path, rather than
		// scanning a plugins folder as Bukkit does.
		plugin = JavaPlugin.load();
	}
	
	/** Runs one console line; false once the server has stopped. */
	public boolean console( String line ) {
		line = line.trim();
		String[] words = line.split(" +");
		Player player = players.get(words[0]);
		try {
			if ( words[0].equals("stop") ) {
				plugin.onDisable();
				return false;
			}
			else if ( words[0].equals("join") ) { players.put(words[1], new Player(words[1])); }
			else if ( words[0].equals("op") ) { players.get(words[1]).op = true; }
			else if ( words[0].equals("setblock") ) { block(words, 1).setType(Material.valueOf(words[4].toUpperCase())); }
			else if ( player == null ) { dispatchCommand(console, line); }
			else if ( words[1].equals("look") ) { player.target = block(words, 2); }
			else if ( words[1].equals("click") ) {
				Action action = words[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
				for ( int hand = 0; hand < (action == Action.LEFT_CLICK_BLOCK ? 1 : 2); hand++ ) {
					pluginManager.callEvent(new PlayerInteractEvent(player, action, block(words, 3), EquipmentSlot.values()[hand]));
				}
			}
			else { dispatchCommand(player, line.substring(line.indexOf('/') + 1)); }
		} catch ( RuntimeException | ReflectiveOperationException e ) {
			System.out.println("An internal error occurred: " + e);
		}
		return true;
	}
	
	private Block block( String[] words, int first ) {
		int x = Integer.parseInt(words[first]), y = Integer.parseInt(words[first + 1]), z = Integer.parseInt(words[first + 2]);
		return world.computeIfAbsent(x + " " + y + " " + z, key -> new Block(x, y, z));
	}
	
	/**
	 * Returns nothing and drops the executor's boolean, whereas Bukkit returns one and, on false,
	 * sends the command's usage from plugin.yml. give is answered here, not by a registered
	 * command.
	 */
	public void dispatchCommand( CommandSender sender, String commandLine ) {
		String[] words = commandLine.split(" ");
		Command command = plugin.getCommand(words[0]);
		if ( words[0].equals("give") ) { give(sender, commandLine.split(" ", 6)); }
		else if ( command == null ) { sender.sendMessage("Unknown command"); }
		else { command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)); }
	}
	
	/** give <player> <item> [amount] [data] [tag] */
	private void give( CommandSender sender, String[] words ) {
		String tag = words.length > 5 ? words[5] : "";
		int name = tag.indexOf("Name:\"") + 6;
		if ( !closes(tag) ) { sender.sendMessage("Data tag parsing failed"); }
		else { sender.sendMessage("Gave " + (words.length > 3 ? words[3] : "1") + " [" + (name > 5 ? tag.substring(name, tag.indexOf('"', name)) : words[2]) + "] to " + words[1]); }
	}
	
	private static boolean closes( String tag ) {
		StringBuilder open = new StringBuilder();
		boolean quoted = false;
		for ( int i = 0; i < tag.length(); i++ ) {
			char c = tag.charAt(i);
			if ( quoted ) {
				if ( c == '\\' ) { i++; }
				else if ( c == '"' ) { quoted = false; }
			}
			else if ( c == '"' ) { quoted = true; }
			else if ( c == '{' || c == '[' ) { open.append(c == '{' ? '}' : ']'); }
			else if ( c == '}' || c == ']' ) {
				if ( open.length() == 0 || open.charAt(open.length() - 1) != c ) { return false; }
				open.setLength(open.length() - 1);
			}
		}
		return !quoted && open.length() == 0;
	}
	
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	/**
	 * Sends to every player and the console with no permission check and returns no count. Bukkit
	 * returns how many received it.
	 */
	public void broadcastMessage( String message ) {
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}
	
}
