package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.ProcessInfo;
import com.sun.ctmgx.common.ProcessInfoList;
import com.sun.ctmgx.common.ProcessInfoListEvent;
import com.sun.ctmgx.common.ProcessInfoListListener;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.snmp.SnmpOidTableSupport;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.util.HashMap;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpVarBind;

/**
 * This class is used for representing the statistics and the status information of
 * the processes executing on the system on which Netra CT agent is installed.
 * This class is supposed to receive events delivered by the ProcessInfoList class and
 * prepare the data in the structure specified by the specification HOST-RESOURCES-MIB.txt
 * All objects presented by this class are stored in the HrSWRunTable.
 */

public class HrSWRunImpl extends HrSWRun implements ProcessInfoListListener {

    ProcessInfoList processInfoList;

    TableNetraCtHwRunningSwTable netraCtHwRunningSwTable;

    TableEntPhysicalTable entPhysicalTable;

    SnmpMib mib;

    /**
     * Keyed by ProcessInfo, each value an EntryPair. Filled by addEntry and emptied by
     * removeEntry; processInfoRemoved skips a process that is not found here.
     */
    HashMap map;

    TrapManager trapManager;

    LogManager logManager = null;

    LogFilter logFilter = null;

    private Debug debug = new Debug();

    /**
     * SnmpOid for hrSwRunIndex object
     */
    private static SnmpOid HrSwRunIndexOid;

    /**
     * SnmpOid for hrSwRunName object
     */
    private static SnmpOid HrSwRunNameOid;

    /**
     * SnmpOid for netraCtHwRunningSwSwIndex object
     */
    private static SnmpOid NetraCtHwRunningSwSwIndexOid;

    /**
     * SnmpOid for NetraCtTrapAlarmSpecificProb object
     */
    private static SnmpOid NetraCtTrapAlarmSpecificProbOid;

    private static final String ENTRY_NAME_PREFIX =
        "TableHrSWRunTable:name=com.sun.ctmgx.snmp.HrSWRunEntry,HrSWRunIndex=";


    public HrSWRunImpl(SnmpMib myMib,
                       ProcessInfoList proc,
                       TableNetraCtHwRunningSwTable netraCtHwRunningSwTable,
                       TableEntPhysicalTable entPhysicalTable) {
        // Same as the full constructor, with no MBeanServer.
        this(myMib, null, proc, netraCtHwRunningSwTable, entPhysicalTable);
    }

    /**
     * Constructor of the HrSWRunImpl class.
     * Instance of ProcessInfoList, TableNetraCtHwRunningSwTable and TableEntPhysicalTable
     * are passed as parameters to this constructor.
     * @param proc List of processes whose changes are delivered as {@link com.sun.ctmgx.common.ProcessInfoListEvent} events.
     * @param netraCtHwRunningSwTable Instance of NetraCtHwRunningSwTable class.
     */
    public HrSWRunImpl(SnmpMib myMib,
                       MBeanServer server,
                       ProcessInfoList proc,
                       TableNetraCtHwRunningSwTable netraCtHwRunningSwTable,
                       TableEntPhysicalTable entPhysicalTable) {
        // HrSWRun-MIB mib is passed in the parameter.
        super(myMib, server);
        this.processInfoList = proc;
        this.netraCtHwRunningSwTable = netraCtHwRunningSwTable;
        this.entPhysicalTable = entPhysicalTable;
        this.mib = myMib;

        // The OIDs must be resolved before init registers this object as a listener, because
        // processInfoAdded puts them into every trap.
        initOids();

        init();
        // Set after the tables are filled and never changed here.
        super.HrSWOSIndex = new Integer(0);
    }

    /**
     * Create an entry in HrSWRunTable and an entry in netraCtHwRunningSwTable.
     * This function is called when the process (process's information is specified
     * by ProcessInfo class) is created.
     * The created entry is stored in a HashMap map.
     */
    protected EntryPair addEntry(ProcessInfo procInfo){

	HrSWRunEntry constructorEntry	=	createEntry(procInfo);
	NetraCtHwRunningSwEntryImpl netraCtHwRunningSwEntry = createNetraCtHwRunningSwEntry(constructorEntry);
        EntryPair pair = new EntryPair(constructorEntry, netraCtHwRunningSwEntry);

	// The pair goes into map only after both table inserts succeed. If an insert fails, the exception
	// is printed, any row already inserted is removed, and null is returned.
	boolean hrSWRunAdded = false;
	try{
	    super.HrSWRunTable.addEntry(constructorEntry);
	    hrSWRunAdded = true;
	    this.netraCtHwRunningSwTable.addEntry(netraCtHwRunningSwEntry);

	}catch(Exception e){
            e.printStackTrace();
	    if (hrSWRunAdded) {
	        super.HrSWRunTable.removeEntry(constructorEntry);
	    }
	    return null;
	}

	this.map.put(procInfo, pair);

        return pair;

    }

    /**
     * creates a HrSWRunEntry instance
     */

    protected HrSWRunEntry createEntry(ProcessInfo procInfo){

	HrSWRunEntry entry	=	new HrSWRunEntry ( mib );

	// The pid is the row index; the running-software rows reuse it. HrSWRunID is always "0.0", and
	// status and type always start at the same fixed enum values.
	entry.HrSWRunIndex		=	new Integer( procInfo.getPid() );
	entry.HrSWRunStatus 	=	new EnumHrSWRunStatus(1);
	entry.HrSWRunPath		=	getByteArray(procInfo.getPath());
	entry.HrSWRunName		=	getByteArray(procInfo.getName());
	entry.HrSWRunParameters	=	getByteArray(procInfo.getParameters());
	entry.HrSWRunID			=   "0.0";
	entry.HrSWRunType		= new EnumHrSWRunType(4);
    return entry;
    }

    /**
     * creates a NetraCtHwRunningSwEntry instance
     */
    protected NetraCtHwRunningSwEntryImpl createNetraCtHwRunningSwEntry(HrSWRunEntry constructorEntry){

	NetraCtHwRunningSwEntryImpl constructorEntryAlt =
	    new NetraCtHwRunningSwEntryImpl( mib );
	// both indices reuse the HrSWRun index of the process

	constructorEntryAlt.NetraCtHwRunningSwSwIndex = constructorEntry.HrSWRunIndex;
	constructorEntryAlt.NetraCtHwRunningSwIndex	  = constructorEntry.HrSWRunIndex;

	// The hardware index is always 1.
	constructorEntryAlt.NetraCtHwRunningSwHwIndex	  = new Integer(1);

    return constructorEntryAlt;
    }

    /**
     * Generate and return a vector for emitting traps. The vector
     * has information about the new/deleted process
     */
    private Vector createVarBind(HrSWRunEntry hrSWRunEntry,
				 NetraCtHwRunningSwEntryImpl netraCtHwRunningSwEntry,
				 ProcessInfoListEvent pile
				 ) {
	// The four varbinds, in the same order as in processInfoAdded. If one fails, the vector keeps
	// those added before it.
	Vector v = new Vector(4);
	try{
            v.add(new SnmpVarBind(NetraCtHwRunningSwSwIndexOid,
				  new SnmpInt(netraCtHwRunningSwEntry.getNetraCtHwRunningSwSwIndex() )));
            v.add(new SnmpVarBind(HrSwRunIndexOid,
				  new SnmpInt(hrSWRunEntry.getHrSWRunIndex()) ));
            v.add(new SnmpVarBind(HrSwRunNameOid,
				  new SnmpString(hrSWRunEntry.getHrSWRunName()) ));
	    v.add(new SnmpVarBind(NetraCtTrapAlarmSpecificProbOid,
				  new SnmpString(pile.getMessage()) ));
	} catch (SnmpStatusException e) {
            // TODO: handle this properly
            e.printStackTrace();
	}

	return v;
    }


    /**
     * convert string to bytearray
     */
    protected Byte[] getByteArray(String s){

	// Uses the platform default charset. A null s throws NullPointerException.
	byte[] byteB	=	s.getBytes();
	Byte[] byteAB =  new Byte[ byteB.length ];

	for(int i = 0; i < byteAB.length; i++){
	    byteAB[i] =	 new Byte(byteB[i]);
	}

    return byteAB;
    }

    /**
     * This method can be considered as the initialization function of this class.
     * The arrays within the HRSWRun class are filled in with appropriate values.
     **/
    protected void init(){

    // map must exist before the listener is registered, since every callback reads or writes it.
    this.map = new HashMap();

	this.processInfoList.addProcessInfoListListener(this);
	// Processes already in the list at start get rows but no trap; only later events send traps.
	ProcessInfo[] pi = this.processInfoList.toArray();
    for(int i = 0 ; i < pi.length; i++){
    addEntry(pi[i]);
	}
    }

    /**
     * Initialize Oids
     */
    private void initOids() {
	// The OIDs are static, so each instance overwrites them. If resolution fails, they stay null
	// and the error is only printed.
	SnmpOidTableSupport resolver = new HOST_RESOURCES_MIBOidTable();
	SnmpOidTableSupport resolverNetraCt = new SUN_SNMP_NETRA_CT_MIBOidTable();

	try {
            HrSwRunIndexOid = new SnmpOid(resolver.resolveVarName("hrSWRunIndex").getOid());
            HrSwRunNameOid = new SnmpOid(resolver.resolveVarName("hrSWRunName").getOid());
        } catch (SnmpStatusException e) {
            // TODO: handle this properly
            e.printStackTrace();
        }

	try {
            NetraCtHwRunningSwSwIndexOid = new SnmpOid( resolverNetraCt.resolveVarName("netraCtHwRunningSwSwIndex"). getOid());
            NetraCtTrapAlarmSpecificProbOid = new SnmpOid(resolverNetraCt. resolveVarName("netraCtTrapAlarmSpecificProb"). getOid());
        } catch (SnmpStatusException e) {
            // TODO: handle this properly
            e.printStackTrace();
        }
    }



    /**
     * Called when a process is added: creates its entries in HrSWRunTable and
     * NetraCtHwRunningSwTable and sends a RunningSwCreated trap.
     */
    public void processInfoAdded(ProcessInfoListEvent e) {
	EntryPair pair = addEntry(e.getProcessInfo());
	if (pair == null) {
	    return;
	}
	HrSWRunEntry hrSWRunEntry = pair.hrSWRunEntry;
	NetraCtHwRunningSwEntryImpl netraCtHwRunningSwEntry = pair.netraCtHwRunningSwEntry;

	//only 4 vars to send.
	Vector v = new Vector(4);
	Byte[] timeStamp	=	null;

	SnmpOid trapObject;

	try{
        v.add(new SnmpVarBind(NetraCtHwRunningSwSwIndexOid,
				  new SnmpInt(netraCtHwRunningSwEntry.getNetraCtHwRunningSwSwIndex()) ));
        v.add(new SnmpVarBind(HrSwRunIndexOid,
				  new SnmpInt(hrSWRunEntry.getHrSWRunIndex()) ));
        v.add(new SnmpVarBind(HrSwRunNameOid,
				  new SnmpString(hrSWRunEntry.getHrSWRunName()) ));
	    v.add(new SnmpVarBind(NetraCtTrapAlarmSpecificProbOid,
				  new SnmpString( e.getMessage()) ));
	} catch (SnmpStatusException ignore) {
            // TODO: handle this properly
            ignore.printStackTrace();
        }

	// The timestamp is taken after the varbinds are built and after the rows are inserted.
	timeStamp		= DateAndTime.getTimeInBytes();

	trapObject	= netraCtHwRunningSwEntry.getTrapObject();

	// trapManager, logFilter and logManager must be set through their setters before the first
	// event, or sendTrap throws NullPointerException.
	sendTrap( new RunningSwCreatedTrap(
                         SystemView.getSysIpAddress(),
                         timeStamp,
                         trapObject,
                         v,
                         new Integer(0)) );
    }

    /**
     * Called when a process is removed: removes its entries from HrSWRunTable and
     * NetraCtHwRunningSwTable and from the hash map "map", and sends a RunningSwDeleted trap.
     */
    public void processInfoRemoved(ProcessInfoListEvent e) {

	if (!map.containsKey(e.getProcessInfo())) {
	    return;
	}
	EntryPair pair = removeEntry(e.getProcessInfo());
	Vector v = createVarBind(pair.hrSWRunEntry, pair.netraCtHwRunningSwEntry, e);
	Byte[] timeStamp	=	null;
	SnmpOid trapObject;
	timeStamp	= DateAndTime.getTimeInBytes();
	trapObject	= pair.netraCtHwRunningSwEntry.getTrapObject();
	sendTrap(new RunningSwDeletedTrap(
			 SystemView.getSysIpAddress(),
			 timeStamp,
			 trapObject,
			 v,
			 new Integer(0)) );
    }

    public EntryPair removeEntry(ProcessInfo e) {
	// HashMap.remove gives null for a process that is not mapped, so the next line then throws
	// NullPointerException.
	EntryPair pair = (EntryPair) map.remove(e);
	HrSWRunEntry hrSWRunEntry = pair.hrSWRunEntry;
	NetraCtHwRunningSwEntryImpl netraCtHwRunningSwEntry = pair.netraCtHwRunningSwEntry;
	// Both table rows are removed before the trap is built; the pair still supplies the values the
	// trap reports.
	this.netraCtHwRunningSwTable.removeEntry(netraCtHwRunningSwEntry);
	super.HrSWRunTable.removeEntry(hrSWRunEntry);
        return pair;
    }

    /**
     * Send Trap and also write it to the log
     */
    protected void sendTrap(TrapInfo trapInfo) {

        // The trap is sent before the filter lookup, so a trap with no filter entry is still sent
        // but not logged.
        this.trapManager.sendThisV2Trap(trapInfo);

        try {
	    NetraCtTrapLogEntryImpl logEntry = this.logFilter.getFilterEntry(trapInfo);
	    this.logManager.logThisTrap(logEntry, trapInfo);
        }
        catch (FilterEntryNotFoundException fenfe) {
            debug.write(this,Debug.DEBUG_LEVEL,"Filter not set for this trap");
        }
    }


    void setLogFilter(LogFilter lf) {
        this.logFilter = lf;
    }

    void setLogManager(LogManager lm) {
        this.logManager = lm;
    }

    void setTrapManager(TrapManager trapMgr) {
        this.trapManager = trapMgr;
    }

    // Helper Class to remember the two related entries
    static class EntryPair {
        HrSWRunEntry hrSWRunEntry;
        NetraCtHwRunningSwEntryImpl netraCtHwRunningSwEntry;

        EntryPair(HrSWRunEntry he,
                  NetraCtHwRunningSwEntryImpl ne) {
            this.hrSWRunEntry = he;
            this.netraCtHwRunningSwEntry = ne;
        }


    }
}
