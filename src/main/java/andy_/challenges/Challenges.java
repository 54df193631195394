package andy_.challenges;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Challenges extends JavaPlugin {
	private static ChallengeManager manager;
	private static FileManager fileManager;
	
	@Override
	public void onEnable() {
		//register data managers
		manager = new ChallengeManager();
		// Created after the manager, because loadChallenges stores its result there. Online
		// players are loaded after that because a reload fires no join events for them.
		fileManager = new FileManager();
		
		//get challenge data
		fileManager.loadChallenges();
		
		//register event listener
		Bukkit.getPluginManager().registerEvents(new EventListener(), this);
		
		//register command manager
		CommandManager cmdManager = new CommandManager();
		getCommand("challenges").setExecutor(cmdManager);
		getCommand("claimreward").setExecutor(cmdManager);
		
		//load player data for reloads
		for (Player player : Bukkit.getOnlinePlayers()) { fileManager.loadProgress(player); }
	}
	
	/**
	 * Saving also removes each player from the progress map.
	 */
	@Override
	public void onDisable() {
		//save player data on server shutdown
		for (Player player : Bukkit.getOnlinePlayers()) { fileManager.saveProgress(player); }
	}
	
	public static ChallengeManager getManager() { return manager; }
	public static FileManager getFileManager() { return fileManager; }
}
