/*
 * Reads and writes the plugin's data under its data folder: challenges.yml defines challenges and
 * rewards, and a stats folder holds one JSON file per player UUID. loadChallenges must run first,
 * as both progress methods look up the manager's challenges by index and name. loadProgress puts a
 * fresh Progress in the player map, and saveProgress writes it back and removes it, so the two
 * bracket a player's session.
 */
package andy_.challenges;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

@SuppressWarnings("unchecked")
public class FileManager {

	private File data;
	private File stats;
	private File challenges;
	
	public FileManager() {
		data = Challenges.getPlugin(Challenges.class).getDataFolder();
		stats = new File(data,"stats");
		challenges = new File(data,"challenges.yml");
		if (!data.exists()) { data.mkdirs(); }
		if (!stats.exists()) { stats.mkdirs(); }
	}
	
	public void loadProgress(Player player) {
		File file = new File(stats, player.getUniqueId().toString() + ".json");
		Challenge[] challenges = Challenges.getManager().getChallenges();
		
		Progress progress = new Progress();
		Statistic[] stats = new Statistic[challenges.length];
		
		//start with default statistics
		for (int index = 0; index < challenges.length; index++) {
			Challenge challenge = challenges[index];
			// New players, and challenges a saved file lacks or can't give, start at stage 0 with nothing to claim.
			stats[index] = new Statistic(index, challenge.getName(), challenge.getMilestones()[0], 0, -1);
		}
		if (file.exists()) {
			//loads data from file
			try {
				FileReader reader = new FileReader(file);
				JSONParser parser = new JSONParser();
				JSONObject jsonFile = (JSONObject) parser.parse(reader);
				reader.close();
				// If parsing fails partway, entries already replaced keep their loaded values and
				// the rest stay at the defaults.
				for (int index = 0; index < challenges.length; index++) {
					Challenge challenge = challenges[index];
					// Each saved value is "stage amount unclaimed" keyed by challenge name, e.g.
					// "1 7 0" means working on stage 1 with count 7 and stage 0 still to claim;
					// the stage indexes the freshly loaded milestones.
					String value = (String) jsonFile.get(challenge.getName());
					if (value == null) { continue; }
					String[] info = value.split(" ");
					stats[index] = new Statistic(index, challenge.getName(), challenge.getMilestones()[Integer.valueOf(info[0])], Integer.valueOf(info[1]), Integer.valueOf(info[2]));
				}
			} catch (Exception e) { e.printStackTrace(); }
		}
		progress.setStatistics(stats);
		Challenges.getManager().getPlayerMap().put(player, progress);
	}
	
	public void saveProgress(Player player) {
		File file = new File(stats, player.getUniqueId().toString() + ".json");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) { e1.printStackTrace(); }
		}
		try {
			JSONObject saveFile = new JSONObject();
			//save values to file
			Challenge[] challenges = Challenges.getManager().getChallenges();
			Statistic[] stats = Challenges.getManager().getPlayerMap().get(player).getStatistics();
			for (int index = 0; index < stats.length; index++) {
				Statistic stat = stats[index];
				saveFile.put(challenges[index].getName(), stat.getMilestone().getStage() + " " + stat.amount + " " + stat.unclaimed);
			}
			//write to file
			FileWriter writer = new FileWriter(file);
			// Removal from the player map comes after this write, so a failed write leaves the
			// in-memory progress in place.
			writer.write(saveFile.toString());
			writer.close();
			//clear player's data
			Challenges.getManager().getPlayerMap().remove(player);
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	public void loadChallenges() {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(challenges);
		// A missing file is created with one sample milestone per challenge, then saved and read
		// back so the keys below come from the file.
		if (!challenges.exists()) {
			try {
				challenges.createNewFile();
				//boilerplate values
				String[] value = {"ITEM IRON_SWORD 1 NAME:&4Killer_Sword DAMAGE_ALL:1"};
				config.set("Kills.5", value);
				value = new String[]{"CMD eco give {PLAYER} 50"};
				config.set("Deaths.5", value);
				value = new String[]{"ITEM IRON_PICKAXE 1 LORE:&bThis_is_an/&bIron_Pickaxe DURABILITY:1"};
				config.set("Breaks.5", value);
				value = new String[]{"ITEM STONE 64"};
				config.set("Places.5", value);
				//save and load again
				config.save(challenges);
				config = YamlConfiguration.loadConfiguration(challenges);
			} catch (IOException e) { e.printStackTrace(); }
		}
		//get challenges
		Set<String> challengesSet= config.getKeys(false);
		// Each top-level key is a challenge and each key under it is a requirement count whose
		// list holds reward lines; stages are numbered in the order those keys appear.
		Challenge[] challenges = new Challenge[challengesSet.size()];
		int challengeIndex = 0;
		for (String challengeKey : challengesSet) {
			Set<String> milestonesSet = config.getConfigurationSection(challengeKey).getKeys(false);
			// One extra slot holds the terminal milestone with requirement -1, which marks the
			// challenge finished, so a challenge with two requirements has stages 0, 1 and 2.
			Milestone[] milestones = new Milestone[milestonesSet.size() + 1];
			int stage = 0;
			for (String requirementKey : config.getConfigurationSection(challengeKey).getKeys(false)) {
				//get milestones for challenges
				Milestone milestone = new Milestone(stage, Integer.valueOf(requirementKey));
				for (String rewardLine : config.getStringList(challengeKey + "." + requirementKey)) {
					//read milestones
					String[] info = rewardLine.split(" ");
					if (info[0].equals("CMD")) {
						//add command reward
						String cmd = "";
						// The rest of the words are joined back with spaces, leaving a trailing
						// space, and {PLAYER} is replaced when the reward is given.
						for (int index = 1; index < info.length; index++) { cmd += info[index] + " "; }
						milestone.getCommands().add(cmd);
					} else if (info[0].equals("ITEM")) {
						//adds item reward
						ItemStack item;
						try { 
							//checks for block durability
							if (info[1].contains(":")) {
								String[] materialInfo = info[1].split(":");
								item = new ItemStack(Material.valueOf(materialInfo[0]), Integer.valueOf(info[2]), Byte.valueOf(materialInfo[1]));
							} else {
								item = new ItemStack(Material.valueOf(info[1]), Integer.valueOf(info[2]));
							}
							if (info.length > 3) {
								ItemMeta meta = item.getItemMeta();
								for (int index = 3; index < info.length; index++) {
									// Options are KEY:value; NAME and LORE turn underscores into
									// spaces and & into §, LORE splits lines on /, and any other
									// key is looked up as an enchantment name with the value as
									// its level, e.g. DAMAGE_ALL:1.
									String[] option = info[index].split(":");
									if (option[0].equals("NAME")) {
										meta.setDisplayName(option[1].replaceAll("_", " ").replaceAll("&", "§"));
									} else if (option[0].equals("LORE")) {
										ArrayList<String> lore = new ArrayList<String>();
										String[] lines = option[1].split("/");
										for (int line = 0; line < lines.length; line++) {
											lore.add(lines[line].replaceAll("_", " ").replaceAll("&", "§"));
										}
										meta.setLore(lore);
									} else {
										meta.addEnchant(Enchantment.getByName(option[0]), Integer.valueOf(option[1]), true);
									}
								}
								item.setItemMeta(meta);
							}
						} catch (Exception e) {
							// Any bad material, number or option drops this one reward line, and
							// the milestone keeps its other rewards.
							Bukkit.getConsoleSender().sendMessage("§cConfiguration error: \"" + rewardLine + "\""); 
							continue;
						}
						milestone.getItems().add(item);
					} else {
						Bukkit.getConsoleSender().sendMessage("§cConfiguration error: \"" + rewardLine + "\"");
					}
				}
				milestones[stage] = milestone;
				stage++;
			}
			milestones[stage] = new Milestone(stage, -1);
			challenges[challengeIndex] = new Challenge(challengeKey, milestones);
			challengeIndex++;
		}
		Challenges.getManager().setChallenges(challenges);
		Bukkit.getConsoleSender().sendMessage("§aLoaded challenges.");
	}
}
