/*
 * Represents one plug-in unit from the common hardware model as an SNMP table row. The constructor
 * reads the unit's state, creates a physical entity entry with a fresh index, and builds child row
 * objects for its equipments, holders and terminations. init registers those child rows with the
 * group's tables. start subscribes to the unit's property changes and sends creation traps. stop
 * stops the children, removes their rows and unsubscribes. fini sends deletion traps. While
 * subscribed, propertyChange turns changes in operStatus into unit-up or unit-down traps.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.CoyoteDisk;
import com.sun.ctmgx.common.Cpu;
import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.EquipmentIf;
import com.sun.ctmgx.common.HolderIf;
import com.sun.ctmgx.common.IDGenerator;
import com.sun.ctmgx.common.PlugInUnitIf;
import com.sun.ctmgx.common.SystemView;
import com.sun.ctmgx.common.TerminationIf;
import com.sun.jdmk.Enumerated;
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

public class NetraCtPlugInUnitEntryImpl extends NetraCtPlugInUnitEntry implements PropertyChangeListener, Serializable {

    Debug debug;
    /**
     * Model object that supplies this unit's state and fires the property changes handled below.
     */
    PlugInUnitIf plugin = null;
    /**
     * Owner of the MIB tables and the trap sender that this row and its children register with.
     */
    NetraCtMIBObjectsImpl group = null;
    SnmpMib mib = null;
    /**
     * The constructor fills these child arrays, and they are never null afterwards. Each is sized
     * to the model's array, or is empty when the model returns null.
     */
    NetraCtEquipHolderEntryImpl[] holders = null;
    NetraCtEquipEntryImpl[] equips = null;
    NetraCtPhysPathTpEntryImpl[] tps = null;
    EntPhysicalEntryImpl entity = null;
    /**
     * Used by getTrapObject to resolve the admin-status variable name to its OID.
     */
    SUN_SNMP_NETRA_CT_MIBOidTable oidTable;
    
    public NetraCtPlugInUnitEntryImpl(SnmpMib var_mib, NetraCtMIBObjectsImpl group,
        PlugInUnitIf var_plugin, int index) {
	super(var_mib);
	mib = var_mib;
	this.group = group;
	plugin = var_plugin;
	int n;
	debug = new Debug();
	oidTable = new SUN_SNMP_NETRA_CT_MIBOidTable();
	EnumNetraCtPlugInUnitOperStatus std_up = new EnumNetraCtPlugInUnitOperStatus("up");
	EnumNetraCtPlugInUnitOperStatus std_down = new EnumNetraCtPlugInUnitOperStatus("down");
        NetraCtPlugInUnitVersion = new String("0.0");
        NetraCtPlugInUnitVendor = "";
	
        NetraCtPlugInUnitAdminStatus = new EnumNetraCtPlugInUnitAdminStatus("up");
	// Availability follows the operational status. Up maps to "available" and down maps to
	// "failed". Any other status leaves the superclass default in place.
	NetraCtPlugInUnitOperStatus = new EnumNetraCtPlugInUnitOperStatus(plugin.getOperStatus());
	if (((Enumerated)NetraCtPlugInUnitOperStatus).equals(std_up)) {
	    NetraCtPlugInUnitAvailStatus = new EnumNetraCtPlugInUnitAvailStatus("available");
	} else if (((Enumerated)NetraCtPlugInUnitOperStatus).equals(std_down)) {
	    NetraCtPlugInUnitAvailStatus = new EnumNetraCtPlugInUnitAvailStatus("failed");
	}

	// Starts at 0. This value is carried in every up/down trap this unit sends.
	NetraCtPlugInUnitAlarmSeverityIndex = new Integer(0);

        String name = ((EntityIf)plugin).getEntityName();
	Integer parentRelPos = new Integer(((EntityIf)plugin).getEntityParentRelPos());
        EnumEntPhysicalClass type = new EnumEntPhysicalClass(((EntityIf)plugin).getEntityClass());
        String description = ((EntityIf)plugin).getEntityDescr();
        Integer containRelPos = new Integer(index);
        String swRev = new String("0.0");
        // The fresh index becomes both this row's EntPhysicalIndex and the entity's index. Each
        // child receives it as its parent index.
        Integer indx = new Integer(IDGenerator.getNewEntIndex());

	EntPhysicalIndex = indx;
	entity = this.group.createEntityEntry(name,
					      parentRelPos,
					      type,
					      description,
					      containRelPos,
					      EntPhysicalIndex);
	debug.write(this, Debug.INFO_LEVEL, description+"'s operStatus = "+
	    NetraCtPlugInUnitOperStatus);
	// These locals shadow the fields of the same names. From here on, this.holders, this.equips
	// and this.tps refer to the child row arrays.
	HolderIf[] holders = plugin.getHolders();
	EquipmentIf[] equips = plugin.getEquipments();
	TerminationIf[] tps = plugin.getTerminations();
	if (holders != null) {
	    this.holders = new NetraCtEquipHolderEntryImpl[holders.length];
	} else {
	    this.holders = new NetraCtEquipHolderEntryImpl[0];
	}
	if (equips != null) {
	    this.equips = new NetraCtEquipEntryImpl[equips.length];
	} else {
	    this.equips = new NetraCtEquipEntryImpl[0];
	}
	if (tps != null) {
	    this.tps = new NetraCtPhysPathTpEntryImpl[tps.length];
	} else {
	    this.tps = new NetraCtPhysPathTpEntryImpl[0];
	}

	// The row type is chosen by entity name: "cpu" and "coyote_disk" get specialised rows, and
	// anything else gets the generic row. The casts require the model object to be a Cpu or a
	// CoyoteDisk respectively.
	for (n = 0; n < this.equips.length; n++) {
	    if ("cpu".equals(((EntityIf)(equips[n])).getEntityName())) {
		this.equips[n] = new CpuEquipment(var_mib, group, (Cpu)(equips[n]), EntPhysicalIndex);
	    } else if ("coyote_disk".equals(((EntityIf)(equips[n])).getEntityName())) {
		this.equips[n] = new CoyoteDiskEquipment(var_mib, group,
		    (CoyoteDisk)(equips[n]), EntPhysicalIndex);
	    } else {
		this.equips[n] = new NetraCtEquipEntryImpl(var_mib, group, equips[n], EntPhysicalIndex);
	    }
	}
	for (n = 0; n < this.holders.length; n++) {
	    this.holders[n] = new NetraCtEquipHolderEntryImpl(var_mib, group, holders[n], EntPhysicalIndex);
	}
	for (n = 0; n < this.tps.length; n++) {
	    this.tps[n] = new NetraCtPhysPathTpEntryImpl(var_mib, group,
	        tps[n], EntPhysicalIndex);
	}
    }


    /**
     * Accepts only a one-component index and appends that component as an integer arc to an empty
     * OID. For example, component 7 gives "7". Any other component count answers noSuchName.
     */
    protected SnmpOid buildOidFromIndex(SnmpIndex index)
        throws SnmpStatusException {
        SnmpOid oid = new SnmpOid();
        
        if (index.getNbComponents() != 1)
            throw new SnmpStatusException(SnmpStatusException.noSuchName);
        else {
            try{
                SnmpInt.appendToOid((SnmpOid) ((index.getComponents()).elementAt(0)), oid);
            } catch(ArrayIndexOutOfBoundsException e){
                throw new SnmpStatusException(SnmpStatusException.noSuchName);
            }
        }
        
        return oid;
    }
    
     
    /**
     * Wraps the entry's EntPhysicalIndex as a one-element index. buildOidFromIndex turns that back
     * into the OID suffix.
     */
    public SnmpIndex buildSnmpIndex(NetraCtPlugInUnitEntryMBean entry) throws SnmpStatusException {
        SnmpOid[] indexes = new SnmpOid[1];
        indexes[0] = new SnmpInt(entry.getEntPhysicalIndex()).toOid();
        
        return new SnmpIndex(indexes);
    }


    /**
     * Stops each holder and equipment row, then sends a deletion trap for it. Holders use severity
     * 0. Equipment uses its own current severity, and if that read fails the previous value is
     * reused. Terminations are not touched here.
     */
    void fini() {
	int n;
	Integer alarmSeverityIndex = new Integer(0);
	for (n = 0; n < holders.length; n++) {
	    holders[n].fini();
	    sendDeleteTrap(holders[n].getEntity(), holders[n].getTrapObject(),
		alarmSeverityIndex);
	}
	for (n = 0; n < equips.length; n++) {
	    try {
		alarmSeverityIndex = equips[n].getNetraCtEquipAlarmSeverityIndex();
	    } catch (SnmpStatusException e) {
		e.printStackTrace();
	    }
	    equips[n].fini();
	    sendDeleteTrap(equips[n].getEntity(), equips[n].getTrapObject(),
		alarmSeverityIndex);
	}
    }

    EntPhysicalEntryImpl getEntity() {
	return entity;
    }

    /**
     * Builds the trap source OID by appending this row's index to the admin-status column OID. For
     * example, index 7 appends ".7". If resolution or index building throws, the result is "0.0".
     */
    SnmpOid getTrapObject() {
	String oid = new String("0.0");
	try {
	    String oid1 = ((SnmpOidTableSupport)oidTable).resolveVarName(
		"netraCtPlugInUnitAdminStatus").getOid();
	    SnmpOid index = buildOidFromIndex(buildSnmpIndex(this));
	    oid = oid1 + "." + index.toString();
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	return new SnmpOid(oid);
    }

    /**
     * For each equipment and holder, adds its entity and table row to the group and then runs its
     * init. Terminations register an interface entry instead of an entity entry.
     */
    void init() {
	int n;
	for (n = 0; n < equips.length; n++) {
	    group.addEntityEntry(equips[n].getEntity());
	    group.addEquipTableEntry(equips[n]);
	    equips[n].init();
	}
	for (n = 0; n < holders.length; n++) {
	    group.addEntityEntry(holders[n].getEntity());
	    group.addEquipHolderTableEntry(holders[n]);
	    holders[n].init();
	}
	for (n = 0; n < tps.length; n++) {
	    group.addIfEntry(tps[n].getIfEntry());
	    group.addPhysPathTpTableEntry(tps[n]);
	    tps[n].init();
	}
    }

    /**
     * Expects Integer old and new values for every property. Only a real change in operStatus has
     * an effect.
     */
    public void propertyChange(PropertyChangeEvent pce) {
        String property = pce.getPropertyName();
	debug.write(this, Debug.DEBUG_LEVEL, "Inside propertyChange handler for "+
	    "property = "+property);
	int oldvalue = ((Integer)pce.getOldValue()).intValue();
	int newvalue = ((Integer)pce.getNewValue()).intValue();
	EnumNetraCtPlugInUnitOperStatus std_up = new EnumNetraCtPlugInUnitOperStatus("up");
	EnumNetraCtPlugInUnitOperStatus std_down = new EnumNetraCtPlugInUnitOperStatus("down");
        if ("operStatus".equals(property) && (oldvalue != newvalue)) {
	    debug.write(this, Debug.INFO_LEVEL, "property=operStatus");
	    Vector vb = new Vector();
	    try {
		// If the lookup fails, the empty vector created above is sent as the trap's variable list.
		vb = group.getVBList(entity);
	    } catch (SnmpStatusException e) {
		e.printStackTrace();
	    }
            // Only the exact up value counts as up. Any other new value, not just down, sets
            // down/failed and sends a unit-down trap.
            if (newvalue == ((Enumerated)std_up).intValue()) {
		NetraCtPlugInUnitOperStatus = std_up;
		NetraCtPlugInUnitAvailStatus = new EnumNetraCtPlugInUnitAvailStatus("available");
		Byte[] timeOfEvent = DateAndTime.getTimeInBytes();
		SnmpOid objectTrapSource = getTrapObject();
		HwUnitUpTrap newtrap = new HwUnitUpTrap(SystemView.getSysIpAddress(),
		    timeOfEvent, objectTrapSource, vb, NetraCtPlugInUnitAlarmSeverityIndex);
		debug.write(this, Debug.INFO_LEVEL, "sending HwUnitUp trap");
		group.sendThisV2Trap(newtrap);
	    } else {
		NetraCtPlugInUnitOperStatus = std_down;
		NetraCtPlugInUnitAvailStatus = new EnumNetraCtPlugInUnitAvailStatus("failed");

		Byte[] timeOfEvent = DateAndTime.getTimeInBytes();
		SnmpOid objectTrapSource = getTrapObject();
		HwUnitDownTrap newtrap = new HwUnitDownTrap(SystemView.getSysIpAddress(),
		    timeOfEvent, objectTrapSource, vb, NetraCtPlugInUnitAlarmSeverityIndex);
		debug.write(this, Debug.INFO_LEVEL, "sending HwUnitDown trap");
		group.sendThisV2Trap(newtrap);
	    }
	}
    }

    /**
     * Sends an object-creation trap for the given entity, using its variable list. The list is
     * empty if the lookup fails.
     */
    public void sendCreateTrap(EntPhysicalEntryImpl entry, SnmpOid oid,
	Integer alarmSeverityIndex) {
	Vector vb = new Vector();
	debug.write(this, Debug.INFO_LEVEL, "sending objCreation trap");
	try {
	    vb = group.getVBList(entry);
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	Byte[] timeOfEvent = DateAndTime.getTimeInBytes();
	ObjCreationTrap newtrap = new ObjCreationTrap(SystemView.getSysIpAddress(),
	    timeOfEvent, oid, vb, alarmSeverityIndex);
	group.sendThisV2Trap(newtrap);
    }

    /**
     * Same as sendCreateTrap, but the trap sent is a deletion trap.
     */
    public void sendDeleteTrap(EntPhysicalEntryImpl entry, SnmpOid oid,
	Integer alarmSeverityIndex) {
	Vector vb = new Vector();
	debug.write(this, Debug.INFO_LEVEL, "sending objCreation trap");
	try {
	    vb = group.getVBList(entry);
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	Byte[] timeOfEvent = DateAndTime.getTimeInBytes();
	ObjDeletionTrap newtrap = new ObjDeletionTrap(SystemView.getSysIpAddress(),
	    timeOfEvent, oid, vb, alarmSeverityIndex);
	group.sendThisV2Trap(newtrap);
    }


    /**
     * Subscribes to the unit first, then sends creation traps and starts each child. Holders use
     * severity 0 and equipment uses its own severity. Terminations are started without a trap.
     */
    void start() {
	int n;
	Integer alarmSeverityIndex = new Integer(0);
	plugin.addPropertyChangeListener(this);
	for (n = 0; n < holders.length; n++) {
	    sendCreateTrap(holders[n].getEntity(), holders[n].getTrapObject(),
		alarmSeverityIndex);
	    holders[n].start();
	}
	for (n = 0; n < equips.length; n++) {
	    try {
		alarmSeverityIndex = equips[n].getNetraCtEquipAlarmSeverityIndex();
	    } catch (SnmpStatusException e) {
		e.printStackTrace();
	    }
	    sendCreateTrap(equips[n].getEntity(), equips[n].getTrapObject(),
		alarmSeverityIndex);
	    equips[n].start();
	}
	for (n = 0; n < tps.length; n++) {
	    tps[n].start();
	}
    }

    /**
     * Performs the same subscriptions as start but sends no creation traps.
     */
    void startListener() {
	int n;
	plugin.addPropertyChangeListener(this);
	for (n = 0; n < holders.length; n++) {
	    holders[n].startListener();
	}
	for (n = 0; n < equips.length; n++) {
	    equips[n].startListener();
	}
	for (n = 0; n < tps.length; n++) {
	    tps[n].start();
	}
    }

    /**
     * Stops every child before removing its rows from the group, and unsubscribes from the unit
     * last. This row's own entity entry is not removed here.
     */
    void stop() {
	int n;
	for (n = 0; n < holders.length; n++) {
	    holders[n].stop();
	}
	for (n = 0; n < equips.length; n++) {
	    equips[n].stop();
	}
	for (n = 0; n < tps.length; n++) {
	    tps[n].stop();
	}
	for (n = 0; n < holders.length; n++) {
	    group.deleteEntityEntry(holders[n].getEntity());
	    group.deleteEquipHolderTableEntry(holders[n]);
	}
	for (n = 0; n < equips.length; n++) {
	    group.deleteEntityEntry(equips[n].getEntity());
	    group.deleteEquipTableEntry(equips[n]);
	}
	for (n = 0; n < tps.length; n++) {
	    group.deleteIfEntry(tps[n].getIfEntry());
	    group.deletePhysPathTpTableEntry(tps[n]);
	}
	plugin.removePropertyChangeListener(this);
    }
}
