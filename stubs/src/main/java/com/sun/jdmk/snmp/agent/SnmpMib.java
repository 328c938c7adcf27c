/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import java.util.Map;
import java.util.TreeMap;
import javax.management.snmp.SnmpOid;

/** A MIB whose nodes are registered on root under their OID prefixes. */
public abstract class SnmpMib extends SnmpMibAgent {
    protected Root root = new Root();

    public SnmpMib() {
    }

    public Map getNodes() {
	return root.nodes();
    }

    /** The registry of a MIB's nodes. */
    public static class Root {
	private TreeMap nodes = new TreeMap();

	public synchronized void registerNode(String dottedOid, SnmpMibNode node)
	    throws IllegalAccessException {
	    SnmpOid prefix = new SnmpOid(dottedOid);
	    if (nodes.containsKey(prefix))
		throw new IllegalAccessException(dottedOid + " already registered");
	    nodes.put(prefix, node);
	}

	synchronized Map nodes() {
	    return new TreeMap(nodes);
	}
    }
}
