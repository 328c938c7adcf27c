/*
 * Base entity-physical row with fixed default values, read through getters that return the
 * protected fields. Subclasses such as EntPhysicalEntryImpl overwrite these fields in their
 * constructors.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class EntPhysicalEntry implements EntPhysicalEntryMBean,
    Serializable {

    protected String EntPhysicalName = new String ( "JDMK 4.0" );
    protected Integer EntPhysicalParentRelPos = new Integer(1);
    /**
     * Built with the enum's no-argument constructor, so it holds that enum's own default.
     */
    protected EnumEntPhysicalClass EntPhysicalClass =
        new EnumEntPhysicalClass();
    protected Integer EntPhysicalContainedIn = new Integer(1);
    /**
     * EntPhysicalEntryImpl never assigns the vendor type, so its rows report this value.
     */
    protected String EntPhysicalVendorType = new String ( "1.3.6.1.4.1.42");
    protected String EntPhysicalDescr =
        new String ( "JDMK 4.0" );
    protected Integer EntPhysicalIndex = new Integer(1);

    public EntPhysicalEntry (SnmpMib myMib) {}
    
    /**
     * None of the getters actually throw, even though they declare SnmpStatusException as the
     * MBean interface requires.
     */
    public EnumEntPhysicalClass getEntPhysicalClass() 
        throws SnmpStatusException {
            return EntPhysicalClass;
        }

    public Integer getEntPhysicalContainedIn() throws SnmpStatusException {
        return EntPhysicalContainedIn;
    }

    public String getEntPhysicalDescr() throws SnmpStatusException {
        return EntPhysicalDescr;
    }

    public Integer getEntPhysicalIndex() throws SnmpStatusException {
        return EntPhysicalIndex;
    }

    public String getEntPhysicalName() throws SnmpStatusException {
        return EntPhysicalName;
    }

    public Integer getEntPhysicalParentRelPos() throws SnmpStatusException {
        return EntPhysicalParentRelPos;
    }

    public String getEntPhysicalVendorType() throws SnmpStatusException {
        return EntPhysicalVendorType;
    }
}
