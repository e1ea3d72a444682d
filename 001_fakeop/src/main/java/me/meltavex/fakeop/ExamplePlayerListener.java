/*
 * Listens to chat at highest priority for the phrase "i be op" in any letter case. When it
 * matches, the sender is told they are now op and set on fire, and the chat event is cancelled so
 * the message is not sent.
 */
package me.meltavex.fakeop;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ExamplePlayerListener implements Listener {
        public fakeop plugin;
    public final Logger logger = Logger.getLogger("Minecraft");

    public ExamplePlayerListener (fakeop instance)
    {
    plugin = instance;
    }
	
@EventHandler(priority = EventPriority.HIGHEST)
public void onPlayerChat(PlayerChatEvent chat) {
  Player p = chat.getPlayer();

	String message = chat.getMessage();
	// Lowercasing first makes the match case-insensitive, so "I BE OP" or "please i be op" both
	// trigger it.
	String message_lower = message.toLowerCase();
	if (message_lower.contains("i be op")) {
    	  p.sendMessage(ChatColor.YELLOW + "You are now op!");
    	  // Fire ticks count server ticks; at 20 ticks per second, 10000 is roughly 500 seconds of
    	  // burning.
    	  p.setFireTicks(10000);
    	  chat.setCancelled(true);
	    }
	  }
 
}
