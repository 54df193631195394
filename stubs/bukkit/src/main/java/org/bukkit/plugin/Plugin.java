//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();
}
