/*
 * Holds one player's statistics, indexed in the same order as the loaded challenges.
 */
package andy_.challenges;

public class Progress {
	private Statistic[] statistics;
	
	public Statistic[] getStatistics() { return this.statistics; }
	public void setStatistics(Statistic[] statistics) { this.statistics = statistics; }
	
}
