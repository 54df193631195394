package andy_.challenges;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * One stage of a challenge: the running total to reach and the rewards paid out on claim.
 */
public class Milestone {
	private int stage;
	private int requirement; //-1 means challenge finished
	private ArrayList<String> cmds;
	private ArrayList<ItemStack> items;
	
	public Milestone(int stage, int requirement) {
		this.stage = stage;
		this.requirement = requirement;
		this.cmds = new ArrayList<String>();
		this.items = new ArrayList<ItemStack>();
	}
	
	/**
	 * Commands run as the console, with {PLAYER} replaced by the player's name.
	 */
	public void giveRewards(Player player) {
		for (String str : cmds) {
			//give command rewards
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), str.replace("{PLAYER}", player.getName()));
		}
		for (ItemStack item : items) {
			//give item rewards: a copy, as addItem takes what fits out of the stack it is given, and what does not fit drops at the player
			for (ItemStack left : player.getInventory().addItem(item.clone()).values()) {
				player.getWorld().dropItemNaturally(player.getLocation(), left);
			}
		}
	}
	
	public int getStage() { return this.stage; }
	public int getRequirement() { return this.requirement; }
	public ArrayList<String> getCommands() { return this.cmds; }
	public ArrayList<ItemStack> getItems() { return this.items; }
	
}
