//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit;

public enum Material {
	STONE, DIRT, WOOD, WOOL, IRON_INGOT, GOLD_INGOT, DIAMOND, IRON_SWORD, IRON_PICKAXE, DIAMOND_SWORD, DIAMOND_PICKAXE, BREAD
}
