/*
 * Trap-forwarding table whose row creation from a request index also registers the new row with
 * the MBean server, if one is set.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import javax.management.ObjectName;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

public class TableNetraCtTrapForwardingTableImpl
       extends TableNetraCtTrapForwardingTable 
       {

    public TableNetraCtTrapForwardingTableImpl(SnmpMib myMib) {
        super(myMib);
    }
    
    public Object createNewEntry(SnmpIndex index) throws SnmpStatusException {
        
        NetraCtTrapForwardingEntry newEntry = new NetraCtTrapForwardingEntryImpl(theMib, this);
        
        java.util.Vector vector = index.getComponents();
        
        try {
            newEntry.NetraCtTrapForwardingIndex = ((SnmpOid) vector.elementAt(0)).toInteger();
            // The row is added before registration, so if registration throws, the catch below
            // reports a status exception and the row stays in the table.
            addEntry(newEntry);
            // Register the new entry with the MBean server, if one is set
            String entryName = "TableNetraCtTrapForwardingTable:name=com.sun.ctmgx.snmp.NetraCtTrapForwardingEntry," + "NetraCtTrapForwardingIndex" + "=" + newEntry.NetraCtTrapForwardingIndex;
            if (server != null) { 
                    server.registerMBean(newEntry, new ObjectName(entryName));
            }
            return newEntry;
        } catch (ArrayIndexOutOfBoundsException ae) {
            // An index without components ends here as badValue.
            throw new SnmpStatusException(SnmpStatusException.badValue);
        } catch (Exception e) {
            throw new SnmpStatusException(e.getMessage());
        }
    }
}
//  Class TableNetraCtTrapForwardingTableImpl
