/*
 * Getter contract for one installed-software row. HrSWInstalledEntryMeta reads all five columns
 * through it.
 */
package com.sun.ctmgx.snmp;

import javax.management.snmp.SnmpStatusException;

public interface HrSWInstalledEntryMBean {
    public Byte[] getHrSWInstalledDate() throws SnmpStatusException;
    public EnumHrSWInstalledType getHrSWInstalledType()
        throws SnmpStatusException;
    public String getHrSWInstalledID() throws SnmpStatusException;
    public Byte[] getHrSWInstalledName() throws SnmpStatusException;
    public Integer getHrSWInstalledIndex() throws SnmpStatusException;
}
