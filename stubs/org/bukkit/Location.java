// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
	private double x, y, z;

	/**
	 * Takes no world, unlike Bukkit's Location constructors.
	 */
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(Location other) {
		x += other.x;
		y += other.y;
		z += other.z;
		return this;
	}

	public Location clone() {
		return new Location(x, y, z);
	}

	public String toString() {
		return x + "," + y + "," + z;
	}
}
