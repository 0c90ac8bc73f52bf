/*
 * Stand-in for a Paper server, written for niSlots. It is not a Minecraft server: it loads one
 * plugin and hands it console commands, logins and server list pings.
 */
package niko.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.destroystokyo.paper.event.server.PaperServerListPingEvent;
import com.destroystokyo.paper.event.server.PaperServerListPingEvent.ListedPlayerInfo;

public class StandInServer implements Server {
	// The Paper release whose API this stands in for.
	public static final String VERSION = "1.20.6";
	public static final int PROTOCOL = 766;

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final StringBuilder out = new StringBuilder();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.append(message).append('\n');
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private String motd = "A Minecraft Server";
	private int maxPlayers = 20;
	private JavaPlugin plugin;

	/**
	 * A server working in the given folder, with motd and max-players from its server.properties.
	 */
	public StandInServer(File folder) throws IOException {
		this.folder = folder;
		File file = new File(folder, "server.properties");
		if (file.exists()) {
			Properties properties = new Properties();
			try (FileReader reader = new FileReader(file, StandardCharsets.UTF_8)) {
				properties.load(reader);
			}
			motd = properties.getProperty("motd", motd);
			maxPlayers = Integer.parseInt(properties.getProperty("max-players", "20"));
		}
	}

	/**
	 * Loads the plugin jar or folder in a class loader of its own, or from the current class path
	 * when path is null, and enables it.
	 */
	public void load(File path) throws Exception {
		ClassLoader loader = StandInServer.class.getClassLoader();
		if (path != null) {
			loader = new URLClassLoader(new URL[] { path.toURI().toURL() }, loader) {
				// The plugin's own classes first, so each plugin has its own copy of them.
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					synchronized (getClassLoadingLock(name)) {
						Class<?> loaded = findLoadedClass(name);
						if (loaded != null) return loaded;
						try {
							return findClass(name);
						} catch (ClassNotFoundException ex) {
							return super.loadClass(name, resolve);
						}
					}
				}
			};
		}
		plugin = JavaPlugin.load(this, folder, loader);
		try {
			pluginManager.enablePlugin(plugin);
		} catch (RuntimeException ex) {
			Logger.getLogger("Server").log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getName(), ex);
			pluginManager.disablePlugin(plugin);
		}
	}

	public void stop() {
		if (plugin != null) pluginManager.disablePlugin(plugin);
	}

	/**
	 * Runs one console line and returns what it printed.
	 */
	public String run(String line) {
		out.setLength(0);
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("ping")) {
				ping();
			} else if (words[0].equals("login") && words.length > 1) {
				login(words[1], Arrays.asList(words).subList(2, words.length));
			} else if (words[0].equals("as") && words.length > 2) {
				Player player = online.get(words[1]);
				if (player == null) out.append(words[1]).append(" is not online\n");
				else dispatch(player, Arrays.copyOfRange(words, 2, words.length));
			} else if (!words[0].isEmpty()) {
				dispatch(console, words);
			}
		} catch (RuntimeException ex) {
			out.append("An internal error occurred: ").append(ex).append('\n');
		}
		return out.toString();
	}

	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = pluginManager.isPluginEnabled(plugin) ? plugin.getCommand(words[0].toLowerCase()) : null;
		if (command == null) out.append("Unknown command: ").append(words[0]).append('\n');
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Fires the ping event and prints what would be sent.
	 */
	private void ping() {
		PaperServerListPingEvent event = new PaperServerListPingEvent(motd, online.size(), maxPlayers, VERSION, PROTOCOL);
		for (Player player : online.values()) {
			event.getListedPlayers().add(new ListedPlayerInfo(player.getName(), UUID.randomUUID()));
		}
		pluginManager.callEvent(event);
		out.append("version: ").append(event.getVersion()).append(" (protocol ").append(event.getProtocolVersion()).append(")\n");
		out.append("players: ").append(event.getNumPlayers()).append('/').append(event.getMaxPlayers()).append('\n');
		for (ListedPlayerInfo info : event.getListedPlayers()) out.append("  ").append(info.name()).append('\n');
		out.append("motd: ").append(event.getMotd()).append('\n');
	}

	/**
	 * Fires the login event for a new player with those permissions. An allowed player stays online.
	 */
	private void login(String name, List<String> permissions) {
		Player player = new Player() {
			public String getName() {
				return name;
			}

			public boolean hasPermission(String permission) {
				return permissions.contains(permission);
			}

			public void sendMessage(String message) {
				out.append('[').append(name).append("] ").append(message).append('\n');
			}
		};
		boolean full = online.size() >= maxPlayers;
		PlayerLoginEvent event = new PlayerLoginEvent(player, full ? Result.KICK_FULL : Result.ALLOWED, full ? "The server is full!" : "");
		pluginManager.callEvent(event);
		out.append(name).append(": ").append(event.getResult());
		if (event.getResult() == Result.ALLOWED) online.put(name, player);
		else out.append(" - ").append(event.getKickMessage());
		out.append('\n');
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return online.values();
	}

	@Override
	public int getMaxPlayers() {
		return maxPlayers;
	}

	@Override
	public String getMotd() {
		return motd;
	}

	/**
	 * java -jar server.jar [plugin.jar]: reads console lines until "stop" or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
		StandInServer server = new StandInServer(new File("."));
		server.load(args.length > 0 ? new File(args[0]) : null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			System.out.print(server.run(line));
			System.out.flush();
		}
		server.stop();
	}
}
