/*
 * Holds one installed-software row with fixed defaults for each column. The index is 1, the ID
 * string is "1.3.6.1.4.1.42", the name and date are the same four-byte array, and the type comes
 * from EnumHrSWInstalledType's no-argument constructor. The getters return these fields directly.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class HrSWInstalledEntry implements
        HrSWInstalledEntryMBean, Serializable {
     /**
      * Name and date start with separate arrays holding the same four byte values. Each getter
      * returns its own array, not a copy, so a caller that edits it changes this entry.
      */
     protected Byte[] HrSWInstalledDate = new Byte[] {
        new Byte("74"), new Byte("68"), new Byte("77"), new Byte("75") };
     protected EnumHrSWInstalledType HrSWInstalledType =
        new EnumHrSWInstalledType();
     protected String HrSWInstalledID = new String("1.3.6.1.4.1.42");
     protected Byte[] HrSWInstalledName = new Byte[] {
        new Byte("74"), new Byte("68"), new Byte("77"), new Byte("75") };
     protected Integer HrSWInstalledIndex = new Integer(1);

    /**
     * The MIB argument is ignored. Every entry starts with the defaults above.
     */
    public HrSWInstalledEntry(SnmpMib myMib) {
    }
    public Byte[] getHrSWInstalledDate() throws SnmpStatusException {
        return HrSWInstalledDate;
    }
    public String getHrSWInstalledID() throws SnmpStatusException {
        return HrSWInstalledID;
    }
    public Integer getHrSWInstalledIndex() throws SnmpStatusException {
        return HrSWInstalledIndex;
    }
    public Byte[] getHrSWInstalledName() throws SnmpStatusException {
        return HrSWInstalledName;
    }
    public EnumHrSWInstalledType getHrSWInstalledType()
        throws SnmpStatusException {
        return HrSWInstalledType;
    }

}
