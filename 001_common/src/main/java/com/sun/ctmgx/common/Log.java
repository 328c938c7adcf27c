/*
 * Static helpers that write messages at four levels through one shared Debug instance, which has
 * syslog enabled when the class is initialized.
 */
package com.sun.ctmgx.common;

public class Log {
	private static Debug debug;

	static {
		debug = new Debug();
		debug.enableSyslog();
	}

	public static void debug(Object object, String message) {
		debug.write(object, Debug.DEBUG_LEVEL, message);
	}

	public static void error(Object object, String message) {
		debug.write(object, Debug.ERR_LEVEL, message);
	}

	public static void info(Object object, String message) {
		debug.write(object, Debug.INFO_LEVEL, message);
	}

	public static void warning(Object object, String message) {
		debug.write(object, Debug.WARN_LEVEL, message);
	}
}
