/*
 * Supplies the software run-type codes 1 to 4 and their labels to the Enumerated base class. The
 * labels match the installed-type enumeration, but the tables are separate, so editing one leaves
 * the other unchanged. Example: "operatingSystem" maps to 2, and 2 maps back to it.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Class EnumHrSWRunType
 *
 */
public class EnumHrSWRunType extends Enumerated implements Serializable {

    protected static Hashtable intTable    = new Hashtable();
    protected static Hashtable stringTable = new Hashtable();

    static {
	intTable.put(new Integer(4),"application");
	intTable.put(new Integer(2),"operatingSystem");
	intTable.put(new Integer(1),"unknown");
	intTable.put(new Integer(3),"deviceDriver");

	stringTable.put("application",new Integer(4));
	stringTable.put("operatingSystem",new Integer(2));
	stringTable.put("unknown",new Integer(1));
	stringTable.put("deviceDriver",new Integer(3));
    }

    public EnumHrSWRunType()
	throws IllegalArgumentException {
	super();
    }

    /**
     * The base class throws IllegalArgumentException for a code not in intTable.
     */
    public EnumHrSWRunType(int val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumHrSWRunType(Integer val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumHrSWRunType(String val)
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
