/*
 * Maps the rows of a table keyed by two integer indexes onto the generic table logic of
 * RegSnmpMibTable, converting between entry MBeans, SnmpIndex objects and OID suffixes. Every
 * column read, write and check goes through one shared NetraCtHwRunningSwEntryMeta. The method
 * first binds it to the target entry with setInstance and then calls get, getNext, set or check,
 * all inside a block synchronized on the table, so the bind and the operation act as one step. A
 * row's index is the hardware index followed by the row's own index, and OID suffixes use that
 * same two-arc order.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.io.Serializable;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableNetraCtHwRunningSwTable extends 
    RegSnmpMibTable 
    implements Serializable {
 

    /**
     * Single column handler reused for every row; it only refers to the right row between
     * setInstance and the call that follows it, which is why each use sits under the table lock.
     */
    private NetraCtHwRunningSwEntryMeta node;
     

    public TableNetraCtHwRunningSwTable(SnmpMib myMib) { 
        super(myMib);
        this.node = new NetraCtHwRunningSwEntryMeta (myMib);
    }


    public TableNetraCtHwRunningSwTable(SnmpMib myMib, 
                                        MBeanServer server ) { 
        // Chains to the one-argument form so the meta object is created the same way before the
        // inherited server field is set.
        this(myMib);
        this.server = server;
    }


    public synchronized void addEntry(NetraCtHwRunningSwEntryMBean entry)
        throws SnmpStatusException { 
        // The index is read from the entry's own getters, so both index values must already be set
        // on the entry when it is added.
        super.addEntry(buildSnmpIndex(entry), entry);
    }  


    protected SnmpOid buildOidFromIndex(SnmpIndex index)
        throws SnmpStatusException { 
        SnmpOid oid = new SnmpOid();
        // A row has exactly two index components; any other count is answered as noSuchName, as is
        // a component vector shorter than expected below.
        if (index.getNbComponents() != 2) { 
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        try { 
            Vector components = index.getComponents();
            // Each component is appended as one integer arc, so components 5 and 3 give the suffix
            // 5.3.
            SnmpInt.appendToOid((SnmpOid)components.elementAt(0), oid);
            SnmpInt.appendToOid((SnmpOid)components.elementAt(1), oid);
        }
        catch(ArrayIndexOutOfBoundsException e) { 
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return oid;
    }  


    public SnmpIndex buildSnmpIndex(NetraCtHwRunningSwEntryMBean entry)
        throws SnmpStatusException { 
        // Order is hardware index first, then the row's own index; it must match buildOidFromIndex
        // and the array form below so that an entry and an incoming OID yield equal indexes.
        SnmpOid indexOid[] = new SnmpOid[2];
        SnmpValue value;
        value = new SnmpInt(entry.getNetraCtHwRunningSwHwIndex());
        indexOid[0] = value.toOid();
        value = new SnmpInt(entry.getNetraCtHwRunningSwIndex());
        indexOid[1] = value.toOid();
        SnmpIndex index = new SnmpIndex(indexOid);
        return index;
    }  


    public SnmpIndex buildSnmpIndex(long id[], int start)
        throws SnmpStatusException { 
        SnmpOid indexOid[] = new SnmpOid[2];
        int i;
        indexOid[0] = SnmpInt.toOid(id, start); 
        // nextOid returns the position just after the first integer arc, so for an id holding 5, 3
        // from start the components become 5 and 3.
        i = SnmpInt.nextOid(id, start);
        indexOid[1] = SnmpInt.toOid(id, i); 
        SnmpIndex index = new SnmpIndex(indexOid);
        return index;
    }  


    public void checkValueOfEntry(SnmpValue value, 
                                    Object entry,
                                    long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        NetraCtHwRunningSwEntryMBean entryImpl = (NetraCtHwRunningSwEntryMBean)entry;
        // Holding the table lock keeps another thread from rebinding node between setInstance and
        // check.
        synchronized (this) { 
           this.node.setInstance(entryImpl);
           this.node.check( value, id, 0);
        }
    }  


    public synchronized NetraCtHwRunningSwEntryMBean[] getEntries() { 
        Object entries[] = super.getBasicEntries();
        NetraCtHwRunningSwEntryMBean[] retValue;
        // Each call fills a new typed array holding the same entry objects that the base table
        // returns.
        retValue = new NetraCtHwRunningSwEntryMBean[entries.length];
        for (int i=0;i<retValue.length;i++) { 
             retValue[i] = (NetraCtHwRunningSwEntryMBean) entries[i];
        }
        return retValue;
    }  


    protected String getEntryName(Object theEntry)
        throws SnmpStatusException { 
        NetraCtHwRunningSwEntryMBean entry = (NetraCtHwRunningSwEntryMBean)theEntry;
        StringBuffer name= new StringBuffer();
        // For indexes 5 and 3 this yields
        // TableNetraCtHwRunningSwTable:name=com.sun.ctmgx.snmp.NetraCtHwRunningSwEntry,NetraCtHwRunningSwHwIndex=5,NetraCtHwRunningSwIndex=3.
        name.append("TableNetraCtHwRunningSwTable");
        name.append(":");
        name.append("name=");
        name.append("com.sun.ctmgx.snmp.NetraCtHwRunningSwEntry");
        name.append(",");
        name.append("NetraCtHwRunningSwHwIndex=");
        name.append(entry.getNetraCtHwRunningSwHwIndex());
        name.append(",");
        name.append("NetraCtHwRunningSwIndex=");
        name.append(entry.getNetraCtHwRunningSwIndex());
        return name.toString();
    }  


    protected SnmpVarBind getNextVarEntry(SnmpIndex index, 
                                            long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        SnmpIndex localIndex;
        // Built before the lookup so both branches can reuse the index suffix; a malformed index
        // fails here with noSuchName.
        SnmpOid tmpOid = buildOidFromIndex(index);
        localIndex = null;
        SnmpVarBind value;
        NetraCtHwRunningSwEntryMBean entry;
        try { 
            entry = (NetraCtHwRunningSwEntryMBean)super.getEntry(index);
        }
        catch(SnmpStatusException e) { 
                tmpOid.insert(var_id);
                tmpOid.insert(this.nodeId);
                return super.getNext(tmpOid.longValue(), 0);
        }
        synchronized (this) { 
            this.node.setInstance(entry);
            // For an existing row the meta object picks the next column, and its OID is then
            // completed as nodeId, column, then the index suffix.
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
        NetraCtHwRunningSwEntryMBean entry = 
            (NetraCtHwRunningSwEntryMBean)super.getEntry(index);
        synchronized (this) { 
            this.node.setInstance( entry );
            value = this.node.get( id, 0);
        }
        return value;
    }  


    public void removeEntry(NetraCtHwRunningSwEntryMBean entry) { 
        super.removeEntry(entry);
    }  


    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, 
                                        long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        SnmpValue oldValue;
        NetraCtHwRunningSwEntryMBean entry = 
            (NetraCtHwRunningSwEntryMBean)super.getEntry(index);
        synchronized (this) { 
            this.node.setInstance(entry);
            // The value is read back after set, so the returned value is what the entry holds
            // after the write, not what it held before.
            this.node.set(value, id, 0);
            oldValue = this.node.get(id, 0);
        }
        return oldValue;
    }  

}
