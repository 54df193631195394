/*
 * Tracks one player's count for one challenge, the milestone being worked toward, and the earliest
 * stage whose rewards are still unclaimed.
 */
package andy_.challenges;

import org.bukkit.entity.Player;

public class Statistic {
	private int challenge;
	private String name;
	private Milestone milestone;
	protected int amount;
	protected int unclaimed; //-1 means no rewards to claim
	
	public Statistic(int challenge, String name, Milestone milestone, int amount, int unclaimed) {
		this.challenge = challenge;
		this.name = name;
		this.milestone = milestone;
		this.amount = amount;
		this.unclaimed = unclaimed;
	}
	
	public int getChallenge() { return this.challenge; }
	public String getName() { return this.name; }
	public Milestone getMilestone() { return this.milestone; }
	
	public void incrementMilestone(Player player) {
		player.sendMessage("§aCompleted " + this.name + " " + this.milestone.getStage() + ".");
		Milestone[] milestones = Challenges.getManager().getChallenges()[challenge].getMilestones();
		// Keeps the earliest pending stage: with requirements 5 and 10, reaching 5 sets unclaimed
		// to 0, and reaching 10 leaves it at 0 for claimreward to advance.
		if (this.unclaimed == -1) { this.unclaimed = this.milestone.getStage(); }
		this.milestone = milestones[this.milestone.getStage() + 1];
	}
	
}
