// Stand-in for Bukkit and the Minecraft server: runs the plug-in on typed lines (NAME /command args).
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static World world;
	private static Map<?, ?> commands;
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;

	public static Player getPlayer(String name) {
		// Only an exact, case-sensitive name matches here, whereas Bukkit also accepts a name
		// prefix, ignoring case.
		return players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void enable(String... names) throws Exception {
		world = new World();
		pluginManager = new PluginManager();
		players.clear();
		for (String name : names) {
			players.put(name, new Player(name, world, new Location(10 * players.size(), 64, 0)));
		}
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void dispatch(String line) {
		String[] words = line.trim().split(" +");
		Player player = getPlayer(words[0]);
		String label = words.length > 1 ? words[1].substring(1) : "";
		// Only command names from plugin.yml match here; Bukkit also accepts their declared
		// aliases.
		if (player == null || !commands.containsKey(label)) {
			System.out.println("Unknown player or command: " + line);
		} else {
			plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		enable(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			dispatch(in.nextLine());
		}
		plugin.onDisable();
		System.out.println(world.entities);
	}
}
