/*
 * Serves one row of the logged-trap table to an SNMP agent by mapping column sub-identifiers to
 * calls on an entry MBean attached through setInstance. Column 1 is never accessible. Columns 2 to
 * 4 are read-only: time as a string, ID as an integer and object as an OID. Column 5, the row
 * status, is the only writable column. check validates a proposed row status through the entry
 * before set stores it, and getNext walks the sorted column list to find the next readable column.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibNode;

import java.io.Serializable;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class NetraCtLoggedTrapEntryMeta extends SnmpMibNode
     implements Serializable {

  public NetraCtLoggedTrapEntryMeta(SnmpMib myMib_) {
    // Only columns 2 to 5 are listed because column 1 can't be read; getNext takes its next column
    // from this list, so column 1 is always skipped.
    varList = new int[4];
    varList[0] = 5; 
    varList[1] = 4; 
    varList[2] = 3; 
    varList[3] = 2; 
    // Sorting turns the insertion order 5,4,3,2 into 2,3,4,5, the ascending order a next-column
    // walk needs.
    sort(varList);
  }


  public void check(SnmpValue x, long[] name, int depth) 
     throws SnmpStatusException  {
    // The column number sits at name[depth]; the rest of the name is not looked at here.
    int id = (int)name[depth];
    switch (id) {

    case 1:
      throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);

    case 2:
      throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    case 3:
      throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    case 4:
      throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    case 5:
      // A row-status value must arrive as an SnmpInt; any other SNMP type is reported as a bad
      // value.
      if (x instanceof SnmpInt) {
        try {
          // Building the enum throws IllegalArgumentException for a number outside the row-status
          // set, which becomes badValue; a legal value is passed to the entry for its own check.
          node.checkNetraCtLoggedTrapRowStatus(new EnumNetraCtLoggedTrapRowStatus(((SnmpInt)x).toInteger()));
          return;
        } catch (IllegalArgumentException e) {
          throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        }
      } else {
        throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      }
    // No case breaks, so every column ends in a return or an exception; any column other than 1 to
    // 5 is reported as noSuchName.
    default:
      throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
    }
  }


  public SnmpValue get(long[] name, int depth) 
     throws SnmpStatusException  {
    int id = (int)name[depth];
    SnmpValue v = null;
    switch (id) {

    case 1:
      throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);

    case 2:
      v = new SnmpString(node.getNetraCtLoggedTrapTime());
      break;

    case 3:
      v = new SnmpInt(node.getNetraCtLoggedTrapID());
      break;

    case 4:
      v = new SnmpOid(node.getNetraCtLoggedTrapObject());
      break;

    case 5:
      v = new SnmpInt(node.getNetraCtLoggedTrapRowStatus());
      break;

    default:
      throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
    }
    return v;
  }


  public SnmpVarBind getNext(long[] name, int depth) 
     throws SnmpStatusException {
    // When the name has no component at depth, the lookup restarts from -1 so the first listed
    // column, 2, is returned.
    if (name.length <= depth) {
       long[] newname = {-1};
       return getNext(newname, 0);
    }
    // Picks the entry of varList that follows name[depth]; for example 3 gives 4, and -1 gives 2.
    long subid = getNextIdentifier(varList, name[depth]);
    SnmpValue val = null;
    switch ((int)subid) {

    case 1:
        // Every branch builds the same two-element name with the column at index 0 and reads it
        // through get at depth 0, so index 1 is never used; the returned binding's OID holds only
        // the column number.
        long[] tmp1 = new long[2];
        tmp1[0] = subid;
        tmp1[1] = 0;
        try {
          val = get(tmp1, 0); 
        } catch (SnmpStatusException e) {
            throw e;
        }
        return new SnmpVarBind(new SnmpOid(subid), val);

    case 2:
        long[] tmp2 = new long[2];
        tmp2[0] = subid;
        tmp2[1] = 0;
        try {
          val = get(tmp2, 0); 
        } catch (SnmpStatusException e) {
            throw e;
        }
        return new SnmpVarBind(new SnmpOid(subid), val);

    case 3:
        long[] tmp3 = new long[2];
        tmp3[0] = subid;
        tmp3[1] = 0;
        try {
          val = get(tmp3, 0); 
        } catch (SnmpStatusException e) {
            throw e;
        }
        return new SnmpVarBind(new SnmpOid(subid), val);

    case 4:
        long[] tmp4 = new long[2];
        tmp4[0] = subid;
        tmp4[1] = 0;
        try {
          val = get(tmp4, 0); 
        } catch (SnmpStatusException e) {
            throw e;
        }
        return new SnmpVarBind(new SnmpOid(subid), val);

    case 5:
        long[] tmp5 = new long[2];
        tmp5[0] = subid;
        tmp5[1] = 0;
        try {
          val = get(tmp5, 0); 
        } catch (SnmpStatusException e) {
            throw e;
        }
        return new SnmpVarBind(new SnmpOid(subid), val);

    default:
        long[] tmpDefault = new long[2];
        tmpDefault[0] = subid;
        tmpDefault[1] = 0;
        try {
          val = get(tmpDefault, 0); 
        } catch (SnmpStatusException e) {
            throw e;
        }
        return new SnmpVarBind(new SnmpOid(subid), val);
    }
 }


  public SnmpValue set(SnmpValue x, long[] name, int depth) 
     throws SnmpStatusException  {
    // The destroy value is built first so the written status can be compared with it after the
    // entry is updated.
    Enumerated setted = new EnumNetraCtLoggedTrapRowStatus("destroy");
    EnumNetraCtLoggedTrapRowStatus xx = null;
    int id = (int)name[depth];
    switch (id) {

    case 1:
      throw new SnmpStatusException(SnmpStatusException.snmpRspNoAccess);

    case 2:
      throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    case 3:
      throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    case 4:
      throw new SnmpStatusException(SnmpStatusException.snmpRspReadOnly);

    case 5:
      if (x instanceof SnmpInt) {
        try {
          xx = new EnumNetraCtLoggedTrapRowStatus(((SnmpInt)x).toInteger());
          // The entry changes only after the integer maps to a legal status; a bad number throws
          // before setNetraCtLoggedTrapRowStatus runs.
          node.setNetraCtLoggedTrapRowStatus(xx);
        } catch (IllegalArgumentException e) {
         throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
        }
      // A request for destroy is echoed back as destroy itself; any other status is read back from
      // the entry, so the reply shows what the entry now holds.
      if  (setted.equals(xx))
        return new SnmpInt(setted);
      else
        return new SnmpInt(node.getNetraCtLoggedTrapRowStatus());
      } else {
        throw new SnmpStatusException(SnmpStatusException.snmpRspBadValue);
      }
    default:
      throw new SnmpStatusException(SnmpStatusException.snmpRspNoSuchName);
    }
  }

  // instance set method
  protected void setInstance(NetraCtLoggedTrapEntryMBean n) {
    // node starts as null, so any call that reaches the entry (get for columns 2 to 5, check and
    // set for column 5) throws NullPointerException until this has run.
    node = n;
  }

  // attributes
  private NetraCtLoggedTrapEntryMBean node;
}
