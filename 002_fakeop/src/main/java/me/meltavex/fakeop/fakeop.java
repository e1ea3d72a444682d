/*
 * Bukkit plugin that makes players believe they were given or lost operator status. On enable it
 * writes default config values to disk and registers a player listener. onCommand picks a branch
 * by command name. The fake op branch messages the target and may set them on fire; the fake deop
 * branch messages the target and kicks them after a delay. Other branches broadcast a configured
 * message or reload the config. All config keys are read when a command runs, so a reload changes
 * later behaviour without a restart.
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
	   * Built with this plugin at field initialisation, but it only receives events once onEnable
	   * registers it.
	   */
	  private ExamplePlayerListener PlayerListener = new ExamplePlayerListener(this);
	  public static fakeop plugin;

	  
    public final Logger logger = Logger.getLogger("Minecraft");
 
   public int number=3;
 
    public void onDisable(){
	  logger.info("Fake Op is now Disabled");
 
}
 
 
    public void onEnable(){
   // With copyDefaults on, missing keys are filled from the bundled defaults, and saveConfig then
   // writes them out, so keys like "burn player" exist in the file for server owners to edit.
   getConfig().options().copyHeader(true);
   getConfig().options().copyDefaults(true);
   saveConfig();
   logger.info("Fake Op is now Enabled");
   PluginManager pm = getServer().getPluginManager();
   pm.registerEvents(PlayerListener, this);
   pm.getPermission("fakeop.op");
   pm.getPermission("fakeop.deop");
   pm.getPermission("fakeop.broadcast");
   pm.getPermission("fakeop.reload");
      
 
  }
    
    /**
     * Returning false lets Bukkit show the command's usage text; that happens for console senders,
     * missing names, offline targets and unmatched commands.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
		  // all commands need a player sender
		  if (!(sender instanceof Player)) {
			  return false;
		  }
		  final Player player = (Player) sender;
		  
		  if (cmd.getName().equalsIgnoreCase("fakeop") && player instanceof Player){
		  if(player.hasPermission("fakeop.op")){
		// args[0] is the target's name, so "/fakeop" with no name stops here.
		if(args.length <1){
			sender.sendMessage(ChatColor.GREEN + "Need's To Have More Letters!");
			return false;
			  
		}
		  // A null result means no online player matched the name.
		  Player other = Bukkit.getServer().getPlayer(args[0]);
		  if(other == null){
			sender.sendMessage(ChatColor.GREEN + args[0] + " is not online!");
			  return false;
		  }
  
    
      player.sendMessage(ChatColor.AQUA + "You Fake Oped " + args[0] + ". Now They're On Fire");
      Player targetPlayer = player.getServer().getPlayer(args[0]);
      targetPlayer.sendMessage(ChatColor.YELLOW + "You are now op!");
      // The constant is on the left, so a missing key gives null and simply fails the test; only
      // the exact lowercase string "true" enables burning.
      if ("true".equals(getConfig().getString("burn player"))) {
   
      // At 20 ticks per second, 10000 ticks is 500 seconds.
      targetPlayer.setFireTicks(10000); //burn for 8 mins   
      }
    	  
      return true;
		  }
		  else{
			  getConfig().getString("burn player").equals(false);
			  return false;
			  
			  
		  }
    }
    // This branch checks no permission, so any player gets the help text.
    if (cmd.getName().equalsIgnoreCase("fophelp")){
    
		  player.sendMessage(ChatColor.AQUA+ "----------" + ChatColor.GRAY+"By PluginAuthor"+ ChatColor.AQUA+ "----------");
		  player.sendMessage(ChatColor.AQUA+ "------------" + ChatColor.GRAY+"v1.5"+ ChatColor.AQUA+ "------------");
		  player.sendMessage(ChatColor.GOLD+"/fakeop Sends A Player (The One You Typed) A Message Saying You Are Now Op! And Sets Them On Fire (Change In Config)");
		  player.sendMessage(ChatColor.GOLD+"/fdeop Sends The Player A Message Saying You Are No Longer Op And Kicks Them.");
		  player.sendMessage(ChatColor.GOLD+"/fopbroadcast Broadcast's A Message Which You Can Custom In The Config");
		  player.sendMessage(ChatColor.GOLD+"/reloadfop Reload's The Config If You Edited It");	
		  return true;
	}
    
    
    if (cmd.getName().equalsIgnoreCase("fdeop")){
    	  if (player instanceof Player && player.hasPermission("fakeop.deop")){
		          	 
    		if(args.length <1){
    			sender.sendMessage(ChatColor.GREEN + "Need's To Have More Letters!");
    			return false;
    		} 
			Player other = Bukkit.getServer().getPlayer(args[0]);
			if(other==null){
				
				sender.sendMessage(ChatColor.GREEN + args[0] + " is not online! :(");
				return false;
			}
	    
		    // Declared final so the anonymous Runnable below can capture it.
		    final Player targetPlayer = player.getServer().getPlayer(args[0]);
		    player.sendMessage(ChatColor.AQUA + "You Fake Deoped " + args[0]);
		     targetPlayer.sendMessage(ChatColor.YELLOW + "You are no longer op");
		      // The 100 tick delay is about 5 seconds, so the target reads the deop message before
		      // being kicked; a sync task runs on the main server thread.
		      getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
		    	  
		          @Override
		          public void run() {
		        	  // The kick message is read when the task runs, so a reload during the delay
		        	  // is picked up.
		        	  targetPlayer.kickPlayer(getConfig().getString("kick message"));
		          }
		      }, 100L);
		      return true;
		   
    }
    }
		  if (cmd.getName().equalsIgnoreCase("fopbroadcast")){
			  if (player instanceof Player && player.hasPermission("fakeop.broadcast")){
			  
			Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE+"[Server] "+ChatColor.GREEN  + getConfig().getString("message"));	
			  
			
	    	  
	        return true;
}
		  }
			  if (cmd.getName().equalsIgnoreCase("reloadfop")){
				  if (!(player instanceof Player)){
					  player.sendMessage(ChatColor.DARK_RED + "You Dont Have Permission!");
					  return false;
				  }
			  if(player.hasPermission("fakeop.reload")){
			player.sendMessage(ChatColor.AQUA+ "----------" + ChatColor.GOLD+"Reloaded Config"+ ChatColor.AQUA+ "----------");
			reloadConfig();
			return true;
			  }
			} 
		// Also reached when a player lacks the permission for fdeop, fopbroadcast or reloadfop.
		return false;
	
  
}
}
