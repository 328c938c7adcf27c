/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import java.util.Vector;
import javax.management.snmp.SnmpOid;

/** A table row index: its components, each encoded as OID arcs. */
public class SnmpIndex {
    private Vector components = new Vector();

    public SnmpIndex(SnmpOid[] oids) {
	for (int i = 0; i < oids.length; i++)
	    components.addElement(oids[i]);
    }

    public int getNbComponents() {
	return components.size();
    }

    public Vector getComponents() {
	return (Vector) components.clone();
    }

    public boolean equals(Object o) {
	return o instanceof SnmpIndex && components.equals(((SnmpIndex) o).components);
    }

    public int hashCode() {
	return components.hashCode();
    }
}
