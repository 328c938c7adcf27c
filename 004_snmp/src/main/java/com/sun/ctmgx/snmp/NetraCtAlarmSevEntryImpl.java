/*
 * Severity-table row built with a given profile index and trap ID, whose severity starts as the
 * MIB's current default severity.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtAlarmSevEntryImpl extends NetraCtAlarmSevEntry implements Serializable {

  public NetraCtAlarmSevEntryImpl(SnmpMib myMib, NetraCtMIBObjectsImpl netraCtMIBObjects, int profileIndex, String trapId) {
    super(myMib);
    NetraCtAlarmSevProfileIndex = new Integer(profileIndex);
    NetraCtAlarmSevTrapId = trapId; 
 
    // If reading the default fails, the trace is printed and the severity inherited from the
    // superclass stays.
    try {
      Enumerated e = netraCtMIBObjects.getNetraCtAlarmSevDefault();
      NetraCtAlarmSeverity = new EnumNetraCtAlarmSeverity(e.intValue());
    } catch (SnmpStatusException e) {
      e.printStackTrace();
    }
  }

}
