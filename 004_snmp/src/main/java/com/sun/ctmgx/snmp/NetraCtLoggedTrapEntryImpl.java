/*
 * Represents one row of the logged-trap table and keeps a reference to the table that holds it, so
 * it can remove itself. A row leaves the table in two ways. An SNMP write can set its row status
 * to destroy, or the NetraCtTrapLogEntryImpl it listens to can fire a destroyStatus property
 * change, after which the row also unregisters from that source. Check and set both accept only
 * the destroy value and answer badValue for anything else.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.jdmk.Enumerated;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.management.snmp.SnmpStatusException;

public class NetraCtLoggedTrapEntryImpl extends NetraCtLoggedTrapEntry implements Serializable, PropertyChangeListener {

    /**
     * The table the row removes itself from; both constructors set it.
     */
    TableNetraCtLoggedTrapTable logTable;
    /**
     * The reference value that the check and set methods compare incoming row statuses against.
     */
    EnumNetraCtLoggedTrapRowStatus destroyStatus;
    EnumNetraCtLoggedTrapRowStatus activeStatus;
    private Debug debug = new Debug();

    /**
     * Constructor
     *
     * @param myMib MIB for this group
     * @param table Table of NetraCtLoggedTrapEntries
     */
    public NetraCtLoggedTrapEntryImpl( SnmpMib myMib, TableNetraCtLoggedTrapTable table ) {
        super(myMib);
        logTable = table;

        // Create the states
        destroyStatus = new EnumNetraCtLoggedTrapRowStatus( "destroy" );
        activeStatus = new EnumNetraCtLoggedTrapRowStatus( "active" );
    }

    public NetraCtLoggedTrapEntryImpl( SnmpMib                          myMib,
                                       TableNetraCtLoggedTrapTable      table,
                                       String                           objOid,
                                       Integer                          trapId,
                                       Byte[]                           trapTime,
                                       int                              trapIndex,
                                       String                           ipAddr,
                                       EnumNetraCtTrapLogType           trapType
                                     ) {

        // Chains to the two-argument constructor first, which creates the status values that check
        // and set compare against.
        this( myMib, table );
        logTable = table;
        // A row built with data starts in the active state; trapIndex is boxed into a Long below.
        NetraCtLoggedTrapRowStatus = new EnumNetraCtLoggedTrapRowStatus( "active" );
        NetraCtLoggedTrapObject = objOid;
        NetraCtLoggedTrapID = trapId;
        NetraCtLoggedTrapTime = trapTime;
        NetraCtLoggedTrapIndex = new Long( trapIndex );
        NetraCtTrapLogSrc = ipAddr;
        NetraCtTrapLogType = trapType;
    }
    
    /**
     * Check method for variable NetraCtLoggedTrapRowStatus
     */
    public void checkNetraCtLoggedTrapRowStatus( EnumNetraCtLoggedTrapRowStatus var ) throws SnmpStatusException {
        // An incoming status other than destroy, such as active, fails here with badValue.
        if ( !((Enumerated) destroyStatus).equals(var) ) {
            throw new SnmpStatusException( SnmpStatusException.snmpRspBadValue );
        }
    }

    /**
     * A handler for the notification of changes in the NetraCtTrapLogEntryImpl object.
     * 
     * @param evt A {@link PropertyChangeEvent} with necessary information about the property change.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        debug.write(this, Debug.DEBUG_LEVEL, "In propChange");
        String name = evt.getPropertyName();
        // The casts assume the event comes from a NetraCtTrapLogEntryImpl and carries an
        // EnumNetraCtTrapLogRowStatus; an event of any other type throws ClassCastException.
        EnumNetraCtTrapLogRowStatus newValue = (EnumNetraCtTrapLogRowStatus)evt.getNewValue();
        NetraCtTrapLogEntryImpl source = (NetraCtTrapLogEntryImpl)evt.getSource();

        // If the parent entry is being destroyed, detach from it and remove this entry.
        if ( "destroyStatus".equals(name) ) {
            source.removeListener(this);
            logTable.removeEntry(this);
        }

    }

    /**
     * Set method for variable NetraCtLoggedTrapRowStatus
     */
    public void setNetraCtLoggedTrapRowStatus( EnumNetraCtLoggedTrapRowStatus var ) throws SnmpStatusException {
        // The status is stored before the row is removed, so any holder of the entry still sees
        // destroy.
        if ( ((Enumerated) destroyStatus).equals(var) ) {
            NetraCtLoggedTrapRowStatus = var;
            logTable.removeEntry(this);
        }
        else {
            throw new SnmpStatusException( SnmpStatusException.snmpRspBadValue );
        }
    }


}
