//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	public void dropItemNaturally(Location location, ItemStack item) { Bukkit.getServer().out.println(item + " dropped at " + location); }
}
