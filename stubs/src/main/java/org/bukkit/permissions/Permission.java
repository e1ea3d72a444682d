// Stand-in for the Bukkit API: a permission that plugin.yml declares.
package org.bukkit.permissions;

public class Permission {
	private final boolean byDefault;

	/** byDefault: plugin.yml says "default: true", so every player has it. */
	public Permission(boolean byDefault) {
		this.byDefault = byDefault;
	}

	public boolean isDefault() {
		return byDefault;
	}
}
