//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) { Bukkit.getServer().out.println(message); }
	public String getName() { return "CONSOLE"; }
}
