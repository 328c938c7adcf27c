/*
 * Holds one row of the running-software table as three Integer fields, each starting at 1, and
 * returns them unchanged through the getters declared by NetraCtHwRunningSwEntryMBean; subclasses
 * overwrite the fields and the meta node reads them.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtHwRunningSwEntry implements NetraCtHwRunningSwEntryMBean, Serializable {
    /**
     * SwIndex - type Integer
     */
    protected Integer NetraCtHwRunningSwSwIndex = new Integer( 1 );

    /**
     * RunningSwIndex - type Integer
     */
    protected Integer NetraCtHwRunningSwIndex = new Integer( 1 );

    /**
     * hwIndex - type Integer
     */
    protected Integer NetraCtHwRunningSwHwIndex = new Integer( 1 );

    /**
     * The MIB argument is not kept, so a new entry has all three defaults until a subclass assigns
     * the fields.
     */
    public NetraCtHwRunningSwEntry(SnmpMib myMib) {
    }

    /**
     * Getter for variable NetraCtHwRunningSwHwIndex
     */
    public Integer getNetraCtHwRunningSwHwIndex() throws SnmpStatusException {
        return NetraCtHwRunningSwHwIndex;
    }
    
    /**
     * Getter for variable NetraCtHwRunningSwIndex
     */
    public Integer getNetraCtHwRunningSwIndex() throws SnmpStatusException {
        return NetraCtHwRunningSwIndex;
    }
    
    /**
     * Getter for variable NetraCtHwRunningSwSwIndex
     */
    public Integer getNetraCtHwRunningSwSwIndex() throws SnmpStatusException {
        return NetraCtHwRunningSwSwIndex;
    }
    
}
