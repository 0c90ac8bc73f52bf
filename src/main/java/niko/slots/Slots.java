/*
 * Main plugin class that starts the plugin and serves text to the rest of it. On enable it stops
 * early unless the config switch is on. It then writes config.yml from the jar if the file is
 * missing, rereads it, prepares the language file, hooks in the login and ping listeners and has
 * them read their settings. The listeners, config helper and language handler are public fields
 * that the command handler reaches through this instance, for example to reread settings on
 * reload. The caption helpers look up text, warn on a missing key and turn '&' codes into colours.
 */
package niko.slots;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import niko.api.PingAPI;
import niko.slots.does.Sheduler;
import niko.slots.listeners.CommandListener;
import niko.slots.listeners.MultiplayerListener;
import niko.slots.listeners.ServerListener;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Slots extends JavaPlugin {
	
	/* Setup some plugin stuff */
	
	private final PluginDescriptionFile pdf = getDescription();
	
	public final CommandListener commandListener = new CommandListener(this);
	/**
	 * Built with false so it reads no config yet; onEnable calls initThings once the config has
	 * been loaded.
	 */
	public final ServerListener serverListener = new ServerListener(this, false);
	public final MultiplayerListener mpListener = new MultiplayerListener(this, false);
	public final Sheduler sheduler = new Sheduler(this);
	/**
	 * Its constructor reads the lang name from the config right away, while this field is being
	 * built.
	 */
	public final LanguageHandler langh = new LanguageHandler(this);
	
	public final Logger plogger = this.getLogger();
	
	public boolean debug = getConfig().getBoolean("debug");
	/*
	 * Bukkit related stufff
	 */
	 
	@Override
	public void onEnable() {
		// Checked first, so a plugin that is turned off registers no listeners or commands.
		if(getConfig().getBoolean("PluginEnabled") != true) {
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		new PingAPI(this);
		
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(serverListener, this);
		
		getCommand("ns").setExecutor(commandListener);
		getCommand("nislots").setExecutor(commandListener);
		
		checkConfig();
		// Rereads config.yml after checkConfig may have just written it, so later getConfig calls
		// see the file on disk.
		reloadConfig();
		langh.saveDefaultLangConfig();
		langh.reloadLangFile();
		
		PingAPI.registerListener(mpListener);
		
		// Run after reloadConfig so both listeners read the fresh settings.
		mpListener.initThings();
		serverListener.initThings();
		
		plogger.info("###########################");
		plogger.info("#    niSlots by ExampleDev   #");
		plogger.info("#   Loaded version " + pdf.getVersion() + "  #");
		plogger.info("###########################");
	}
	
	@Override
	public void onDisable() {
		plogger.info("###########################");
		plogger.info("#    niSlots by ExampleDev   #");
		plogger.info("#    Goodbye Minecraft!   #");
		plogger.info("#     Plugin disabled.    #");
		plogger.info("###########################");
	}
	
	private void checkConfig() {
		try {
			File file = new File(getDataFolder(), "config.yml");
			// Only a missing file is created; an existing config is never overwritten here.
			if(!file.exists()) sheduler.createConfig();
		} catch (Exception e) {
			plogger.warning(e.getStackTrace().toString());
		}
	}
	
	/**
	 * Gets lang file name from config.
	 * @return - Lang file name.
	 */
	public String getLang() {
		return getConfig().getString("lang");
	}
	/**
	 * Gets text from lang file and replaces alternative color codes (&1-&f) with normal color codes.
	 */
	public String c(String name) {
		// Example: a caption '&cNo access' comes back as red 'No access'; a missing key gives a
		// red placeholder instead of null.
		String caption = langh.getLangFile().getString(name);
		if(caption == null) {
			this.getLogger().warning("No such language caption found: " + name);
			caption = "&c[No language caption found]";
		}
		caption = ChatColor.translateAlternateColorCodes('&', caption);
		return caption;
	}
	/**
	 * Gets text from config.
	 */
	public String cc(String name) {
		String caption = getConfig().getString(name);
		if(caption == null) {
			this.getLogger().warning("No such language caption found: " + name);
			caption = "&c[No language caption found]";
		}
		caption = ChatColor.translateAlternateColorCodes('&', caption);
		return caption;
	}
	/**
	 * Gets text from lang file, puts the prefix in front of it and replaces alternative color codes (&1-&f) with normal color codes. 
	 */
	public String cp(String name) {
		String caption = langh.getLangFile().getString(name);
		if(caption == null) {
			this.getLogger().warning("No such language caption found: " + name);
			caption = "&c[No language caption found]";
		}
		// The prefix is added before translation, so '&' codes in the prefix are turned into
		// colours too.
		caption = ChatColor.translateAlternateColorCodes('&', langh.getLangFile().getString("prefix") + caption);
		return caption;
	}
	/**
	 * Works similar to c() but assumes that caption is a list, whie c assumes caption is a single string.
	 */
	public List<String> cl(String name) {
		List<String> captionlist = new ArrayList<String>();
		// Each list entry is translated on its own, keeping the order of the list.
		for(String s : langh.getLangFile().getStringList(name)) {
			captionlist.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		if(langh.getLangFile().getStringList(name) == null) {
			this.getLogger().warning("No such language caption found: " + name);
			captionlist.add(ChatColor.translateAlternateColorCodes('&', "&c[No language caption found]"));
		}
		return captionlist;
	}
	/**
	 * Same as cl(), but gets from config.
	 */
	public List<String> ccl(String name) {
		List<String> captionlist = new ArrayList<String>();
		for(String s : getConfig().getStringList(name)) {
			captionlist.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		if(getConfig().getStringList(name) == null) {
			this.getLogger().warning("No such language caption found: " + name);
			captionlist.add(ChatColor.translateAlternateColorCodes('&', "&c[No language caption found]"));
		}
		return captionlist;
	}
	
	/**
	 * Read from plugin.yml when the instance is built; shown on the help page.
	 */
	public String version = pdf.getVersion();
}
