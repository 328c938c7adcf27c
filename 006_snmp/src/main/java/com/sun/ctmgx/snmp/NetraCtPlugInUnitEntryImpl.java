/*
 * Mirrors one plug-in unit as a row of the plug-in unit table and keeps that row, its entPhysical
 * entry and its children's rows in step with the unit. The constructor copies the unit's label and
 * status and allocates a fresh entPhysical index. It also wraps each holder, equipment and
 * termination of the unit in its own entry object that records that index as its parent. init adds
 * the child entries to the group's tables, start or startListener registers this object on the
 * unit and starts the children, and stop and fini take them down again. Status and description
 * changes reported by the unit update the row and go out as traps through the group.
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
import javax.management.snmp.SnmpValue;

/**
 * The column fields written below are inherited from the superclass; this class fills them from
 * the unit and listens to the unit for changes.
 */
public class NetraCtPlugInUnitEntryImpl extends NetraCtPlugInUnitEntry
      implements PropertyChangeListener, Serializable {
   Debug  debug;
   PlugInUnitIf plugin = null;
   NetraCtMIBObjectsImpl group = null;
   SnmpMib mib = null;
   /**
    * Child wrappers, one per holder, equipment and termination the unit reports at construction;
    * their sizes are fixed then and the constructor always assigns them, possibly as empty arrays.
    */
   NetraCtEquipHolderEntryImpl[] holders = null;
   NetraCtEquipEntryImpl[] equips = null;
   NetraCtPhysPathTpEntryImpl[] tps = null;
   /**
    * The entPhysical row created for this unit; its index is also EntPhysicalIndex and the parent
    * index handed to every child.
    */
   EntPhysicalEntryImpl entity = null;
   SUN_SNMP_NETRA_CT_MIBOidTable oidTable;
   /**
    * Shared status values that propertyChange assigns and whose integer codes it compares incoming
    * states against.
    */
   private final static EnumNetraCtPlugInUnitOperStatus UP_OPER_STATUS =
	 new EnumNetraCtPlugInUnitOperStatus("up");
   private final static EnumNetraCtPlugInUnitOperStatus DOWN_OPER_STATUS =
	 new EnumNetraCtPlugInUnitOperStatus("down");
   private final static EnumNetraCtPlugInUnitOperStatus UNKNOWN_OPER_STATUS =
	 new EnumNetraCtPlugInUnitOperStatus("unknown");
   private final static EnumNetraCtPlugInUnitAvailStatus AVAILABLE_AVAIL_STATUS =
	 new EnumNetraCtPlugInUnitAvailStatus("available");
   private final static EnumNetraCtPlugInUnitAvailStatus FAILED_AVAIL_STATUS =
	 new EnumNetraCtPlugInUnitAvailStatus("failed");
   private final static EnumNetraCtPlugInUnitAvailStatus DEPENDENCY_AVAIL_STATUS =
	 new EnumNetraCtPlugInUnitAvailStatus("dependency");
   
   public NetraCtPlugInUnitEntryImpl(SnmpMib myMib,
				     NetraCtMIBObjectsImpl group,
				     PlugInUnitIf plugin,
				     int index) {
      super(myMib);
      this.mib = myMib;
      this.group = group;
      this.plugin = plugin;
      debug = new Debug();
      oidTable = new SUN_SNMP_NETRA_CT_MIBOidTable();
      EnumNetraCtPlugInUnitOperStatus upStatus = new EnumNetraCtPlugInUnitOperStatus("up");
      EnumNetraCtPlugInUnitOperStatus downStatus = new EnumNetraCtPlugInUnitOperStatus("down");
      // Label and operational status come from the unit; version, vendor and admin status start
      // fixed, and the alarm severity index starts at 0.
      NetraCtPlugInUnitLabel = ((PlugInUnitIf)plugin).getPlugInUnitLabel();
      NetraCtPlugInUnitVersion = new String("0.0");
      NetraCtPlugInUnitVendor = "";
      NetraCtPlugInUnitAdminStatus = new EnumNetraCtPlugInUnitAdminStatus("up");
      NetraCtPlugInUnitOperStatus = new EnumNetraCtPlugInUnitOperStatus(((PlugInUnitIf)plugin).getOperStatus());
      // Availability follows the initial oper status: up gives available, down gives failed, and
      // any other state leaves this field unassigned here.
      if(((Enumerated)NetraCtPlugInUnitOperStatus).equals(upStatus)){
	 NetraCtPlugInUnitAvailStatus = new EnumNetraCtPlugInUnitAvailStatus("available");
      }else if(((Enumerated)NetraCtPlugInUnitOperStatus).equals(downStatus)){
	 NetraCtPlugInUnitAvailStatus = new EnumNetraCtPlugInUnitAvailStatus("failed");
      }
      NetraCtPlugInUnitAlarmSeverityIndex = new Integer(0);
      
      String entityName = ((EntityIf)plugin).getEntityName();
      Integer relPos = new Integer(((EntityIf)plugin).getEntityParentRelPos());
      EnumEntPhysicalClass entClass = new EnumEntPhysicalClass(((EntityIf)plugin).getEntityClass());
      String descr = ((EntityIf)plugin).getEntityDescr();
      Integer pos = new Integer(index);
      String version = new String("0.0");
      // One fresh index from IDGenerator keys both this row, through EntPhysicalIndex, and the
      // entPhysical row the group creates; index is passed as that row's position.
      Integer entIndex = new Integer(IDGenerator.getNewEntIndex());
      EntPhysicalIndex = entIndex;
      entity = group.createEntityEntry(entityName, relPos, entClass,
				       descr, pos, entIndex);
      debug.write(this, 6, descr +"'s operStatus = "+NetraCtPlugInUnitOperStatus);
      HolderIf[] myHolders = plugin.getHolders();
      EquipmentIf[] myEquips = plugin.getEquipments();
      TerminationIf[] myTps = plugin.getTerminations();
      // A null child list becomes an empty array, so the loops here and in every lifecycle method
      // run zero times instead of failing.
      if(myHolders != null){
	 holders = new NetraCtEquipHolderEntryImpl[myHolders.length];
      }else{
	 holders = new NetraCtEquipHolderEntryImpl[0];
      }
      if(myEquips != null){
	 equips = new NetraCtEquipEntryImpl[myEquips.length];
      }else{
	 equips = new NetraCtEquipEntryImpl[0];
      }
      if(myTps != null){
	 tps = new NetraCtPhysPathTpEntryImpl[myTps.length];
      }else{
	 tps = new NetraCtPhysPathTpEntryImpl[0];
      }

      for(int i=0; i<equips.length;i++){
	 // Equipment is wrapped by entity name: cpu and coyote_disk get specialised wrappers and need
	 // the object to be a Cpu or CoyoteDisk or the cast throws ClassCastException; any other name
	 // gets the generic entry.
	 if("cpu".equals(((EntityIf)myEquips[i]).getEntityName())){
	    equips[i] = new CpuEquipment(mib, group, 
					 (Cpu)myEquips[i], 
					 EntPhysicalIndex);
	 }else if("coyote_disk".equals(((EntityIf)myEquips[i]).getEntityName())){
	    equips[i] = new CoyoteDiskEquipment(mib, group, 
						(CoyoteDisk)myEquips[i], 
						EntPhysicalIndex);
	 }else{
	    equips[i] = new NetraCtEquipEntryImpl(mib, group, myEquips[i],
						  EntPhysicalIndex);
	 }
      }

      for(int i=0; i<holders.length; i++){
	 holders[i] = new NetraCtEquipHolderEntryImpl(mib, group, 
						      myHolders[i],
						      EntPhysicalIndex);
      }
      for(int i=0; i<tps.length; i++){
	 tps[i] =  new NetraCtPhysPathTpEntryImpl(mib, group, myTps[i], 
						  EntPhysicalIndex);
      }

      
   }

   /**
    * Turns a one-component index back into its OID; any other component count, or a missing
    * component, is rejected with an SnmpStatusException. For index 12 the result is the OID 12.
    */
   protected SnmpOid buildOidFromIndex(SnmpIndex index)
         throws SnmpStatusException {
	SnmpOid myOid = new SnmpOid();
	if(index.getNbComponents() != 1){
	   throw new SnmpStatusException(2);
	}
	try{
	   /**
	    * EntPhysicalIndex is integer value, so just append as integer
	    */
	   SnmpInt.appendToOid((SnmpOid)index.getComponents().elementAt(0), myOid);
	}catch (ArrayIndexOutOfBoundsException ex){
	   throw new SnmpStatusException(2);
	}
	return myOid;
     }
  
     public SnmpIndex buildSnmpIndex(NetraCtPlugInUnitEntryMBean entry) 
         throws SnmpStatusException {
	// The row index is the entry's EntPhysicalIndex alone, so an index of 12 becomes the
	// single-component OID 12, which buildOidFromIndex accepts.
	SnmpOid myOids[] = new SnmpOid[1];
	/**
	 * EntPhysicalIndex is integer value.
	 */
	myOids[0] = ((SnmpValue)new SnmpInt(entry.getEntPhysicalIndex())).toOid();
	return new SnmpIndex(myOids);
     }
   /**
    * Finishes each holder and equipment and then sends a deletion trap for it; terminations get
    * neither. Holders report severity 0, each equipment its own alarm severity index, and if
    * reading that fails the previous value is reused.
    */
   void fini(){
      Integer severity = new Integer(0);
      
      for(int i = 0; i < holders.length; i++){
	 holders[i].fini();
	 sendDeleteTrap(holders[i].getEntity(),
			holders[i].getTrapObject(), severity);
      }
      for(int i = 0; i < equips.length; i++){
	 try{
            severity = equips[i].getNetraCtEquipAlarmSeverityIndex();
         }
         catch (SnmpStatusException e) {
            e.printStackTrace();
         }
	 equips[i].fini();
	 sendDeleteTrap(equips[i].getEntity(),
			equips[i].getTrapObject(), severity);
      }
   }
   EntPhysicalEntryImpl getEntity(){
      return entity;
   }
   /**
    * Names this row in traps as the admin-status column OID followed by the row index, so index 12
    * gives that column's OID plus .12; if building the index fails the OID falls back to 0.0.
    */
   SnmpOid getTrapObject(){
      String oendIdEntry = "0.0";
      try{
         String varOid = ((SnmpOidTableSupport)oidTable).resolveVarName("netraCtPlugInUnitAdminStatus").getOid();
         SnmpOid oendId = buildOidFromIndex(buildSnmpIndex(this));
         oendIdEntry = varOid + "." + oendId.toString();
      }
      catch (SnmpStatusException e) {
         e.printStackTrace();
      }

      return new SnmpOid(oendIdEntry);
   }
   /**
    * Registers every child with the group, entPhysical and table rows for equipments and holders
    * and interface and path rows for terminations, then lets each child initialise itself.
    */
   void init(){
      for(int i = 0; i < equips.length; i++){
	 group.addEntityEntry(equips[i].getEntity());
	 group.addEquipTableEntry(equips[i]);
	 equips[i].init();
      }
      for(int i = 0; i < holders.length; i++){
	 group.addEntityEntry(holders[i].getEntity());
	 group.addEquipHolderTableEntry(holders[i]);
	 holders[i].init();
      }
      for(int i = 0; i < tps.length; i++){
	 group.addIfEntry(tps[i].getIfEntry());
	 group.addPhysPathTpTableEntry(tps[i]);
	 tps[i].init();
      }
   }
   public void propertyChange(PropertyChangeEvent pce){
      /**
       * This method listens for changes to the plug-in unit object
       */
      String property = pce.getPropertyName();
      debug.write(this, 7, "Inside propertyChange handler for property = "+property);
      
      if("operStatus".equals(property)){
	 // The old and new values are unboxed from Integer, so an event carrying null or another type
	 // throws here.
	 int oldState = (Integer)pce.getOldValue();
	 int newState = (Integer)pce.getNewValue();
	 if(oldState!=newState){
	    /**
	     * the property changed, so update the status and send a trap
	     * for up or down
	     */
	    debug.write(this, 6, "property=operStatus");
	    
	    Vector vb = new Vector();
	    try{
	       // Varbinds come from this unit's entPhysical row; if reading them fails the trap still
	       // goes out with an empty list.
	       vb = group.getVBList(entity);
	    }
	    catch (SnmpStatusException e) {
	       e.printStackTrace();
	    }
            // Only up and down send a trap; unknown just sets availability to dependency, and any
            // other code leaves the row unchanged.
            if (newState == ((Enumerated)UP_OPER_STATUS).intValue()){
	       NetraCtPlugInUnitOperStatus = UP_OPER_STATUS;
	       NetraCtPlugInUnitAvailStatus = AVAILABLE_AVAIL_STATUS;

               Byte[] currentTime = DateAndTime.getTimeInBytes();
               SnmpOid sourceOid = this.getTrapObject();
               HwUnitUpTrap trap = 
                  new HwUnitUpTrap(SystemView.getSysIpAddress(),
                                   currentTime, sourceOid, vb,
                                   this.NetraCtPlugInUnitAlarmSeverityIndex
                     );
	       debug.write(this, 6, "sending HwUnitUp trap");
	       group.sendThisV2Trap(trap);
	    }else if(newState == ((Enumerated)DOWN_OPER_STATUS).intValue()){

	       NetraCtPlugInUnitOperStatus = DOWN_OPER_STATUS;
	       NetraCtPlugInUnitAvailStatus = FAILED_AVAIL_STATUS;
               Byte[] currentTime = DateAndTime.getTimeInBytes();
               SnmpOid sourceOid = this.getTrapObject();
               HwUnitDownTrap trap = 
                  new HwUnitDownTrap(SystemView.getSysIpAddress(),
                                   currentTime, sourceOid, vb,
                                   this.NetraCtPlugInUnitAlarmSeverityIndex
                     );
	       debug.write(this, 6, "sending HwUnitDown trap");
	       group.sendThisV2Trap(trap);
            }else if(newState == ((Enumerated)UNKNOWN_OPER_STATUS).intValue()){

	       NetraCtPlugInUnitOperStatus = UNKNOWN_OPER_STATUS;
               NetraCtPlugInUnitAvailStatus = DEPENDENCY_AVAIL_STATUS;
	    }
	 }
      }else if("entityDescr".equals(property)){
	 String oldState = (String)pce.getOldValue();
	 String newState = (String)pce.getNewValue();
	 entity.EntPhysicalDescr = newState;
	 sendHwUnitChangedTrap();
      }
   }
   /**
    * Announces a child's creation with its entPhysical varbinds, its trap OID and the given alarm
    * severity; a failed varbind lookup sends an empty list.
    */
   public void sendCreateTrap(EntPhysicalEntryImpl entity,
			      SnmpOid oendId, Integer alarm){
      Vector vb = new Vector();
      debug.write(this, 6, "sending objCreation trap");
      try{
	 vb = group.getVBList(entity);
      }
      catch (SnmpStatusException e) {
	 e.printStackTrace();
      }
      Byte[] currentTime = DateAndTime.getTimeInBytes();
      ObjCreationTrap trap = 
	 new ObjCreationTrap(SystemView.getSysIpAddress(),
			     currentTime, oendId, vb, alarm);
      group.sendThisV2Trap(trap);
   }   

   /**
    * Deletion counterpart of sendCreateTrap, built the same way.
    */
   public void sendDeleteTrap(EntPhysicalEntryImpl entity,
			      SnmpOid oendId, Integer alarm){
      Vector vb = new Vector();
      debug.write(this, 6, "sending objDeletion trap");
      try{
	 vb = group.getVBList(entity);
      }
      catch (SnmpStatusException e) {
	 e.printStackTrace();
      }
      Byte[] currentTime = DateAndTime.getTimeInBytes();
      ObjDeletionTrap trap = 
	 new ObjDeletionTrap(SystemView.getSysIpAddress(),
			     currentTime, oendId, vb, alarm);
      group.sendThisV2Trap(trap);
   }   

   /**
    * Reports a change to this unit itself, using its own trap OID and alarm severity index.
    */
   public void sendHwUnitChangedTrap(){

      Vector vb = new Vector();
      try{
	 vb = group.getVBList(entity);
      }
      catch (SnmpStatusException e) {
	 e.printStackTrace();
      }
      Byte[] currentTime = DateAndTime.getTimeInBytes();
      SnmpOid sourceOid = this.getTrapObject();
      HwUnitChangedTrap trap = 
	 new HwUnitChangedTrap(SystemView.getSysIpAddress(),
			       currentTime, sourceOid, 
			       vb, this.NetraCtPlugInUnitAlarmSeverityIndex
	       );
      debug.write(this, 6, "sending hwChanged trap");
      group.sendThisV2Trap(trap);
   }
   /**
    * Announces each holder with severity 0 and each equipment with its own severity, or the
    * previous one if reading fails, before starting it; terminations start without a trap.
    */
   void start(){
      Integer severity = new Integer(0);

      plugin.addPropertyChangeListener(this);
      for(int i = 0; i < holders.length; i++){
	 sendCreateTrap(holders[i].getEntity(),
			holders[i].getTrapObject(), severity);
	 holders[i].start();
      }
      for(int i = 0; i < equips.length; i++){
	 try{
            severity = equips[i].getNetraCtEquipAlarmSeverityIndex();
         }
         catch (SnmpStatusException e) {
            e.printStackTrace();
         }
	 sendCreateTrap(equips[i].getEntity(),
			equips[i].getTrapObject(), severity);
	 equips[i].start();
      }
      for(int i = 0; i < tps.length; i++){
	 tps[i].start();
      }
   }
   /**
    * Same registration as start but without creation traps; holders and equipments only attach
    * their listeners while terminations are fully started.
    */
   void startListener(){
      plugin.addPropertyChangeListener(this);
      for(int i = 0; i < holders.length; i++){
	 holders[i].startListener();
      }
      for(int i = 0; i < equips.length; i++){
	 equips[i].startListener();
      }
      for(int i = 0; i < tps.length; i++){
	 tps[i].start();
      }
   }
   /**
    * Stops all children before removing their rows from the group's tables, then detaches from the
    * unit so no more events arrive; unlike fini it sends no deletion traps.
    */
   void stop(){
      for(int i=0; i < holders.length; i++){
	 holders[i].stop();
      }
      for(int i=0; i < equips.length; i++){
	 equips[i].stop();
      }
      for(int i=0; i< tps.length; i++){
	 tps[i].stop();
      }
      for(int i = 0; i < holders.length; i++){
	 group.deleteEntityEntry(holders[i].getEntity());
	 group.deleteEquipHolderTableEntry(holders[i]);
      }
      for(int i = 0; i < equips.length; i++){
	 group.deleteEntityEntry(equips[i].getEntity());
	 group.deleteEquipTableEntry(equips[i]);
      }
      for(int i = 0; i < tps.length; i++){
	 group.deleteIfEntry(tps[i].getIfEntry());
	 group.deletePhysPathTpTableEntry(tps[i]);
      }
      plugin.removePropertyChangeListener(this);
   }
}
