// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class World {
	public final List<Villager> entities = new ArrayList<>();

	public Villager spawnEntity(Location location, EntityType type) {
		// Always a Villager here, whatever type is passed.
		Villager villager = new Villager(location);
		entities.add(villager);
		return villager;
	}
}
