/*
 * Keeps two SNMP tables in step with a PackageInfoList. For each package it builds an
 * hrSWInstalled row and a netraCtHwInstalledSw row that share one index, and it records the pair
 * in a map keyed by the PackageInfo. Construction runs init, which stores the collaborators,
 * resolves the varbind OIDs into static fields, registers this object as a list listener and then
 * loads every package already in the list. Later additions are not put into the tables, while a
 * removal drops both rows of that package and sends an SNMPv2 trap through the MIB's adaptor.
 * Separate helpers run pkginfo and pkgparam and turn their output into package names, Properties
 * and rows.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.PackageInfo;
import com.sun.ctmgx.common.PackageInfoList;
import com.sun.ctmgx.common.PackageInfoListEvent;
import com.sun.ctmgx.common.PackageInfoListListener;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.snmp.SnmpOidTableSupport;
import com.sun.jdmk.snmp.agent.SnmpMib;
import com.sun.jdmk.snmp.agent.SnmpMibAgent;
import com.sun.jdmk.snmp.agent.SnmpMibHandler;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;
import javax.management.snmp.SnmpString;
import javax.management.snmp.SnmpVarBind;

/**
 * Implements the hrSWInstalled group of objects for Solaris.
 */
public class HrSWInstalledImpl
    extends HrSWInstalled
    implements PackageInfoListListener
{
    /**
     * Keys read from the Properties that getPackageProperties fills; pkgparam is asked for these
     * same two parameters.
     */
    protected static final String PKGINST_PROP = "PKGINST";
    protected static final String INSTDATE_PROP = "INSTDATE";
    /**
     * Fallback for both the date and the name when the Properties lack a key; it is static and not
     * final, so every instance shares it and a change reaches all of them.
     */
    protected static String defaultDate = "";

    private PackageInfoList packageInfoList;
    private TableNetraCtHwInstalledSwTable netraCtHwInstalledSwTable;
    private TableEntPhysicalTable entPhysicalTable;
    private SnmpMib mib;
    /**
     * Maps each PackageInfo to its EntryPair; removal looks rows up by the event's PackageInfo, so
     * that object must match the added one under its equals and hashCode.
     */
    private HashMap map;
    TrapManager trapManager;
    /**
     * Last row index handed out; starts at 0 and only createHrSWInstalledEntry(PackageInfo)
     * advances it, so the first row gets 1.
     */
    private int index;
    private static final String ENTRY_NAME_PREFIX = "TableHrSWInstalledTable:name=com.sun.ctmgx.snmp.HrSWInstalledEntry,HrSWInstalledIndex=";


	// The following static variables hold onto the OIDs of all 
	// the objects used via SnmpVarBind. This way, the OIDs are 
	// created just once instead of being continuously re-created.
	private static SnmpOid HrSwInstalledIndexOid;
	/**
	 * Static, so these are shared by every instance; each construction resolves them again in
	 * initOids, and a failed lookup leaves whatever value the field held before, null until the
	 * first success.
	 */
	private static SnmpOid HrSwInstalledNameOid;
	private static SnmpOid NetraCtHwInstalledSwSwIndexOid;
	private static SnmpOid NetraCtTrapAlarmSpecificProbOid;

    public HrSWInstalledImpl(SnmpMib mib, PackageInfoList packageInfoList,
                             TableNetraCtHwInstalledSwTable netraCtHwInstalledSwTable,
                             TableEntPhysicalTable entPhysicalTable) {

        // Passes a null MBeanServer to the other constructor, which hands it on to the superclass.
        this(mib, null, packageInfoList, netraCtHwInstalledSwTable, entPhysicalTable);
    }

    public HrSWInstalledImpl(SnmpMib mib, MBeanServer server,
                             PackageInfoList packageInfoList,
                             TableNetraCtHwInstalledSwTable netraCtHwInstalledSwTable,
                             TableEntPhysicalTable entPhysicalTable) {

        super(mib, server);
		// The superclass is built first, since init inserts rows into its HrSWInstalledTable.
		init( mib, packageInfoList, netraCtHwInstalledSwTable, entPhysicalTable);
    }

    /**
     * The HR row is created first because the netra row copies its index; e.g. the third package
     * added gets 3 as HrSWInstalledIndex and in both netra index columns.
     */
    private EntryPair addEntry(PackageInfo packageInfo) {
        HrSWInstalledEntry hrSWInstalledEntry = createHrSWInstalledEntry(packageInfo);
        NetraCtHwInstalledSwEntryImpl netraCtHwInstalledSwEntry = createNetraCtHwInstalledSwEntry(hrSWInstalledEntry);
        EntryPair entryPair = new EntryPair(hrSWInstalledEntry, netraCtHwInstalledSwEntry);
        // Recorded before the table inserts, so the pair stays in the map even if either insert
        // throws; such exceptions are only printed and the pair is still returned.
        map.put(packageInfo, entryPair);
        try {
            super.HrSWInstalledTable.addEntry(hrSWInstalledEntry);
            netraCtHwInstalledSwTable.addEntry(netraCtHwInstalledSwEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entryPair;
    }

    // Drops the first and the last byte (the quotes around a pkgparam value).
    private Byte[] createByteArray(byte []array) {
        // Math.max keeps the size at zero for input shorter than two bytes; e.g. 5 input bytes
        // give a 3-element result holding bytes 1 through 3.
        Byte[] result = new Byte[Math.max(array.length - 2, 0)];
        for (int i = 0; i < result.length; i++)
            result[i] = new Byte(array[i + 1]);
        return result;
    }

    /**
     * Builds a row from a PackageInfo: date and name are copied byte for byte with no quote
     * stripping, and the index comes from this instance's counter.
     */
    private HrSWInstalledEntry createHrSWInstalledEntry(PackageInfo packageInfo) {
        HrSWInstalledEntry hrSWInstalledEntry = new HrSWInstalledEntry(mib);
        // Pre-increment: the first package gets index 1, the next 2, and so on.
        hrSWInstalledEntry.HrSWInstalledIndex = new Integer(++index);
        hrSWInstalledEntry.HrSWInstalledDate = getByteArray(packageInfo.getInstalledDate());
        hrSWInstalledEntry.HrSWInstalledName = getByteArray(packageInfo.getName());
        hrSWInstalledEntry.HrSWInstalledID = "0.0";
        // Rows built from a PackageInfo get type 4, whereas the Properties-based builder below
        // uses 1.
        hrSWInstalledEntry.HrSWInstalledType =
            new EnumHrSWInstalledType(4);
        return hrSWInstalledEntry;
    }

    /**
     * Builds a row from pkgparam Properties with an index chosen by the caller, leaving the
     * instance counter untouched; both values pass through createByteArray, which drops their
     * surrounding quotes, and a missing key falls back to defaultDate.
     */
    protected HrSWInstalledEntry createHrSWInstalledEntry(SnmpMib meta, Properties properties, int index) {
        HrSWInstalledEntry hrSWInstalledEntry = new HrSWInstalledEntry(meta);
        hrSWInstalledEntry.HrSWInstalledIndex = new Integer(index);
        // getBytes encodes with the platform default charset.
        hrSWInstalledEntry.HrSWInstalledDate = createByteArray(properties.getProperty(INSTDATE_PROP, defaultDate).getBytes());
        hrSWInstalledEntry.HrSWInstalledName = createByteArray(properties.getProperty(PKGINST_PROP, defaultDate).getBytes());
        hrSWInstalledEntry.HrSWInstalledID = "0.0";
        hrSWInstalledEntry.HrSWInstalledType =
            new EnumHrSWInstalledType(1);
        return hrSWInstalledEntry;
    }

    /**
     * The netra row copies the HR index into both of its software-index columns and fixes the
     * severity index at 0 and the hardware index at 1 for every package.
     */
    private NetraCtHwInstalledSwEntryImpl createNetraCtHwInstalledSwEntry(HrSWInstalledEntry hrSWInstalledEntry) {
        NetraCtHwInstalledSwEntryImpl netraCtHwInstalledSwEntry = new NetraCtHwInstalledSwEntryImpl(mib);
        netraCtHwInstalledSwEntry.NetraCtHwSwAlarmSeverityIndex = new Integer(0);
        netraCtHwInstalledSwEntry.NetraCtHwInstalledSwSwIndex = hrSWInstalledEntry.HrSWInstalledIndex;
        netraCtHwInstalledSwEntry.NetraCtHwInstalledSwIndex = hrSWInstalledEntry.HrSWInstalledIndex;
        netraCtHwInstalledSwEntry.NetraCtHwInstalledSwHwIndex = new Integer(1);
        return netraCtHwInstalledSwEntry;
    }

    /**
     * Varbinds go in the order netra software index, HR index, HR name, keyed by the static OIDs,
     * so initOids must have run first; if a getter throws SnmpStatusException it is printed and
     * the vector holds only the varbinds added before it.
     */
    private Vector createVarBind(HrSWInstalledEntry hrSWInstalledEntry,
                                 NetraCtHwInstalledSwEntryImpl netraCtHwInstalledSwEntry,
                                 PackageInfoListEvent packageInfoListEvent) {
        Vector v = new Vector(3);
	try {
        	v.add(new SnmpVarBind(NetraCtHwInstalledSwSwIndexOid,
                              new SnmpInt(netraCtHwInstalledSwEntry.getNetraCtHwInstalledSwSwIndex())));
        	v.add(new SnmpVarBind(HrSwInstalledIndexOid,
                              new SnmpInt(hrSWInstalledEntry.getHrSWInstalledIndex())));
        	v.add(new SnmpVarBind(HrSwInstalledNameOid,
                              new SnmpString(hrSWInstalledEntry.getHrSWInstalledName())));
	} catch ( SnmpStatusException x ) { x.printStackTrace(); }
        return v;
    }

    /**
     * Boxes each byte of the string in the platform default charset and keeps all of them; e.g.
     * "abc" yields three Bytes, where createByteArray would keep only one.
     */
    private Byte[] getByteArray(final String s) {
        byte []bytes = s.getBytes();
        Byte []result = new Byte[bytes.length];
        for (int i = 0; i < result.length; i++)
            result[i] = new Byte(bytes[i]);
        return result;
    }

    /**
     * Runs pkgparam -v for one package, asking for the install date and instance name, and parses
     * its output with Properties.load; the values keep the quotes that createByteArray later
     * drops.
     */
    protected Properties getPackageProperties(String pkg) {
        Properties properties = new Properties();
        try {
            String cmd[] = { "/usr/bin/pkgparam", "-v", pkg, INSTDATE_PROP, PKGINST_PROP };
            Process process = Runtime.getRuntime().exec(cmd);
            BufferedInputStream input = new BufferedInputStream(process.getInputStream());
            properties.load(input);
            input.close();
            // Output is read fully before waitFor; a nonzero exit is only logged, and whatever
            // properties were loaded are still returned, possibly none.
            if (process.waitFor() != 0)
                throw new Exception("pkgparam failed.");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Runs /usr/bin/pkginfo and keeps the second whitespace-separated token of each output line
     * that has at least two tokens; e.g. the line "cat pkgA some text" contributes "pkgA".
     */
    private ArrayList getPackages() {
        ArrayList array = new ArrayList();
        try {
            String cmd[] = { "pkginfo", ">", "pkginfo_out" };
            Process pkginfo = Runtime.getRuntime().exec("/usr/bin/pkginfo");
            BufferedReader reader =
                new BufferedReader(new InputStreamReader(pkginfo.getInputStream()));
            StringTokenizer tokenizer = null;
            String line = null;

            while ((line = reader.readLine()) != null) {
                tokenizer = new StringTokenizer(line);
                /* get the name of the package */
                if (tokenizer.countTokens() >= 2) {
                    tokenizer.nextToken();
                    array.add(tokenizer.nextToken());
                }
            }
            // Checked after all output is read; a nonzero exit jumps to the catch and skips close,
            // yet the names already gathered are returned.
            if (pkginfo.waitFor() != 0)
                throw new Exception("pkginfo failed");
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

	/**
	 * Common initialization for standalone and embedded instances.
	 */
	private void init(SnmpMib mib,
                         PackageInfoList packageInfoList,
                         TableNetraCtHwInstalledSwTable netraCtHwInstalledSwTable,
                         TableEntPhysicalTable entPhysicalTable)
	{
        this.mib = mib;
        this.packageInfoList = packageInfoList;
        this.netraCtHwInstalledSwTable = netraCtHwInstalledSwTable;
        this.entPhysicalTable = entPhysicalTable;
		// Created before any addEntry call, which writes to it.
		map = new HashMap();

		// Resolved before the listener is registered, because packageInfoRemoved builds its
		// varbinds from these OIDs.
		initOids();

		// Registered before the snapshot below is taken; a removal event for a package that has no
		// map entry yet is ignored by packageInfoRemoved.
		packageInfoList.addPackageInfoListListener(this);

        // Pairs are added in snapshot order, so the packages get indexes 1, 2, 3 and so on in that
        // order.
        PackageInfo[] packageInfo = packageInfoList.toArray();
        for (int i = 0; i < packageInfo.length; i++)
            addEntry(packageInfo[i]);
    }

	/**
	 * Looks the names up in the two generated OID tables; each table has its own try, so a failure
	 * in one still lets the other resolve, but within a block the first failure skips the lookup
	 * after it.
	 */
	private void initOids()
	{
		SnmpOidTableSupport oidTable1 = new HOST_RESOURCES_MIBOidTable();
		try {
			HrSwInstalledIndexOid =  new SnmpOid( oidTable1.resolveVarName("hrSWInstalledIndex").getOid() );
			HrSwInstalledNameOid =  new SnmpOid( oidTable1.resolveVarName("hrSWInstalledName").getOid() );

		} catch ( SnmpStatusException x1 ) { x1.printStackTrace(); }

		SnmpOidTableSupport oidTable2 = new SUN_SNMP_NETRA_CT_MIBOidTable();
		try {
			NetraCtHwInstalledSwSwIndexOid =  new SnmpOid( oidTable2.resolveVarName("netraCtHwInstalledSwSwIndex").getOid() );
			NetraCtTrapAlarmSpecificProbOid =  new SnmpOid( oidTable2.resolveVarName("netraCtTrapAlarmSpecificProb").getOid() );
		} catch ( SnmpStatusException x2 ) { x2.printStackTrace(); }
	}

    // PackageInfoListListener interface
    public void packageInfoAdded(PackageInfoListEvent packageInfoListEvent) {
        // Added packages are not reported.
    }
    /**
     * Removes the row pair of the event's package, then sends an InstalledSwDeletedTrap with its
     * varbinds, the current time and the row's trap object. A package with no rows is ignored.
     */
    public void packageInfoRemoved(PackageInfoListEvent packageInfoListEvent) {
        // remove both fetches and forgets the pair, so a repeated event for the same package stops
        // at the null check.
        EntryPair entryPair = (EntryPair) map.remove(packageInfoListEvent.getPackageInfo());
        if (entryPair == null)
            return;
        // Both rows leave their tables before the varbinds are built; the varbinds read the
        // removed entry objects, which still hold their values.
        super.HrSWInstalledTable.removeEntry(entryPair.hrSWInstalledEntry);
        netraCtHwInstalledSwTable.removeEntry(entryPair.netraCtHwInstalledSwEntry);
        Vector v = createVarBind(entryPair.hrSWInstalledEntry,
                                 entryPair.netraCtHwInstalledSwEntry, packageInfoListEvent);
        Byte []time = DateAndTime.getTimeInBytes();

        SnmpOid trapObject = entryPair.netraCtHwInstalledSwEntry.getTrapObject();
        // The agent address comes from SystemView and the timestamp is taken at removal time.
        sendTrap(new InstalledSwDeletedTrap(SystemView.getSysIpAddress(), time, trapObject,  v, new Integer(0)));
    }

    private void sendTrap(TrapInfo trapInfo) {
        // Casts mib to SnmpMibAgent, so the MIB given at construction must be one; with no adaptor
        // attached the trap is silently dropped.
        SnmpMibHandler sh = ((SnmpMibAgent)mib).getSnmpAdaptor();
	if( sh != null ){
	    try {
		// Send and I/O errors are printed and never reach the listener's caller.
		sh.sendV2Trap(trapInfo.getTrapOid(), trapInfo.getTrapVarBind());
	    } catch ( SnmpStatusException x ) { x.printStackTrace(); }
	    catch ( IOException x ) { x.printStackTrace(); }				
        }
    }

    void setTrapManager(TrapManager trapManager) {
        this.trapManager = trapManager;
    }

    /**
     * Holds the two rows made for one package so that a removal can drop them from both tables.
     */
    static class EntryPair {
        HrSWInstalledEntry hrSWInstalledEntry;
        NetraCtHwInstalledSwEntryImpl netraCtHwInstalledSwEntry;
        EntryPair(HrSWInstalledEntry hrSWInstalledEntry,
                  NetraCtHwInstalledSwEntryImpl netraCtHwInstalledSwEntry) {
            this.hrSWInstalledEntry = hrSWInstalledEntry;
            this.netraCtHwInstalledSwEntry = netraCtHwInstalledSwEntry;
        }
    }
}
