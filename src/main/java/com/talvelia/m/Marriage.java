/*
 * Runs a Bukkit plugin that handles two chat commands: one for proposing and accepting marriages
 * between online players, and one for cancelling, divorcing and spawning a named baby villager.
 * Its state lives in two static maps keyed by Player: pending proposals from proposer to target,
 * and marriages stored once, from the accepting player to the proposer. onEnable registers a
 * ListenerClass with this plugin. onCommand reads and updates both maps, then messages the two
 * players and everyone else online.
 */
package com.talvelia.m;

import java.util.HashMap;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.java.JavaPlugin;

public class Marriage extends JavaPlugin {

	public static String prefix = ChatColor.AQUA + "[" + ChatColor.DARK_AQUA + "Marriage" + ChatColor.AQUA + "] " + ChatColor.WHITE;
	
	/**
	 * Each marriage is a single entry, so a membership test must check both the keys and the
	 * values.
	 */
	public static HashMap<Player, Player> married = new HashMap<Player, Player>();
	/**
	 * Maps a proposer to the player they proposed to. A proposer holds at most one entry, because
	 * a new proposal is refused while their key exists.
	 */
	public static HashMap<Player, Player> marriageRequestedTo = new HashMap<Player, Player>();
	
	public static Random r = new Random();
	
	@Override
	public void onEnable(){
		getLogger().info("Plugin Enabled");
		
		new ListenerClass(this);
	}
	@Override
	public void onDisable(){
		getLogger().info("Plugin Disabled");
	}
	/**
	 * Returns true for both handled commands whatever the outcome. It returns false only for other
	 * command names or a non-player sender such as the console.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("marry") && sender instanceof Player) {
			if(args.length == 0){
				sender.sendMessage(prefix + ChatColor.RED + "Please Specify A Player");
			} else if(args.length == 1){
				// Refuses a player who is already married, whether they are stored as key or
				// value.
				if(!(married.containsKey(sender) || married.containsValue(sender))){
					if(Bukkit.getPlayer(args[0]) == null){
						sender.sendMessage(prefix + ChatColor.RED + args[0] + " Is Not Online");
					} else if(sender != Bukkit.getPlayer(args[0])){
						// Only the sender's own pending proposal blocks them here. Being the
						// target of someone else's proposal is what lets the next check accept it.
						if(!(marriageRequestedTo.containsKey(sender))){
							// The target's own pending proposal to the sender counts as acceptance
							if(marriageRequestedTo.get(Bukkit.getPlayer(args[0])) == sender){
								sender.sendMessage(prefix + "You And " + Bukkit.getPlayer(args[0]).getName() + " Are Now Married");
								Bukkit.getPlayer(args[0]).sendMessage(prefix + "You And " + sender.getName() + " Are Now Married");
									
								for(Player players : Bukkit.getOnlinePlayers()){
									if(players != sender && players != Bukkit.getPlayer(args[0])){
										players.sendMessage(prefix + sender.getName() + " And " + Bukkit.getPlayer(args[0]).getName() + " Are Now Offically Married");
									}
								}
									
								// Clears the target's proposal, then stores the couple with the
								// sender as key. For example, if A proposed to B and B then runs
								// /marry A, the map gains B -> A.
								marriageRequestedTo.remove(Bukkit.getPlayer(args[0]));
									
								married.put((Player) sender, Bukkit.getPlayer(args[0]));
							} else {
								// The proposal stays pending until the target accepts or the
								// sender runs the cancel argument.
								marriageRequestedTo.put((Player) sender, Bukkit.getPlayer(args[0]));
								sender.sendMessage(prefix + "You Have Proposed To " + Bukkit.getPlayer(args[0]).getName());
								
								for(Player players : Bukkit.getOnlinePlayers()){
									if(players != sender && players != Bukkit.getPlayer(args[0])){
										players.sendMessage(prefix + sender.getName() + " Has Proposed To " + Bukkit.getPlayer(args[0]).getName());
									}
								}
								
								Bukkit.getPlayer(args[0]).sendMessage(prefix + sender.getName() + " Has Proposed To You Do [/marry " + sender.getName() + "] To Accept");
							}
						} else {
							sender.sendMessage(prefix + ChatColor.RED + "You Have Already Proposed To Someone Do [/marriage cancel] To Cancel Proposal");
						}
					} else {
						sender.sendMessage(prefix + ChatColor.RED + "You Can Not Propose To Yourself");
					}
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "You Are Already Married Please Do Not Cheat On Your Partner");
				}
			} else {
				sender.sendMessage(prefix + ChatColor.RED + "Too Many Args");
			}
			return true;
		} else if (cmd.getName().equalsIgnoreCase("marriage") && sender instanceof Player) {
			if (args.length == 0) {
				sender.sendMessage(prefix + ChatColor.RED + "Please Specify An Argument");
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("cancel")) {
					if (marriageRequestedTo.containsKey(sender)) {
						marriageRequestedTo.remove(sender);
						sender.sendMessage(prefix + "You Have Canceled Your Proposal");
					} else {
						sender.sendMessage(prefix + ChatColor.RED + "You Have Not Proposed To Anyone");
					}
				} else if (args[0].equalsIgnoreCase("child")){
					// The sender may be either partner, so both sides of the map are checked.
					if(!(married.containsKey(sender) || married.containsValue(sender))){
						sender.sendMessage(prefix + ChatColor.RED + "You Do Not Have A Partner To Procreate With");
					} else {
						Player p = (Player) sender;
						Villager v = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
						v.setProfession(Villager.Profession.LIBRARIAN);
						v.setBaby();
						v.setAgeLock(true);
						v.setCustomName(ChatColor.AQUA + sender.getName() + " JR.");
						v.setHealth(20.0);
						v.getLocation().add(p.getLocation());	
					}
				} else {
					sender.sendMessage(prefix + ChatColor.RED + "Unknown Argument");
				}
			} else if (args.length == 2) {
				if(args[0].equalsIgnoreCase("divorce")){
					Player partner = Bukkit.getPlayer(args[1]);
					// Accepts the pair in either direction, because the marriage was stored only
					// under the player who accepted.
					if(partner == null || !(partner.equals(married.get(sender)) || sender.equals(married.get(partner)))){
						sender.sendMessage(prefix + ChatColor.RED + "You Are Not Married To " + args[1]);
						return true;
					}
					
					// Removes both possible keys, since only one of them holds the entry.
					married.remove(sender);
					married.remove(Bukkit.getPlayer(args[1]));
					
					sender.sendMessage(prefix + "You Are No Longer Married To " + args[1]);
					Bukkit.getPlayer(args[1]).sendMessage(prefix + "You Are No Longer Married To " + sender.getName());
					
					for(Player players : Bukkit.getOnlinePlayers()){
						if(players != sender && players != Bukkit.getPlayer(args[1])){
							players.sendMessage(prefix + sender.getName() + " And " + args[1] + " Are Now Divorced");
						}
					}
					
					return true;
				}
				
				// Reached for any two-word argument other than divorce.
				sender.sendMessage(prefix + ChatColor.RED + "Please Specify An Argument");
			} else {
				sender.sendMessage(prefix + ChatColor.RED + "Too Many Args");
			}
			return true;
		} else {
			return false;
		}
	}
}
