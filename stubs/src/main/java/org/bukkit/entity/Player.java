// Stand-in for Bukkit's Player: an online player, op or not, and the block it looks at.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	
	public boolean op;
	public Block target = new Block(0, 0, 0);
	
	public Player( String name ) {
		super(name);
	}
	
	public boolean hasPermission( String permission ) {
		return op;
	}
	
	public Block getTargetBlock( Set<Material> transparent, int maxDistance ) {
		return target;
	}
	
}
