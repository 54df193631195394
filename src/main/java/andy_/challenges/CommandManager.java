/*
 * Handles two commands for player senders whose progress is already in the manager's player map.
 * challenges lists each of the sender's statistics with its stage, count and requirement.
 * claimreward pays out the earliest unclaimed milestone of a named challenge. It then moves
 * unclaimed on to the next reached stage, or back to -1.
 */
package andy_.challenges;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("challenges")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				//challenges command
				player.sendMessage("§e§lChallenges");
				for (Statistic stat : Challenges.getManager().getPlayerMap().get(player).getStatistics()) {
					Milestone milestone = stat.getMilestone();
					String message = "§e" + stat.getName() + " " + milestone.getStage() + ": §7" + stat.amount;
					// A requirement of -1 is the terminal milestone, so no target is shown.
					if (milestone.getRequirement() == -1) { message += " §a(Complete)"; } else { message += "/" + milestone.getRequirement(); }
					if (stat.unclaimed != -1) { message += " §a(Unclaimed rewards)"; }
					player.sendMessage(message);
				}
			} else {
				//player only command
				sender.sendMessage("§cPlayer only command.");
			}
		} else if (cmd.getName().equalsIgnoreCase("claimreward")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (args.length == 1) {
					//claims reward from challenge
					int challenge = -1;
					Challenge[] challenges = Challenges.getManager().getChallenges();
					for (int index = 0; index < challenges.length; index++) {
						// Names match case-insensitively; the index found also picks the player's
						// statistic, since both arrays share the challenge order.
						if (challenges[index].getName().equalsIgnoreCase(args[0])) { challenge = index; break; }
					}
					if (challenge == -1) { player.sendMessage("§c" + args[0] + " is not a valid challenge."); return true; }
					Statistic stat = Challenges.getManager().getPlayerMap().get(player).getStatistics()[challenge];
					if (stat.unclaimed == -1) { player.sendMessage("§cYou have no rewards to claim for this challenge."); return true; }
					challenges[challenge].getMilestones()[stat.unclaimed].giveRewards(player);
					player.sendMessage("§aClaimed rewards for " + stat.getName() + " " + stat.unclaimed + ".");
					
					//check for another unclaimed reward
					Milestone[] milestones = challenges[challenge].getMilestones();
					int newUnclaimed = stat.unclaimed + 1;
					// Example: requirements 5 and 10, amount 10, unclaimed 0; after paying stage
					// 0, stage 1 is also reached, so unclaimed becomes 1. The -1 check stops at
					// the terminal milestone.
					if (stat.amount >= milestones[newUnclaimed].getRequirement() && milestones[newUnclaimed].getRequirement() != -1) {
						stat.unclaimed = newUnclaimed;
						player.sendMessage("§aYou have more unclaimed rewards for this challenge.");
						return true;
					} else {
						stat.unclaimed = -1;
					}
				} else {
					//improper arguments
					player.sendMessage("§cIncorrect usage.");
				}
			} else {
				//player only command
				sender.sendMessage("§cPlayer only command.");
			}
		}
		return true;
	}

}
