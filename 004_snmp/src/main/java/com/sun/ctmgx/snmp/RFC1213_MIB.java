/*
 * Wraps the system group in a MIB that registers a SystemMeta node bound to a SystemImpl at
 * "1.3.6.1.2.1.1". init sets this up for standalone use and returns silently if it has already
 * run. preRegister, which the MBean server runs when this MIB is registered, builds the same pair
 * with the server and also registers the SystemImpl as an MBean. Either path sets isInitialized,
 * so calling preRegister after init throws InstanceAlreadyExistsException.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class RFC1213_MIB extends SnmpMib implements Serializable {

    public RFC1213_MIB() {
        super();
        mibName = "RFC1213_MIB";
    }

    public void init()
        throws IllegalAccessException {

        if (isInitialized)
            return;

        SystemMeta meta = new SystemMeta(this);

        instance = new SystemImpl(this);
        meta.setInstance(instance);
        root.registerNode("1.3.6.1.2.1.1",meta);
        isInitialized = true;
    }

    public ObjectName preRegister(MBeanServer mbeanServer, ObjectName name)
        throws Exception
    {
        if (isInitialized) {
            throw new InstanceAlreadyExistsException();
        }
        server = mbeanServer;

        SystemMeta meta = new SystemMeta(this);

        instance = new SystemImpl(this,server);
        meta.setInstance(instance);
        root.registerNode("1.3.6.1.2.1.1",meta);
        // The object name uses mibName as its domain, giving
        // "RFC1213_MIB:name=com.sun.ctmgx.snmp.System".
        server.registerMBean(instance,new ObjectName(mibName + ":name=com.sun.ctmgx.snmp.System"));
        isInitialized = true;
        // Returns the requested name unchanged, so the MIB registers under the name the caller
        // gave.
        return name;
    }

    SystemImpl instance;
    private boolean isInitialized = false;

}
