/*
 * Routes SNMP get, get-next, check and set requests for the plug-in unit table's columns, numbered
 * 1 to 7, to the NetraCtPlugInUnitEntryMBean bound by setInstance. Each request takes the column
 * number from oid[depth] and converts between SNMP values and the row's Java types; only columns 1
 * and 7 accept writes.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class NetraCtPlugInUnitEntryMeta extends SnmpMibNode implements Serializable
{  
  /**
   * Null until setInstance runs, so every get, check and set needs that call first.
   */
  private NetraCtPlugInUnitEntryMBean node;
  
  public NetraCtPlugInUnitEntryMeta(SnmpMib mib)
  {
    // Column identifiers this node serves, sorted so getNext can step through them in ascending
    // order.
    this.varList = new int[7];
    this.varList[0] = 7;
    this.varList[1] = 6;
    this.varList[2] = 5;
    this.varList[3] = 4;
    this.varList[4] = 3;
    this.varList[5] = 2;
    this.varList[6] = 1;
    SnmpMibNode.sort(this.varList);
  }
  
  public void check(SnmpValue value, long[] oid, int depth) throws SnmpStatusException
  {
    // Column 1 must be an integer, and an IllegalArgumentException from building the admin status
    // enum becomes a status error. Columns 2 to 6 are refused with one status and unknown columns
    // with another.
    int id = (int)oid[depth];
    switch (id)
    {
    case 1: 
      if (!(value instanceof SnmpInt)) {
        throw new SnmpStatusException(3);
      }
      try
      {
        this.node.checkNetraCtPlugInUnitAdminStatus(new EnumNetraCtPlugInUnitAdminStatus(((SnmpInt)value).toInteger()));
      }
      catch (IllegalArgumentException e) {
        throw new SnmpStatusException(3);
      }
      break;
    case 7: 
      if (!(value instanceof SnmpInt)) {
        throw new SnmpStatusException(3);
      }
      this.node.checkNetraCtPlugInUnitAlarmSeverityIndex(((SnmpInt)value).toInteger());
      break;
    case 2: 
      throw new SnmpStatusException(4);
    case 3: 
      throw new SnmpStatusException(4);
    case 4: 
      throw new SnmpStatusException(4);
    case 5: 
      throw new SnmpStatusException(4);
    case 6: 
      throw new SnmpStatusException(4);
    default: 
      throw new SnmpStatusException(2);
    }
  }
  
  public SnmpValue get(long[] oid, int depth)
    throws SnmpStatusException
  {
    // Columns 1 to 3 and 7 are integers and 4 and 6 strings; column 5 returns the version as an
    // OID value, so it must be in dotted numeric form such as 0.0.
    int id = (int)oid[depth];
    switch (id)
    {
    case 1: 
      return new SnmpInt(this.node.getNetraCtPlugInUnitAdminStatus());
    case 2: 
      return new SnmpInt(this.node.getNetraCtPlugInUnitAvailStatus());
    case 3: 
      return new SnmpInt(this.node.getNetraCtPlugInUnitOperStatus());
    case 4: 
      return new SnmpString(this.node.getNetraCtPlugInUnitVendor());
    case 5: 
      return new SnmpOid(this.node.getNetraCtPlugInUnitVersion());
    case 6: 
      return new SnmpString(this.node.getNetraCtPlugInUnitLabel());
    case 7: 
      return new SnmpInt(this.node.getNetraCtPlugInUnitAlarmSeverityIndex());
    default: 
      throw new SnmpStatusException(2);
    }
  }
  
  public SnmpVarBind getNext(long[] oid, int depth)
    throws SnmpStatusException
  {
    // An OID ending at this depth restarts the walk from -1, so the lowest column is returned.
    if (oid.length <= depth)
    {
      // past the end of the OID: start before the first variable
      long[] start = new long[1];
      start[0] = -1L;
      return getNext(start, 0);
    }
    // For oid[depth] = 3 the next identifier is 4, so the vendor string is returned bound to the
    // OID 4; an error reading that value propagates unchanged.
    int nextId = SnmpMibNode.getNextIdentifier(this.varList, oid[depth]);
    long[] nextOid = null;
    SnmpValue value = null;
    try
    {
      switch (nextId)
      {
      default: 
        nextOid = new long[2];
        nextOid[0] = nextId;
        nextOid[1] = 0L;
        value = get(nextOid, 0);
        return new SnmpVarBind(new SnmpOid(nextId), value);
      }
    }
    catch (SnmpStatusException e)
    {
      throw e;
    }
  }
  
  public SnmpValue set(SnmpValue value, long[] oid, int depth)
    throws SnmpStatusException
  {
    // Writes follow the same type rules as check and return the value read back from the node, so
    // the response shows what the row actually holds.
    switch ((int)oid[depth])
    {
    case 1: 
      if (!(value instanceof SnmpInt)) {
        throw new SnmpStatusException(3);
      }
      try
      {
        this.node.setNetraCtPlugInUnitAdminStatus(new EnumNetraCtPlugInUnitAdminStatus(((SnmpInt)value).toInteger()));
      }
      catch (IllegalArgumentException e) {
        throw new SnmpStatusException(3);
      }
      return new SnmpInt(this.node.getNetraCtPlugInUnitAdminStatus());
    case 2: 
      throw new SnmpStatusException(4);
    case 3: 
      throw new SnmpStatusException(4);
    case 4: 
      throw new SnmpStatusException(4);
    case 5: 
      throw new SnmpStatusException(4);
    case 6: 
      throw new SnmpStatusException(4);
    case 7: 
      if (!(value instanceof SnmpInt)) {
        throw new SnmpStatusException(3);
      }
      this.node.setNetraCtPlugInUnitAlarmSeverityIndex(((SnmpInt)value).toInteger());
      return new SnmpInt(this.node.getNetraCtPlugInUnitAlarmSeverityIndex());
    default: 
      throw new SnmpStatusException(2);
    }
  }
  
  /**
   * Binds the row that every later request reads and writes.
   */
  protected void setInstance(NetraCtPlugInUnitEntryMBean node)
  {
    this.node = node;
  }
}
