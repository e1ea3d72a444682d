/*
 * Bukkit plugin that handles four prank commands: fop tells a named online player they are op and
 * sets them on fire, fdeop tells them they lost op and kicks them after a delay, fbroadcast sends
 * a configured message to everyone, and fophelp lists these. On enable, bundled config defaults
 * are copied and saved to the config file. No real op status is ever changed.
 */
package me.meltavex.fakeop;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class fakeop extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Minecraft");
	public static fakeop plugin;
    public int number = 3;

	public void onDisable() {
		logger.info("Fake Op is now Disabled");
	}

	public void onEnable() {
		getConfig().options().copyDefaults(true);
		saveConfig(); 
		logger.info("Fake Op is now Enabled");
	}
	
	/**
	 * Returning false when no name is given or the player is offline makes Bukkit show the
	 * command's usage text; every other path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("fop")) {
			if (args.length == 0) {
				return false;
			}
			CommandSender player = sender;
			// getPlayer looks only among online players and yields null when none matches.
			final Player targetPlayer = player.getServer().getPlayer(args[0]);
			if (targetPlayer == null) {
				return false;
			}
			player.sendMessage(ChatColor.AQUA + "You Fake Oped " + args[0] + ". Now There On Fire");
			targetPlayer.sendMessage(ChatColor.YELLOW + "You are now op!");
			// 10000 ticks is about 500 seconds at the normal 20 ticks per second.
			targetPlayer.setFireTicks(10000);
		} else if (cmd.getName().equalsIgnoreCase("fophelp")) {
			CommandSender player = sender;
			player.sendMessage(ChatColor.AQUA + "----------" + ChatColor.GRAY + "SampleDev" + ChatColor.AQUA
					+ "----------");
			player.sendMessage(ChatColor.GOLD + "/fop Sends A Player (The One You Typed) A Message"
					+ " Saying You Are Now Op! And Sets Then On Fire");
			player.sendMessage(ChatColor.GOLD + "/fdeop Sends The Player A "
					+ "Message Saying You are no longer op and kicks them.");
			player.sendMessage(ChatColor.GOLD + "/fbroadcast Broadcast's A "
					+ "Message Which You Can Custom In The Config");
		}
		else if (cmd.getName().equalsIgnoreCase("fdeop")){
			if (args.length == 0) {
				return false;
			}
			CommandSender player = sender;
			final Player targetPlayer = player.getServer().getPlayer(args[0]);
			if (targetPlayer == null) {
				return false;
			}
			player.sendMessage(ChatColor.AQUA + "You Fake Deoped " + args[0]);
			targetPlayer.sendMessage(ChatColor.YELLOW + "You are no longer op");
	        // The 100-tick delay, about five seconds, lets the target read the message before the
	        // kick runs on the main server thread.
	        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
	          @Override
	          public void run() {
	        	  // The kick message is read from config when the task runs, not when it is
	        	  // scheduled.
	        	  targetPlayer.kickPlayer(getConfig().getString("kick message"));
	          }
	        }, 100L);
		}
		else if(cmd.getName().equalsIgnoreCase("fbroadcast")){
			Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "[Server] "+ ChatColor.GREEN + getConfig().getString("message"));
			return true;
		}
		return true;
	}

}
