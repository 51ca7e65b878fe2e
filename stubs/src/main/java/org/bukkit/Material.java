// Stand-in for Bukkit's Material: the block types the stand-in world holds.
package org.bukkit;

public enum Material {
	AIR, SKULL, STONE
}
