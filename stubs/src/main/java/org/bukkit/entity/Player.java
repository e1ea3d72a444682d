// Stand-in for the Bukkit API: a player on the stand-in server.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player extends CommandSender {
	private boolean op;

	public Player(Server server, String name) {
		super(server, name);
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission, another player those that plugin.yml gives by default. */
	public boolean hasPermission(String name) {
		Permission permission = getServer().getPluginManager().getPermission(name);
		return op || permission != null && permission.isDefault();
	}

	public void setFireTicks(int ticks) {
		getServer().print(getName() + " is burning for " + ticks + " ticks");
	}

	public void kickPlayer(String reason) {
		getServer().kick(this, reason);
	}
}
