//stand-in for the Bukkit API (stubs/bukkit): a place is only the name of the player standing there
package org.bukkit;

public class Location {
	private final String name;
	
	public Location(String name) { this.name = name; }
	public String toString() { return this.name; }
}
