//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();
	/**
	 * Only five enchantments exist here, and any other name gives null from getByName.
	 */
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL"), DURABILITY = new Enchantment("DURABILITY"),
		DIG_SPEED = new Enchantment("DIG_SPEED"), FIRE_ASPECT = new Enchantment("FIRE_ASPECT"), PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");
	private final String name;
	
	private Enchantment(String name) {
		this.name = name;
		byName.put(name, this);
	}
	public String getName() { return this.name; }
	public static Enchantment getByName(String name) { return byName.get(name); }
}
