/*
 * Turns server events into challenge progress and keeps each player's progress file in step with
 * their session. Kills, deaths, block breaks and block places each add one to the statistic at a
 * fixed index, 0 to 3. That index follows the order in which challenges are read from
 * challenges.yml, and the generated default lists Kills, Deaths, Breaks, Places in that order.
 * Joining loads a player's progress, and quitting or being kicked saves it and drops it from
 * memory.
 */
package andy_.challenges;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@SuppressWarnings("deprecation")
public class EventListener implements Listener {
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Statistic stat = Challenges.getManager().getPlayerMap().get(e.getPlayer()).getStatistics()[2];
		stat.amount++;
		// Equality fires once, exactly when the count reaches the requirement; the terminal
		// requirement of -1 is never reached, as counts only grow from 0.
		if (stat.amount == stat.getMilestone().getRequirement()) {
			stat.incrementMilestone(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Statistic stat = Challenges.getManager().getPlayerMap().get(e.getPlayer()).getStatistics()[3];
		stat.amount++;
		if (stat.amount == stat.getMilestone().getRequirement()) {
			stat.incrementMilestone(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Statistic stat = Challenges.getManager().getPlayerMap().get(e.getEntity()).getStatistics()[1];
		stat.amount++;
		if (stat.amount == stat.getMilestone().getRequirement()) {
			stat.incrementMilestone(e.getEntity());
		}
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		if (e.getEntity().getKiller() instanceof Player) {
			Statistic stat = Challenges.getManager().getPlayerMap().get(e.getEntity().getKiller()).getStatistics()[0];
			stat.amount++;
			if (stat.amount == stat.getMilestone().getRequirement()) {
				stat.incrementMilestone(e.getEntity().getKiller());
			}
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Challenges.getFileManager().loadProgress(e.getPlayer());
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Challenges.getFileManager().saveProgress(e.getPlayer());
	}
	
	//a cancelled kick leaves the player online, so the progress stays
	@EventHandler(ignoreCancelled = true)
	public void onPlayerKick(PlayerKickEvent e) {
		Challenges.getFileManager().saveProgress(e.getPlayer());
	}
}
