/*
 * Wraps the Netra CT objects group in a MIB that binds a NetraCtMIBObjectsMeta node to a
 * NetraCtMIBObjectsImpl at "1.3.6.1.4.1.42.2.65.1.1.1.1". init prepares this for standalone use
 * and returns at once on a second call. preRegister, which runs when the MIB is registered with an
 * MBean server, builds the pair with that server and registers the Impl as an MBean. preRegister
 * throws InstanceAlreadyExistsException once either path has run.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * The Sun Netra CT MIB. wrapper.
 */
public class SUN_SNMP_NETRA_CT_MIB 
    extends SnmpMib implements Serializable {

    /**
     * Constructor.
     */
    public SUN_SNMP_NETRA_CT_MIB() {
        super();
        mibName = "SUN_SNMP_NETRA_CT_MIB";
    }

    /**
     * Returns null until init or preRegister has run.
     */
    public NetraCtMIBObjectsImpl getNetraCtMIBObjectsImpl() {
	return instance;
    }

    public void init()
        throws IllegalAccessException {

        if (isInitialized)
            return;

        NetraCtMIBObjectsMeta meta = 
	    new NetraCtMIBObjectsMeta(this);

        instance = new NetraCtMIBObjectsImpl(this);

        meta.setInstance(instance);
        root.registerNode("1.3.6.1.4.1.42.2.65.1.1.1.1",meta);
        isInitialized = true;
    }


    public ObjectName preRegister(MBeanServer mbeanServer,
				  ObjectName name)
        throws Exception {

        if (isInitialized) {
            throw new InstanceAlreadyExistsException();
        }
        server = mbeanServer;

        NetraCtMIBObjectsMeta meta = 
	    new NetraCtMIBObjectsMeta(this);

        instance = new NetraCtMIBObjectsImpl(this,server);

        meta.setInstance(instance);
        root.registerNode("1.3.6.1.4.1.42.2.65.1.1.1.1",meta);
	// The domain is mibName, giving
	// "SUN_SNMP_NETRA_CT_MIB:name=com.sun.ctmgx.snmp.NetraCtMIBObjects".
	server.registerMBean(instance,
			     new ObjectName(mibName +
					    ":name=com.sun.ctmgx.snmp.NetraCtMIBObjects"));
        isInitialized = true;
        return name;
    }

    NetraCtMIBObjectsImpl instance;
    private boolean isInitialized = false;

}
