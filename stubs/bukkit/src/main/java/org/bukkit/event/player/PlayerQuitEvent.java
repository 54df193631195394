//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) { super(player); }
}
