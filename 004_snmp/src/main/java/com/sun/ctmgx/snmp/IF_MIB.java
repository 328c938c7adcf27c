/*
 * Builds the interfaces and IfMIBObjects metadata and registers each one under its OID in the MIB
 * tree. init does this without an MBeanServer. preRegister does the same and also registers both
 * implementation objects as MBeans, using mibName as the domain. isInitialized allows only one of
 * the two paths to run.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibAgent;

import java.io.Serializable;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class IF_MIB extends SnmpMib implements Serializable{
  
  /**
   * Stays null until init or preRegister runs.
   */
  InterfacesImpl ifInstance;
  
  private boolean isInitialized = false;

    public IF_MIB() {
      // Used as the ObjectName domain in preRegister.
      super.mibName = "IF_MIB";
    }

  public InterfacesImpl getInterfacesImpl() {
    return ifInstance;
  }    
    
  public void init() throws IllegalAccessException {
    // Makes repeated calls to init do nothing.
    if(isInitialized) return;
    InterfacesMeta _MetaifTable = new InterfacesMeta(this);
    InterfacesImpl _ifTableAlt = new InterfacesImpl(this);
    ifInstance = _ifTableAlt;
    // Links the metadata to its implementation before the node goes into the tree, so requests
    // that reach it find a node.
    _MetaifTable.setInstance(_ifTableAlt);
    root.registerNode("1.3.6.1.2.1.2",_MetaifTable);
    IfMIBObjectsMeta _MetaifTableAlt = new IfMIBObjectsMeta(this);
    _MetaifTableAlt.setInstance(new IfMIBObjects(this));
    root.registerNode("1.3.6.1.2.1.31.1",_MetaifTableAlt);
    isInitialized = true;
  }

  public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception{
  // Refuses registration if init has already built the tree.
  if(isInitialized) throw new InstanceAlreadyExistsException();
  this.server = server;
  InterfacesMeta _MetaifTable = new InterfacesMeta(this);
  InterfacesImpl _ifTableAlt = new InterfacesImpl(this,server);
  ifInstance = _ifTableAlt;
  _MetaifTable.setInstance(_ifTableAlt);
  root.registerNode("1.3.6.1.2.1.2",_MetaifTable);
  server.registerMBean(_ifTableAlt, new ObjectName(mibName+":name=com.sun.ctmgx.snmp.Interfaces"));
  IfMIBObjectsMeta _MetaifTableAlt = new IfMIBObjectsMeta(this);
  IfMIBObjects ifMIBObjects = new IfMIBObjects(this,server);
  _MetaifTableAlt.setInstance(ifMIBObjects);
  root.registerNode("1.3.6.1.2.1.31.1",_MetaifTableAlt);
  server.registerMBean(ifMIBObjects, new ObjectName(mibName+":name=com.sun.ctmgx.snmp.IfMIBObjects"));
  isInitialized = true;
  // Keeps the name the caller supplied.
  return name;
  }
}
