//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
//reading and writing are handed to SnakeYAML
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
	
	//a missing file is an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) { config.map = stringKeys(new Yaml().load(Files.readString(file.toPath()))); }
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return config;
	}
	
	//keys come back as strings, in the file's order
	private static Map<String, Object> stringKeys(Object value) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(entry.getKey()), entry.getValue() instanceof Map ? stringKeys(entry.getValue()) : entry.getValue());
			}
		}
		return map;
	}
	
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(map));
	}
}
