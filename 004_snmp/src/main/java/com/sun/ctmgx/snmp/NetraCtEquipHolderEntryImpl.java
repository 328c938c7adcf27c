package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.Debug;
import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.HolderIf;
import com.sun.ctmgx.common.IDGenerator;
import com.sun.ctmgx.common.MCTConst;
import com.sun.ctmgx.common.PlugInUnitIf;
import com.sun.ctmgx.common.SystemView;
import com.sun.jdmk.snmp.SnmpOidTableSupport;
import com.sun.jdmk.snmp.agent.SnmpMib;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.management.snmp.SnmpOid;
import javax.management.snmp.SnmpStatusException;

/**
 * One SNMP row per equipment holder (slot). It owns at most one plug-in unit row and builds,
 * registers, starts, stops and removes it as the holder reports its slot status changing. The
 * holder reports 1 for full and 0 or 2 for empty; the MIB's slot status has 1 empty and 2 full.
 */
public class NetraCtEquipHolderEntryImpl extends NetraCtEquipHolderEntry
	implements PropertyChangeListener, Serializable {

    Debug debug = new Debug();
    HolderIf holder = null;
    NetraCtMIBObjectsImpl group = null;
    SnmpMib mib = null;
    NetraCtPlugInUnitEntryImpl plugin = null;
    EntPhysicalEntryImpl entity = null;
    SUN_SNMP_NETRA_CT_MIBOidTable oidTable;

    public NetraCtEquipHolderEntryImpl(SnmpMib myMib,
				       NetraCtMIBObjectsImpl myGroup,
				       HolderIf myHolder,
				       int myOrgIndex) {
	super(myMib);
	mib = myMib;
	group = myGroup;
	holder = myHolder;
	oidTable = new SUN_SNMP_NETRA_CT_MIBOidTable();
	NetraCtEquipHolderType = new EnumNetraCtEquipHolderType(holder.getType());
	NetraCtEquipHolderAcceptableTypes = holder.getAcceptableTypes();
	EntPhysicalIndex = new Integer(IDGenerator.getNewEntIndex());
	entity = group.createEntityEntry(((EntityIf)holder).getEntityName(),
		new Integer(((EntityIf)holder).getEntityParentRelPos()),
		new EnumEntPhysicalClass(((EntityIf)holder).getEntityClass()),
		((EntityIf)holder).getEntityDescr(),
		new Integer(myOrgIndex),
		EntPhysicalIndex);
	setSlotStatus(holder.getSlotStatus());
	if (holder.getSlotStatus() == MCTConst.FRU_PRESENT)
	    createPlugIn();
    }

    private void setSlotStatus(int status) {
	NetraCtEquipHolderSlotStatus =
	    new EnumNetraCtEquipHolderSlotStatus(status == MCTConst.FRU_PRESENT ? "full" : "empty");
    }

    /**
     * The plug-in row class is chosen by entity name. A full slot without a plug-in leaves
     * plugin null.
     */
    private void createPlugIn() {
	PlugInUnitIf unit = holder.getPlugInUnit();
	plugin = null;
	if (unit == null)
	    return;
	String name = ((EntityIf)unit).getEntityName();
	int idx = EntPhysicalIndex.intValue();
	if ("coyote".equals(name))
	    plugin = new CoyotePlugInUnit(mib, group, unit, idx);
	else if ("fan".equals(name))
	    plugin = new FanPlugInUnit(mib, group, unit, idx);
	else if ("cpu_card".equals(name))
	    plugin = new CpuPlugInUnit(mib, group, unit, idx);
	else
	    plugin = new NetraCtPlugInUnitEntryImpl(mib, group, unit, idx);
    }

    EntPhysicalEntryImpl getEntity() {
	return entity;
    }

    /**
     * This is the OID of the netraCtEquipHolderType column followed by this row's index. If the
     * lookup fails, it falls back to 0.0.
     */
    SnmpOid getTrapObject() {
	String oid = "0.0";
	try {
	    oid = ((SnmpOidTableSupport)oidTable).resolveVarName(
		"netraCtEquipHolderType").getOid() + "." + EntPhysicalIndex;
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	return new SnmpOid(oid);
    }

    void init() {
	if (plugin == null)
	    return;
	group.addEntityEntry(plugin.getEntity());
	group.addPlugInUnitTableEntry(plugin);
	plugin.init();
    }

    void start() {
	holder.addPropertyChangeListener(this);
	if (plugin == null)
	    return;
	sendTrap(true);
	plugin.start();
    }

    void startListener() {
	holder.addPropertyChangeListener(this);
	if (plugin != null)
	    plugin.startListener();
    }

    void stop() {
	if (plugin != null)
	    plugin.stop();
	holder.removePropertyChangeListener(this);
	removePlugIn();
    }

    void fini() {
	if (plugin == null)
	    return;
	plugin.fini();
	sendTrap(false);
    }

    private void removePlugIn() {
	if (plugin == null)
	    return;
	group.deleteEntityEntry(plugin.getEntity());
	group.deletePlugInUnitTableEntry(plugin);
    }

    /**
     * Sends the plug-in's creation (or deletion) trap with the plug-in's own trap object and
     * alarm severity index.
     */
    private void sendTrap(boolean create) {
	Vector vb = new Vector();
	try {
	    vb = group.getVBList(plugin.getEntity());
	} catch (SnmpStatusException e) {
	    e.printStackTrace();
	}
	Byte[] date = DateAndTime.getTimeInBytes();
	SnmpOid trapObject = plugin.getTrapObject();
	Integer severity = plugin.NetraCtPlugInUnitAlarmSeverityIndex;
	if (create)
	    group.sendThisV2Trap(new ObjCreationTrap(SystemView.getSysIpAddress(),
						     date, trapObject, vb, severity));
	else
	    group.sendThisV2Trap(new ObjDeletionTrap(SystemView.getSysIpAddress(),
						     date, trapObject, vb, severity));
    }

    /**
     * Follows the holder's slotStatus: a slot that fills gets its plug-in row built, registered,
     * announced and started; a slot that empties gets it stopped, finished, removed and
     * announced as deleted.
     */
    public void propertyChange(PropertyChangeEvent evt) {
	if (!"slotStatus".equals(evt.getPropertyName()))
	    return;
	int oldValue = ((Integer)evt.getOldValue()).intValue();
	int newValue = ((Integer)evt.getNewValue()).intValue();
	if ((oldValue == MCTConst.FRU_PRESENT) == (newValue == MCTConst.FRU_PRESENT))
	    return;
	debug.write(this, Debug.INFO_LEVEL, "slotStatus " + oldValue + " -> " + newValue);
	setSlotStatus(newValue);
	if (newValue == MCTConst.FRU_PRESENT) {
	    createPlugIn();
	    init();
	    if (plugin != null) {
		sendTrap(true);
		plugin.start();
	    }
	} else if (plugin != null) {
	    plugin.stop();
	    plugin.fini();
	    removePlugIn();
	    sendTrap(false);
	    plugin = null;
	}
    }
}
