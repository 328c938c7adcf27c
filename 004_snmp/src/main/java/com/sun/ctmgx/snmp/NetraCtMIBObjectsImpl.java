package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.EquipmentIf;
import com.sun.ctmgx.common.FRUInfo;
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

/**
 * Holds the tables and scalars of this MIB group. Entity, interface, trap, log and filter
 * collaborators are not built here; they must be injected through the setters before the methods
 * that use them are called.
 */
public class NetraCtMIBObjectsImpl extends
    NetraCtMIBObjects 
{

    SnmpMib mib;
    EntityPhysicalImpl entityPhysical;
    TableEntPhysicalTableImpl entPhysicalTable;
    InterfacesImpl interfaces;
    SnmpAdaptorServer snmpAdaptor = null;
    TrapManager trapManager = null;
    LogManager logManager = null;
    LogFilter logFilter = null;
    NetraCtAlarmFilter alarmFilter = null;
    TableNetraCtAlarmSevTableImpl netraCtAlarmSevTableImpl;
    private Debug debug;
    MBeanServer server ;

    public NetraCtMIBObjectsImpl(SnmpMib snmpmib)
    {
	mib = snmpmib;
	snmpAdaptor = snmpAdaptor;
	initialize();
    }


    /**
     * With a non-null server, every table built in initialize() is also registered as an MBean.
     * The one-argument constructor leaves server null, so nothing is registered.
     */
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

    void addEquipHolderTableAsListener(FRUInfo fruinfo)
    {
		
    }

    /**
     * An SnmpStatusException is printed and swallowed, so the entry is simply absent and the
     * caller is not told. The other add methods behave the same way.
     */
    void addEquipHolderTableEntry(NetraCtEquipHolderEntry netractequipholderentry)
    {
	try
	    {
		NetraCtEquipHolderTable.addEntry(netractequipholderentry);
	    }
	catch(SnmpStatusException snmpstatusexception)
	    {
		snmpstatusexception.printStackTrace();
	    }
    }

    void addEquipTableAsListener(EquipmentIf equipmentif)
    {
    }

    void addEquipTableEntry(NetraCtEquipEntry netractequipentry)
    {
	try
	    {
		NetraCtEquipTable.addEntry(netractequipentry);
	    }
	catch(SnmpStatusException snmpstatusexception)
	    {
		snmpstatusexception.printStackTrace();
	    }
    }

    void addIfEntry(IfEntryImpl ifentryimpl)
    {
	interfaces.addIfEntry(ifentryimpl);
    }

    void addPhysPathTpTableAsListener(FRUInfo fruinfo)
    {
    }

    void addPhysPathTpTableEntry(NetraCtPhysPathTpEntry netractphyspathtpentry)
    {
	try
	    {
		NetraCtPhysPathTpTable.addEntry(netractphyspathtpentry);
	    }
	catch(SnmpStatusException snmpstatusexception)
	    {
		snmpstatusexception.printStackTrace();
	    }
    }

    void addPlugInUnitTableAsListener(FRUInfo fruinfo)
    {
	
    }

    void addPlugInUnitTableEntry(NetraCtPlugInUnitEntry netractplugunitentry)
    {
	try
	    {
		NetraCtPlugInUnitTable.addEntry(netractplugunitentry);
	    }
	catch(SnmpStatusException snmpstatusexception)
	    {
		snmpstatusexception.printStackTrace();
	    }
    }

    /**
     * Uses entityPhysical, so setEntityPhysicalImpl must have been called first.
     */
    EntPhysicalEntryImpl createEntityEntry(String s, Integer integer, EnumEntPhysicalClass enumentphysicalclass, String s1, Integer integer1, Integer integer2)
    {
	return new EntPhysicalEntryImpl(entityPhysical.getMib(), s, integer, enumentphysicalclass, s1, integer1, integer2);
    }

    /**
     * Uses interfaces, so setInterfacesImpl must have been called first.
     */
    IfEntryImpl createIfEntry(TerminationIf terminationif, int i)
    {
	return new IfEntryImpl(interfaces.getMib(), interfaces, i, terminationif.getIfDescr(), terminationif.getIfType(), terminationif.getIfSpeed(), terminationif.getIfOperStatus(), terminationif.getIfInUcastPkts(), terminationif.getIfInNUcastPkts(), terminationif.getIfOutOctets(), terminationif.getIfOutUcastPkts(), terminationif.getIfOutNUcastPkts());
    }

    void deleteEntityEntry(EntPhysicalEntry entphysicalentry)
    {
	((TableEntPhysicalTable) (entPhysicalTable)).removeEntry(entphysicalentry);
    }

    void deleteEquipHolderTableEntry(NetraCtEquipHolderEntry netractequipholderentry)
    {
	NetraCtEquipHolderTable.removeEntry(netractequipholderentry);
    }

    void deleteEquipTableEntry(NetraCtEquipEntry netractequipentry)
    {
	NetraCtEquipTable.removeEntry(netractequipentry);
    }

    void deleteIfEntry(IfEntryImpl ifentryimpl)
    {
	interfaces.removeIfEntry(ifentryimpl);
    }

    void deletePhysPathTpTableEntry(NetraCtPhysPathTpEntry netractphyspathtpentry)
    {
	NetraCtPhysPathTpTable.removeEntry(netractphyspathtpentry);
    }

    void deletePlugInUnitTableEntry(NetraCtPlugInUnitEntry netractplugunitentry)
    {
	NetraCtPlugInUnitTable.removeEntry(netractplugunitentry);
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
     * Returns null when setEntityPhysicalImpl has not produced a table, or when the index lookup
     * throws.
     */
    EntPhysicalEntry getEntityEntry(Integer integer)
    {
	EntPhysicalEntry entphysicalentry;
	entphysicalentry = null;
	if (entPhysicalTable == null)
	{

	return null;
	}
	
	SnmpIndex snmpindex;
	
	try
	    {
		snmpindex = entPhysicalTable.getSnmpIndex(integer);
		entphysicalentry = entPhysicalTable.getEntPhysicalEntry(snmpindex);
	    }
	catch(SnmpStatusException snmpstatusexception)
	    {
		snmpstatusexception.printStackTrace();
	    }
	return entphysicalentry;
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
     * Builds the version OID from the system type. Type 0 gives suffix .1, type 3 gives .2, and
     * any other value gives .3, ending in "...65.1.1.2.3". debug must already exist, which
     * initialize() ensures by creating it first.
     */
    String getNeType()
    {
	String s="1.3.6.1.4.1.42.2.65.1.1.2";
	
	int i = SystemView.getSystemType();
	if (i == 0)
	    {
		debug.write(this, Debug.DEBUG_LEVEL, "This is a monte carlo");
		s+=".1";
	    }
	else if (i == 3)
	    {
		debug.write(this, Debug.DEBUG_LEVEL, "This is a tonga without disk");
		s+=".2";
	    }
	else
	    {
		debug.write(this, Debug.DEBUG_LEVEL, "This is a tonga with disk");
		s+=".3";
	    }
	
	return s;

    }

    /**
     * Each read advances the counter, so two GETs never return the same value. It starts at -1, so
     * the first call returns 0, then 1, 2 and so on. Once the value reaches 2147483647 the next
     * call returns -1 and the one after returns 0 again.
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
		int i = NetraCtAlarmSevProfileIndexNext.intValue();
		Integer integer = new Integer(i + 1);
		NetraCtAlarmSevProfileIndexNext = integer;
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

    Vector getVBList(EntPhysicalEntry entphysicalentry)
	throws SnmpStatusException
    {
	return getVBList(entphysicalentry.getEntPhysicalIndex(), entphysicalentry.getEntPhysicalContainedIn(), entphysicalentry.getEntPhysicalParentRelPos(), new Integer(((Enumerated)entphysicalentry.getEntPhysicalClass()).intValue()));
    }

    /**
     * Varbinds follow the standard ENTITY-MIB entPhysicalEntry columns with the entity index
     * appended. Column .4 is containedIn, .6 is parentRelPos and .5 is class. Index 7, for
     * example, gives 1.3.6.1.2.1.47.1.1.1.1.4.7. The Vector keeps that order: containedIn,
     * parentRelPos, class.
     */
    Vector getVBList(Integer integer, Integer integer1, Integer integer2, Integer integer3)
	throws SnmpStatusException
    {
	SnmpVarBind asnmpvarbind[] = null;
	SnmpInt snmpint = new SnmpInt(integer1);
	SnmpInt snmpint1 = new SnmpInt(integer2);
	SnmpInt snmpint2 = new SnmpInt(integer3);
	SnmpOid snmpoid = new SnmpOid("1.3.6.1.2.1.47.1.1.1.1.4");
	SnmpOid snmpoid1 = new SnmpOid("1.3.6.1.2.1.47.1.1.1.1.6");
	SnmpOid snmpoid2 = new SnmpOid("1.3.6.1.2.1.47.1.1.1.1.5");
	snmpoid.append(integer.intValue());
	snmpoid1.append(integer.intValue());
	snmpoid2.append(integer.intValue());
	asnmpvarbind = (new SnmpVarBind[] {
	    new SnmpVarBind(snmpoid, snmpint), new SnmpVarBind(snmpoid1, snmpint1), new SnmpVarBind(snmpoid2, snmpint2)
	});
	Vector vector = new Vector();
	vector.add(asnmpvarbind[0]);
	vector.add(asnmpvarbind[1]);
	vector.add(asnmpvarbind[2]);
	return vector;
    }

    /**
     * debug is created first because getNeType() writes to it while the scalars are set below.
     */
    void initialize()
    {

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

	// Must be built before the profile table, which receives it. The inherited
	// NetraCtAlarmSevTable field refers to this same object, so accessNetraCtAlarmSevTable and
	// getAlarmSevTableImpl share one instance.
	netraCtAlarmSevTableImpl = new TableNetraCtAlarmSevTableImpl(mib, this,server);
	registerMBean(netraCtAlarmSevTableImpl, "TableNetraCtAlarmSevTable");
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
	// -1 makes the first getNetraCtAlarmSevProfileIndexNext call return 0.
	NetraCtAlarmSevProfileIndexNext = new Integer(-1);
	NetraCtTrapAlarmBUObject = new String("0.0");
	NetraCtTrapAlarmSpecificProb = "No specific information";
	NetraCtTrapAlarmRepairAct = "Repair action(s) unknown";

    }

    /**
     * Registers under "NetraCtMIBObjects:name=<name>". It does nothing when server is null. Any
     * failure, including a name that is already registered, is printed and ignored, and the table
     * still works over SNMP.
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
     * The trap is sent before the filter lookup. A missing filter entry therefore only skips
     * logging, never the send. trapManager, logFilter and logManager must all be set beforehand.
     */
    void sendThisV2Trap(TrapInfo trapinfo)
    {
		trapManager.sendThisV2Trap(trapinfo);
		
		try{
	
			NetraCtTrapLogEntryImpl netractraplogentryimpl = null;
			netractraplogentryimpl = logFilter.getFilterEntry(trapinfo);
			
			logManager.logThisTrap(netractraplogentryimpl, trapinfo);
			
		}catch(FilterEntryNotFoundException filterentrynotfoundexception)
		{
			debug.write(this, Debug.DEBUG_LEVEL, "Filter not set for this trap");
		}
    }

    void setAlarmFilter(NetraCtAlarmFilter netractalarmfilter)
    {
	alarmFilter = netractalarmfilter;
    }

    /**
     * If accessEntPhysicalTable throws, entPhysicalTable keeps its earlier value, initially null.
     * getEntityEntry then returns null and deleteEntityEntry cannot work.
     */
    void setEntityPhysicalImpl(EntityPhysicalImpl entityphysicalimpl)
    {
	entityPhysical = entityphysicalimpl;
	try
	    {
		entPhysicalTable = (TableEntPhysicalTableImpl)entityPhysical.accessEntPhysicalTable();
	    } catch(SnmpStatusException snmpstatusexception) {
		snmpstatusexception.printStackTrace();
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
