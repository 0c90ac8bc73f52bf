/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values read by dotted paths ("Reply.MOTD.Enabled") from nested sections. A key missing here is
 * read from the defaults; a missing or mistyped value gives null, false, 0 or an empty list.
 */
public abstract class FileConfiguration {
	protected Map<?, ?> root = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map || value instanceof List ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		if (get(path) instanceof List<?> values) {
			for (Object value : values) {
				if (value != null && !(value instanceof Map || value instanceof List)) list.add(value.toString());
			}
		}
		return list;
	}

	public List<Integer> getIntegerList(String path) {
		List<Integer> list = new ArrayList<Integer>();
		if (get(path) instanceof List<?> values) {
			for (Object value : values) {
				if (value instanceof Number) list.add(((Number) value).intValue());
			}
		}
		return list;
	}

	public abstract void save(File file) throws IOException;
}
