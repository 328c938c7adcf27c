package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

/**
 * Default row for the installed-software table. Every index starts at 1, and the constructor
 * ignores its MIB argument.
 */
public class NetraCtHwInstalledSwEntry implements NetraCtHwInstalledSwEntryMBean, Serializable {

    protected Integer NetraCtHwSwAlarmSeverityIndex = new Integer( 0 );
    protected Integer NetraCtHwInstalledSwSwIndex = new Integer( 1 );
    protected Integer NetraCtHwInstalledSwIndex = new Integer( 1 );
    protected Integer NetraCtHwInstalledSwHwIndex = new Integer( 1 );

    public NetraCtHwInstalledSwEntry(SnmpMib myMib) {
    }

    public Integer getNetraCtHwInstalledSwHwIndex() throws SnmpStatusException {
        return NetraCtHwInstalledSwHwIndex;
    }

    public Integer getNetraCtHwInstalledSwIndex() throws SnmpStatusException {
        return NetraCtHwInstalledSwIndex;
    }

    public Integer getNetraCtHwInstalledSwSwIndex() throws SnmpStatusException {
        return NetraCtHwInstalledSwSwIndex;
    }

    public Integer getNetraCtHwSwAlarmSeverityIndex() throws SnmpStatusException {
        return NetraCtHwSwAlarmSeverityIndex;
    }

    /**
     * Any severity index passes the check, and set stores it without validation.
     */
    public void checkNetraCtHwSwAlarmSeverityIndex(Integer x) throws SnmpStatusException {
    }

    public void setNetraCtHwSwAlarmSeverityIndex(Integer x) throws SnmpStatusException {
        NetraCtHwSwAlarmSeverityIndex = x;
    }
}
