//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
}
