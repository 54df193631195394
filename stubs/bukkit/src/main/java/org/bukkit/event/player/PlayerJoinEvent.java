//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) { super(player); }
}
