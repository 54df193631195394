//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.entity;

public class LivingEntity {
	public Player killer;
	
	public Player getKiller() { return this.killer; }
}
