/*
 * Maps rows of a logged-alarm table, keyed by a source IP address, a log type and a logged index,
 * onto RegSnmpMibTable, converting between entry MBeans, SnmpIndex objects and OID suffixes. Every
 * column access goes through the single NetraCtLoggedAlarmEntryMeta field. The method first binds
 * it to the target entry with setInstance and then calls get, getNext, set or check, inside a
 * block synchronized on the table. The three index parts keep the order address, type, logged
 * index whether they are built from an entry, parsed from a request OID or turned back into an OID
 * suffix.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.Enumerated;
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

public class TableNetraCtLoggedAlarmTable extends 
    RegSnmpMibTable 
    implements Serializable {
 

    /**
     * Shared by all rows; it refers to the right row only between setInstance and the call that
     * follows under the table lock.
     */
    private NetraCtLoggedAlarmEntryMeta node;
     

    public TableNetraCtLoggedAlarmTable(SnmpMib myMib) { 
        super(myMib);
        this.node = new NetraCtLoggedAlarmEntryMeta (myMib);
    }


    public TableNetraCtLoggedAlarmTable(SnmpMib myMib, 
                                        MBeanServer server ) { 
        this(myMib);
        this.server = server;
    }


    public synchronized void addEntry(NetraCtLoggedAlarmEntryMBean entry)
        throws SnmpStatusException { 
        // Index values are read from the entry when it is added, so the address, type and logged
        // index must be set first.
        super.addEntry(buildSnmpIndex(entry), entry);
    }  


    protected SnmpOid buildOidFromIndex(SnmpIndex index)
        throws SnmpStatusException { 
        SnmpOid oid = new SnmpOid();
        // Exactly three components are accepted; other counts and short component vectors both end
        // as noSuchName.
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


    public SnmpIndex buildSnmpIndex(NetraCtLoggedAlarmEntryMBean entry)
        throws SnmpStatusException { 
        // Component order must match buildOidFromIndex and the array form below so that an added
        // entry and a request OID produce equal indexes.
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
        NetraCtLoggedAlarmEntryMBean entryImpl = (NetraCtLoggedAlarmEntryMBean)entry;
        // The lock keeps node bound to this entry until check returns.
        synchronized (this) { 
           this.node.setInstance(entryImpl);
           this.node.check( value, id, 0);
        }
    }  


    public synchronized NetraCtLoggedAlarmEntryMBean[] getEntries() { 
        Object entries[] = super.getBasicEntries();
        NetraCtLoggedAlarmEntryMBean[] retValue;
        // Each call fills a new typed array with the same entry objects that the base table
        // returns.
        retValue = new NetraCtLoggedAlarmEntryMBean[entries.length];
        for (int i=0;i<retValue.length;i++) { 
             retValue[i] = (NetraCtLoggedAlarmEntryMBean) entries[i];
        }
        return retValue;
    }  


    protected String getEntryName(Object theEntry)
        throws SnmpStatusException { 
        NetraCtLoggedAlarmEntryMBean entry = (NetraCtLoggedAlarmEntryMBean)theEntry;
        StringBuffer name= new StringBuffer();
        name.append("TableNetraCtLoggedAlarmTable");
        name.append(":");
        name.append("name=");
        name.append("com.sun.ctmgx.snmp.NetraCtLoggedAlarmEntry");
        name.append(",");
        name.append("NetraCtTrapLogSrc=");
        name.append(entry.getNetraCtTrapLogSrc());
        name.append(",");
		// The log type is cast to Enumerated and written with its toString form, unlike the other
		// two parts, which are appended directly.
		Enumerated enumtrapLogType = (Enumerated) entry.getNetraCtTrapLogType();
        name.append("NetraCtTrapLogType=");
        name.append(enumtrapLogType.toString());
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
        // Built before the lookup so both branches share the index suffix; a wrong component count
        // fails here with noSuchName.
        SnmpOid tmpOid = buildOidFromIndex(index);
        localIndex = null;
        SnmpVarBind value;
        NetraCtLoggedAlarmEntryMBean entry;
        try { 
            entry = (NetraCtLoggedAlarmEntryMBean)super.getEntry(index);
        }
        catch(SnmpStatusException e) { 
                tmpOid.insert(var_id);
                tmpOid.insert(this.nodeId);
                return super.getNext(tmpOid.longValue(), 0);
        }
        synchronized (this) { 
            this.node.setInstance(entry);
            // For an existing row the meta object chooses the next column, and the result's OID is
            // completed with the index suffix and then nodeId in front.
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
        NetraCtLoggedAlarmEntryMBean entry = 
            (NetraCtLoggedAlarmEntryMBean)super.getEntry(index);
        synchronized (this) { 
            this.node.setInstance( entry );
            value = this.node.get( id, 0);
        }
        return value;
    }  


    public void removeEntry(NetraCtLoggedAlarmEntryMBean entry) { 
        super.removeEntry(entry);
    }  


    public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex index, 
                                        long var_id)
        throws SnmpStatusException { 
        long id[] = new long[1];
        id[0] = var_id;
        SnmpValue oldValue;
        NetraCtLoggedAlarmEntryMBean entry = 
            (NetraCtLoggedAlarmEntryMBean)super.getEntry(index);
        synchronized (this) { 
            this.node.setInstance(entry);
            // Reading back after set makes the returned value the one the entry holds after the
            // write.
            this.node.set(value, id, 0);
            oldValue = this.node.get(id, 0);
        }
        return oldValue;
    }  

}
