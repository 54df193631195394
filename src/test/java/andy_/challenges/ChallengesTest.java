/*
 * Drives the plug-in end to end. Each test can write a challenges.yml into a fresh temporary
 * server folder, builds and enables a Server that loads the plug-in through plugin.yml, and then
 * sends console lines that join players, break, place, kill, die and run commands. All output goes
 * into one buffer, so start and run return everything printed so far and most checks match its
 * end. Live progress is read from the manager's player map, and saved progress is read from the
 * JSON file that is named by the player's UUID under plugins/Challenges/stats.
 */
package andy_.challenges;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job through the plug-in as the stand-in server loads it, then the rules the jobs rest on.
 */
class ChallengesTest {
	/**
	 * BOGUS and ITEM NOPE check that a bad reward line is reported and skipped. Deaths has no
	 * stages. The Breaks keys 2 and 3 make stages met at 2 and then 3 total breaks. Each Places
	 * stage pays 2000 stone, which is more than one inventory holds.
	 */
	static final String YML = "Kills:\n  '1':\n  - CMD say {PLAYER} won\n  - ITEM WOOL:3 2 NAME:&aGreen_Wool LORE:a_b/c DAMAGE_ALL:2\n"
		+ "  - BOGUS line\n  - ITEM NOPE 1\nDeaths: {}\nBreaks:\n  '2': [CMD say one]\n  '3': [ITEM STONE 1]\nPlaces:\n  '1': [ITEM STONE 2000]\n  '2': [ITEM STONE 2000]\n";
	/**
	 * JUnit makes a new empty folder for each test, so no config or stats carry over from one test
	 * to the next.
	 */
	@TempDir File root;
	/**
	 * Gathers all output of the test, and run returns the whole buffer, so checks match its end
	 * unless the buffer is reset first.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	
	//starts the server, with this challenges.yml unless null, then runs the lines
	String start(String yml, String... lines) throws Exception {
		// When a file is written before enable, the plug-in loads it; with null the plug-in writes
		// its own defaults.
		if (yml != null) {
			// The data folder does not exist yet in a fresh root.
			file("").mkdirs();
			Files.writeString(file("challenges.yml").toPath(), yml);
		}
		server = new Server(root, new PrintStream(out, true, UTF_8));
		server.enable();
		return run(lines);
	}
	
	//what the lines printed, after all that was printed before
	String run(String... lines) throws Exception {
		// Exceptions from a line are not caught here, so a failing handler fails the test.
		for (String line : lines) { server.line(line); }
		return out.toString(UTF_8);
	}
	
	File file(String name) { return new File(root, "plugins/Challenges/" + name); }
	/**
	 * The file name is the UUID that Player derives from the name alone, so a new Player with the
	 * same name finds the file.
	 */
	String saved(String name) throws Exception { return Files.readString(file("stats/" + new Player(name).getUniqueId() + ".json").toPath()); }
	
	//amount of each challenge, then stage and unclaimed of the breaks
	String progress(String name) {
		// The manager keys its map by the Player object the server holds, so that object is found
		// among the online players instead of being built from the name.
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (!player.getName().equals(name)) { continue; }
			Statistic[] stats = Challenges.getManager().getPlayerMap().get(player).getStatistics();
			// For example, 3 1 5 2 1 0 reads as kills 3, deaths 1, breaks 5 and places 2, with
			// Breaks at stage 1 and stage 0 unclaimed; an unclaimed value of -1 means none.
			return stats[0].amount + " " + stats[1].amount + " " + stats[2].amount + " " + stats[3].amount + " " + stats[2].getMilestone().getStage() + " " + stats[2].unclaimed;
		}
		// Null when no online player has the name.
		return null;
	}
	
	@Test
	void enableWritesTheDefaultsAndRegisters() throws Exception {
		// Only a player may run /challenges, so the console line is refused, and join itself
		// prints nothing.
		assertEquals("§aLoaded challenges.\nCONSOLE ran /challenges\n§cPlayer only command.\n", start(null, "challenges", "join p"));
		assertTrue(Files.readString(file("challenges.yml").toPath()).startsWith("Kills:\n  '5':\n  - ITEM IRON_SWORD 1 NAME:&4Killer_Sword DAMAGE_ALL:1\nDeaths:\n  '5':\n  - CMD eco give {PLAYER} 50\n"
			+ "Breaks:\n  '5':\n  - ITEM IRON_PICKAXE 1 LORE:&bThis_is_an/&bIron_Pickaxe DURABILITY:1\nPlaces:\n  '5':\n  - ITEM STONE 64\n"));
		assertTrue(file("stats").isDirectory());
		// A new player starts at zero on every challenge, at stage 0, with unclaimed -1.
		assertEquals("0 0 0 0 0 -1", progress("p"));
	}
	
	@Test
	void editedFileStagesMilestonesAndParsesRewardLines() throws Exception {
		// The bad lines are reported in file order, and the load still completes.
		assertTrue(start(YML).startsWith("§cConfiguration error: \"BOGUS line\"\n§cConfiguration error: \"ITEM NOPE 1\"\n§aLoaded challenges."));
		Milestone kill = Challenges.getManager().getChallenges()[0].getMilestones()[0];
		// {PLAYER} is kept as written here and is replaced only when the reward is paid.
		assertEquals("[say {PLAYER} won ]", kill.getCommands().toString());
		// WOOL:3 2 gives damage 3 and count 2. An & becomes §, underscores become spaces, and a
		// slash splits the lore into lines.
		assertEquals("[WOOL:3 x2 name §aGreen Wool lore [a b, c] enchantments {DAMAGE_ALL=2}]", kill.getItems().toString());
		String stages = "";
		for (Milestone milestone : Challenges.getManager().getChallenges()[2].getMilestones()) { stages += milestone.getStage() + ":" + milestone.getRequirement() + " "; }
		// Keys 2 and 3 become stages 0 and 1 with those requirements, followed by a stage 2 whose
		// requirement is -1.
		assertEquals("0:2 1:3 2:-1 ", stages);
	}
	
	@Test
	void joinReadsSavedProgressOrStartsFresh() throws Exception {
		file("stats").mkdirs();
		// Each value is stage, amount and unclaimed stage, so Breaks 1 5 0 means 5 breaks at stage
		// 1 with stage 0 unclaimed.
		Files.writeString(file("stats/" + new Player("p").getUniqueId() + ".json").toPath(), "{\"Kills\":\"0 3 -1\",\"Deaths\":\"0 1 -1\",\"Breaks\":\"1 5 0\",\"Places\":\"0 2 -1\"}");
		//a file that lacks a challenge, or can't be read, gives the defaults for what it lacks
		Files.writeString(file("stats/" + new Player("r").getUniqueId() + ".json").toPath(), "{\"Breaks\":\"1 5 0\"}");
		// Unparsable JSON must not stop the join.
		Files.writeString(file("stats/" + new Player("s").getUniqueId() + ".json").toPath(), "{");
		// Player q has no file at all.
		start(null, "join p", "join q", "join r", "join s");
		assertEquals("3 1 5 2 1 0", progress("p"));
		assertEquals("0 0 0 0 0 -1", progress("q"));
		assertEquals("0 0 5 0 1 0", progress("r"));
		assertEquals("0 0 0 0 0 -1", progress("s"));
	}
	
	@Test
	void countsEachActionForItsChallenge() throws Exception {
		// Both kill p zombie and kill p q count a kill for p, and the second also counts a death
		// for q, so after die q has two. Four breaks stay one short of the default 5.
		String printed = start(null, "join p", "join q", "break p", "break p", "break p", "break p", "place p", "kill p zombie", "kill p q", "die q");
		assertFalse(printed.contains("Completed"));
		assertEquals("2 0 4 1 0 -1", progress("p"));
		assertEquals("0 2 0 0 0 -1", progress("q"));
		// The fifth break meets the requirement of 5 and prints the completion.
		assertTrue(run("break p").endsWith("[p] §aCompleted Breaks 0.\n"));
		// Breaks moves to stage 1, with stage 0 unclaimed.
		assertEquals("2 0 5 1 1 0", progress("p"));
	}
	
	@Test
	void challengesListsProgress() throws Exception {
		// Each line shows the stage and the amount against that stage's requirement. Breaks is
		// past its only default stage, so it shows just the amount with both tags.
		assertTrue(start(null, "join p", "break p", "break p", "break p", "break p", "break p", "place p", "p /challenges").endsWith("p ran /challenges\n[p] §e§lChallenges\n[p] §eKills 0: §70/5\n"
			+ "[p] §eDeaths 0: §70/5\n[p] §eBreaks 1: §75 §a(Complete) §a(Unclaimed rewards)\n[p] §ePlaces 0: §71/5\n"));
	}
	
	@Test
	void claimRewardPaysItemsAndCommands() throws Exception {
		// The challenge name is matched regardless of case.
		String printed = start(YML, "join p", "kill p cow", "p /claimreward KILLS", "inv p");
		// The CMD reward runs as the console with {PLAYER} replaced by p. Say is not a command of
		// this server, so it prints as unknown, and the item then sits in the inventory.
		assertTrue(printed.endsWith("CONSOLE ran /say p won \nUnknown command: say\n[p] §aClaimed rewards for Kills 0.\nWOOL:3 x2 name §aGreen Wool lore [a b, c] enchantments {DAMAGE_ALL=2}\n"), printed);
		// After the claim nothing is unclaimed, which shows as -1.
		assertEquals(-1, Challenges.getManager().getPlayerMap().values().iterator().next().getStatistics()[0].unclaimed);
		//each claim pays a copy of the reward, and what does not fit in the 35 slots of 64 left drops at the player
		printed = run("place p", "place p", "p /claimreward places", "p /claimreward places");
		// The first 2000 stone leave 35 × 64 − 2000 = 240 room. The second claim therefore stores
		// 240 and drops 1760, and the drop prints before its message.
		assertTrue(printed.endsWith("STONE:0 x1760 name null lore null enchantments {} dropped at p\n[p] §aClaimed rewards for Places 1.\n"), printed);
		// Filling the inventory did not change the configured amount of 2000.
		assertEquals(2000, Challenges.getManager().getChallenges()[3].getMilestones()[0].getItems().get(0).getAmount());
	}
	
	@Test
	void quitAndKickSaveAndLaterJoinRestores() throws Exception {
		start(null, "join p", "break p", "quit p");
		// The saved text is compared exactly, key order included. Breaks reads stage 0, amount 1
		// and nothing unclaimed.
		assertEquals("{\"Breaks\":\"0 1 -1\",\"Kills\":\"0 0 -1\",\"Deaths\":\"0 0 -1\",\"Places\":\"0 0 -1\"}", saved("p"));
		// Quit removes the player's progress from memory once it is saved.
		assertTrue(Challenges.getManager().getPlayerMap().isEmpty());
		run("join p", "place p", "kick p");
		// Kick does the same as quit.
		assertTrue(Challenges.getManager().getPlayerMap().isEmpty());
		run("join p");
		// The rejoin restores the break saved at quit and the place saved at kick.
		assertEquals("0 0 1 1 0 -1", progress("p"));
	}
	
	@Test
	void stopSavesOnlinePlayers() throws Exception {
		start(null, "join p", "place p", "stop");
		// Stop saves a player who never quit.
		assertTrue(saved("p").contains("\"Places\":\"0 1 -1\""));
	}
	
	@Test
	void reloadKeepsOnlinePlayersProgress() throws Exception {
		start(null, "join p", "break p", "reload", "break p");
		// Progress from before the reload is kept, so the break after it makes 2.
		assertEquals("0 0 2 0 0 -1", progress("p"));
	}
	
	//requirements are running totals hit exactly; the oldest unclaimed stage is paid first, then the next
	@Test
	void milestonesChainUnclaimedStages() throws Exception {
		// Breaks reaches 2 and then 3, so both messages print by the third break, and the last two
		// breaks add nothing.
		String printed = start(YML, "join p", "break p", "break p", "break p", "break p", "break p");
		assertTrue(printed.endsWith("[p] §aCompleted Breaks 0.\n[p] §aCompleted Breaks 1.\n"), printed);
		// Stage 2 is reached while stage 0 is still the oldest unclaimed stage.
		assertEquals("0 0 5 0 2 0", progress("p"));
		// Clears the buffer so that run returns only the output of the claims.
		out.reset();
		// The first claim pays stage 0's command and says more remain, the second pays stage 1's
		// stone, and the third is refused; the inventory ends with that one stone.
		assertEquals("p ran /claimreward breaks\nCONSOLE ran /say one \nUnknown command: say\n[p] §aClaimed rewards for Breaks 0.\n"
			+ "[p] §aYou have more unclaimed rewards for this challenge.\np ran /claimreward breaks\n[p] §aClaimed rewards for Breaks 1.\n"
			+ "p ran /claimreward breaks\n[p] §cYou have no rewards to claim for this challenge.\nSTONE:0 x1 name null lore null enchantments {}\n",
			run("p /claimreward breaks", "p /claimreward breaks", "p /claimreward breaks", "inv p"));
	}
	
	@Test
	void commandErrors() throws Exception {
		// An unknown name, no argument, two arguments and a console sender each get their own
		// message.
		String printed = start(null, "join p", "p /claimreward mining", "p /claimreward", "p /claimreward kills extra", "claimreward kills");
		assertTrue(printed.endsWith("[p] §cmining is not a valid challenge.\np ran /claimreward\n[p] §cIncorrect usage.\np ran /claimreward kills extra\n"
			+ "[p] §cIncorrect usage.\nCONSOLE ran /claimreward kills\n§cPlayer only command.\n"), printed);
	}
}
