package niko.slots;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads lang/<name>.yml from the data folder and uses the file of the same name in the jar for any
 * missing keys.
 */
public class LanguageHandler {
	
	private Slots p;
	private String langname = "en";
	
	private FileConfiguration lang = null;
	private File langFile = null;
	
	/**
	 * Initializes the language handler.
	 * @param plugin - Main plugin class.
	 */
	
	public LanguageHandler(Slots plugin) {
		p = plugin;
		langname = p.getLang();
	}
	
	/**
	 * Loads lang file into memory and does some chacks.
	 */
	
	public void reloadLangFile() {
        // The path is cached. setLang clears it so the next reload picks up the new name.
        if (langFile == null) {
	    langFile = new File(p.getDataFolder(), "lang/" + langname + ".yml");
        }
        lang = YamlConfiguration.loadConfiguration(langFile);
 
        // Look for defaults in the jar
        InputStream defConfigStream = p.getResource("lang/" + langname + ".yml");
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            // Keys missing from the disk file are read from the jar copy, so a partial translation
            // still works.
            lang.setDefaults(defConfig);
        }
        p.getLogger().info("Loaded Language File: " + lang.getString("LanguageName") + " (" + langname + ")");
    }
	/**
	 * Returns current loaded language file.
	 * @return Lang File.
	 */
    public FileConfiguration getLangFile() {
        // Loads lazily, so captions can be requested before onEnable has loaded the file.
        if (lang == null) {
            reloadLangFile();
        }
        return lang;
    }
     
    /**
     * Saves the default lang file from the jar to disk if it does not exist yet.
     */
    public void saveDefaultLangConfig() {
        if (langFile == null) {
            langFile = new File(p.getDataFolder(), "lang/" + langname + ".yml");
        }
        // Never overwrites an existing file, so user edits are kept.
        if (!langFile.exists()){
           p.saveResource("lang/" + langname + ".yml", false);
         }
    }
     
    /**
     * Reconstructs the lang file with new or old values.
     */
    public void saveLangFile() {
        // Nothing has been loaded yet, so there is nothing to save.
        if (lang == null || langFile == null) {
        return;
        }
        try {
            getLangFile().save(langFile);
        } catch (IOException ex) {
        p.getLogger().log(Level.SEVERE, "Could not save config to " + langFile, ex);
        }
    }

	/**
	 * Sets the lang file to use; it is loaded on the next reload.
	 * @param lang - Name of a lang file in the lang/ folder without any extension and any / characters.
	 */
	public void setLang(String lang) {
		// Only resets the path. The loaded strings stay in use until reloadLangFile runs.
		this.langFile = null;
		this.langname = lang;
		
	}
 
}
