/*
 * Builds the SNMP equipment-table row for one piece of equipment and, recursively, the rows for
 * the equipment and holders it contains, each paired with a physical-entity row made through the
 * group. The constructor builds the whole subtree. init adds the children's entity rows and table
 * rows to the group. start attaches the change listener and sends creation traps down the tree,
 * and startListener only attaches listeners. stop detaches listeners and deletes the child rows,
 * and fini sends deletion traps. propertyChange turns operStatus changes into HwUnitUp or
 * HwUnitDown traps.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.EquipmentIf;
import com.sun.ctmgx.common.HolderIf;
import com.sun.ctmgx.common.IDGenerator;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.snmp.SnmpOidTableSupport;
import com.sun.jdmk.snmp.agent.SnmpIndex;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.management.snmp.SnmpInt;
import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

public class NetraCtEquipEntryImpl extends NetraCtEquipEntry
	implements PropertyChangeListener, Serializable {

    Debug debug = new Debug();
    /**
     * Source model: its holders and equipments decide the children, and its operStatus events
     * drive the traps.
     */
    EquipmentIf equip = null;
    NetraCtMIBObjectsImpl group = null;
    SnmpMib mib = null;
    /**
     * The constructor sets both child arrays to non-null arrays, using length 0 when the model has
     * none, so the loops in init, start, stop and fini need no null checks.
     */
    NetraCtEquipHolderEntryImpl[] holders = null;
    NetraCtEquipEntryImpl[] equips = null;
    EntPhysicalEntryImpl entity = null;
    /**
     * Used by getTrapObject to turn the admin-status column name into its OID.
     */
    SUN_SNMP_NETRA_CT_MIBOidTable oidTable;

    /**
     * myOrgIndex becomes the entity row's containedIn value: a parent passes its own
     * EntPhysicalIndex, so a child of a row indexed 12 records 12.
     */
    public NetraCtEquipEntryImpl(SnmpMib myMib,
				 NetraCtMIBObjectsImpl myGroup,
				 EquipmentIf myEquip,
				 int myOrgIndex) {
	super(myMib);
	mib = myMib;
	group = myGroup;
	equip = myEquip;
	oidTable = new SUN_SNMP_NETRA_CT_MIBOidTable();
	NetraCtEquipAdminStatus = new EnumNetraCtEquipAdminStatus("up");
	NetraCtEquipLocation = new String("Netra ct chassis");
	NetraCtEquipVendor = new String("");
	NetraCtEquipVersion = new String("0.0");
	NetraCtEquipUserLabel = new String("");
	// Read once from the equipment here; later changes only reach this field through
	// propertyChange.
	NetraCtEquipOperStatus =
	    new EnumNetraCtEquipOperStatus(equip.getOperStatus());
	NetraCtEquipAlarmSeverityIndex = new Integer(0);
	// The equipment must also implement EntityIf, or this cast throws ClassCastException.
	String myEntityName = ((EntityIf)equip).getEntityName();
	Integer myParentRelPos =
	    new Integer(((EntityIf)equip).getEntityParentRelPos());
	EnumEntPhysicalClass myClass = new
	    EnumEntPhysicalClass(((EntityIf)equip).getEntityClass());
	String myDescr = ((EntityIf)equip).getEntityDescr();
	Integer myContainedIn = new Integer(myOrgIndex);
	String myVersion = new String("0.0");
	// The fresh index keys this row (see buildSnmpIndex) and is handed to every child as its
	// containedIn value.
	EntPhysicalIndex = new Integer(IDGenerator.getNewEntIndex());
	// The entity row is only created here; a parent's init is what adds it to the group.
	entity = group.createEntityEntry(myEntityName,
					 myParentRelPos,
					 myClass,
					 myDescr,
					 myContainedIn,
					 EntPhysicalIndex);
	debug.write(this, Debug.INFO_LEVEL, myDescr +
		    "'s operStatus = " + NetraCtEquipOperStatus);
	HolderIf[] myHolders = equip.getHolders();
	EquipmentIf[] myEquips = equip.getEquipments();
	if (myEquips != null)
	    equips = new NetraCtEquipEntryImpl[myEquips.length];
	else
	    equips = new NetraCtEquipEntryImpl[0];
	if (myHolders != null)
	    holders = new NetraCtEquipHolderEntryImpl[myHolders.length];
	else
	    holders = new NetraCtEquipHolderEntryImpl[0];
	// create equipment table entry
	if (equips != null) {
	    for (int i = 0; i < equips.length; i++) {
		// Each child builds its own subtree inside this call, so the parent takes its index from
		// IDGenerator before any descendant does.
		equips[i] = new NetraCtEquipEntryImpl(mib, group, myEquips[i],
						   this.EntPhysicalIndex.intValue());
	    }
	}
	// create holder table entry
	if (holders != null) {
	    for (int i = 0; i < holders.length; i++) {
		holders[i] = new
		    NetraCtEquipHolderEntryImpl(mib, group, myHolders[i],
					       this.EntPhysicalIndex.intValue());
	    }
	}
    }

    /**
     * Turns a one-component index back into an OID, e.g. index [12] gives "12"; any other
     * component count is reported as noSuchName.
     */
    protected SnmpOid buildOidFromIndex(SnmpIndex x)
	throws SnmpStatusException {

	SnmpOid oid = new SnmpOid();
	if (x.getNbComponents() != 1)
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	try {
	    // A missing component surfaces as ArrayIndexOutOfBoundsException and is reported as
	    // noSuchName as well.
	    SnmpInt.appendToOid((SnmpOid)x.getComponents().elementAt(0), oid);
	} catch (ArrayIndexOutOfBoundsException ex) {
	    throw new SnmpStatusException(SnmpStatusException.noSuchName);
	}
	return oid;
    }

    /**
     * The row is keyed by its entity index alone: an entPhysicalIndex of 12 yields the index [12].
     */
    public SnmpIndex buildSnmpIndex(NetraCtEquipEntryMBean entry)
	throws SnmpStatusException {

	SnmpOid oids[] = new SnmpOid[1];
	SnmpOid temp = null;
	oids[0] = new SnmpInt(entry.getEntPhysicalIndex()).toOid();
	return new SnmpIndex(oids);
    }

    /**
     * Severity is read before the child is finished. If the read fails, the value from the
     * previous child (or 0) is used. A child's own subtree sends its deletion traps before the
     * trap for that child goes out. Holders always report severity 0.
     */
    void fini() {
	int i;
	Integer severity = new Integer(0);

	// remove equipment table
	for (i = 0; i < equips.length; i++) {
	    try {
		severity = equips[i].getNetraCtEquipAlarmSeverityIndex();
	    } catch (SnmpStatusException e) {
		e.printStackTrace();
	    }
	    equips[i].fini();
	    sendDeleteTrap(equips[i].getEntity(), severity);
	}
	// remove holder table
	for (i = 0; i < holders.length; i++) {
	    holders[i].fini();
	    sendDeleteTrap(holders[i].getEntity(), new Integer(0));
	}
    }

    EntPhysicalEntryImpl getEntity() {
	return entity;
    }

    /**
     * Yields the admin-status column OID followed by this row's index, e.g. column OID C and index
     * 12 give "C.12". If resolving fails, it falls back to "0.0".
     */
    SnmpOid getTrapObject() {
	String oid = "0.0";

	try {
	    String name = "netraCtEquipAdminStatus";
	    String varOid =
		((SnmpOidTableSupport)oidTable).resolveVarName(name).getOid();
	    SnmpIndex idx = buildSnmpIndex(this);
	    SnmpOid idxOid = buildOidFromIndex(idx);
	    oid = varOid + "." + idxOid.toString();
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	return new SnmpOid(oid);
    }

    /**
     * Adds each child's entity row before its table row, then recurses into the child. This row's
     * own entries are not added here.
     */
    void init() {
	int i;

	// register equipment table
	for (i = 0; i < equips.length; i++) {
	    group.addEntityEntry(equips[i].getEntity());
	    group.addEquipTableEntry(equips[i]);
	    equips[i].init();
	}
	// register holder table
	for (i = 0; i < holders.length; i++) {
	    group.addEntityEntry(holders[i].getEntity());
	    group.addEquipHolderTableEntry(holders[i]);
	    holders[i].init();
	}
    }

    /**
     * Old and new values are cast to Integer, so any event with non-Integer values throws
     * ClassCastException.
     */
    public void propertyChange(PropertyChangeEvent evt) {
	String property = evt.getPropertyName();
	int oldValue = ((Integer)evt.getOldValue()).intValue();
	int newValue = ((Integer)evt.getNewValue()).intValue();

	EnumNetraCtEquipOperStatus up =
	    new EnumNetraCtEquipOperStatus("up");
	EnumNetraCtEquipOperStatus down =
	    new EnumNetraCtEquipOperStatus("down");

        // Traps go out only for operStatus, and only when the value actually changed.
        if ("operStatus".equals(property) && (oldValue != newValue)) {
	    debug.write(this, Debug.INFO_LEVEL, "property=operStatus");
	    Vector myVarBindList = new Vector();
	    try {
		// If the varbind list cannot be built, the trap is sent with an empty list.
		myVarBindList = group.getVBList(entity);
	    } catch (SnmpStatusException e) {
		e.printStackTrace();
	    }
	    Byte[] myDate = DateAndTime.getTimeInBytes();
	    SnmpOid trapObject = getTrapObject();
	    HwUnitUpTrap upTrap = null;
	    HwUnitDownTrap downTrap = null;
	    // Any new value other than "up" is treated as down. The cached status is updated before
	    // the trap is sent.
	    if (newValue == up.intValue()) {
		NetraCtEquipOperStatus = up;
		upTrap = new HwUnitUpTrap(SystemView.getSysIpAddress(),
					  myDate,
					  trapObject,
					  myVarBindList,
					  NetraCtEquipAlarmSeverityIndex);
		debug.write(this, Debug.INFO_LEVEL, "sending HeUnitUp trap");
		group.sendThisV2Trap(upTrap);
	    } else {
		NetraCtEquipOperStatus = down;
		downTrap = new HwUnitDownTrap(SystemView.getSysIpAddress(),
					      myDate,
					      trapObject,
					      myVarBindList,
					      NetraCtEquipAlarmSeverityIndex);
		debug.write(this, Debug.INFO_LEVEL, "sending HwUnitDown trap");
		group.sendThisV2Trap(downTrap);
	    }
	}
    }

    /**
     * Builds one objCreation trap from the given entity's varbinds, the current time, this row's
     * trap object and the given severity.
     */
    public void sendCreateTrap(EntPhysicalEntryImpl myEntity,
			       Integer severity) {

	Vector myVarBindList = new Vector();
	ObjCreationTrap createTrap = null;
	debug.write(this, Debug.INFO_LEVEL, "sending objCreation trap");
	try {
	    myVarBindList = group.getVBList(myEntity);
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	Byte[] myDate = DateAndTime.getTimeInBytes();
	SnmpOid trapObject = getTrapObject();
	createTrap = new ObjCreationTrap(SystemView.getSysIpAddress(),
					 myDate,
					 trapObject,
					 myVarBindList,
					 severity);
	group.sendThisV2Trap(createTrap);

    }

    /**
     * Same steps as sendCreateTrap but builds an ObjDeletionTrap.
     */
    public void sendDeleteTrap(EntPhysicalEntryImpl myEntity,
			       Integer severity) {

	Vector myVarBindList = new Vector();
	ObjDeletionTrap deleteTrap = null;
	debug.write(this, Debug.INFO_LEVEL, "sending objCreation trap");
	try {
	    myVarBindList = group.getVBList(myEntity);
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	Byte[] myDate = DateAndTime.getTimeInBytes();
	SnmpOid trapObject = getTrapObject();
	deleteTrap = new ObjDeletionTrap(SystemView.getSysIpAddress(),
					 myDate,
					 trapObject,
					 myVarBindList,
					 severity);
	group.sendThisV2Trap(deleteTrap);
    }

    /**
     * Traps go out in pre-order: each child's creation trap is sent before that child starts, so
     * parents precede descendants. A failed severity read reuses the previous value.
     */
    void start() {
	int i;
	Integer severity = new Integer(0);
	Integer zeroSeverity = new Integer(0);

	// register equipment table
	equip.addPropertyChangeListener(this);
	for (i = 0; i < equips.length; i++) {
	    try {
		severity = equips[i].getNetraCtEquipAlarmSeverityIndex();
	    } catch (SnmpStatusException e) {
		e.printStackTrace();
	    }
	    sendCreateTrap(equips[i].getEntity(), severity);
	    equips[i].start();
	}
	// register holder table
	for (i = 0; i < holders.length; i++) {
	    sendCreateTrap(holders[i].getEntity(), zeroSeverity);
	    holders[i].start();
	}
    }

    /**
     * Attaches listeners down the whole tree without sending any traps.
     */
    void startListener() {
	int i;

	// register equipment table
	equip.addPropertyChangeListener(this);
	for (i = 0; i < equips.length; i++) {
	    equips[i].startListener();
	}
	// register holder table
	for (i = 0; i < holders.length; i++) {
	    holders[i].startListener();
	}
    }

    /**
     * Children are stopped first, which recursively detaches and deletes their subtrees. Then this
     * listener is removed and the child rows are deleted from the group, undoing init.
     */
    void stop() {
	int i;

	// remove equipment table
	for (i = 0; i < equips.length; i++) {
	    equips[i].stop();
	}
	// remove holder table
	for (i = 0; i < holders.length; i++) {
	    holders[i].stop();
	}
	equip.removePropertyChangeListener(this);
	// remove equipment table
	for (i = 0; i < equips.length; i++) {
	    group.deleteEntityEntry(equips[i].getEntity());
	    group.deleteEquipTableEntry(equips[i]);
	}
	// remove holder table
	for (i = 0; i < holders.length; i++) {
	    group.deleteEntityEntry(holders[i].getEntity());
	    group.deleteEquipHolderTableEntry(holders[i]);
	}
    }
}
