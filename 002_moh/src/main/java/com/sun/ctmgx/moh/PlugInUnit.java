/*
 * Wraps one plug-in hardware entity as a JMX MBean and builds MBeans for the holders, equipment
 * and termination points the entity reports. The package-private constructor creates the child
 * wrappers. After this MBean has been registered, which is when preRegister stores the server and
 * the name, init registers each child under a name built from this unit's dn key and links the
 * children in the ContainmentTree. start attaches the entity listener, announces each child and
 * starts it, and stop reverses those steps. Operational state follows the entity's operStatus
 * events, while administrative state and the profile pointer change through setters; every real
 * change emits a notification.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.CoyoteDisk;
import com.sun.ctmgx.common.Cpu;
import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.EquipmentIf;
import com.sun.ctmgx.common.HolderIf;
import com.sun.ctmgx.common.PlugInUnitIf;
import com.sun.ctmgx.common.TerminationIf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/**
  * Represents a plug-in Unit.
  * <p>
  * A Plug In Unit contains its <CODE>Holders</CODE>, <CODE>Equipment</CODE>
  * and <CODE>TerminationPoints</CODE>.
  *
  * <table>
  * <tr><td></td><td>Relation Type</td><td>Relation Role</td><td>Associated MBeans</td></tr>
  * <tr><td> 0..N</td><td>PlugInUnit-EquipmentHolder</td><td>EquipmentHolder</td><td> the EquipmentHolders that are the child of this PlugInUnit</td></tr>
  * <tr><td> 0..N</td><td>PlugInUnit-Equipment</td><td>Equipment</td><td> the Equipments that are the child of this PlugInUnit</td></tr>
  * <tr><td> 0..N</td><td>PlugInUnit-TerminationPoint</td><td>TerminationPoint</td><td> the TerminationPoints that are the child of this PlugInUnit</td></tr>
  * </table>
  * <p>
  * This MBean has a Dynamic Behaviour and the following
  *       features :
  * <ul>
  * <li>Notifications:
  * <ul>
  *       <li>when it is created or deleted
  *     (see <CODE>ObjectCreationNotification</CODE> and <CODE>ObjectDeletionNotification</CODE>)
  *       <li>when the attribute <CODE>OperationalState</CODE> or <CODE>AdministrativeSate</CODE> changes its value
  *           (see <CODE>StateChangeNotification</CODE>).
  *       <li>when the attribute <CODE>AlarmSeverityProfile</CODE> changes its value
  *           (see <CODE>AttributeChangeNotification</CODE>)
  * </ul>
  *
  * <li>Operations:
  * <ul>
  *       <li><CODE>setAlarmSeverityProfilePointer</CODE>
  *           Associates the Plug In Unit to its new
  *         Alarm Severity Profile. (see <CODE>AlarmSeverityProfile</CODE>)
  * </ul>
  * <p>
  * @see  Equipment
  * @see  EquipmentHolder
  * @see  NE
  */
public class PlugInUnit extends NotificationBroadcasterSupport implements PlugInUnitMBean,MBeanRegistration, Serializable {
	/**
	 * Shared by all instances and advanced only through getPlugInUnitId.
	 */
	static long pluginId = 0;
	/**
	 * While true, preDeregister refuses unregistration, so this MBean can only be removed by code
	 * that clears the flag first.
	 */
	boolean remote_deletion = true;
	/**
	 * Both this field and name are set only by preRegister. init, stop and the setters use them,
	 * so they must run after registration.
	 */
	MBeanServer server;
	ObjectName name;
	PlugInUnitIf plugin;
	ContainmentTree ct;
	// external
	HolderIf[] tempHolders;
	/**
	 * The entity arrays as the plug-in returned them. Index i here matches index i of the wrapper
	 * arrays and the ObjectName arrays, and init depends on that match to name each child.
	 */
	EquipmentIf[] tempEquips;
	TerminationIf[] tempTps;

	// internal
	Slot[] holders;
	Equipment[] equips;
	TerminationPoint[] tps;

	/**
	 * Names under which init registered each child. stop unregisters by these names, so they must
	 * stay parallel to the wrapper arrays.
	 */
	ObjectName[] on_holders;
	ObjectName[] on_equips;
	ObjectName[] on_tps;

	PropChangeListener listener;
  AdministrativeState admin_state = AdministrativeState.UNLOCKED;
  /**
   * Derived from operStatus: ENABLED gives AVAILABLE and DISABLED gives FAILED. For any other
   * state avail_status keeps its previous value, which is null if the first state seen was
   * neither.
   */
  OperationalState oper_state;
	AvailabilityStatus avail_status;
  String vendor_name = "";
  String version = "0.0";
  /**
   * Default profile. setAlarmSeverityProfilePointer restores it when it is given null.
   */
  ObjectName asp = NetraCtDefs.OBJECT_NAME_ASP;
  /**
   * Being transient, this counter is back to 0 after deserialization. The first notification
   * number is 0.
   */
  transient long sequenceNumber = 0;

  /**
   * MBeanServer.createMBean needs a public constructor, and this one always throws. Remote
   * creation therefore fails, and instances come only from the package-private constructor.
   */
  public PlugInUnit() {
	throw new JMRuntimeException(NetraCtDefs.REMOTE_CREATION_DENIED);
  }

  PlugInUnit(PlugInUnitIf plugin,ContainmentTree ct) {
	this.plugin = plugin;
	this.ct = ct;
	listener = new PropChangeListener(this);
	// getState maps codes 1, 2 and 3; any other code, including 4, becomes UNKNOWN.
	oper_state = OperationalState.getState(plugin.getOperStatus());
	if (oper_state == OperationalState.ENABLED)
		avail_status = AvailabilityStatus.AVAILABLE;
	else if (oper_state == OperationalState.DISABLED)
		avail_status = AvailabilityStatus.FAILED;
	int j=0;
	tempHolders = plugin.getHolders();
	tempEquips = plugin.getEquipments();
	tempTps = plugin.getTerminations();
	// A null array from the plug-in becomes an empty array, so the loops and length checks later
	// need no null test.
	if (tempEquips != null) {
	  equips = new Equipment[tempEquips.length];
	  on_equips = new ObjectName[tempEquips.length];
	} else {
	  equips = new Equipment[0];
	  on_equips = new ObjectName[0];
	}
	if (tempHolders != null) {
	  holders = new Slot[tempHolders.length];
	  on_holders = new ObjectName[tempHolders.length];
	} else {
	  holders = new Slot[0];
	  on_holders = new ObjectName[0];
	}
	if (tempTps != null) {
	  tps = new TerminationPoint[tempTps.length];
	  on_tps = new ObjectName[tempTps.length];
	} else {
	  tps = new TerminationPoint[0];
	  on_tps = new ObjectName[0];
	}
	// The wrapper is chosen by entity name: "cpu" gives EquipmentCpu, with the entity cast to Cpu;
	// "coyote_disk" gives EquipmentCoyoteDisk; any other name gives a plain Equipment. Every
	// entity must implement EntityIf, or the cast fails.
	for (int i=0; i<equips.length; i++) {
		if ("cpu".equals(((EntityIf)tempEquips[i]).getEntityName())) {
			equips[i] = new EquipmentCpu((Cpu)tempEquips[i],ct);
		} else if ("coyote_disk".equals(((EntityIf)tempEquips[i]).getEntityName())) {
			equips[i] = new EquipmentCoyoteDisk((CoyoteDisk)tempEquips[i],ct);
		} else {
			equips[i] = new Equipment(tempEquips[i],ct);
		}
	}
	for (int i=0; i<holders.length; i++)
		holders[i] = new Slot(tempHolders[i],ct);
	for (int i=0; i<tps.length; i++)
		tps[i] = new TerminationPoint(tempTps[i]);
  }

 /**
  * Gets <CODE>AdministrativeState</CODE> attribute.
  */
  public AdministrativeState getAdministrativeState() {
    return admin_state;
  }

 /**
  * Gets the Alarm Severity Profile Pointer.
  */
  public ObjectName getAlarmSeverityProfilePointer() {
    return asp;
  }

 /**
  * Gets <CODE>AvailabilityStatus</CODE> attribute.
  */
  public AvailabilityStatus getAvailabilityStatus() {
    return avail_status;
  }

 /**
  * Returns the list of notifications <CODE>ObjectCreationNotification</CODE>,
  * <CODE>ObjectDeletionNotification</CODE>,
  * <CODE>AttributeChangeNotification</CODE>,
  * <CODE>StateChangeNotification</CODE>
  * transmits.
  */
  public MBeanNotificationInfo[] getNotificationInfo() {
    // The two change types are given as literal strings, and these must match the ones used in the
    // setters and in PropChangeListener.
    MBeanNotificationInfo[] infos = new MBeanNotificationInfo[4];
    infos[0] = new MBeanNotificationInfo(
      new String[] { ObjectCreationNotification.OBJECT_CREATION },
        NetraCtDefs.CLASSNAME_OBJECT_CREATION,
        NetraCtDefs.DESCR_OBJECT_CREATION);
    infos[1] = new MBeanNotificationInfo(
      new String[] { ObjectDeletionNotification.OBJECT_DELETION },
        NetraCtDefs.CLASSNAME_OBJECT_DELETION,
        NetraCtDefs.DESCR_OBJECT_DELETION);
    infos[2] = new MBeanNotificationInfo(
      new String[] { "netract.moh.attribute.change" },
        NetraCtDefs.CLASSNAME_ATTRIBUTE_CHANGE,
        NetraCtDefs.DESCR_ATTRIBUTE_CHANGE);
    infos[3] = new MBeanNotificationInfo(
      new String[] { "netract.moh.state.change" },
        NetraCtDefs.CLASSNAME_STATE_CHANGE,
        NetraCtDefs.DESCR_STATE_CHANGE);
    return infos;
  }

 /**
  * Gets <CODE>OperationalState</CODE> attribute.
  */
  public OperationalState getOperationalState() {
    return oper_state;
  }

 /**
  * Generates the next Plug In Unit id.
  */
  static synchronized long getPlugInUnitId() {
    // Synchronized post-increment: the first call returns 0, the next 1, and concurrent callers
    // never get the same id.
    return pluginId++;
  }

 /**
  * Gets Plug In Unit Type.
  */
  public String getPlugInUnitType() {
    // The plug-in must also implement EntityIf, or this cast throws ClassCastException.
    return ((EntityIf)plugin).getEntityName();
  }

 /**
  * Generates the notification sequence number.
  */
  synchronized long getSequenceNumber() {
    // Synchronized, so notifications sent from the setters and from the listener thread never
    // share a number.
    return sequenceNumber++;
  }

 /**
  * Gets <CODE>VendorName</CODE> attribute.
  */
  public String getVendorName() {
    return vendor_name;
  }

 /**
  * Gets <CODE>Version</CODE> attribute.
  */
  public String getVersion() {
    return version;
  }
  
  /**
   * Needs name and server from preRegister. For each child, a failure while building the name or
   * registering is printed and the loop goes on, so the child's init still runs. A relation is
   * made only for a non-empty group.
   */
  void init() {
	int j=0;
	for (int i=0; i<equips.length; i++) {
	  try {
	  	// Example: with unit dn "D", entity "cpu" at relative position 2 and equipment id 7, this
	  	// gives "NetraCt:dn=D/cpu_2,name=cpu,id=7".
	  	on_equips[i] = new ObjectName(NetraCtDefs.DOMAIN+":dn="+
		  	name.getKeyProperty("dn")+"/"+((EntityIf)this.tempEquips[i]).getEntityName()+
		  	"_"+((EntityIf)this.tempEquips[i]).getEntityParentRelPos()+",name="+
		  	((EntityIf)this.tempEquips[i]).getEntityName()+",id="+Equipment.getEquipmentId());
		  server.registerMBean(equips[i],on_equips[i]);
		} catch (Exception e) {e.printStackTrace();}
		equips[i].init();
	}
	if (equips.length > 0)
		ct.createMohRelation(NetraCtDefs.CT_RELTYPE_PU_EQ, name, on_equips);

	for (int i=0; i<holders.length; i++) {
	  try {
	  	String tmp = ((EntityIf)this.tempHolders[i]).getEntityName();
	  	// Example: holder "pci" at position 3 becomes "pci_slot", giving dn ".../pci_slot_3" and
	  	// name "pci_slot"; a name already ending in "_slot" is kept as it is.
	  	if (!tmp.endsWith("_slot")) tmp=tmp+"_slot";
			on_holders[i] = new ObjectName(NetraCtDefs.DOMAIN+":dn="+
				name.getKeyProperty("dn")+"/"+tmp+"_"+
				((EntityIf)this.tempHolders[i]).getEntityParentRelPos()+",name="+
				tmp+",id="+holders[i].getEquipmentHolderId());
			server.registerMBean(holders[i],on_holders[i]);
		} catch (Exception e) {e.printStackTrace();}
		holders[i].init();
	}
	if (holders.length > 0) 
		ct.createMohRelation(NetraCtDefs.CT_RELTYPE_PU_HO, name, on_holders);
	
	for (int i=0; i<tps.length; i++) {
	  try {
		  int split = 0; String descr = tempTps[i].getIfDescr();
		  // split the interface description into a name prefix and a trailing number used as id
		  for (split=descr.length(); split>0 && Character.isDigit(descr.charAt(--split)); );
		  long id = 0;
		  String prefix = null;
		  // Example: for "eth12" the loop stops with split 2, and 0 < 2 < 4, so id is 12 and
		  // prefix is "eth"; the name becomes "dn=.../eth_12,name=eth,id=12". For "eth", split
		  // ends at 2, which is not below 2, so the else branch runs.
		  if (split > 0 && split < descr.length()-1) {
		  	id = Long.parseLong(descr.substring(split+1));
		  	prefix = descr.substring(0,split+1);
		  } else {
		  	// When there is no trailing number, or split is 0 because every character is a digit or only
		  	// the first one is not, the whole description is the prefix and the generated termination
		  	// point id is used.
		  	id = tps[i].getTerminationPointId();
		  	prefix= descr;
		  }
		  on_tps[i] = new ObjectName(NetraCtDefs.DOMAIN+":dn="+name.getKeyProperty("dn")+
			"/"+prefix+"_"+id+",name="+
			prefix+",id="+id);
		  server.registerMBean(tps[i],on_tps[i]);
		} catch (Exception e) {e.printStackTrace();}
		tps[i].init();
	}
	if (tps.length > 0) 
		ct.createMohRelation(NetraCtDefs.CT_RELTYPE_PU_TP, name, on_tps);
  }
  
  public void postDeregister() {
  }

  public void postRegister(java.lang.Boolean register) {
  }

  /**
   * An exception thrown from preDeregister makes the MBean server abort the unregistration.
   */
  public void preDeregister() throws java.lang.Exception {
	if (remote_deletion)
	  throw new javax.management.JMRuntimeException(NetraCtDefs.REMOTE_DELETION_DENIED);
  }

  /**
   * The given name is returned unchanged, so the MBean is registered under exactly the name the
   * caller chose.
   */
  public ObjectName preRegister(MBeanServer mbs, ObjectName name) throws java.lang.Exception {
	server = mbs;
	this.name = name;
	return name;
  }

 /**
  * Sets <CODE>AdministrativeState</CODE> attribute.
  */
  public void setAdministrativeState(AdministrativeState newAdminState) throws IllegalArgumentException {
    // A null value is rejected, and an equal value sends nothing. The old value is kept before
    // assignment so that the notification reports the change from old to new.
    if (newAdminState == null)
      throw new IllegalArgumentException("null value not allowed");
    if (!admin_state.equals(newAdminState)) {
      AdministrativeState old = admin_state;
      admin_state = newAdminState;
      sendNotification(new StateChangeNotification(
                            "netract.moh.state.change",
                            this,name,
                            getSequenceNumber(),
                            "Administrative State value has changed",
                            "AdministrativeState",
                            "AdministrativeState",
                            old,newAdminState));
    }
  }

 /**
  * Sets Alarm Severity Profile Pointer.
  */
  public void setAlarmSeverityProfilePointer(ObjectName newASP) {
    ObjectName oldName = asp;
    if (newASP != null) {
    	boolean res = false;
    	try {
    	 // isInstanceOf throws when newASP is not registered; any exception here is turned into
    	 // IllegalArgumentException, and asp stays unchanged.
    	 res = server.isInstanceOf(newASP,NetraCtDefs.CLASS_NAME_ASP);
    	} catch (Exception e) {
    	  throw new IllegalArgumentException("MBean "+e.getMessage()+
    	  	" not registered.");
    	}
    	if (!res)
    	  throw new IllegalArgumentException("The given ObjectName does not correspond to an MBean of class "+
    	  	NetraCtDefs.CLASS_NAME_ASP);
    	asp = newASP;
    } else
  	  asp = NetraCtDefs.OBJECT_NAME_ASP;
    // Only a real change notifies. For example, passing null while the default is already set
    // sends nothing.
    if (!oldName.equals(asp))
      sendNotification(new AttributeChangeNotification(
      					"netract.moh.attribute.change",
      					this,name,
      					getSequenceNumber(),
      					"Alarm Severity Profile Pointer has changed",
      					"AlarmSeverityProfilePointer","ObjectName",
      					oldName,asp));
  }

  /**
   * Must follow init, because the creation notifications carry the on_* names. Each child sends
   * its own notification, with itself as source, its own name as sender and its own sequence
   * number, and this unit as parent. Then the child is started.
   */
  void start() {
	int j=0;
	plugin.addPropertyChangeListener(listener);
	for (int i=0; i<equips.length; i++) {
	  ObjectCreationNotification n = new ObjectCreationNotification(
	  			ObjectCreationNotification.OBJECT_CREATION,equips[i],on_equips[i],
	  			equips[i].getSequenceNumber(),"Equipment has been created",
	  			on_equips[i],name);
	  equips[i].sendNotification(n);
	  equips[i].start();
	}
	for (int i=0; i<holders.length; i++) {
	  ObjectCreationNotification n = new ObjectCreationNotification(
	  			ObjectCreationNotification.OBJECT_CREATION,holders[i],on_holders[i],
	  			holders[i].getSequenceNumber(),"Equipment Holder has been created",
	  			on_holders[i],name);
	  holders[i].sendNotification(n);
	  holders[i].start();
	}
	for (int i=0; i<tps.length; i++) {
	  ObjectCreationNotification n = new ObjectCreationNotification(
	  			ObjectCreationNotification.OBJECT_CREATION,tps[i],on_tps[i],
	  			tps[i].getSequenceNumber(),"Termination Point has been created",
	  			on_tps[i],name);
	  tps[i].sendNotification(n);
	  tps[i].start();
	}
  }

  /**
   * Order: the children are stopped, then the listener is removed so no more operStatus events
   * arrive, then the children are unregistered, and only then are the deletion notifications sent.
   * This unit itself is not unregistered here.
   */
  void stop() {
	int j=0;
	for (int i=0; i<equips.length; i++)
		equips[i].stop();
	for (int i=0; i<holders.length; i++)
		holders[i].stop();
	for (int i=0; i<tps.length; i++)
		tps[i].stop();
	plugin.removePropertyChangeListener(listener);
	for (int i=0; i<equips.length; i++)
	  synchronized (equips[i]) {
		equips[i].remote_deletion = false;
		try {
		  server.unregisterMBean(on_equips[i]);
		} catch (Exception e) {e.printStackTrace();}
		finally {
	  	  equips[i].remote_deletion = true;
	    }
	  }
	for (int i=0; i<holders.length; i++)
	  synchronized (holders[i]) {
		holders[i].remote_deletion = false;
		try {
		  server.unregisterMBean(on_holders[i]);
		} catch (Exception e) {e.printStackTrace();}
		finally {
	  	  holders[i].remote_deletion = true;
	    }
	  }
	for (int i=0; i<tps.length; i++)
	  synchronized (tps[i]) {
		tps[i].remote_deletion = false;
		try {
		  server.unregisterMBean(on_tps[i]);
		} catch (Exception e) {e.printStackTrace();}
		finally {
	      tps[i].remote_deletion = true;
	    }
	  }
	for (int i=0; i<equips.length; i++) {
	  ObjectDeletionNotification n = new ObjectDeletionNotification(
	  			ObjectDeletionNotification.OBJECT_DELETION,equips[i],on_equips[i],
	  			equips[i].getSequenceNumber(),"Equipment has been deleted",
	  			on_equips[i],name);
	  equips[i].sendNotification(n);
	}
	for (int i=0; i<holders.length; i++) {
	  ObjectDeletionNotification n = new ObjectDeletionNotification(
	  			ObjectDeletionNotification.OBJECT_DELETION,holders[i],on_holders[i],
	  			holders[i].getSequenceNumber(),"Equipment Holder has been deleted",
	  			on_holders[i],name);
	  holders[i].sendNotification(n);
	}
	for (int i=0; i<tps.length; i++) {
	  ObjectDeletionNotification n = new ObjectDeletionNotification(
	  			ObjectDeletionNotification.OBJECT_DELETION,tps[i],on_tps[i],
	  			tps[i].getSequenceNumber(),"Termination Point has been deleted",
	  			on_tps[i],name);
	  tps[i].sendNotification(n);
	}
  }

	/**
	 * An inner class, so it updates the enclosing unit's state fields and uses its sequence
	 * counter; pi is used only as the notification source.
	 */
	class PropChangeListener implements PropertyChangeListener {
		PlugInUnit pi;

		public PropChangeListener(PlugInUnit pi) {
			this.pi = pi;
		}

		public void propertyChange(PropertyChangeEvent evt) {
			String name = evt.getPropertyName();
			// The old and new values are unboxed before the property name is checked, so every
			// event this listener receives must carry Integer values.
			int old = ((Integer)evt.getOldValue()).intValue();
			int v = ((Integer)evt.getNewValue()).intValue();
			if ("operStatus".equals(name)) {
				if (old != v) {
                	// The same mapping as in the constructor. For example, old 1 and new 2 set
                	// avail_status to FAILED and report a change from ENABLED to DISABLED.
                	oper_state = OperationalState.getState(v);
                	if (oper_state == OperationalState.ENABLED)
                		avail_status = AvailabilityStatus.AVAILABLE;
                	else if (oper_state == OperationalState.DISABLED)
                		avail_status = AvailabilityStatus.FAILED;
                	StateChangeNotification n = new StateChangeNotification(
                		"netract.moh.state.change",pi,PlugInUnit.this.name,
                		getSequenceNumber(),"Operational State value has changed",
                		"OperationalState","OperationalState",
						OperationalState.getState(old),OperationalState.getState(v));
                	PlugInUnit.this.sendNotification(n);
               	}
			}
		}
	}

}
