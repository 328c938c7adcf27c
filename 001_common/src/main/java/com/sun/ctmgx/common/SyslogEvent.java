/*
 * Maps numbered syslog event types to the text a log line must hold, and carries one such event
 * with its message. Each constant in Constants adds itself to a shared list as it is built, and
 * getType and toArray force that to happen first, so lookups see every type whichever class is
 * touched first. SyslogEvent keeps only the code of its type, not the Type itself, alongside the
 * message.
 */
package com.sun.ctmgx.common;

import java.util.EventObject;
import java.util.Vector;

/**
 * A syslog line reported through the syslog monitor: the code of its event type and the
 * message text that came with it.
 */
public class SyslogEvent extends EventObject {

    /**
     * Copied from the type at construction; a code that no registered type has, such as the 0 of
     * UNKNOWN, still makes a valid event.
     */
    int code;
    String message;

    public SyslogEvent(Object source, Constants.Type type, String message) {
	super(source);
	// Only the code is kept, so a null type throws NullPointerException here.
	this.code = type.code;
	this.message = message;
    }

    public String getMessage() {
	return message;
    }

    /**
     * The event types. Each code is the specific-trap number mdlogd sends for a log line that
     * holds the type's subString.
     */
    public interface Constants {

	final class Type {
	    /**
	     * Holds the registered types in declaration order, codes 1 to 35, which is also the order
	     * toArray returns.
	     */
	    private static Vector types = new Vector();
	    // Returned for a code no type has; it is not in toArray().
	    private static final Type UNKNOWN = new Type(0, "");

	    public final int code;
	    public final String subString;

	    /**
	     * Unlike the named constructor, this one leaves types untouched, which is why UNKNOWN is
	     * built with it.
	     */
	    private Type(int code, String subString) {
		this.code = code;
		this.subString = subString;
	    }

	    /**
	     * The subString is the name in lower case, the script name first: for example
	     * DSMRM_NO_FAILURE gives "dsmrm: no failure".
	     */
	    Type(String name, int code) {
		// The name must contain an underscore, and only the first one splits script from message,
		// so DSMADDAUTO_INVALID_DISK gives "dsmaddauto: invalid disk"; with none, indexOf returns
		// -1 and substring throws.
		this(code, name.substring(0, name.indexOf('_')).toLowerCase() + ": "
		     + name.substring(name.indexOf('_') + 1).replace('_', ' ').toLowerCase());
		// Registering after both fields are set means a type found in the list is always complete.
		types.add(this);
	    }

	    public static Type getType(int code) {
		loadTypes();
		// A linear scan over at most 35 entries; the codes are distinct, so the first match is the
		// only one.
		for (int i = 0; i < types.size(); i++) {
		    Type t = (Type)types.elementAt(i);
		    if (t.code == code) return t;
		}
		// Codes 0, 36 and 9999 all end here, since no registered type has them.
		return UNKNOWN;
	    }

	    public static Type[] toArray() {
		loadTypes();
		Type[] a = new Type[types.size()];
		// copyInto fills a fresh array, so callers can change it without touching the registry.
		types.copyInto(a);
		return a;
	    }

	    // Reading a constant initialises Constants, which registers every type.
	    private static void loadTypes() {
		// The local is never read; the field access alone triggers initialisation, and later calls
		// only read an already set field.
		Type t = Constants.DSMRM_NO_FAILURE;
	    }
	}

	/**
	 * Codes run from 1 to 35 with no gaps or repeats; UpdateMdlogdCfTest checks both the count and
	 * that the codes are distinct.
	 */
	Type DSMRM_COMPENSATING_ACTIONS_STARTED = new Type("DSMRM_COMPENSATING_ACTIONS_STARTED", 1);
	Type DSMRM_COMPENSATING_ACTIONS_FINISHED = new Type("DSMRM_COMPENSATING_ACTIONS_FINISHED", 2);
	Type DSMRM_DOUBLE_FAULT = new Type("DSMRM_DOUBLE_FAULT", 3);
	Type DSMRM_DOUBLE_FAULT_OVERRIDE = new Type("DSMRM_DOUBLE_FAULT_OVERRIDE", 4);
	Type DSMRM_BAD_CONFIG_FILES = new Type("DSMRM_BAD_CONFIG_FILES", 5);
	Type DSMRM_USAGE_ERROR = new Type("DSMRM_USAGE_ERROR", 6);
	Type DSMRM_INVALID_DISK = new Type("DSMRM_INVALID_DISK", 7);
	Type DSMRM_NO_FAILURE = new Type("DSMRM_NO_FAILURE", 8);
	Type DSMRM_DELETE_FAILURE = new Type("DSMRM_DELETE_FAILURE", 9);
	Type DSMADD_REINTEGRATING_ACTIONS_STARTED = new Type("DSMADD_REINTEGRATING_ACTIONS_STARTED", 10);
	Type DSMADD_REINTEGRATING_ACTIONS_FINISHED = new Type("DSMADD_REINTEGRATING_ACTIONS_FINISHED", 11);
	Type DSMADD_BAD_NEW_DISK = new Type("DSMADD_BAD_NEW_DISK", 12);
	Type DSMADD_NO_DELETED_METADEVICES_FILE = new Type("DSMADD_NO_DELETED_METADEVICES_FILE", 13);
	Type DSMADD_RUN_DSMRM = new Type("DSMADD_RUN_DSMRM", 14);
	Type DSMADD_CREATE_FAILURE = new Type("DSMADD_CREATE_FAILURE", 15);
	Type DSMADD_BAD_CONFIG_FILES = new Type("DSMADD_BAD_CONFIG_FILES", 16);
	Type DSMADD_DISK_FAILURE = new Type("DSMADD_DISK_FAILURE", 17);
	Type DSMADDAUTO_NO_DELETED_METADEVICES_FILE = new Type("DSMADDAUTO_NO_DELETED_METADEVICES_FILE", 18);
	Type DSMADDAUTO_USAGE_ERROR = new Type("DSMADDAUTO_USAGE_ERROR", 19);
	Type DSMADDAUTO_INVALID_SUBMIRROR = new Type("DSMADDAUTO_INVALID_SUBMIRROR", 20);
	Type DSMADDAUTO_INVALID_DISK = new Type("DSMADDAUTO_INVALID_DISK", 21);
	Type DSMADDAUTO_COMPENSATING_ACTIONS_FAILURE = new Type("DSMADDAUTO_COMPENSATING_ACTIONS_FAILURE", 22);
	Type DSMADDAUTO_BAD_CONFIG_FILES = new Type("DSMADDAUTO_BAD_CONFIG_FILES", 23);
	Type DSMRMADD_BAD_CONFIG_FILES = new Type("DSMRMADD_BAD_CONFIG_FILES", 24);
	Type DSMRMADD_COMPENSATING_ACTIONS_FAILURE = new Type("DSMRMADD_COMPENSATING_ACTIONS_FAILURE", 25);
	Type DSMRMADD_REINTEGRATING_ACTIONS_FAILURE = new Type("DSMRMADD_REINTEGRATING_ACTIONS_FAILURE", 26);
	Type DSMRMADD_USAGE_ERROR = new Type("DSMRMADD_USAGE_ERROR", 27);
	Type DSMCFG_BAD_DSMDISK_INF = new Type("DSMCFG_BAD_DSMDISK_INF", 28);
	Type DSMCFG_BAD_BOOT_DEVICE_LIST = new Type("DSMCFG_BAD_BOOT_DEVICE_LIST", 29);
	Type DSMRMAUTO_DOUBLE_FAULT = new Type("DSMRMAUTO_DOUBLE_FAULT", 30);
	Type DSMRMAUTO_USAGE_ERROR = new Type("DSMRMAUTO_USAGE_ERROR", 31);
	Type DSMRMAUTO_BAD_CONFIG_FILES = new Type("DSMRMAUTO_BAD_CONFIG_FILES", 32);
	Type DSMAUTO_BAD_CONFIG_FILES = new Type("DSMAUTO_BAD_CONFIG_FILES", 33);
	Type DSMAUTO_NO_DELETED_METADEVICES_FILE = new Type("DSMAUTO_NO_DELETED_METADEVICES_FILE", 34);
	Type DSMAUTO_USAGE_ERROR = new Type("DSMAUTO_USAGE_ERROR", 35);
    }
}
