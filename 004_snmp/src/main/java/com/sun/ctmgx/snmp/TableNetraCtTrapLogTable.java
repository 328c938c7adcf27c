/*
 * Exposes a trap log as an SNMP table whose rows are keyed by two values: the source IP address
 * and the trap type as an integer. Rows come in either through SNMP row creation (createNewEntry
 * with an index) or from agent code passing an address and a type string. Both paths build an
 * entry, mark it active and hand it to addEntry, which derives the index from the entry itself.
 * Reads, writes, checks and walks all go through one shared NetraCtTrapLogEntryMeta, which is
 * bound to a row with setInstance and used under a lock on the table so another thread cannot
 * rebind it midway.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibTable;

import java.io.Serializable;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpIpAddress;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpValue;
import javax.management.snmp.SnmpVarBind;

public class TableNetraCtTrapLogTable extends RegSnmpMibTable implements TableNetraCtTrapLogTableMBean, Serializable {

    /**
     * A single column handler shared by every row; it only applies to the row last passed to
     * setInstance.
     */
    private NetraCtTrapLogEntryMeta node;

    public TableNetraCtTrapLogTable(SnmpMib theMib)  {
        super(theMib);
        node = new NetraCtTrapLogEntryMeta(theMib);
    }

    public TableNetraCtTrapLogTable(SnmpMib theMib, MBeanServer server) {
	this(theMib);
	this.server = server;
    }

    /**
     * The index is derived from the entry's source and type, so both must be set before this call.
     */
    public synchronized void addEntry(NetraCtTrapLogEntryMBean entry) throws SnmpStatusException {
        super.addEntry(buildSnmpIndex(entry), entry);
    }

    protected SnmpOid buildOidFromIndex(SnmpIndex index) throws SnmpStatusException {
        SnmpOid genOid = new SnmpOid();
        if (index.getNbComponents() != 2) throw new SnmpStatusException(SnmpStatusException.noSuchName);
        try {
            Vector components = index.getComponents();
            SnmpIpAddress.appendToOid((SnmpOid)components.elementAt(0),genOid);
            SnmpInt.appendToOid((SnmpOid)components.elementAt(1),genOid);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        }
        return genOid; }

    public SnmpIndex buildSnmpIndex(NetraCtTrapLogEntryMBean entry) throws SnmpStatusException {
        SnmpOid[] tmpBuff= new SnmpOid[2]; {
            SnmpValue tmpVar;
                tmpVar = null; tmpVar = (new SnmpIpAddress((String)entry.getNetraCtTrapLogSrc())).toOid();
                tmpBuff[0] = (SnmpOid)tmpVar;
                tmpVar = null; tmpVar = (new SnmpInt((EnumNetraCtTrapLogType)entry.getNetraCtTrapLogType())).toOid();
                tmpBuff[1] = (SnmpOid)tmpVar;
            }
        SnmpIndex index = new SnmpIndex(tmpBuff);
        return index; }

    /**
     * The reverse of buildOidFromIndex: reads the address starting at pos, then reads the integer
     * from the position just past the address.
     */
    public SnmpIndex buildSnmpIndex(long[] oid, int pos) throws SnmpStatusException {
        SnmpOid[] tmpBuff= new SnmpOid[2]; {
            tmpBuff[0] = SnmpIpAddress.toOid(oid, pos);
            pos = SnmpIpAddress.nextOid(oid, pos);
            tmpBuff[1] = SnmpInt.toOid(oid, pos);
            }
        SnmpIndex index = new SnmpIndex(tmpBuff);
        return index; }

    public void checkValueOfEntry(SnmpValue value, Object entry, long column) throws SnmpStatusException {
        long[] var = new long[1]; var[0] = column;
        NetraCtTrapLogEntryMBean arg = (NetraCtTrapLogEntryMBean) entry;
        // Binding and checking happen under one lock because node is shared across rows.
        synchronized(this) {
            node.setInstance((NetraCtTrapLogEntryMBean)arg);
            node.check(value,var,0); } }

    public Object createNewEntry(SnmpIndex index) throws SnmpStatusException {
        NetraCtTrapLogEntry ent = new NetraCtTrapLogEntryImpl(theMib, this);
        Vector components = index.getComponents();
        try {
            ent.NetraCtTrapLogSrc = (String) ((SnmpOid)components.elementAt(0)).toString();
            SnmpOid enumValue = (SnmpOid) (components.elementAt(1));
            ent.NetraCtTrapLogType = new EnumNetraCtTrapLogType(enumValue.toInteger());
            // New rows start active; source and type are set first because addEntry builds the
            // index from them.
            ent.NetraCtTrapLogRowStatus = new EnumNetraCtTrapLogRowStatus("active");
            addEntry(ent);
            return ent;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw (new SnmpStatusException(SnmpStatusException.badValue));
        } catch (Exception e) {
            // Any other failure, including one from addEntry, is rethrown with only its message.
            throw (new SnmpStatusException(e.getMessage()));
        }
    }

    /** This method is used for creating a trap log entry in the trap log table. */

    public void createNewEntry (String ipAddr, String trapType) throws SnmpStatusException {
        // Same steps as the SNMP row creation path, but the type is given in string form and
        // errors from addEntry propagate unchanged.
        NetraCtTrapLogEntry ent = new NetraCtTrapLogEntryImpl(theMib, this);
        ent.NetraCtTrapLogType = new EnumNetraCtTrapLogType(trapType);
        ent.NetraCtTrapLogSrc = ipAddr;
        ent.NetraCtTrapLogRowStatus = new EnumNetraCtTrapLogRowStatus("active");
        addEntry(ent);
    }


    public synchronized NetraCtTrapLogEntryMBean[] getEntries() {
        // Returns a new typed array holding the same entry objects, taken under the lock that
        // addEntry also takes.
        Object[] data = getBasicEntries();
        NetraCtTrapLogEntryMBean[] dataRet = new NetraCtTrapLogEntryMBean[data.length];
        java.lang.System.arraycopy(data,0,dataRet,0,data.length);
        return (NetraCtTrapLogEntryMBean[])dataRet; }

    protected String getEntryName(Object entry) throws SnmpStatusException {
        NetraCtTrapLogEntryMBean arg =
            (NetraCtTrapLogEntryMBean) entry;
        return "TableNetraCtTrapLogTable" +
            ":name=com.sun.ctmgx.snmp.NetraCtTrapLogEntry"+",NetraCtTrapLogSrc="+arg.getNetraCtTrapLogSrc()+",NetraCtTrapLogType="+arg.getNetraCtTrapLogType();
    }


    protected SnmpVarBind getNextVarEntry(SnmpIndex index, long var) throws SnmpStatusException {
        long[] id = new long[1];
        id[0] = var;
        SnmpVarBind result = null;
        SnmpOid tmpOid = buildOidFromIndex(index);
        NetraCtTrapLogEntryMBean entry = null;
        try {
            entry = (NetraCtTrapLogEntryMBean) getEntry(index);
        } catch (SnmpStatusException x) {
            // No row at this index, so build nodeId.var.index (insert adds at the front, so var
            // goes in before nodeId) and let the table find the next instance from there, e.g. var
            // 2 and index 10.0.0.1.3 give nodeId.2.10.0.0.1.3.
            tmpOid.insert(var);
            tmpOid.insert(nodeId);
            result = getNext(tmpOid.longValue(),0);
            return result;
        }
        // Ask node for the column after var in the bound row, then wrap its OID with the index
        // after it and nodeId before it, giving the same layout as the fallback.
        synchronized(this) {
            node.setInstance((NetraCtTrapLogEntryMBean)entry);
            result = node.getNext(id,0); }
        result.appendInOid(tmpOid);
        result.insertInOid(nodeId);
        return result; }

    protected SnmpValue getValueOfEntry(SnmpIndex index, long sub) throws SnmpStatusException {
        long[] var = new long[1]; var[0] = sub;
        SnmpValue value;
        // If getEntry throws, the exception reaches the caller unchanged.
        NetraCtTrapLogEntryMBean entry = (NetraCtTrapLogEntryMBean) getEntry(index);
        synchronized(this) {
            node.setInstance((NetraCtTrapLogEntryMBean)entry);
            value = node.get(var,0); }
        return value; }

    public void removeEntry(NetraCtTrapLogEntryMBean entry) {
        super.removeEntry(entry); }

    public  SnmpValue setValueOfEntry(SnmpValue snmpvalue, SnmpIndex index, long sub) throws SnmpStatusException {
        long[] var = new long[1]; var[0] = sub;
        SnmpValue valref;
        NetraCtTrapLogEntryMBean entry =
            (NetraCtTrapLogEntryMBean) getEntry(index);
        synchronized(this) {
            node.setInstance((NetraCtTrapLogEntryMBean)entry);
            // Reading back under the same lock returns the value node holds after the set, and no
            // other thread can rebind node in between.
            node.set(snmpvalue,var,0);
            valref = node.get(var,0); }
        return valref; }
}
