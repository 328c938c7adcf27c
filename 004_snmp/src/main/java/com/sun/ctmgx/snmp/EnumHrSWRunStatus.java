/*
 * Supplies the software running-status codes 1 to 4 and their labels to the Enumerated base class
 * through getIntTable and getStringTable. The static tables are filled once at class load, shared
 * by every instance, and must stay mirror images. Example: "notRunnable" maps to 3, and 3 maps
 * back to it.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Class EnumHrSWRunStatus
 *
 */
public class EnumHrSWRunStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable    = new Hashtable();
    protected static Hashtable stringTable = new Hashtable();

    static {
	intTable.put(new Integer(4),"invalid");
	intTable.put(new Integer(1),"running");
	intTable.put(new Integer(2),"runnable");
	intTable.put(new Integer(3),"notRunnable");

	stringTable.put("invalid",new Integer(4));
	stringTable.put("running",new Integer(1));
	stringTable.put("runnable",new Integer(2));
	stringTable.put("notRunnable",new Integer(3));
    }

    public EnumHrSWRunStatus()
	throws IllegalArgumentException {
	super();
    }

    /**
     * The base class throws IllegalArgumentException for a code not in intTable.
     */
    public EnumHrSWRunStatus(int val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumHrSWRunStatus(Integer val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumHrSWRunStatus(String val)
	throws IllegalArgumentException {
	super(val);
    }


    protected Hashtable getIntTable(){
	return intTable;
    }
  
    protected Hashtable getStringTable(){
	return stringTable;
    }
}
