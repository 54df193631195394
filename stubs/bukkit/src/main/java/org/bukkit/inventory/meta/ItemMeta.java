//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String name;
	private List<String> lore;
	private final Map<String, Integer> enchants = new LinkedHashMap<String, Integer>();
	
	public void setDisplayName(String name) { this.name = name; }
	public void setLore(List<String> lore) { this.lore = lore; }
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// The restriction flag is ignored, so any level is kept, unlike in Bukkit.
		return enchants.put(enchantment.getName(), level) == null;
	}
	public String toString() { return " name " + name + " lore " + lore + " enchantments " + enchants; }
}
