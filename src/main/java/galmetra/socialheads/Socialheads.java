/*
 * Handles /socialheads for players holding socialheads.admin. With no arguments it prints help. A
 * head name saves the coordinates of the head the player is looking at into heads.yml, "heads"
 * gives all four head items, and "reload" re-reads the file. Subcommand names match
 * case-insensitively. Positions are written into Main's shared YAML tree and saved at once, so
 * OnHeadClick sees new positions without a reload.
 */
package galmetra.socialheads;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Socialheads implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders are turned away before the permission check, because the set
		// subcommands use the player's line of sight and "heads" gives items to the player by
		// name.
		if ( !(sender instanceof Player) ) { sender.sendMessage( "§cOnly players can use Socialheads's commands." ); return true; }
		Player player = (Player) sender;
		if ( player.hasPermission("socialheads.admin") ) {
			if ( args.length == 0 ) {
				// The version comes from the plugin's description file, read through the instance
				// Main stored on enable.
				player.sendMessage( "§6Socialheads version " + Main.getPlugin().getDescription().getVersion() + " by ExampleAuthor" );
				player.sendMessage( "§6/socialheads youtube:twitter:twitch:instagram - §7Set social head." );
				player.sendMessage( "§6/socialheads heads - §7Get all heads." );
				player.sendMessage( "§6/socialheads reload - §7Reload heads.yml." );
				player.sendMessage( "§7The text can be edited from " + Main.headsFile.getPath() );
				
			}
			else if ( args[0].equalsIgnoreCase("youtube") ) {
				// A null set treats only air as see-through, and the search reaches up to 5
				// blocks. When nothing solid is in range, the block returned is not a skull and is
				// rejected below.
				Block block = player.getTargetBlock(null, 5);
				if ( block.getType() != Material.SKULL ) {
					player.sendMessage("§cTarget block must be a head.");
				} else {
					// Running this again overwrites the old coordinates, so each name keeps one
					// location. A different name may still be saved to the same block.
					Main.headsYML.set("youtube.x", block.getX() );
					Main.headsYML.set("youtube.y", block.getY() );
					Main.headsYML.set("youtube.z", block.getZ() );
					// Existing text is kept, so moving a head never resets a message edited in the
					// file.
					if ( !Main.headsYML.contains("youtube.text") ) {
						Main.headsYML.set("youtube.text", "&7This is the default text for the Youtube head.");
					}
					// Saved straight away so the new position survives a restart even if reload is
					// never run.
					Main.saveFile();
					player.sendMessage("§aHead location saved.");
				}
				
			}
			else if ( args[0].equalsIgnoreCase("twitter") ) {
				Block block = player.getTargetBlock(null, 5);
				if ( block.getType() != Material.SKULL ) {
					player.sendMessage("§cTarget block must be a head.");
				} else {
					Main.headsYML.set("twitter.x", block.getX() );
					Main.headsYML.set("twitter.y", block.getY() );
					Main.headsYML.set("twitter.z", block.getZ() );
					if ( !Main.headsYML.contains("twitter.text") ) {
						Main.headsYML.set("twitter.text", "&7This is the default text for the Twitter head.");
					}
					Main.saveFile();
					player.sendMessage("§aHead location saved.");
				}
				
			}
			else if ( args[0].equalsIgnoreCase("twitch") ) {
				Block block = player.getTargetBlock(null, 5);
				if ( block.getType() != Material.SKULL ) {
					player.sendMessage("§cTarget block must be a head.");
				} else {
					Main.headsYML.set("twitch.x", block.getX() );
					Main.headsYML.set("twitch.y", block.getY() );
					Main.headsYML.set("twitch.z", block.getZ() );
					if ( !Main.headsYML.contains("twitch.text") ) {
						Main.headsYML.set("twitch.text", "&7This is the default text for the Twitch head.");
					}
					Main.saveFile();
					player.sendMessage("§aHead location saved.");
				}
				
			}
			else if ( args[0].equalsIgnoreCase("instagram") ) {
				Block block = player.getTargetBlock(null, 5);
				if ( block.getType() != Material.SKULL ) {
					player.sendMessage("§cTarget block must be a head.");
				} else {
					Main.headsYML.set("instagram.x", block.getX() );
					Main.headsYML.set("instagram.y", block.getY() );
					Main.headsYML.set("instagram.z", block.getZ() );
					if ( !Main.headsYML.contains("instagram.text") ) {
						Main.headsYML.set("instagram.text", "&7This is the default text for the Instagram head.");
					}
					Main.saveFile();
					player.sendMessage("§aHead location saved.");
				}
				
			}
			else if ( args[0].equalsIgnoreCase( "heads" ) ) {
				// Each call dispatches a separate console give, one item per head, in this order.
				Heads.youtube(player);
				Heads.twitter(player);
				Heads.twitch(player);
				Heads.instagram(player);
				player.sendMessage( "§aHeads given." );
				
			}
			else if ( args[0].equalsIgnoreCase( "reload" ) ) {
				// Reload re-reads heads.yml into the same shared tree and writes it back, so hand
				// edits to the texts apply on the next click. A false result means the file could
				// not be read or parsed, and the stack trace was printed by loadFile.
				if ( Main.defaultFile() ) { player.sendMessage( "§aSocialheads version " + Main.getPlugin().getDescription().getVersion() + " reloaded"); }
				else { player.sendMessage( "§cheads.yml could not be read, see the console." ); }
			}
			else { player.sendMessage( "§cInvalid subcommand '" + args[0] + "'. Type /socialheads or /sh to view all available subcommands." ); }
		} else { player.sendMessage( "§cPermission socialheads.admin is required to interact with Socialheads's commands." ); }
		// Returning true keeps Bukkit from printing the command's usage text after a subcommand.
		return true;
	}
	
}
