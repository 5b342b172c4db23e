// Stand-in for Bukkit's Villager.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;

public class Villager {
	public enum Profession {
		LIBRARIAN
	}

	private Profession profession;
	private boolean baby, ageLock;
	private String customName;
	private double health;
	private final Location location;

	public Villager(Location location) {
		this.location = location;
	}

	public void setProfession(Profession profession) {
		this.profession = profession;
	}

	public void setBaby() {
		baby = true;
	}

	public void setAgeLock(boolean ageLock) {
		this.ageLock = ageLock;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setHealth(double health) {
		// Any value is stored; Bukkit throws for health below zero or above the maximum.
		this.health = health;
	}

	public Location getLocation() {
		return location.clone();
	}

	public String toString() {
		return profession + " villager, baby " + baby + ", age lock " + ageLock + ", " + ChatColor.stripColor(customName) + ", health " + health + ", at " + location;
	}
}
