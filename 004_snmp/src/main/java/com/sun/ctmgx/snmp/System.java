/*
 * Holds the MIB-II system group values in plain fields behind the SystemMBean getters and setters,
 * starting from fixed defaults.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpStatusException;

/**
 * Inside package com.sun.ctmgx.snmp the simple name System refers to this class rather than
 * java.lang.System, so code there must qualify the latter.
 */
public class System implements SystemMBean, Serializable {
  
  protected Integer SysServices = new Integer(1);
  protected String SysLocation = new String("JDMK 4.0");
  protected String SysName = new String("JDMK 4.0");
  protected String SysContact = new String("JDMK 4.0");
  /**
   * Uptime stays at 1, because no method here changes it.
   */
  protected Long SysUpTime = new Long(1);
  protected String SysObjectID = new String("1.3.6.1.4.1.42");
  protected String SysDescr = new String("JDMK 4.0");

  /**
   * Both constructors ignore their arguments, so the field defaults are the only initial state.
   */
  public System(SnmpMib myMib) {
  }

  public System(SnmpMib myMib , MBeanServer server) {
  }

  /**
   * The check methods have empty bodies, so every value passes, and the setters below store it
   * unchanged, including null.
   */
  public void checkSysContact(String x) throws SnmpStatusException {
  }
  public void checkSysLocation(String x) throws SnmpStatusException {
  }
  public void checkSysName(String x) throws SnmpStatusException {
  }
  public String getSysContact() throws SnmpStatusException {
    return this.SysContact;
  }
  public String getSysDescr() throws SnmpStatusException {
    return this.SysDescr;
  }
  public String getSysLocation() throws SnmpStatusException {
    return this.SysLocation;
  }
  public String getSysName() throws SnmpStatusException {
    return this.SysName;
  }
  public String getSysObjectID() throws SnmpStatusException {
    return this.SysObjectID;
  }
  public Integer getSysServices() throws SnmpStatusException {
    return this.SysServices;
  }
  public Long getSysUpTime() throws SnmpStatusException {
    return this.SysUpTime;
  }
  public void setSysContact(String x) throws SnmpStatusException {
    this.SysContact = x;
  }
  public void setSysLocation(String x) throws SnmpStatusException {
    this.SysLocation = x;
  }
  public void setSysName(String x) throws SnmpStatusException {
    this.SysName = x;
  }
}
