/*
 * Answers a click on a placed head by sending the player the text stored in heads.yml for
 * whichever of four heads sits at those coordinates. Positions and texts come from the shared tree
 * in Main, written by the set subcommands. The checks run in a fixed order, and the first match
 * wins.
 */
package galmetra.socialheads;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class OnHeadClick implements Listener {

	@EventHandler
	public void onHeadClick( PlayerInteractEvent interact ) {
		Player player = interact.getPlayer();
		Block block = interact.getClickedBlock();
		EquipmentSlot hand = interact.getHand();
		
		// Only block clicks pass. The event fires once per hand, and the HAND check keeps the text
		// from being sent a second time for the off hand.
		if ( interact.getAction() == Action.RIGHT_CLICK_BLOCK || interact.getAction() == Action.LEFT_CLICK_BLOCK) { if ( hand.equals(EquipmentSlot.HAND) ) { if ( block.getType() == Material.SKULL ) {
		
			// Send the configured text of the head saved at this location
			if ( Main.headsYML.getInt("youtube.x") == block.getX() && Main.headsYML.getInt("youtube.y") == block.getY() && Main.headsYML.getInt("youtube.z") == block.getZ() ) {
				// Every & becomes § so colour codes written in the file take effect, and each %nl
				// becomes a line break. For example, "&7Hi%nlthere" arrives as grey "Hi" above
				// "there".
				player.sendMessage( Main.headsYML.getString("youtube.text").replace("&", "§").replace("%nl", "\n") );
			}
			else if ( Main.headsYML.getInt("twitter.x") == block.getX() && Main.headsYML.getInt("twitter.y") == block.getY() && Main.headsYML.getInt("twitter.z") == block.getZ() ) {
				player.sendMessage( Main.headsYML.getString("twitter.text").replace("&", "§").replace("%nl", "\n") );
			}
			else if ( Main.headsYML.getInt("twitch.x") == block.getX() && Main.headsYML.getInt("twitch.y") == block.getY() && Main.headsYML.getInt("twitch.z") == block.getZ() ) {
				player.sendMessage( Main.headsYML.getString("twitch.text").replace("&", "§").replace("%nl", "\n") );
			}
			else if ( Main.headsYML.getInt("instagram.x") == block.getX() && Main.headsYML.getInt("instagram.y") == block.getY() && Main.headsYML.getInt("instagram.z") == block.getZ() ) {
				player.sendMessage( Main.headsYML.getString("instagram.text").replace("&", "§").replace("%nl", "\n") );
			}
		
		}}}
	
	}
	
}
