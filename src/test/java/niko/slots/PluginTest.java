package niko.slots;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import niko.standin.StandInServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts niSlots from target/classes on the stand-in server, in a folder of its own.
 */
public abstract class PluginTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected StandInServer server;
	
	/** Writes a file under the server's folder. */
	protected void write(String path, String text) throws IOException {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}
	
	/** Starts the plugin over that config.yml, if any; keys missing from it come from the jar. */
	protected void start(String config) throws Exception {
		if(config != null) write("plugins/niSlots/config.yml", config);
		server = new StandInServer(folder.getRoot());
		server.load(new File("target/classes"));
	}
	
	@After
	public void stop() {
		if(server != null) server.stop();
	}
}
