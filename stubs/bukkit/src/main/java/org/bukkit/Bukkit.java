//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Each method reads the server field; while it is unset, all but getServer throw
 * NullPointerException.
 */
public final class Bukkit {
	static Server server;
	
	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	public static ConsoleCommandSender getConsoleSender() { return server.console; }
	public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatch(sender, line); }
}
