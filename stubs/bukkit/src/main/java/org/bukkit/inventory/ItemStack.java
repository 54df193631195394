//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short damage;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}
	public int getAmount() { return this.amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean isSimilar(ItemStack other) { return type == other.type && damage == other.damage && meta.toString().equals(other.meta.toString()); }
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		// The copy shares this meta object, whereas Bukkit's clone copies the meta.
		copy.meta = this.meta;
		return copy;
	}
	public ItemMeta getItemMeta() { return this.meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + ":" + damage + " x" + amount + meta; }
}
