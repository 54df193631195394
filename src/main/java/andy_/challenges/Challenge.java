/*
 * Holds a challenge's name and its ordered milestones, the last of which marks the challenge
 * finished.
 */
package andy_.challenges;

public class Challenge {
	private String name;
	private Milestone[] milestones;
	
	public Challenge(String name, Milestone[] milestones) {
		this.name = name;
		this.milestones = milestones;
	}
	public String getName() { return this.name; }
	public Milestone[] getMilestones() { return this.milestones; }
}
