/*
 * Copies the config.yml bundled in the plugin jar into the plugin's data folder. It logs a warning
 * when the jar has no such file or when a read, write or close fails.
 */
package niko.slots.does;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import niko.slots.Slots;

public class Sheduler {
	
	/**
	 * Static, so each new Sheduler replaces the plugin that every instance uses.
	 */
	static Slots p;
	
	public Sheduler(Slots plugin) {
		p = plugin;
	}
	
	/*
	 * Contains radom useful things.
	 */

	private Class<?> resourceClass = Sheduler.class;
	
	
		
	public void createConfig() {
	    InputStream istr = null;
	    OutputStream ostr = null;

	    try {
	        istr = this.resourceClass.getResourceAsStream("/config.yml");
	        if (istr != null) {
	            // The data folder does not exist yet on a first start.
	            p.getDataFolder().mkdirs();
	            ostr = new FileOutputStream(new File(p.getDataFolder(), "config.yml"));
	            byte[] buffer = new byte[63];
	            // Copies the file in chunks until read returns no more bytes; the -1 that read
	            // returns at the end of the stream ends the loop.
	            for (int length = istr.read(buffer); length > 0; length = istr.read(buffer)) {
	                ostr.write(buffer, 0, length);
	            }

	        } else {
	        	p.plogger.warning("niSlots FAILED TO CREATE PLUGIN CONFIG! [No source config in the plugin jar]");
	        }
	    } catch (IOException ex) {
	    	p.plogger.warning("niSlots FAILED TO CREATE PLUGIN CONFIG! [IOException]");
	    } finally {
	        // Each stream is closed in its own try, so a failed close of the input still lets the
	        // output be closed.
	        try {
	            if (istr != null) {
	                istr.close();
	            }
	        } catch (IOException ex){
	        	p.plogger.warning("niSlots FAILED TO CREATE PLUGIN CONFIG! [IOException]");
	        }
	        try {
	            if (ostr != null) {
	                ostr.close();
	            }
	        } catch (IOException ex){
	        	p.plogger.warning("niSlots FAILED TO CREATE PLUGIN CONFIG! [IOException]");
	        }
	    }
	}
}
