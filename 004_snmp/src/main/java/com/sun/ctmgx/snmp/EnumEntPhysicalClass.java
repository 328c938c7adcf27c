/*
 * Maps the physical-class codes 1 to 10 to their labels and back for the Enumerated base class,
 * which reads them through getIntTable and getStringTable. The two static tables are filled once
 * at class load and shared by all instances. They must mirror each other, so a new code needs a
 * put in each table. Example: new EnumEntPhysicalClass("fan") stands for 7, and new
 * EnumEntPhysicalClass(7) stands for "fan".
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Class EnumEntPhysicalClass
 *
 */
public class EnumEntPhysicalClass extends Enumerated implements Serializable {

    protected static Hashtable intTable    = new Hashtable();
    protected static Hashtable stringTable = new Hashtable();

    static {
	// The order of the puts has no effect, because lookups go by key.
	intTable.put(new Integer(8),"sensor");
	intTable.put(new Integer(10),"port");
	intTable.put(new Integer(1),"other");
	intTable.put(new Integer(2),"unknown");
	intTable.put(new Integer(5),"container");
	intTable.put(new Integer(7),"fan");
	intTable.put(new Integer(9),"module");
	intTable.put(new Integer(3),"chassis");
	intTable.put(new Integer(4),"backplane");
	intTable.put(new Integer(6),"powerSupply");

	stringTable.put("sensor",new Integer(8));
	stringTable.put("port",new Integer(10));
	stringTable.put("other",new Integer(1));
	stringTable.put("unknown",new Integer(2));
	stringTable.put("container",new Integer(5));
	stringTable.put("fan",new Integer(7));
	stringTable.put("module",new Integer(9));
	stringTable.put("chassis",new Integer(3));
	stringTable.put("backplane",new Integer(4));
	stringTable.put("powerSupply",new Integer(6));
    }

    public EnumEntPhysicalClass()
	throws IllegalArgumentException {
	super();
    }

    /**
     * Declares IllegalArgumentException, which the base class throws for a value absent from the
     * tables.
     */
    public EnumEntPhysicalClass(int val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumEntPhysicalClass(Integer val)
	throws IllegalArgumentException {
	super(val);
    }

    public EnumEntPhysicalClass(String val)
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
