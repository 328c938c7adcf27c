/*
 * SNMP MIB that registers a single entity-physical group node under OID 1.3.6.1.2.1.47.1.1. This
 * happens either standalone through init or when the MIB is registered with an MBean server
 * through preRegister.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class ENTITY_MIB extends SnmpMib implements Serializable {
        
    EntityPhysicalImpl instance;
    /**
     * Guards against building the node twice: once either method has run, init returns early and
     * preRegister throws InstanceAlreadyExistsException.
     */
    private boolean isInitialized = false;
    
    public ENTITY_MIB() {
        mibName = "ENTITY_MIB";
    }
    
    public EntityPhysicalImpl getEntityPhysicalImpl() {
        return instance;
    }

    public void init() throws IllegalAccessException {

        if(isInitialized) return;
        EntityPhysicalMeta node = new EntityPhysicalMeta(this);
        instance = new EntityPhysicalImpl(this);
        node.setInstance(instance);
        root.registerNode("1.3.6.1.2.1.47.1.1", node);
        isInitialized = true;

    }
    
    /**
     * Besides registering the node, this registers the EntityPhysicalImpl instance itself as an
     * MBean named ENTITY_MIB:name=com.sun.ctmgx.snmp.EntityPhysical, and returns the given name
     * unchanged.
     */
    public ObjectName preRegister(MBeanServer server, ObjectName name)
    throws Exception {
        if(isInitialized) throw new InstanceAlreadyExistsException();

        this.server = server;
        EntityPhysicalMeta node = new EntityPhysicalMeta(this);
        instance = new EntityPhysicalImpl(this, server);
        node.setInstance(instance);
        root.registerNode("1.3.6.1.2.1.47.1.1", node);
 
        StringBuffer prologue = new StringBuffer();
        prologue.append(mibName);
        prologue.append(":name=com.sun.ctmgx.snmp.EntityPhysical");
        server.registerMBean(instance, new ObjectName(prologue.toString()));
        isInitialized = true;

        return name;
    }
}
