/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.command;

/**
 * A command named in plugin.yml. The server runs it through its executor.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
