/*
 * Bukkit plugin entry point that answers four commands and wires in the chat listener. On enable
 * it writes config defaults to disk and registers the listener, which was built with this plugin
 * instance. onCommand dispatches on the command name. fakeop and fdeop look up the named online
 * player and send them a fake op or deop notice. fakeop also sets the target on fire, and fdeop
 * kicks them after a delay using the configured kick text. fophelp prints usage lines, and
 * fopbroadcast announces the configured message to everyone.
 */
package me.meltavex.fakeop;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class fakeop extends JavaPlugin {
	/**
	 * The field initializer runs when the plugin object is constructed, before onEnable, so the
	 * listener already exists when it is registered.
	 */
	private ExamplePlayerListener PlayerListener = new ExamplePlayerListener(this);
	public static fakeop plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	public int number = 3;

	public void onDisable() {
		logger.info("Fake Op is now Disabled");
	}

	public void onEnable() {
		// Copying defaults and then saving writes any keys missing from the config file, so the
		// later "kick message" and "message" lookups have values to read.
		getConfig().options().copyDefaults(true);
		saveConfig();
		logger.info("Fake Op is now Enabled");

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this.PlayerListener, this);
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		CommandSender player = sender;
		// Each command is tested in its own if. Only one name can match, so at most one block does
		// work.
		if (cmd.getName().equalsIgnoreCase("fakeop")) {// If the player typed
														// /fakeop then do the
														// following...
			if (args.length < 1) {
				sender.sendMessage(ChatColor.GREEN
						+ "Need's To Have More Letters!");
				// Returning false makes Bukkit also show the command's usage text.
				return false;
			}
			// Yields null when no online player matches the name, and that case is handled just
			// below.
			Player other = Bukkit.getServer().getPlayer(args[0]);
			if (other == null) {
				sender.sendMessage(ChatColor.GREEN + args[0]
						+ " is not online!");
				return false;
			}
			player.sendMessage(ChatColor.AQUA + "You Fake Oped " + args[0]
					+ ". Now They're On Fire");
			Player targetPlayer = player.getServer().getPlayer(args[0]);
			targetPlayer.sendMessage(ChatColor.YELLOW + "You are now op!");
			targetPlayer.setFireTicks(10000);
		}
		if (cmd.getName().equalsIgnoreCase("fophelp")) {
			player.sendMessage(ChatColor.AQUA + "----------"
					+ ChatColor.GRAY + "By SampleAuthor" + ChatColor.AQUA
					+ "----------");
			player.sendMessage(ChatColor.AQUA + "------------"
					+ ChatColor.GRAY + "v1.3" + ChatColor.AQUA
					+ "------------");
			player.sendMessage(ChatColor.GOLD
					+ "/fakeop Sends A Player (The One You Typed) A Message Saying You Are Now Op! And Sets Them On Fire");
			player.sendMessage(ChatColor.GOLD
					+ "/fdeop Sends The Player A Message Saying You Are No Longer Op And Kicks Them.");
			player.sendMessage(ChatColor.GOLD
					+ "/fopbroadcast Broadcast's A Message Which You Can Custom In The Config");
		}
		if (cmd.getName().equalsIgnoreCase("fdeop"))// If the player typed
													// /fdeop then do the
													// following...
		{
			if (args.length < 1) {
				sender.sendMessage(ChatColor.GREEN
						+ "Need's To Have More Letters!");
				return false;
			}
			Player other = Bukkit.getServer().getPlayer(args[0]);
			if (other == null) {
				sender.sendMessage(ChatColor.GREEN + args[0]
						+ " is not online! :(");
				return false;
			}
			// Declared final so the anonymous Runnable below can capture it.
			final Player targetPlayer = player.getServer().getPlayer(
					args[0]);
			player.sendMessage(ChatColor.AQUA + "You Fake Deoped "
					+ args[0]);
			targetPlayer.sendMessage(ChatColor.YELLOW
					+ "You are no longer op");
			// The kick runs on the main thread after 100 ticks, about 5 seconds. This lets the
			// target see the deop message before being removed.
			getServer().getScheduler().scheduleSyncDelayedTask(this,
					new Runnable() {
						@Override
						public void run() {
							// The kick text is read from the config when the task fires, not when
							// the command is typed.
							targetPlayer.kickPlayer(getConfig().getString(
									"kick message"));
						}
					}, 100L);
		}
		if (cmd.getName().equalsIgnoreCase("fopbroadcast")) {
			// Goes to every online player, with a "[Server]" prefix in light purple followed by
			// the configured text in green.
			Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "[Server] "
					+ ChatColor.GREEN + getConfig().getString("message"));
			return true;
		}
		// Returning true for every other path means Bukkit shows no usage text, including after
		// fakeop, fophelp and fdeop succeed.
		return true;
	}
}
