/*
 * Stand-in for the old SNMP agent library API, as this project calls it:
 * written from the project's callers, with only the members they use.
 */
package com.sun.jdmk.snmp.agent;

import com.sun.jdmk.comm.SnmpAdaptorServer;
import java.util.Map;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * A MIB served by an adaptor. It builds its nodes in init(), or in preRegister()
 * when it is registered in an MBean server; setSnmpAdaptor() attaches it.
 */
public abstract class SnmpMibAgent implements SnmpMibAgentMBean, MBeanRegistration {
    public String mibName;
    protected MBeanServer server;
    private SnmpAdaptorServer adaptor;

    public abstract void init() throws IllegalAccessException;

    public abstract ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception;

    public void postRegister(Boolean registrationDone) {
    }

    public void preDeregister() throws Exception {
    }

    public void postDeregister() {
    }

    /** Serves this MIB through the adaptor (and no longer through the previous one). */
    public void setSnmpAdaptor(SnmpAdaptorServer a) {
	if (adaptor != null)
	    adaptor.removeMib(this);
	adaptor = a;
	if (a != null)
	    a.addMib(this);
    }

    public SnmpMibHandler getSnmpAdaptor() {
	return adaptor;
    }

    /** The registered nodes: each OID prefix (SnmpOid) with its SnmpMibNode. */
    public abstract Map getNodes();
}
