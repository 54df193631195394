//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
	//36 slots of up to 64 each
	public final ItemStack[] slots = new ItemStack[36];
	
	//like a server's, takes what fits out of the given stacks and returns what is left by index
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int index = 0; index < items.length; index++) {
			ItemStack item = items[index];
			for (int slot = 0; slot < slots.length && item.getAmount() > 0; slot++) {
				if (slots[slot] == null) {
					slots[slot] = item.clone();
					slots[slot].setAmount(0);
				}
				if (slots[slot].isSimilar(item)) {
					int moved = Math.min(item.getAmount(), 64 - slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() + moved);
					item.setAmount(item.getAmount() - moved);
				}
			}
			if (item.getAmount() > 0) { left.put(index, item); }
		}
		return left;
	}
}
