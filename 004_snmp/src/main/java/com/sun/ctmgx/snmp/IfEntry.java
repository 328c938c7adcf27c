package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

/**
 * Wrap around the actual Data Node.
  */
public class IfEntry implements IfEntryMBean, Serializable {
    
    // Variables for storing the values of readWrite attributes

    /**
     * Internal variable for the management of attribute IfAdminStatus.
     */
    protected EnumIfAdminStatus IfAdminStatus =
        new EnumIfAdminStatus();
    
    // Variables for storing the values of readOnly attributes

    /**
     * Internal variable for the management of attribute IfDescr.
     */
    protected String IfDescr = new String("JDMK 4.0");
    
    /**
     * Internal variable for the management of attribute IfInDiscards.
     */
    protected Long IfInDiscards = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfInErrors.
     */
    protected Long IfInErrors = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfInNUcastPkts.
     */
    protected Long IfInNUcastPkts = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfInOctets.
     */
    protected Long IfInOctets = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfInUcastPkts.
     */
    protected Long IfInUcastPkts = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfInUnknownProtos.
     */
    protected Long IfInUnknownProtos = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfIndex.
     */
    protected Integer IfIndex = new Integer(1);
    
    /**
     * Internal variable for the management of attribute IfLastChange.
     */
    protected Long IfLastChange = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfMtu.
     */
    protected Integer IfMtu = new Integer(1);
    
    /**
     * Internal variable for the management of attribute IfOperStatus.
     */
    protected EnumIfOperStatus IfOperStatus =
        new EnumIfOperStatus();
    
    /**
     * Internal variable for the management of attribute IfOutDiscards.
     */
    protected Long IfOutDiscards = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfOutErrors.
     */
    protected Long IfOutErrors = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfOutNUcastPkts.
     */
    protected Long IfOutNUcastPkts = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfOutOctets.
     */
    protected Long IfOutOctets = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfOutQLen.
     */
    protected Long IfOutQLen = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfOutUcastPkts.
     */
    protected Long IfOutUcastPkts = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfPhysAddress.
     */
    protected Byte[] IfPhysAddress = new Byte[] {
        new Byte ("74"),
        new Byte ("68"),
        new Byte ("77"),
        new Byte ("75")
    };
    
    /**
     * Internal variable for the management of attribute IfSpecific.
     */
    protected String IfSpecific = new String ("1.3.6.1.4.1.42");
    
    /**
     * Internal variable for the management of attribute IfSpeed.
     */
    protected Long IfSpeed = new Long(1);
    
    /**
     * Internal variable for the management of attribute IfType.
     */
    protected EnumIfType IfType = new EnumIfType();
    
    /**
     * Constructor for the "IfEntry" group.
     */
    public IfEntry(SnmpMib myMib) {
    }

        
    /**
     * Checker for attribute "IfAdminStatus" (rw), id 7.
     * Accepts every value; subclasses may override it to restrict
     * the allowed values.
     */
    public void checkIfAdminStatus(EnumIfAdminStatus x)
        throws SnmpStatusException {
    }
    
    
    /**
     * Setter for attribute "IfAdminStatus" (rw), id 7.
     * No checking is performed.
     */
    public void setIfAdminStatus(EnumIfAdminStatus x)
        throws SnmpStatusException {
        // Stores the reference as given, without calling checkIfAdminStatus. In the SNMP path
        // IfEntryMeta.check runs that checker before set, so a value set directly here is never
        // checked.
        IfAdminStatus = x;
    }
    
    /**
     * Getter for attribute "IfAdminStatus" (rw), id 7.
     */
    public EnumIfAdminStatus getIfAdminStatus()
        throws SnmpStatusException {
        // Returns the stored object itself. IfEntryMeta.get and set call intValue() on it, so a
        // null stored by the setter fails on the next SNMP read.
        return IfAdminStatus;
    }

    /**
     * Getter for attribute "IfDescr" (ro), id 2.
     */
    public String getIfDescr()
        throws SnmpStatusException {
        // Defaults to "JDMK 4.0". IfEntryImpl replaces it with the description passed to its
        // constructor.
        return IfDescr;
    }

    /**
     * Getter for attribute "IfInDiscards" (ro), id 13.
     */
    public Long getIfInDiscards()
        throws SnmpStatusException {
        // Every counter in this class defaults to 1. IfEntryImpl resets the ones not passed to its
        // constructor to 0.
        return IfInDiscards;
    }

    /**
     * Getter for attribute "IfInErrors" (ro), id 14.
     */
    public Long getIfInErrors()
        throws SnmpStatusException {
        return IfInErrors;
    }

    /**
     * Getter for attribute "IfInNUcastPkts" (ro), id 12.
     */
    public Long getIfInNUcastPkts()
        throws SnmpStatusException {
        return IfInNUcastPkts;
    }

    /**
     * Getter for attribute "IfInOctets" (ro), id 10.
     */
    public Long getIfInOctets()
        throws SnmpStatusException {
        return IfInOctets;
    }

    /**
     * Getter for attribute "IfInUcastPkts" (ro), id 11.
     */
    public Long getIfInUcastPkts()
        throws SnmpStatusException {
        return IfInUcastPkts;
    }

    /**
     * Getter for attribute "IfInUnknownProtos" (ro), id 15.
     */
    public Long getIfInUnknownProtos()
        throws SnmpStatusException {
        return IfInUnknownProtos;
    }

    /**
     * Getter for attribute "IfIndex" (ro), id 1.
     */
    public Integer getIfIndex()
        throws SnmpStatusException {
        // IfEntryImpl.buildSnmpIndex builds the row index from this value alone, so two rows with
        // the same IfIndex get the same index.
        return IfIndex;
    }

    /**
     * Getter for attribute "IfLastChange" (ro), id 9.
     */
    public Long getIfLastChange()
        throws SnmpStatusException {
        // IfEntryMeta exports this value as SnmpTimeticks.
        return IfLastChange;
    }

    /**
     * Getter for attribute "IfMtu" (ro), id 4.
     */
    public Integer getIfMtu()
        throws SnmpStatusException {
        return IfMtu;
    }

    /**
     * Getter for attribute "IfOperStatus" (ro), id 8.
     */
    public EnumIfOperStatus getIfOperStatus()
        throws SnmpStatusException {
        // IfEntryImpl.propertyChange replaces this with "up" or "down" when the operational status
        // changes.
        return IfOperStatus;
    }

    /**
     * Getter for attribute "IfOutDiscards" (ro), id 19.
     */
    public Long getIfOutDiscards()
        throws SnmpStatusException {
        return IfOutDiscards;
    }

    /**
     * Getter for attribute "IfOutErrors" (ro), id 20.
     */
    public Long getIfOutErrors()
        throws SnmpStatusException {
        return IfOutErrors;
    }

    /**
     * Getter for attribute "IfOutNUcastPkts" (ro), id 18.
     */
    public Long getIfOutNUcastPkts()
        throws SnmpStatusException {
        return IfOutNUcastPkts;
    }

    /**
     * Getter for attribute "IfOutOctets" (ro), id 16.
     */
    public Long getIfOutOctets()
        throws SnmpStatusException {
        return IfOutOctets;
    }

    /**
     * Getter for attribute "IfOutQLen" (ro), id 21.
     */
    public Long getIfOutQLen()
        throws SnmpStatusException {
        // IfEntryMeta exports this as SnmpGauge, while the packet and octet values are exported as
        // SnmpCounter.
        return IfOutQLen;
    }

    /**
     * Getter for attribute "IfOutUcastPkts" (ro), id 17.
     */
    public Long getIfOutUcastPkts()
        throws SnmpStatusException {
        return IfOutUcastPkts;
    }

    /**
     * Getter for attribute "IfPhysAddress" (ro), id 6.
     */
    public Byte[] getIfPhysAddress()
        throws SnmpStatusException {
        // Returns the stored array, not a copy, so a caller writing into it changes what later
        // reads return. The default holds four elements; IfEntryImpl installs six.
        return IfPhysAddress;
    }

    /**
     * Getter for attribute "IfSpecific" (ro), id 22.
     */
    public String getIfSpecific()
        throws SnmpStatusException {
        // IfEntryMeta builds an SnmpOid from this string, so it must stay in dotted numeric form.
        return IfSpecific;
    }

    /**
     * Getter for attribute "IfSpeed" (ro), id 5.
     */
    public Long getIfSpeed()
        throws SnmpStatusException {
        // IfEntryMeta exports this as SnmpGauge.
        return IfSpeed;
    }

    /**
     * Getter for attribute "IfType" (ro), id 3.
     */
    public EnumIfType getIfType()
        throws SnmpStatusException {
        return IfType;
    }

}
