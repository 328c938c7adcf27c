/*
 * Maps rows of a logged-trap table, keyed by a source IP address, a trap log type and a logged
 * index, onto RegSnmpMibTable, converting between entry MBeans, SnmpIndex objects and OID
 * suffixes. All column access goes through one shared NetraCtLoggedTrapEntryMeta. The method binds
 * it to the target row with setInstance and then calls get, getNext, set or check inside a block
 * synchronized on the table. The index order address, type, logged index is the same when an index
 * is built from an entry, parsed from a request OID or written back into an OID suffix.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpGauge;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpIpAddress;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableNetraCtLoggedTrapTable extends 
    RegSnmpMibTable 
    implements Serializable {
 

    /**
     * One handler serves every row; it is only bound to the right entry between setInstance and
     * the following call, both made under the table lock.
     */
    private NetraCtLoggedTrapEntryMeta node;
     

    public TableNetraCtLoggedTrapTable(SnmpMib myMib) { 
        super(myMib);
        this.node = new NetraCtLoggedTrapEntryMeta (myMib);
    }


    public TableNetraCtLoggedTrapTable(SnmpMib myMib, 
                                       MBeanServer server ) { 
        this(myMib);
        // The inherited server field is set only after the one-argument constructor has created
        // the meta object.
        this.server = server;
    }


    public synchronized void addEntry(NetraCtLoggedTrapEntryMBean entry)
        throws SnmpStatusException { 
        // The index comes from the entry's getters, so its address, type and logged index must be
        // set before it is added.
        super.addEntry(buildSnmpIndex(entry), entry);
    }  


    protected SnmpOid buildOidFromIndex(SnmpIndex index)
        throws SnmpStatusException { 
        SnmpOid oid = new SnmpOid();
        // Exactly three index components are required; any other count, or too few elements in the
        // vector, ends as noSuchName.
        if (index.getNbComponents() != 3) { 
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        try { 
            Vector components = index.getComponents();
            SnmpIpAddress.appendToOid((SnmpOid)components.elementAt(0), oid);
            SnmpInt.appendToOid((SnmpOid)components.elementAt(1), oid);
            SnmpInt.appendToOid((SnmpOid)components.elementAt(2), oid);
        }
        catch(ArrayIndexOutOfBoundsException e) { 
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return oid;
    }  


    public SnmpIndex buildSnmpIndex(NetraCtLoggedTrapEntryMBean entry)
        throws SnmpStatusException { 
        // This order must match buildOidFromIndex and the array form so that an added entry and an
        // incoming OID produce equal indexes.
        SnmpOid indexOid[] = new SnmpOid[3];
        SnmpValue value;
        value = new SnmpIpAddress(entry.getNetraCtTrapLogSrc());
        indexOid[0] = value.toOid();
        value = new SnmpInt(entry.getNetraCtTrapLogType());
        indexOid[1] = value.toOid();
        value = new SnmpGauge(entry.getNetraCtLoggedTrapIndex());
        indexOid[2] = value.toOid();
        SnmpIndex index = new SnmpIndex(indexOid);
        return index;
    }  


    public SnmpIndex buildSnmpIndex(long id[], int start)
        throws SnmpStatusException { 
        SnmpOid indexOid[] = new SnmpOid[3];
        int i;
        indexOid[0] = SnmpIpAddress.toOid(id, start); 
        // Because the address spans four arcs, i lands four places after start on the type, and
        // the next nextOid moves one more place to the logged index.
        i = SnmpIpAddress.nextOid(id, start);
        indexOid[1] = SnmpInt.toOid(id, i); 
        i = SnmpInt.nextOid(id, i);
        indexOid[2] = SnmpInt.toOid(id, i); 
        SnmpIndex index = new SnmpIndex(indexOid);
        return index;
    }  


    public void checkValueOfEntry(SnmpValue value, 
                                  Object entry,
                                  long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        NetraCtLoggedTrapEntryMBean entryImpl = (NetraCtLoggedTrapEntryMBean)entry;
        // The table lock keeps node bound to this entry until check finishes.
        synchronized (this) { 
           this.node.setInstance(entryImpl);
           this.node.check( value, id, 0);
        }
    }  


    public synchronized NetraCtLoggedTrapEntryMBean[] getEntries() { 
        Object entries[] = super.getBasicEntries();
        NetraCtLoggedTrapEntryMBean[] retValue;
        // A new array is filled on each call with the same entry objects that the base table
        // returns.
        retValue = new NetraCtLoggedTrapEntryMBean[entries.length];
        for (int i=0;i<retValue.length;i++) { 
             retValue[i] = (NetraCtLoggedTrapEntryMBean) entries[i];
        }
        return retValue;
    }  


    protected String getEntryName(Object theEntry)
        throws SnmpStatusException { 
        NetraCtLoggedTrapEntryMBean entry = (NetraCtLoggedTrapEntryMBean)theEntry;
        StringBuffer name= new StringBuffer();
        name.append("TableNetraCtLoggedTrapTable");
        name.append(":");
        name.append("name=");
        name.append("com.sun.ctmgx.snmp.NetraCtLoggedTrapEntry");
        name.append(",");
        name.append("NetraCtTrapLogSrc=");
        name.append(entry.getNetraCtTrapLogSrc());
        name.append(",");
        // The type is appended just as the getter returns it, through StringBuffer.append, like
        // the source and logged index.
        name.append("NetraCtTrapLogType=");
        name.append(entry.getNetraCtTrapLogType());
        name.append(",");
        name.append("NetraCtLoggedTrapIndex=");
        name.append(entry.getNetraCtLoggedTrapIndex());
        return name.toString();
    }  


    protected SnmpVarBind getNextVarEntry(SnmpIndex index, 
                                          long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        SnmpIndex localIndex;
        // Built first so both branches reuse the index suffix; a malformed index fails here with
        // noSuchName.
        SnmpOid tmpOid = buildOidFromIndex(index);
        localIndex = null;
        SnmpVarBind value;
        NetraCtLoggedTrapEntryMBean entry;
        try { 
            entry = (NetraCtLoggedTrapEntryMBean)super.getEntry(index);
        }
        catch(SnmpStatusException e) { 
                tmpOid.insert(var_id);
                tmpOid.insert(this.nodeId);
                return super.getNext(tmpOid.longValue(), 0);
        }
        synchronized (this) { 
            this.node.setInstance(entry);
            // For an existing row the meta object yields the next column, whose OID then gets the
            // index suffix appended and nodeId put in front.
            value = this.node.getNext(id, 0);
        }
        value.appendInOid(tmpOid);
        value.insertInOid(this.nodeId);
        return value;
    }  


    protected SnmpValue getValueOfEntry(SnmpIndex index, 
                                        long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        SnmpValue value;
        NetraCtLoggedTrapEntryMBean entry = 
            (NetraCtLoggedTrapEntryMBean)super.getEntry(index);
        synchronized (this) { 
            this.node.setInstance( entry );
            value = this.node.get( id, 0);
        }
        return value;
    }  


    public void removeEntry(NetraCtLoggedTrapEntryMBean entry) { 
        super.removeEntry(entry);
    }  


    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, 
                                     long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        SnmpValue oldValue;
        NetraCtLoggedTrapEntryMBean entry = 
            (NetraCtLoggedTrapEntryMBean)super.getEntry(index);
        synchronized (this) { 
            this.node.setInstance(entry);
            // The returned value is read back after set, so it is what the entry holds after the
            // write.
            this.node.set(value, id, 0);
            oldValue = this.node.get(id, 0);
        }
        return oldValue;
    }  

}
