/*
 * Supplies the interface operational-status codes 1 to 7 and their labels to the Enumerated base
 * class through getIntTable and getStringTable. The static tables are filled once at class load,
 * shared by all instances, and must mirror each other, so a new status needs a put in both.
 * Example: "lowerLayerDown" maps to 7, and 7 maps back to it.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Class EnumIfOperStatus
 *
 */
public class EnumIfOperStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable    = new Hashtable();
    protected static Hashtable stringTable = new Hashtable();

    static {
	// The puts do not follow numeric order, which has no effect because lookups go by key.
	intTable.put(new Integer(3),"testing");
	intTable.put(new Integer(7),"lowerLayerDown");
	intTable.put(new Integer(2),"down");
	intTable.put(new Integer(5),"dormant");
	intTable.put(new Integer(4),"unknown");
	intTable.put(new Integer(6),"notPresent");
	intTable.put(new Integer(1),"up");

	stringTable.put("testing",new Integer(3));
	stringTable.put("lowerLayerDown",new Integer(7));
	stringTable.put("down",new Integer(2));
	stringTable.put("dormant",new Integer(5));
	stringTable.put("unknown",new Integer(4));
	stringTable.put("notPresent",new Integer(6));
	stringTable.put("up",new Integer(1));
    }

    public EnumIfOperStatus()
	throws IllegalArgumentException {
	super();
    }

    /**
     * The base class throws IllegalArgumentException for a code outside 1 to 7.
     */
    public EnumIfOperStatus(int val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumIfOperStatus(Integer val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumIfOperStatus(String val)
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
