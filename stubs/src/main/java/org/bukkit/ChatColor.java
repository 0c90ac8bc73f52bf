/* Stand-in for the Paper/Bukkit API, written for niSlots. */
package org.bukkit;

public enum ChatColor {
	;
	/**
	 * Turns altColorChar followed by a colour or format code (0-9, a-f, k-o or r, either case) into
	 * '§' and that code in lower case. Anything else stays.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			char code = Character.toLowerCase(b[i + 1]);
			if (b[i] == altColorChar && "0123456789abcdefklmnor".indexOf(code) > -1) {
				b[i] = '\u00A7';
				b[i + 1] = code;
			}
		}
		return new String(b);
	}
}
