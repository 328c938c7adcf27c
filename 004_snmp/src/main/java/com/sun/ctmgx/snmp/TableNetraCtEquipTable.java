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
 * SNMP table of equipment rows, indexed by a single entPhysicalIndex. Every cell access goes
 * through one shared metadata node, so those calls lock the table.
 */
public class TableNetraCtEquipTable 
	extends 
		RegSnmpMibTable
			implements 
				Serializable {
	///////////////////////////////////////////////////////////////
	//Constructors


	/**
	 * Constructor for TableNetraCtEquipTable. The entry metadata node is created here.
	 * @param myMib The MIB the table belongs to.
	 */
	public  TableNetraCtEquipTable(SnmpMib myMib) {
		super(myMib);
		// One metadata node serves all rows. setInstance and the call that follows must stay in
		// the same synchronized(this) block.
		node = new NetraCtEquipEntryMeta(myMib);
	}

	/**
	 * Constructor for TableNetraCtEquipTable. The entry metadata node is created here.
	 * @param myMib The MIB the table belongs to.
	 * @param server MBeanServer : MBean server containing the Table entries.
	 */
	public  TableNetraCtEquipTable(SnmpMib myMib, MBeanServer server) {
		super(myMib, server);
		node = new NetraCtEquipEntryMeta(myMib);
	}

	///////////////////////////////////////////////////////////////
	//Implemented abstract methods

	/** 
	 * This method allows to add the Mbean entry to the SnmpMibTable.
	 * @param entry NetraCtEquipEntry : the node to add
	 * @exception SnmpStatusException If the entry cannot be added.
	 */
	public synchronized void addEntry(NetraCtEquipEntryMBean entry)
		throws SnmpStatusException {
		  // The row index comes from the entry's entPhysicalIndex when it is added.
		  this.addEntry(buildSnmpIndex(entry), entry);
	}

	/** 
         * This method builds the row oid of a given SnmpIndex.
         * @param index The SnmpIndex to convert.
	 * @return The SnmpOid corresponding to that index.
         * @exception SnmpStatusException If the index does not have exactly one component.
         */
	protected SnmpOid buildOidFromIndex(SnmpIndex index)
		throws SnmpStatusException {

	    SnmpOid resOid ;
            resOid = new SnmpOid() ;
	    int nb = index.getNbComponents() ;
	    // The table has one index column. Any other component count is reported as noSuchName.
	    if (nb != 1) throw new SnmpStatusException(SnmpStatusException.noSuchName) ;
	    try {
		Vector index_vec = index.getComponents();
		// For an index with the single component 5, the row oid is 5.
		SnmpInt.appendToOid((SnmpOid) index_vec.elementAt(0), resOid);
	    }
	    catch (ArrayIndexOutOfBoundsException e) {
	        throw new SnmpStatusException(SnmpStatusException.noSuchName) ;
	    }
	    return resOid ;
	}

	/**
	 * Extracts the index from an entry and build an SnmpIndex from it.<br>
	 * Index Object Names are (separated by spaces):<br>
	 * <li>entPhysicalIndex<br>
	 * @param entry The NetraCtEquipEntry entry from which the index is extracted.
	 * @return An SnmpIndex corresponding to the index component of the entry.
	 */
	public SnmpIndex buildSnmpIndex(NetraCtEquipEntryMBean entry)
	throws SnmpStatusException {
		SnmpOid oids[] = null;

		oids = new SnmpOid[1];
		// An entPhysicalIndex of 3 becomes the one-arc OID 3.
		oids[0] = new SnmpInt(entry.getEntPhysicalIndex()).toOid();

		return new SnmpIndex(oids);
	}

	/**
	 * Extracts the index from an oid value and build an SnmpIndex from it.
	 * Index Object Names are (separated by spaces):<br>
	 * entPhysicalIndex<br>
	 * @param oids The array of Oid sub-identifiers where to start.
	 * @param start The first index of the array to start from.
	 * @return An SnmpIndex corresponding to the OID value.
	 */
	public SnmpIndex buildSnmpIndex(long[] oids, int start)
	throws SnmpStatusException {
		// Reads one integer arc at position start. An arc of 12 gives index 12.
		SnmpOid oidNames[] = new SnmpOid[1];
		// Extracting entPhysicalIndex.
		oidNames[0] = SnmpInt.toOid(oids, start);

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
		NetraCtEquipEntryMBean entry = (NetraCtEquipEntryMBean)name;
		// Held so no other thread can re-point the shared node before check runs.
		synchronized(this) {
			node.setInstance(entry);
			node.check(var, tmpIndex, 0);
		}
	}

	/**
	 * This methods allows to get all the nodes of the table.
	 * @return NetraCtEquipEntry[] the nodes.
	 */
	public synchronized NetraCtEquipEntryMBean[] getEntries() {
		// If the table held an object of another type, the copy would throw ArrayStoreException.
		Object[] objects = getBasicEntries();
		NetraCtEquipEntryMBean[] entries = new NetraCtEquipEntryMBean[objects.length];
		java.lang.System.arraycopy(objects,0,entries,0,objects.length);
		return entries;
	}

	/**
	 * This method retrieves the name of the MBean configured as the handler for a given table row.
	 * @param row that identifies the row whose handler name is requested. 
	 * @return name that is the Jmx ObjectName.
         */
	protected String getEntryName(Object row) throws SnmpStatusException {
		NetraCtEquipEntryMBean entry = (NetraCtEquipEntryMBean)row;
		// For entPhysicalIndex 4 this gives
		// "TableNetraCtEquipTable:name=com.sun.ctmgx.snmp.NetraCtEquipEntry,EntPhysicalIndex=4".
		String result = "TableNetraCtEquipTable:name=" + "com.sun.ctmgx.snmp.NetraCtEquipEntry";
		result = result + ",EntPhysicalIndex=" + entry.getEntPhysicalIndex();
		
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

		NetraCtEquipEntryMBean entry = null ;
		SnmpVarBind res = null ;
		long tmp[] = new long[1] ;
		SnmpOid oid ;
		tmp[0] = column ;
		// The row oid is built before the lookup because both branches need it.
		oid = buildOidFromIndex(index) ;
		Object obj = null ;
		try {
			entry = (NetraCtEquipEntryMBean) getEntry(index) ;
		} 
		catch (SnmpStatusException e) {
			// No such row: continue the walk from the full oid.
			oid.insert(column) ;		
			// After both inserts the oid reads nodeId.column.row, for example 1.3.5 for nodeId 1,
			// column 3 and row 5.
			oid.insert(nodeId);		
			return getNext(oid.longValue(),0) ;
		}
		synchronized(this) {
			node.setInstance(entry) ;
			res = node.getNext(tmp, 0) ;
		}
		
		// The OID is completed outside the lock: the row oid is appended, then nodeId is put in
		// front.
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
		NetraCtEquipEntryMBean entry = (NetraCtEquipEntryMBean) super.getEntry(index);
		SnmpValue value;
		synchronized(this) {			
			node.setInstance(entry);
			value = node.get(tmpIndex,0);
		}
		return value;

	}

	/**
	 * This method allows to remove the Mbean row to the SnmpMibTable.
	 * @param entry NetraCtEquipEntry : the node to remove
	 */
	public void removeEntry(NetraCtEquipEntryMBean entry) {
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
		NetraCtEquipEntryMBean entry = (NetraCtEquipEntryMBean)super.getEntry(instance);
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


	private NetraCtEquipEntryMeta node;

}
