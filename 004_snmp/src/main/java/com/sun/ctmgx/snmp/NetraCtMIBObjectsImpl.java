/*
 * Holds the agent's Netra CT MIB group: initialize builds each SNMP table over the shared mib,
 * registers it with the MBean server when one was given, and seeds the scalar values. Other code
 * then fills and empties the tables through the add and delete methods, which forward to the table
 * objects or to the entity and interface handlers installed by the setters. The setters for the
 * entity, interface, trap, log-filter and log-manager objects must run before any method that uses
 * those objects. Traps go out through the trap manager and are then logged only when the log
 * filter holds a matching entry.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.EquipmentIf;
import com.sun.ctmgx.common.FRUInfo;
import com.sun.ctmgx.common.MCTConst;
import com.sun.ctmgx.common.SystemView;
import com.sun.ctmgx.common.TerminationIf;
import com.sun.jdmk.Enumerated;
import com.sun.jdmk.comm.SnmpAdaptorServer;
import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpVarBind;

public class NetraCtMIBObjectsImpl extends
    NetraCtMIBObjects 
{

    SnmpMib mib;
    /**
     * Set only by setEntityPhysicalImpl; addEntityEntry and createEntityEntry need it set first.
     */
    EntityPhysicalImpl entityPhysical;
    /**
     * Cached from entityPhysical by setEntityPhysicalImpl, and stays null if that lookup fails;
     * getEntityEntry and deleteEntityEntry read it.
     */
    TableEntPhysicalTableImpl entPhysicalTable;
    InterfacesImpl interfaces;
    SnmpAdaptorServer snmpAdaptor = null;
    TrapManager trapManager = null;
    LogManager logManager = null;
    LogFilter logFilter = null;
    NetraCtAlarmFilter alarmFilter = null;
    TableNetraCtAlarmSevTableImpl netraCtAlarmSevTableImpl;
    private Debug debug;
    /**
     * Null when the one-argument constructor is used, so registerMBean then registers nothing.
     */
    MBeanServer server ;

    public NetraCtMIBObjectsImpl(SnmpMib snmpmib)
    {
	mib = snmpmib;
	snmpAdaptor = snmpAdaptor;
	initialize();
    }


    public NetraCtMIBObjectsImpl(SnmpMib mibname, MBeanServer mbs)
	{
	    mib = mibname;
	    snmpAdaptor = snmpAdaptor;
	    server = mbs;
	    initialize();
	}

    void addEntityEntry(EntPhysicalEntryImpl entphysicalentryimpl)
    {
       entityPhysical.addEntPhysicalEntry(entphysicalentryimpl);
    }

    void addEquipHolderTableAsListener(FRUInfo fruInfo)
    {
		
    }

    /**
     * An SnmpStatusException is printed and swallowed, so the entry is simply not added and the
     * caller is not told; the other add methods behave the same way.
     */
    void addEquipHolderTableEntry(NetraCtEquipHolderEntry entry)
    {
	try
	    {
		NetraCtEquipHolderTable.addEntry(entry);
	    }
	catch(SnmpStatusException e)
	    {
		e.printStackTrace();
	    }
    }

    void addEquipTableAsListener(EquipmentIf equipment)
    {
    }

    void addEquipTableEntry(NetraCtEquipEntry entry)
    {
	try
	    {
		NetraCtEquipTable.addEntry(entry);
	    }
	catch(SnmpStatusException e)
	    {
		e.printStackTrace();
	    }
    }

    void addIfEntry(IfEntryImpl ifEntry)
    {
	interfaces.addIfEntry(ifEntry);
    }

    void addPhysPathTpTableAsListener(FRUInfo fruInfo)
    {
    }

    void addPhysPathTpTableEntry(NetraCtPhysPathTpEntry entry)
    {
	try
	    {
		NetraCtPhysPathTpTable.addEntry(entry);
	    }
	catch(SnmpStatusException e)
	    {
		e.printStackTrace();
	    }
    }

    void addPlugInUnitTableAsListener(FRUInfo fruInfo)
    {
	
    }

    void addPlugInUnitTableEntry(NetraCtPlugInUnitEntry entry)
    {
	try
	    {
		NetraCtPlugInUnitTable.addEntry(entry);
	    }
	catch(SnmpStatusException e)
	    {
		e.printStackTrace();
	    }
    }

    EntPhysicalEntryImpl createEntityEntry(String name, Integer parentRelPos, EnumEntPhysicalClass entPhysicalClass, String descr, Integer containedIn, Integer index)
    {
	return new EntPhysicalEntryImpl(entityPhysical.getMib(), name, parentRelPos, entPhysicalClass, descr, containedIn, index);
    }

    /**
     * The termination's getters are read once, here, and their results are passed to the new
     * entry's constructor.
     */
    IfEntryImpl createIfEntry(TerminationIf termination, int ifIndex)
    {
	return new IfEntryImpl(interfaces.getMib(), interfaces, ifIndex, termination.getIfDescr(), termination.getIfType(), termination.getIfSpeed(), termination.getIfOperStatus(), termination.getIfInUcastPkts(), termination.getIfInNUcastPkts(), termination.getIfOutOctets(), termination.getIfOutUcastPkts(), termination.getIfOutNUcastPkts());
    }

    void deleteEntityEntry(EntPhysicalEntry entry)
    {
	entPhysicalTable.removeEntry(entry);
    }

    void deleteEquipHolderTableEntry(NetraCtEquipHolderEntry entry)
    {
	NetraCtEquipHolderTable.removeEntry(entry);
    }

    void deleteEquipTableEntry(NetraCtEquipEntry entry)
    {
	NetraCtEquipTable.removeEntry(entry);
    }

    void deleteIfEntry(IfEntryImpl ifEntry)
    {
	interfaces.removeIfEntry(ifEntry);
    }

    void deletePhysPathTpTableEntry(NetraCtPhysPathTpEntry entry)
    {
	NetraCtPhysPathTpTable.removeEntry(entry);
    }

    void deletePlugInUnitTableEntry(NetraCtPlugInUnitEntry entry)
    {
	NetraCtPlugInUnitTable.removeEntry(entry);
    }

    NetraCtAlarmFilter getAlarmFilter()
    {
	return alarmFilter;
    }

    TableNetraCtAlarmSevTableImpl getAlarmSevTableImpl()
    {
	return netraCtAlarmSevTableImpl;
    }

    /**
     * Returns null when setEntityPhysicalImpl has not yet cached the table, or when the index
     * lookup throws; the exception is printed and entry keeps its null value.
     */
    EntPhysicalEntry getEntityEntry(Integer index)
    {
	EntPhysicalEntry entry = null;
	if (entPhysicalTable == null)
	{

	return null;
	}
	
	SnmpIndex snmpIndex;
	
	try
	    {
		snmpIndex = entPhysicalTable.getSnmpIndex(index);
		entry = entPhysicalTable.getEntPhysicalEntry(snmpIndex);
	    }
	catch(SnmpStatusException e)
	    {
		e.printStackTrace();
	    }
	return entry;
    }

    TableNetraCtLoggedAlarmTable getLoggedAlarmTable()
    {
		return NetraCtLoggedAlarmTable;
    }

    TableNetraCtLoggedTrapTable getLoggedTrapTable()
    {
	return NetraCtLoggedTrapTable;
    }

    /**
     * Picks a suffix for the base OID from the system type: MPID_HALF gives ".1",
     * MPID_QUARTER_NODSK gives ".2", and any other type gives ".3". For example, a quarter system
     * without disk yields the base string followed by ".2". Uses debug, so it must not run before
     * initialize creates it.
     */
    String getNeType()
    {
	String oid="1.3.6.1.4.1.42.2.65.1.1.2";
	
	int systemType = SystemView.getSystemType();
	if (systemType == MCTConst.MPID_HALF)
	    {
		debug.write(this, Debug.DEBUG_LEVEL, "This is a monte carlo");
		oid+=".1";
	    }
	else if (systemType == MCTConst.MPID_QUARTER_NODSK)
	    {
		debug.write(this, Debug.DEBUG_LEVEL, "This is a tonga without disk");
		oid+=".2";
	    }
	else
	    {
		debug.write(this, Debug.DEBUG_LEVEL, "This is a tonga with disk");
		oid+=".3";
	    }
	
	return oid;

    }

    /**
     * Each read advances the counter, which initialize sets to -1, so the first read returns 0,
     * the next returns 1, and so on. When the value reaches 0x7fffffff, the next read resets it to
     * -1 and returns -1 rather than overflowing to a negative number; the read after that returns
     * 0 again.
     */
    public Integer getNetraCtAlarmSevProfileIndexNext()
	throws SnmpStatusException
    {
	if (NetraCtAlarmSevProfileIndexNext.intValue() >= 0x7fffffff)
	    {
		NetraCtAlarmSevProfileIndexNext = new Integer(-1);
		return NetraCtAlarmSevProfileIndexNext;
	    } else
	    {
		NetraCtAlarmSevProfileIndexNext = new Integer(NetraCtAlarmSevProfileIndexNext.intValue() + 1);
		return NetraCtAlarmSevProfileIndexNext;
	    }
    }

    TableNetraCtTrapForwardingTable getTrapForwardingTable()
    {
	return NetraCtTrapForwardingTable;
    }

    TableNetraCtTrapLogTable getTrapLogTable()
    {
	return NetraCtTrapLogTable;
    }

    Vector getVBList(EntPhysicalEntry entry)
	throws SnmpStatusException
    {
	// The class enum is turned into its integer code through Enumerated, so all four values go
	// into the overload as Integers.
	return getVBList(entry.getEntPhysicalIndex(), entry.getEntPhysicalContainedIn(), entry.getEntPhysicalParentRelPos(), new Integer(((Enumerated)entry.getEntPhysicalClass()).intValue()));
    }

    /**
     * Builds three variable bindings, each column OID with the row index appended as its last
     * sub-identifier. For index 5 the first binding is 1.3.6.1.2.1.47.1.1.1.1.4.5 carrying
     * containedIn. The Vector holds them in the order containedIn, parentRelPos, class, although
     * their OID columns run .4, .6, .5.
     */
    Vector getVBList(Integer index, Integer containedIn, Integer parentRelPos, Integer physicalClass)
	throws SnmpStatusException
    {
	SnmpVarBind varBinds[] = null;
	SnmpInt containedInValue = new SnmpInt(containedIn);
	SnmpInt parentRelPosValue = new SnmpInt(parentRelPos);
	SnmpInt classValue = new SnmpInt(physicalClass);
	SnmpOid containedInOid = new SnmpOid("1.3.6.1.2.1.47.1.1.1.1.4");
	SnmpOid parentRelPosOid = new SnmpOid("1.3.6.1.2.1.47.1.1.1.1.6");
	SnmpOid classOid = new SnmpOid("1.3.6.1.2.1.47.1.1.1.1.5");
	containedInOid.append(index.intValue());
	parentRelPosOid.append(index.intValue());
	classOid.append(index.intValue());
	varBinds = (new SnmpVarBind[] {
	    new SnmpVarBind(containedInOid, containedInValue), new SnmpVarBind(parentRelPosOid, parentRelPosValue), new SnmpVarBind(classOid, classValue)
	});
	Vector vbList = new Vector();
	vbList.add(varBinds[0]);
	vbList.add(varBinds[1]);
	vbList.add(varBinds[2]);
	return vbList;
    }

    /**
     * Called once from each constructor, after mib and, in the two-argument form, server are set,
     * because every table constructor receives them.
     */
    void initialize()
    {

	// Created first because getNeType, called further down for NetraCtNeVersion, writes through
	// debug.
	debug = new Debug();

	NetraCtEquipHolderTable = new TableNetraCtEquipHolderTable(mib,server);
	registerMBean(NetraCtEquipHolderTable,"TableNetraCtEquipHolderTable");
	
	NetraCtEquipTable = new TableNetraCtEquipTable(mib,server);
	registerMBean(NetraCtEquipTable,"TableNetraCtEquipTable");

	NetraCtPhysPathTpTable = new TableNetraCtPhysPathTpTable(mib,server);
	registerMBean(NetraCtPhysPathTpTable,"TableNetraCtPhysPathTpTable");

	NetraCtPlugInUnitTable = new TableNetraCtPlugInUnitTable(mib,server);
	registerMBean(NetraCtPlugInUnitTable,"TableNetraCtPlugInUnitTable");

	NetraCtLoggedAlarmTable = new TableNetraCtLoggedAlarmTable(mib);
	registerMBean(NetraCtLoggedAlarmTable,"TableNetraCtLoggedAlarmTable");

	NetraCtLoggedTrapTable = new TableNetraCtLoggedTrapTable(mib,server);
	registerMBean(NetraCtLoggedTrapTable,"TableNetraCtLoggedTrapTable");

	NetraCtTrapLogTable = new TableNetraCtTrapLogTable(mib,server);
	registerMBean(NetraCtTrapLogTable,"TableNetraCtTrapLogTable");

	NetraCtTrapForwardingTable = new TableNetraCtTrapForwardingTable(mib,server);
	registerMBean(NetraCtTrapForwardingTable,"TableNetraCtTrapForwardingTable");

	// The severity table must exist before the profile table, whose constructor takes it.
	netraCtAlarmSevTableImpl = new TableNetraCtAlarmSevTableImpl(mib, this,server);
	registerMBean(netraCtAlarmSevTableImpl, "TableNetraCtAlarmSevTable");
	// The same object also fills the inherited NetraCtAlarmSevTable field.
	NetraCtAlarmSevTable = (TableNetraCtAlarmSevTable)netraCtAlarmSevTableImpl;

	NetraCtAlarmSevProfileTable = new TableNetraCtAlarmSevProfileTable(mib,server,netraCtAlarmSevTableImpl);
	registerMBean(NetraCtAlarmSevProfileTable, "TableNetraCtAlarmSevProfileTable");

	NetraCtHwInstalledSwTable = new TableNetraCtHwInstalledSwTable(mib,server);
	registerMBean(NetraCtHwInstalledSwTable, "TableNetraCtHwInstalledSwTable");
	
	NetraCtHwRunningSwTable = new TableNetraCtHwRunningSwTable(mib,server);
	registerMBean(NetraCtHwRunningSwTable, "TableNetraCtHwRunningSwTable");
	
	//Set the initial scalar values
	NetraCtNeVendor = "Sun Microsystems Inc.";
	NetraCtNeVersion = getNeType();
	NetraCtNeAlarmSeverityIndex = new Integer(0);
	NetraCtNeStartTime = DateAndTime.getTimeInBytes();
	NetraCtNeSuppressZeroStats = new EnumNetraCtNeSuppressZeroStats("true");
	NetraCtAlarmSevDefault = new EnumNetraCtAlarmSevDefault("minor");
	// Starts at -1 so that the first read of getNetraCtAlarmSevProfileIndexNext returns 0.
	NetraCtAlarmSevProfileIndexNext = new Integer(-1);
	NetraCtTrapAlarmBUObject = new String("0.0");
	NetraCtTrapAlarmSpecificProb = "No specific information";
	NetraCtTrapAlarmRepairAct = "Repair action(s) unknown";

    }

    /**
     * A failed registration is printed and not rethrown, so the table stays in use but is not
     * visible in the MBean server. Example name: "NetraCtMIBObjects:name=TableNetraCtEquipTable".
     */
    protected void registerMBean(Object mbean, String name)
	{
	    if (server != null)
		{
		    try
			{
			    ObjectName mb  = new ObjectName("NetraCtMIBObjects" + ":name=" + name);
			    server.registerMBean(mbean,mb);
			}
		    catch(Exception e)
			{
			    e.printStackTrace();
			}
		    
		}
	    
	}

    /**
     * The trap is always sent first; logging then needs a filter entry from logFilter. When none
     * matches, FilterEntryNotFoundException only leads to a debug message, so the trap is sent but
     * not logged. trapManager, logFilter and logManager must be set beforehand.
     */
    void sendThisV2Trap(TrapInfo trapInfo)
    {
		trapManager.sendThisV2Trap(trapInfo);
		
		try{
	
			NetraCtTrapLogEntryImpl filterEntry = logFilter.getFilterEntry(trapInfo);
			
			logManager.logThisTrap(filterEntry, trapInfo);
			
		}catch(FilterEntryNotFoundException e)
		{
			debug.write(this, Debug.DEBUG_LEVEL, "Filter not set for this trap");
		}
    }

    void setAlarmFilter(NetraCtAlarmFilter netractalarmfilter)
    {
	alarmFilter = netractalarmfilter;
    }

    /**
     * Also caches the entity table from the handler. If that access throws, entPhysicalTable keeps
     * its previous value, which is null the first time.
     */
    void setEntityPhysicalImpl(EntityPhysicalImpl entityphysicalimpl)
    {
	entityPhysical = entityphysicalimpl;
	try
	    {
		entPhysicalTable = (TableEntPhysicalTableImpl)entityPhysical.accessEntPhysicalTable();
	    } catch(SnmpStatusException e) {
		e.printStackTrace();
	    }
    }

    void setInterfacesImpl(InterfacesImpl interfacesimpl)
    {
	interfaces = interfacesimpl;
    }

    void setLogFilter(LogFilter logfilter)
    {
	logFilter = logfilter;
    }

    void setLogManager(LogManager logmanager)
    {
	logManager = logmanager;
    }

    void setTrapManager(TrapManager trapmanager)
    {
	trapManager = trapmanager;
    }
}
