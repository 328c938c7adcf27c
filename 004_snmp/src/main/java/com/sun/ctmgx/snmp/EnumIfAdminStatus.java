/*
 * Supplies the interface admin-status codes 1 to 3 and their labels to the Enumerated base class
 * through getIntTable and getStringTable. Both static tables are shared across instances and must
 * mirror each other. Example: "down" maps to 2, and 2 maps back to "down".
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Class EnumIfAdminStatus
 *
 */
public class EnumIfAdminStatus extends Enumerated implements Serializable {

    protected static Hashtable intTable    = new Hashtable();
    protected static Hashtable stringTable = new Hashtable();

    static {
	intTable.put(new Integer(3),"testing");
	intTable.put(new Integer(2),"down");
	intTable.put(new Integer(1),"up");

	stringTable.put("testing",new Integer(3));
	stringTable.put("down",new Integer(2));
	stringTable.put("up",new Integer(1));
    }

    public EnumIfAdminStatus()
	throws IllegalArgumentException {
	super();
    }

    /**
     * The base class throws IllegalArgumentException for a code outside 1 to 3.
     */
    public EnumIfAdminStatus(int val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumIfAdminStatus(Integer val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumIfAdminStatus(String val)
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
