// Stand-in for a Minecraft server: loads plug-in jars and runs them from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final Logger logger = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender(this, null);

	/** pluginsFolder holds each plug-in's data folder; out takes all the server prints and logs. */
	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		// The plug-ins' log lines are printed here and go to no handler.
		logger.setFilter(record -> {
			print(record.getMessage());
			return false;
		});
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** The online player of that exact name, else one whose name starts with it, ignoring case. */
	public Player getPlayer(String name) {
		if (players.containsKey(name)) {
			return players.get(name);
		}
		// The exact lookup above matches case, and this loop returns the first prefix match in
		// join order. Bukkit's getPlayer matches the exact name ignoring case and, among prefix
		// matches, picks the shortest name.
		for (Player player : players.values()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public void broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public void print(String line) {
		out.println(line);
	}

	/** Loads the plug-in whose plugin.yml the class loader holds, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, name), loader);
		((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((command, entry) ->
				commands.put(command, new Command(command, (String) entry.get("usage"), plugin)));
		((Map<String, Map<String, Object>>) description.getOrDefault("permissions", Map.of())).forEach((permission, entry) ->
				pluginManager.addPermission(permission, new Permission(Boolean.TRUE.equals(entry.get("default")))));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void kick(Player player, String reason) {
		players.remove(player.getName());
		print(player.getName() + " was kicked: " + reason);
	}

	/** Runs one console line: "join Alice", "op Alice", "Alice: /fakeop Bob", "Alice: hello" or "/fopbroadcast". */
	public void type(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" ", 2);
		String name = words.length == 2 ? words[1] : "";
		int colon = line.indexOf(": ");
		if (line.startsWith("/")) {
			command(console, line);
		} else if (words[0].equals("join") && !name.isEmpty()) {
			players.put(name, new Player(this, name));
		} else if (words[0].equals("op") && players.containsKey(name)) {
			players.get(name).setOp(true);
		} else if (colon > 0 && players.containsKey(line.substring(0, colon))) {
			Player player = players.get(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if (text.startsWith("/")) {
				command(player, text);
			} else {
				PlayerChatEvent event = new PlayerChatEvent(player, text);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					players.values().forEach(p -> p.sendMessage("<" + player.getName() + "> " + text));
				}
			}
		} else if (!line.isBlank()) {
			print("Unknown line, or a player who is not online: " + line);
		}
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + line);
			return;
		}
		try {
			if (!command.getOwner().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("Error in " + line + ": " + e);
		}
	}

	/** Loads the plug-in jars named, then runs typed lines on this thread, ticking 20 times a second. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for (long next = System.nanoTime();;) {
			String line = lines.poll(next - System.nanoTime(), TimeUnit.NANOSECONDS);
			if (line == null) {
				server.tick(1);
				next += TimeUnit.MILLISECONDS.toNanos(50);
			} else if (line.trim().equals("stop")) {
				break;
			} else {
				server.type(line);
			}
		}
		server.stop();
	}
}
