// Stand-in for Bukkit's Block: one place of the stand-in world and what stands there.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	
	private final int x, y, z;
	private Material type = Material.AIR;
	
	public Block( int x, int y, int z ) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getZ() {
		return z;
	}
	
	public Material getType() {
		return type;
	}
	
	public void setType( Material type ) {
		this.type = type;
	}
	
}
