/*
 * Wraps an EquipmentIf as a notification-broadcasting MBean and mirrors its equipment tree. The
 * constructor recursively builds an Equipment for each sub-equipment and a Slot for each holder.
 * Once this MBean is registered, init names and registers those children, recurses into them, and
 * hands the names to the ContainmentTree. start attaches a property listener, sends a creation
 * notification from each child and starts it. stop undoes this: it stops the children, detaches
 * the listener, unregisters the children while briefly allowing deletion, then sends deletion
 * notifications. The calls must run in the order preRegister, init, start, stop.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.EquipmentIf;
import com.sun.ctmgx.common.HolderIf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/**
 * This is the Equipment JMX MBean implementation.
 */

public class Equipment extends 
	NotificationBroadcasterSupport implements EquipmentMBean,
        MBeanRegistration, Serializable
{
	/**
	 * Shared counter across all Equipment. It is read through getEquipmentId, which gives each
	 * registered sub-equipment a distinct id key in its ObjectName.
	 */
	static long equipId = 0;
	/**
	 * While true, preDeregister rejects unregistration. stop lowers the flag on a child only
	 * around its own unregisterMBean call.
	 */
	boolean remote_deletion = true;

	MBeanServer server;
	ObjectName name;

	EquipmentIf equipment;

	ContainmentTree ct;

        /**
         * These arrays run in parallel: index i in tempEquips, equips and on_equips is the same
         * child, and likewise for tempHolders, holders and on_holders.
         */
        HolderIf[] tempHolders;
        EquipmentIf[] tempEquips;

        Equipment[] equips;
        Slot[] holders;

        /**
         * Filled only by init, so start and stop depend on init having run first.
         */
        ObjectName[] on_equips;
        ObjectName[] on_holders;

	PropChangeListener listener;

	AdministrativeState admin_state = AdministrativeState.UNLOCKED;
	/**
	 * Taken from the wrapped equipment's status at construction, and afterwards changed only by
	 * the property listener.
	 */
	OperationalState oper_state;
	String user_label = "";
	String vendor_name = "";
	String version = "0.0";
	String location_name = "Netra ct chassis";

        /**
         * Default pointer, which setAlarmSeverityProfilePointer restores when it is passed null.
         */
        ObjectName asp = NetraCtDefs.OBJECT_NAME_ASP;

        // remote creation of this MBean is not supported
        public Equipment()  {
                // A no-argument createMBean call uses this constructor and always fails. Real
                // instances come from the package-private constructor below.
                throw new JMRuntimeException("Remote creation of instances of this MBean is not allowed.");
        }
      
        Equipment(EquipmentIf equipment, ContainmentTree ct) {

                this.equipment = equipment;

		this.ct = ct;

		listener = new PropChangeListener(this);

		oper_state = OperationalState.getState(equipment.getOperStatus());

                tempHolders = equipment.getHolders();   
                tempEquips = equipment.getEquipments();   

                // A null array from the wrapped equipment becomes an empty one, so later loops run
                // zero times instead of failing.
                if (tempEquips != null) {
                        equips = new Equipment[tempEquips.length];
                        on_equips = new ObjectName[tempEquips.length];
                }
                else {
                        equips = new Equipment[0];
                        on_equips = new ObjectName[0];
                }

                if (tempHolders != null) {
                        holders = new Slot[tempHolders.length];
                        on_holders = new ObjectName[tempHolders.length];
                }
                else {
                        holders = new Slot[0];
                        on_holders = new ObjectName[0];
                }

        	if (equips != null) {
                        for (int i=0;i < equips.length;i++) {
                                // Recursion builds the whole subtree of wrappers here, before
                                // anything is registered.
                                equips[i] = new Equipment(tempEquips[i],ct);
                        }
                }

               	if (holders != null) {
                       for (int i=0;i < holders.length;i++) {
                                holders[i] = new Slot(tempHolders[i],ct);
                       }
				}
       }


	//
	// Accessors
	//
       public AdministrativeState getAdministrativeState() {
                return admin_state;
        }


       public ObjectName getAlarmSeverityProfilePointer() {
                return asp;
        }

       /**
        * Post-increment returns the old value, so the first call gives 0 and the next gives 1.
        * Synchronization keeps two callers from getting the same id.
        */
       static synchronized long getEquipmentId() {
                return equipId++;
        }

       public String getEquipmentType() {
                // The wrapped object must also implement EntityIf, or this cast throws
                // ClassCastException.
                return ((EntityIf) equipment).getEntityName();
        }


       public String getLocationName() {
                return location_name;
        }

    //==================================================
    // Management for notification broadcasting
    //==================================================

    public MBeanNotificationInfo[] getNotificationInfo() {
	// The four types listed match those sent by the setters, start, stop and the property
	// listener.
	MBeanNotificationInfo[] info = new MBeanNotificationInfo[4];
	info[0] = new MBeanNotificationInfo(new String[] {
		"netract.moh.object.creation"},
		"com.sun.ctmgx.moh.ObjectCreationNotification",
		"Sent when an object is created.");
	info[1] = new MBeanNotificationInfo(new String[] {
		"netract.moh.object.deletion"},
		"com.sun.ctmgx.moh.ObjectDeletionNotification",
		"Sent when an object is deleted.");
	info[2] = new MBeanNotificationInfo(new String[] {
		"netract.moh.attribute.change"},
		"com.sun.ctmgx.moh.AttributeChangeNotification",
		"Sent when an attribute changes its value.");
	info[3] = new MBeanNotificationInfo(new String[] {
		"netract.moh.state.change"},
		"com.sun.ctmgx.moh.StateChangeNotification",
		"Sent when an state attribute changes its value.");
	return info;
    }

       public OperationalState getOperationalState() {
                return oper_state;
        }

	/**
	 * Transient, so a deserialized copy starts numbering again at zero. Each Equipment numbers its
	 * own notifications.
	 */
	transient long sequenceNumber = 0;
	synchronized long getSequenceNumber() {
		return sequenceNumber++;
	}
	
       public String getUserLabel() {
              return user_label;
        }


       public String getVendorName() {
                return vendor_name;
        }

       public String getVersion() {
                return version;
        }


        /**
         * Must run after registration, because the names built here come from name, and
         * registration uses server, both of which are set in preRegister.
         */
        void init() {
                for (int i=0;i < equips.length; i++) {
                        try {
                               // For example, if this MBean's dn is "chassis" and the child is
                               // entity "cpu" at relative position 2 with id 5, the name is
                               // "NetraCt:dn=chassis/cpu_2,name=cpu,id=5", so each dn extends the
                               // parent's dn.
                               on_equips[i] = new ObjectName("NetraCt" + ":" +
				       "dn" + "=" + name.getKeyProperty("dn") + "/" +
                               ((EntityIf) tempEquips[i]).getEntityName() + "_" + ((EntityIf) tempEquips[i]).getEntityParentRelPos() + 
				",name=" +
                               ((EntityIf) tempEquips[i]).getEntityName() + "," +
				"id" + "=" + getEquipmentId()
						   );
				// Registering runs the child's preRegister, which gives the child the server and
				// name that its own init below needs.
				server.registerMBean(equips[i],on_equips[i]);
                        } catch (Exception mex) {
				mex.printStackTrace();
			};

                        equips[i].init();
                }


                if (equips.length > 0) {
			// Skipped when there are no sub-equipments; otherwise this MBean's name and all child
			// names go to the containment tree under "Equipment-Equipment".
			ct.createMohRelation("Equipment-Equipment",name,on_equips);
                }


                for (int i=0;i < holders.length; i++) {
                        try {

                        String sHsEntType = ((EntityIf) tempHolders[i]).getEntityName();
                        // Holder type names always end in "_slot": "pci" becomes "pci_slot", while
                        // "cpu_slot" stays as it is.
                        if (!sHsEntType.endsWith("_slot"))
                            sHsEntType += "_slot";

                        on_holders[i] = new ObjectName("NetraCt" + ":" +
				   "dn" + "=" + name.getKeyProperty("dn") + "/" +
                                   sHsEntType + "_" +
                                   ((EntityIf) tempHolders[i]).getEntityParentRelPos() +
					",name=" +
                                        sHsEntType + "," +
					"id" + "=" +
					EquipmentHolder.getEquipmentHolderId());

                                server.registerMBean(holders[i],on_holders[i]);
                        } catch (Exception mex) {
				mex.printStackTrace();
			};
                        holders[i].init();	       
		}

		
                if (holders.length > 0) {
			ct.createMohRelation("Equipment-EquipmentHolder",name,on_holders);
                }

        }


	//==================================================
	// MBeanRegistration methods
	//==================================================

	public void postDeregister() {
	}

	public void postRegister(java.lang.Boolean registrationDone) {
	}

	public void preDeregister() throws java.lang.Exception {
		// Blocks outside unregistration. stop clears the flag on a child so that it can remove
		// that child itself.
		if (remote_deletion)
			throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");
	}

        public ObjectName preRegister(MBeanServer mbs, ObjectName name)
                       throws Exception {
			// Stores the server and name that init, the setters and the notifications use later.
			this.server = mbs;
			this.name = name;
	               return name;
        }

	//
	// operations
	//

	public void setAdministrativeState(AdministrativeState state) throws
			IllegalArgumentException {
		if(state == null){
			throw new IllegalArgumentException("null value not allowed");
		}

		// An equal state sends nothing, so repeating the current value produces no notification.
		if (admin_state.equals(state) == false) {

			AdministrativeState old_state = admin_state;
			admin_state = state;

			// send Notification
			Notification notif =
					new StateChangeNotification("netract.moh.state.change",
					this, name, getSequenceNumber(),
					"Administrative State value has changed",
					"AdministrativeState",
					"AdministrativeState", old_state,
					admin_state);
			sendNotification(notif);
		}
	}

       public void setAlarmSeverityProfilePointer(ObjectName asp) {
		// new_asp starts as the argument. With null, the field is reset to the default
		// pointer, and new_asp follows it, so the notification reports the stored value.
		ObjectName old_asp = this.asp, new_asp = asp;
                if (asp != null) {
			boolean isRegistered = false;
			try {
				// isInstanceOf throws for a name that is not registered, and that failure is
				// turned into IllegalArgumentException. An unregistered name therefore fails in
				// the same way as an MBean of the wrong class.
				isRegistered = server.isInstanceOf(asp, "com.sun.ctmgx.moh.AlarmSeverityProfile");
			} catch (Exception ex) {
				throw new IllegalArgumentException("MBean " + ex.getMessage() + " not registered.");
			}
			if (!isRegistered)
				throw new IllegalArgumentException("The given ObjectName does not correspond to an MBean of class " +
							"com.sun.ctmgx.moh.AlarmSeverityProfile");
                        this.asp = asp;
		}
                else 
                        this.asp = new_asp = NetraCtDefs.OBJECT_NAME_ASP;
	  
		// A notification goes out only when the stored pointer really changes. For example,
		// passing null while the default is already set sends nothing.
		if (old_asp.equals(new_asp) == false) {
			// send Notification
			Notification notif =
					new AttributeChangeNotification("netract.moh.attribute.change", this,
							name,
							getSequenceNumber(),
							"Alarm Severity Profile Pointer has changed",
							"AlarmSeverityProfilePointer",
							"ObjectName", old_asp, new_asp);
			sendNotification(notif);
		}

        }


       public void setLocationName(String location_name) {
		String old_name = this.location_name, new_name = location_name;
                this.location_name = location_name; 

		// This comparison handles null: null to null sends nothing, null to "rack" notifies, and
		// the field is updated in every case.
		if (old_name == null ? new_name != null : old_name.equals(new_name) == false) {
			// send Notification
			Notification notif =
					new AttributeChangeNotification("netract.moh.attribute.change", this,
							name,
							getSequenceNumber(),
							"Location Name has changed",
							"LocationName",
							"String", old_name, new_name);
			sendNotification(notif);
		}

        }


	public void setUserLabel(String user_label) {

		String old_label = this.user_label, new_label = user_label;
                this.user_label = user_label; 

		// The same comparison as for the location name; the label is stored before it is compared.
		if (old_label == null ? new_label != null : old_label.equals(new_label) == false) {
			// send Notification
			Notification notif =
					new AttributeChangeNotification("netract.moh.attribute.change", this,
							name,
							getSequenceNumber(),
							"User Label has changed",
							"UserLabel",
							"String", old_label, new_label);
			sendNotification(notif);
		}

        }


        void start() {
		// The listener is attached before the children start, so changes in operStatus on this
		// equipment are reported from here on.
		equipment.addPropertyChangeListener(listener);

                for (int i=0;i < equips.length; i++) {
			//
			// send the creation notification
			//
	    		Notification notif =
					new ObjectCreationNotification("netract.moh.object.creation",
					equips[i],on_equips[i],
			    		equips[i].getSequenceNumber(),
			    		"Equipment has been created",on_equips[i],name);
			// The notification is sent from the child, so it reaches the child's listeners. It
			// carries the child's name and this MBean's name.
			equips[i].sendNotification(notif);

                    equips[i].start();
                }
                for (int i=0;i < holders.length; i++) {
			//
			// send the creation notification
			//
	    		Notification notif =
					new ObjectCreationNotification("netract.moh.object.creation",
					holders[i],on_holders[i],
			    		holders[i].getSequenceNumber(),
			    		"Equipment Holder has been created",on_holders[i],name);
			holders[i].sendNotification(notif);

			holders[i].start();
		}
        }



        /**
         * Children are stopped depth-first before this level detaches its listener and unregisters
         * them.
         */
        void stop() {
                for (int i=0;i < equips.length; i++) {
                    equips[i].stop();
                }
                for (int i=0;i < holders.length; i++) {
			holders[i].stop();
		}
		equipment.removePropertyChangeListener(listener);
		//
                // unregister the child MBeans, allowing their deletion meanwhile
		//
		for (int i=0;i < equips.length;) {
			// Holding the child's lock keeps the window with the lowered flag from overlapping the
			// child's synchronized methods, such as getSequenceNumber. The finally block restores
			// the flag even when unregistration fails.
			synchronized (equips[i]) {
				equips[i].remote_deletion = false;
	                        try {
	                                server.unregisterMBean(on_equips[i]);
	                        } catch (Exception mex) {
					mex.printStackTrace();
				} finally {
					equips[i].remote_deletion = true;
				}
				i++;
			}
                }
		for (int i=0;i < holders.length;) {
			synchronized (holders[i]) {
				holders[i].remote_deletion = false;
	                        try {
	                                server.unregisterMBean(on_holders[i]);
	                        } catch (Exception mex) {
					mex.printStackTrace();
				} finally {
					holders[i].remote_deletion = true;
				}
				i++;
			}
                }
                // Deletion notifications are sent on the child objects after unregistration.
                // NotificationBroadcasterSupport keeps its listener list in the object, so the
                // child can still send them.
                for (int i=0;i < equips.length; i++) {
			//
			// send the deletion notification
			//
	    		Notification notif =
					new ObjectDeletionNotification("netract.moh.object.deletion",
					equips[i],on_equips[i],
			    		equips[i].getSequenceNumber(),
			    		"Equipment has been deleted",on_equips[i],name);
			equips[i].sendNotification(notif);
                }
                for (int i=0;i < holders.length; i++) {
			//
			// send the deletion notification
			//
	    		Notification notif =
					new ObjectDeletionNotification("netract.moh.object.deletion",
					holders[i],on_holders[i],
			    		holders[i].getSequenceNumber(),
			    		"Equipment Holder has been deleted",on_holders[i],name);
			holders[i].sendNotification(notif);
		}
        }


	/**
	 * Uses the outer instance's name, sequence numbers and broadcaster. equip only sets the
	 * notification source.
	 */
	class PropChangeListener implements PropertyChangeListener {
		Equipment equip;

		public PropChangeListener(Equipment equip) {
			this.equip = equip;
		}

		public void propertyChange(PropertyChangeEvent event) {
			String evType = event.getPropertyName();
			// Unboxing happens before the property name is checked, so every property event from
			// the wrapped equipment must carry non-null Integer old and new values.
			int iOldState = ((Integer) event.getOldValue()).intValue();
			int iNewState = ((Integer) event.getNewValue()).intValue();
			if ( "operStatus".equals(evType) &&
					iOldState != iNewState ) {
				// The new state is stored before the notification goes out, so a listener that
				// reads getOperationalState sees the updated value.
				oper_state = OperationalState.getState(iNewState);
				//
				// send a state change notification
				//
				StateChangeNotification notif =
						new StateChangeNotification("netract.moh.state.change",
						equip, name,
				                getSequenceNumber(),
				                "Operational State value has changed",
						"OperationalState",
						"OperationalState",
						OperationalState.getState(iOldState),
						OperationalState.getState(iNewState));
				sendNotification(notif);
			}
		}
	}
}
