//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected Map<String, Object> map = new LinkedHashMap<String, Object>();
	
	/**
	 * The deep flag is ignored, so only top-level keys come back; Bukkit with true also lists
	 * nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	
	//a dotted path walks down the nested sections
	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) { value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null; }
		return value;
	}
	
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) { return null; }
		ConfigurationSection section = new ConfigurationSection();
		section.map = (Map<String, Object>) value;
		return section;
	}
	
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<Object>) value) { list.add(String.valueOf(item)); }
		}
		return list;
	}
	
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int index = 0; index < keys.length - 1; index++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[index], key -> new LinkedHashMap<String, Object>());
		}
		section.put(keys[keys.length - 1], value);
	}
}
