package andy_.challenges;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * The loaded challenges, and the progress of each online player.
 */
public class ChallengeManager {
	private Challenge[] challenges;
	private HashMap<Player, Progress> playerMap = new HashMap<Player, Progress>();
	
	public Challenge[] getChallenges() { return this.challenges; }
	public void setChallenges(Challenge[] challenges) { this.challenges = challenges; }
	public HashMap<Player, Progress> getPlayerMap() { return this.playerMap; }
}
