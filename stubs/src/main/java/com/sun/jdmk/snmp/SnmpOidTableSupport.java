/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp;

import java.util.Hashtable;
import javax.management.snmp.SnmpOidRecord;
import javax.management.snmp.SnmpStatusException;

/** A MIB's table of variable names and their OIDs. */
public class SnmpOidTableSupport {
    private Hashtable byName = new Hashtable();

    public SnmpOidTableSupport(String mibName) {
    }

    public void loadMib(SnmpOidRecord[] records) {
	for (int i = 0; i < records.length; i++)
	    byName.put(records[i].getName(), records[i]);
    }

    /** The record of a variable; noSuchName when the name is unknown. */
    public SnmpOidRecord resolveVarName(String name) throws SnmpStatusException {
	SnmpOidRecord r = (SnmpOidRecord) byName.get(name);
	if (r == null)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	return r;
    }
}
