/*
 * Decides how a trap is handled. getSeverity looks up a severity from a trap's generic ID and
 * alarm ID, and getTrapDestinations uses a severity to choose which forwarding-table rows receive
 * the trap. Both methods read only the tables handed to the constructor, so a caller usually gets
 * the severity first and then passes it on.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

public class NetraCtAlarmFilter {
  private TableNetraCtAlarmSevTableImpl alarmSevTable        = null;

  private TableNetraCtTrapForwardingTable trapForwardingTable = null;
  private NetraCtMIBObjects               netraCtMIBObjects;
 
  /**
   * Both tables must be non-null, while netraCtMIBObjects is stored as given.
   */
  public NetraCtAlarmFilter(TableNetraCtAlarmSevTableImpl alarmSevTable,
                            TableNetraCtTrapForwardingTable trapForwardingTable,
                            NetraCtMIBObjects netraCtMIBObjects) { 
    if(alarmSevTable == null || trapForwardingTable == null) {
      throw new IllegalArgumentException("no null as argument please!!");
    }
 
    this.alarmSevTable        = alarmSevTable;
    this.trapForwardingTable  = trapForwardingTable;
    this.netraCtMIBObjects    = netraCtMIBObjects;
  }
 
  /**
   * Any exception during the lookup is swallowed and the method returns 0, for example when no
   * severity row matches the index.
   */
  public int getSeverity(int generic, SnmpOid netraCtAlarmIds) {
    int severity = 0;
    try {
      // Get severity from netraCtAlarmSevDefault 
      // if generic ID of given trap is 0 ie. default
      if(generic == 0) {
        Enumerated e = netraCtMIBObjects.getNetraCtAlarmSevDefault();
        severity = e.intValue();
        return severity;
      }

      // The severity table is indexed by two parts in this order: the generic ID as a one-arc OID,
      // then the alarm ID OID.
      SnmpOid indexArray[] = new SnmpOid [2];
        
      // get severity from netraCtAlarmSeverity 
      // stored in table <netraCtAlarmSevTable>
      indexArray[0] = new SnmpOid(generic);
      indexArray[1] = netraCtAlarmIds;
      SnmpIndex index = new SnmpIndex(indexArray);

      NetraCtAlarmSevEntryMBean al
        = (NetraCtAlarmSevEntryMBean) ( (SnmpMibTable)alarmSevTable).getEntry(index);
 
      Enumerated e = al.getNetraCtAlarmSeverity();
      severity = e.intValue();
    } catch(Exception e) {
    }
 
    return severity;
  }

  /**
   * Keeps each forwarding row whose trap ID string equals trapBase and whose trap object equals
   * trapSpecific or is "0.0". The row's lowest forwarded severity must also be at least the given
   * severity; e.g. a row with threshold 3 takes severities 1 to 3 but not 4.
   */
  public TrapDestination[] getTrapDestinations(SnmpOid trapBase, SnmpOid trapSpecific, int severity) {
    ArrayList addresses = new ArrayList();
    
    Object[] t = ((SnmpMibTable) trapForwardingTable).getBasicEntries();
 
    for (int i = 0; i < t.length; i++) {
      try {
        NetraCtTrapForwardingEntry e = (NetraCtTrapForwardingEntry) t[i];
        if(trapBase.toString().equals(e.getNetraCtForwardedTrapId())) { 
          String trapSpec = e.getNetraCtForwardedTrapObject();
          if((trapSpec.equals(trapSpecific.toString()) || trapSpec.equals("0.0")) && 
             severity <= ((Enumerated) e.getNetraCtLowestForwardedSeverity()).intValue()) { 
            InetAddress address = InetAddress.getByName(e.getNetraCtTrapForwardingDest());
            Integer port = e.getNetraCtTrapForwardingPort();
            TrapDestination dest = new TrapDestination(address, port);
            addresses.add(dest);
          } 
     }
      } catch (SnmpStatusException sse) {
        // A row that fails to read, or whose destination host cannot be resolved, is skipped after
        // its stack trace is printed, and the loop goes on with the next row.
        sse.printStackTrace();
      } catch (UnknownHostException uhe) {
        uhe.printStackTrace();
      }
    }
    
    // Copies the list into a typed array; when no row matches, the result is an empty array rather
    // than null.
    Object[] input = addresses.toArray();
    TrapDestination[] output = new TrapDestination[ input.length];
    java.lang.System.arraycopy(input, 0, output, 0, output.length);
    return output;
  } 
}
