//stand-in server (stubs/bukkit), not a real one: it loads the plug-in that plugin.yml on the class
//path names, the way a server does, and lets typed console lines play the players' part
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class Server {
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	public final World world = new World();
	public final PrintStream out;
	private final File root;
	private JavaPlugin plugin;
	
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		// Bukkit.setServer throws once a server is set, but here each new Server replaces the
		// last, so every test starts on its own.
		Bukkit.server = this;
	}
	
	//usage: Server [server folder]; then one console line at a time from standard input
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "."), System.out);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!server.line(line)) { return; }
			} catch (Exception e) { e.printStackTrace(); }
		}
		server.disable();
	}
	
	//creates the main class that plugin.yml names, gives it its data folder and commands, and enables it
	public void enable() throws Exception {
		// Only the main, name and commands keys of plugin.yml are read; a real server also reads
		// others, such as version and depend.
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
	}
	
	public void disable() {
		plugin.onDisable();
		pluginManager.listeners.clear();
	}
	
	boolean dispatch(CommandSender sender, String line) {
		out.println(sender.getName() + " ran /" + line);
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			out.println("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	//one console line, as in the README; false after stop
	public boolean line(String line) throws Exception {
		String[] words = line.trim().split(" +");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		switch (words[0]) {
		case "join":
			player = new Player(words[1]);
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(words[1]);
			break;
		case "kick":
			pluginManager.callEvent(new PlayerKickEvent(player));
			players.remove(words[1]);
			break;
		case "break": pluginManager.callEvent(new BlockBreakEvent(player)); break;
		case "place": pluginManager.callEvent(new BlockPlaceEvent(player)); break;
		case "kill":
			//an online player's name is that player, any other word a mob
			LivingEntity victim = players.containsKey(words[2]) ? players.get(words[2]) : new LivingEntity();
			victim.killer = player;
			pluginManager.callEvent(victim instanceof Player ? new PlayerDeathEvent((Player) victim) : new EntityDeathEvent(victim));
			victim.killer = null;
			break;
		case "die": pluginManager.callEvent(new PlayerDeathEvent(player)); break;
		case "inv":
			for (ItemStack item : player.getInventory().slots) {
				if (item != null) { out.println(item); }
			}
			break;
		case "reload":
			disable();
			enable();
			break;
		case "stop":
			disable();
			return false;
		default:
			if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
				dispatch(players.get(words[0]), line.substring(line.indexOf('/') + 1));
			} else if (!line.isBlank()) {
				dispatch(console, line);
			}
		}
		return true;
	}
}
