/*
 * Registers a listener without handlers for the given plugin on construction.
 */
package com.talvelia.m;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class ListenerClass implements Listener {

	public ListenerClass(Marriage plugin){
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
}
