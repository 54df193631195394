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
			//give item rewards
			player.getInventory().addItem(new ItemStack[]{item});
		}
	}
	
	public int getStage() { return this.stage; }
	public int getRequirement() { return this.requirement; }
	public ArrayList<String> getCommands() { return this.cmds; }
	public ArrayList<ItemStack> getItems() { return this.items; }
	
}
