/*
 * Handles four commands for a prank plugin. Fakeop tells an online player they are op and sets
 * them burning, fdeop tells them they lost op and kicks them a few seconds later, fophelp lists
 * the commands, and fopbroadcast sends a configured message to everyone. Enabling the plugin
 * writes default settings to the config so the broadcast text and kick message can be read later.
 * One dispatcher matches each command name case-insensitively.
 */
package me.meltavex.fakeop;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class fakeop extends JavaPlugin
{
    public static fakeop plugin;
    public final Logger logger = Logger.getLogger("Minecraft");
    public int number=3;

    @Override
    public void onDisable() {
        logger.info("Fake Op is now Disabled");
    }
    @Override
    public void onEnable() {
        // Copying defaults and then saving puts the bundled config values, including "message" and
        // "kick message", into the saved config file where they can be edited.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        logger.info("Fake Op is now Enabled");
    }

    public boolean onCommand(final CommandSender sender, Command cmd,String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("fakeop")) {
            CommandSender player = sender;
            final Player targetPlayer;
            //Just in-case someone tries using /fakeop without a player
            if (args.length < 1) {
                sender.sendMessage(ChatColor.GREEN + "Need's To Have More Letters! :(");
                // Returning false makes Bukkit also show the command's usage text to the sender.
                return false;
            }
            //Checks to make sure the player is online
            final Player t = Bukkit.getServer().getPlayer(args[0]);
            // A null result means no online player matched the name in args[0].
            if (t == null) {
                sender.sendMessage(ChatColor.GREEN + args[0] + " is not online! :(");
                return false;

            }
            player.sendMessage(ChatColor.AQUA + "You Fake Oped " + args[0] +". Now They're On Fire");
            targetPlayer = player.getServer().getPlayer(args[0]);
            targetPlayer.sendMessage(ChatColor.YELLOW + "You are now op!");
            // 10000 ticks is about 500 seconds of burning at the server's 20 ticks per second.
            targetPlayer.setFireTicks(10000);
            return true;
        }
        //Fophelp Command (Shows the user the list of commands)
        else if (cmd.getName().equalsIgnoreCase("fophelp")) {
            CommandSender player = sender;
            player.sendMessage(ChatColor.AQUA + "----------" + ChatColor.GRAY +"By PluginAuthor" + ChatColor.AQUA +"----------");
            player.sendMessage(ChatColor.GOLD + "/fakeop Sends A Player (The One You Typed) A Message Saying You Are Now Op! And Sets Them On Fire");
            player.sendMessage(ChatColor.GOLD + "/fdeop Sends The Player A Message Saying You Are No Longer Op And Kicks Them.");
            player.sendMessage(ChatColor.GOLD + "/fopbroadcast Broadcast's A Message Which You Can Custom In The Config");
            return true;
        }
        else if (cmd.getName().equalsIgnoreCase("fdeop")) {
            final Player targetPlayer;
            //Just in-case someone tries using /fdeop without a player
            if (args.length < 1) {
                sender.sendMessage(ChatColor.GREEN + "Need's To Have More Letters! :(");
                return false;
            }
            //Checks to make sure the player is online
            final Player t = Bukkit.getServer().getPlayer(args[0]);
            if (t == null) {
                sender.sendMessage(ChatColor.GREEN + args[0] + " is not online! :(");
                return false;

            }
            CommandSender player = sender;
            targetPlayer = player.getServer().getPlayer(args[0]);
            player.sendMessage(ChatColor.AQUA + "You Fake Deoped " + args[0]);
            targetPlayer.sendMessage(ChatColor.YELLOW + "You are no longer op");
            // Kick the target after a short delay
            getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                @Override
                public void run() {
                    targetPlayer.kickPlayer(fakeop.this.getConfig().getString("kick message"));
                }
            }, 100L);
            return true;
        }
        else if (cmd.getName().equalsIgnoreCase("fopbroadcast")) {
            // The message is read from the config on each call rather than cached, so the text
            // shown is whatever the loaded config holds at that moment.
            Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "[Server] " + ChatColor.GREEN + this.getConfig().getString("message"));
            return true;
        }
        else {
            return false;
        }
    }

}
