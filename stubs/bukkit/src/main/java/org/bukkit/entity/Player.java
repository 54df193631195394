//stand-in for the Bukkit API (stubs/bukkit): only the members the plug-in calls
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	
	public Player(String name) { this.name = name; }
	public String getName() { return this.name; }
	//the same name gives the same uuid on every run
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)); }
	public World getWorld() { return Bukkit.getServer().world; }
	public Location getLocation() { return new Location(name); }
	public PlayerInventory getInventory() { return this.inventory; }
	public void sendMessage(String message) { Bukkit.getServer().out.println("[" + name + "] " + message); }
}
