//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static JavaPlugin instance;
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	
	//called by the server before onEnable
	public final void init(File dataFolder, Iterable<String> commands) {
		instance = this;
		this.dataFolder = dataFolder;
		for (String name : commands) { this.commands.put(name, new PluginCommand(name)); }
	}
	public void onEnable() {}
	public void onDisable() {}
	public File getDataFolder() { return this.dataFolder; }
	public PluginCommand getCommand(String name) { return commands.get(name); }
	/**
	 * Casts the plugin initialised last instead of looking up the plugin that this class belongs
	 * to.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(instance); }
}
