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

/**
 * SNMP table of installed-software rows, indexed by two integers: the hardware index, then the
 * software index. All cell access goes through one shared metadata node under the table lock.
 */
public class TableNetraCtHwInstalledSwTable 
	extends 
		RegSnmpMibTable
			implements 
				Serializable {
	///////////////////////////////////////////////////////////////
	//Constructors


	/**
	 * Constructor for TableNetraCtHwInstalledSwTable. The entry metadata node is created here.
	 * @param myMib The MIB the table belongs to.
	 */
	public  TableNetraCtHwInstalledSwTable(SnmpMib myMib) {
		super(myMib);
		// One metadata node serves all rows. setInstance and the call that follows must stay in
		// the same synchronized(this) block.
		node = new NetraCtHwInstalledSwEntryMeta(myMib);
	}

	/**
	 * Constructor for TableNetraCtHwInstalledSwTable. The entry metadata node is created here.
	 * @param myMib The MIB the table belongs to.
	 * @param server MBeanServer : MBean server containing the Table entries.
	 */
	public  TableNetraCtHwInstalledSwTable(SnmpMib myMib, MBeanServer server) {
		// The superclass is built without the server, and the server field is set only afterwards.
		this(myMib);
		super.server = server;
	}

	///////////////////////////////////////////////////////////////
	//Implemented abstract methods

	/** 
	 * This method allows to add the Mbean entry to the SnmpMibTable.
	 * @param entry NetraCtHwInstalledSwEntry : the node to add
	 * @exception SnmpStatusException If the entry cannot be added.
	 */
	public synchronized void addEntry(NetraCtHwInstalledSwEntryMBean entry)
		throws SnmpStatusException {
		  // The two-part index comes from the entry's hardware and software indexes when it is
		  // added.
		  this.addEntry(buildSnmpIndex(entry), entry);
	}

	/** 
         * This method builds the row oid of a given SnmpIndex.
         * @param index The SnmpIndex to convert.
	 * @return The SnmpOid corresponding to that index.
         * @exception SnmpStatusException If the index does not have exactly two components.
         */
	protected SnmpOid buildOidFromIndex(SnmpIndex index)
		throws SnmpStatusException {

	    SnmpOid resOid ;
            resOid = new SnmpOid() ;
	    int nb = index.getNbComponents() ;
	    // Exactly two components are required. Any other count is reported as noSuchName.
	    if (nb != 2) throw new SnmpStatusException(SnmpStatusException.noSuchName) ;
	    try {
		Vector index_vec = index.getComponents();
		SnmpInt.appendToOid((SnmpOid) index_vec.elementAt(0), resOid);
		// Order matters: hardware index first, then software index. Components 2 and 9 give the
		// row oid 2.9.
		SnmpInt.appendToOid((SnmpOid) index_vec.elementAt(1), resOid);
	    }
	    catch (ArrayIndexOutOfBoundsException e) {
	        throw new SnmpStatusException(SnmpStatusException.noSuchName) ;
	    }
	    return resOid ;
	}

	/**
	 * Extracts the index from an entry and build an SnmpIndex from it.<br>
	 * Index Object Names are (separated by spaces):<br>
	 * <li>netraCtHwInstalledSwHwIndex<br>
	 * <li>netraCtHwInstalledSwIndex<br>
	 * @param entry The NetraCtHwInstalledSwEntry entry from which the index is extracted.
	 * @return An SnmpIndex corresponding to the index component of the entry.
	 */
	public SnmpIndex buildSnmpIndex(NetraCtHwInstalledSwEntryMBean entry)
	throws SnmpStatusException {
		SnmpOid oids[] = null;

		oids = new SnmpOid[2];
		// A hardware index of 2 and a software index of 9 give the components 2 and 9, in that
		// order.
		oids[0] = new SnmpInt(entry.getNetraCtHwInstalledSwHwIndex()).toOid();
		oids[1] = new SnmpInt(entry.getNetraCtHwInstalledSwIndex()).toOid();

		return new SnmpIndex(oids);
	}

	/**
	 * Extracts the index from an oid value and build an SnmpIndex from it.
	 * Index Object Names are (separated by spaces):<br>
	 * netraCtHwInstalledSwHwIndex<br>
	 * netraCtHwInstalledSwIndex.<br>
	 * @param oids The array of Oid sub-identifiers where to start.
	 * @param start The first index of the array to start from.
	 * @return An SnmpIndex corresponding to the OID value.
	 */
	public SnmpIndex buildSnmpIndex(long[] oids, int start)
	throws SnmpStatusException {
		// The second arc is read from the position SnmpInt.nextOid reports after the first. Arcs 2
		// then 9 from start give index (2, 9).
		int pos = start ;
		SnmpOid oidNames[] = new SnmpOid[2];
		// Extracting netraCtHwInstalledSwHwIndex.
		oidNames[0] = SnmpInt.toOid(oids, pos);
		// Extracting netraCtHwInstalledSwIndex.
		oidNames[1] = SnmpInt.toOid(oids, SnmpInt.nextOid(oids,pos));

		return new SnmpIndex(oidNames);
	}


	/**
	 * This methods allows to check the value of a conceptual cell Entry before it is set. 
	 * @param var SnmpValue : the value to check.
	 * @param name the entry the cell belongs to.
	 * @param index long : column index of the cell.
	 * @exception SnmpStatusException If the value is rejected.
	 */
	public void checkValueOfEntry(SnmpValue var, Object name, long index)
		throws SnmpStatusException {
		long tmpIndex[] = new long[1];
		tmpIndex[0] = index;
		NetraCtHwInstalledSwEntryMBean entry = (NetraCtHwInstalledSwEntryMBean)name;
		// Held so no other thread can re-point the shared node before check runs.
		synchronized(this) {
			node.setInstance(entry);
			node.check(var, tmpIndex, 0);
		}
	}

	/**
	 * This methods allows to get all the nodes of the table.
	 * @return NetraCtHwInstalledSwEntry[] the nodes.
	 */
	public synchronized NetraCtHwInstalledSwEntryMBean[] getEntries() {
		Object[] objects = getBasicEntries();
		// If the table held an object of another type, the copy would throw ArrayStoreException.
		NetraCtHwInstalledSwEntryMBean[] entries = new NetraCtHwInstalledSwEntryMBean[objects.length];
		java.lang.System.arraycopy(objects,0,entries,0,objects.length);
		return entries;
	}

	/**
	 * This method retrieves the name of the MBean configured as the handler for a given table row.
	 * @param row that identifies the row whose handler name is requested. 
	 * @return name that is the Jmx ObjectName.
         */
	protected String getEntryName(Object row) throws SnmpStatusException {
		NetraCtHwInstalledSwEntryMBean entry = (NetraCtHwInstalledSwEntryMBean)row;
		// For indexes 2 and 9 this gives
		// "TableNetraCtHwInstalledSwTable:name=com.sun.ctmgx.snmp.NetraCtHwInstalledSwEntry,NetraCtHwInstalledSwHwIndex=2,NetraCtHwInstalledSwIndex=9".
		String result = "TableNetraCtHwInstalledSwTable:name=" + "com.sun.ctmgx.snmp.NetraCtHwInstalledSwEntry";
		result = result + ",NetraCtHwInstalledSwHwIndex=" + entry.getNetraCtHwInstalledSwHwIndex();
		result = result + ",NetraCtHwInstalledSwIndex=" + entry.getNetraCtHwInstalledSwIndex();
		
		return result;
	}

	/** 
	 * This method retrieves the next conceptual cell in the table.
	 * @param index SnmpIndex : row index of the cell to retrieve.
	 * @param column long : column index of the cell to retrieve.
	 * @return SnmpVarBind the next conceptual cell  after (row,column) 
	 * @exception SnmpStatusException If the attribute is not accessible.
	 */
	protected SnmpVarBind getNextVarEntry(SnmpIndex index, long column) throws SnmpStatusException {

		NetraCtHwInstalledSwEntryMBean entry = null ;
		SnmpVarBind res = null ;
		long tmp[] = new long[1] ;
		SnmpOid oid ;
		tmp[0] = column ;
		// The two-arc row oid is built before the lookup because both branches need it.
		oid = buildOidFromIndex(index) ;
		Object obj = null ;
		try {
			entry = (NetraCtHwInstalledSwEntryMBean) getEntry(index) ;
		} 
		catch (SnmpStatusException e) {
			// No such row: continue the walk from the full oid.
			oid.insert(column) ;		
			// After both inserts the oid reads nodeId.column.hw.sw, for example 1.3.2.9.
			oid.insert(nodeId);		
			return getNext(oid.longValue(),0) ;
		}
		synchronized(this) {
			node.setInstance(entry) ;
			res = node.getNext(tmp, 0) ;
		}
		
		// The OID is completed outside the lock: the two-arc row oid is appended, then nodeId is
		// put in front.
		res.appendInOid(oid) ;
		res.insertInOid(nodeId) ;
		
		return res ;
		
	}

	/**
	 * This method retrieves the value of a conceptual cell Entry.
	 * @param index SnmpIndex : row index of the cell to retrieve.
	 * @param column long : column index of the cell to retrieve.
	 * @return SnmpValue the value of the cell  
	 * @exception SnmpStatusException If the attribute is not accessible.
	 */
	protected SnmpValue getValueOfEntry(SnmpIndex index, long column) throws SnmpStatusException {

		long tmpIndex[] = new long[1];
		tmpIndex[0] = column;
		// A missing row fails in this lookup, before the lock is taken.
		NetraCtHwInstalledSwEntryMBean entry = (NetraCtHwInstalledSwEntryMBean) super.getEntry(index);
		SnmpValue value;
		synchronized(this) {			
			node.setInstance(entry);
			value = node.get(tmpIndex,0);
		}
		return value;

	}

	/**
	 * This method allows to remove the Mbean row to the SnmpMibTable.
	 * @param entry NetraCtHwInstalledSwEntry : the node to remove
	 */
	public void removeEntry(NetraCtHwInstalledSwEntryMBean entry) {
		super.removeEntry(entry);
	}

	/**
	 * This method changes the value of a conceptual cell Entry.
	 * @param value SnmpValue : the value to set.
	 * @param instance SnmpIndex : row index of the cell.
	 * @param column long : column index of the cell.
	 * @return SnmpValue : the value set.
	 * @exception SnmpStatusException If the value is rejected.
	 */
	public SnmpValue setValueOfEntry(SnmpValue value, SnmpIndex instance, long column)
		throws SnmpStatusException {
		SnmpValue res = null ;
		long tmpIndex[] = new long[1];
		tmpIndex[0] = column;
		NetraCtHwInstalledSwEntryMBean entry = (NetraCtHwInstalledSwEntryMBean)super.getEntry(instance);
		synchronized(this) {
			node.setInstance(entry);
			node.set(value, tmpIndex,0);
			// Returns the value read back after the set, not the value passed in.
			res = node.get(tmpIndex,0);
		}
		return res;
	}

	///////////////////////////////////////////////////////////////
	//User variable declaration


	private NetraCtHwInstalledSwEntryMeta node;

}
