/*
 * Models one equipment slot as an MBean built from a HolderIf. It turns the holder's slot status
 * code into a SlotStatus and, when the slot is full, wraps the holder's plug-in in a PlugInUnit
 * MBean whose subclass is picked by entity name. The calls must run in order: the constructor
 * builds the plug-in, init registers it under a derived ObjectName and links it to the slot in the
 * containment tree, start subscribes to holder property changes and announces the plug-in, and
 * stop undoes both. After start, the inner PropChangeListener keeps slot_status in step with the
 * holder and creates or removes the plug-in MBean when a unit is inserted or pulled.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.HolderIf;
import com.sun.ctmgx.common.MCTConst;
import com.sun.ctmgx.common.PlugInUnitIf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.management.MBeanNotificationInfo;
import javax.management.ObjectName;

public class Slot extends EquipmentHolder implements SlotMBean {

    /**
     * Raw plug-in taken from the holder; it is kept because init reads its entity name and
     * parent-relative position to build on_plugin.
     */
    PlugInUnitIf tempPlugIn;
    PlugInUnit plugin;
    /**
     * Set only by init; start, stop and the listener use it as the registered name of the plug-in
     * and as the name carried in its creation and deletion notifications.
     */
    ObjectName on_plugin;
    PropChangeListener listener;
    String types;
    /**
     * Defaults to FULL, and the constructor leaves it FULL for any holder code other than the
     * three MCTConst values it switches on.
     */
    SlotStatus slot_status = SlotStatus.FULL;
    ObjectName sw_load;

    public Slot() {
        super();
    }

    Slot(HolderIf holder, ContainmentTree ct) {
        super(holder, ct);
        type = EquipmentHolderType.SLOT;
        types = holder.getAcceptableTypes();
        listener = new PropChangeListener(this);

        // get it slot status
        int status = holder.getSlotStatus();
        switch (status) {
        case MCTConst.FRU_PRESENT:
            slot_status = SlotStatus.FULL;
            break;
        case MCTConst.FRU_NOT_AVAILABLE:
        case MCTConst.FRU_NOT_PRESENT:
            slot_status = SlotStatus.EMPTY;
        }

        // plugin stays null if the slot is empty or if the holder returns no plug-in unit.
        if (SlotStatus.FULL.equals(slot_status)) {
            tempPlugIn = holder.getPlugInUnit();
            if (tempPlugIn != null) {
                // Entity name "coyote" selects PlugInUnitCoyote and "fan" selects PlugInUnitFan;
                // any other name gets the plain PlugInUnit. The listener repeats this same choice
                // on insertion.
                if ("coyote".equals(((EntityIf)tempPlugIn).getEntityName())) {
                    plugin = new PlugInUnitCoyote(tempPlugIn, ct);
                } else if ("fan".equals(((EntityIf)tempPlugIn).getEntityName())) {
                    plugin = new PlugInUnitFan(tempPlugIn, ct);
                } else {
                    plugin = new PlugInUnit(tempPlugIn, ct);
                }
            }
        }
    }

    /**
     * Get the acceptable PlugIn Unit Types.
     * @return acceptable PlugIn Unit Types.
     */
    public String getAcceptablePlugInUnitTypes() {
        return types;
    }

    public MBeanNotificationInfo[] getNotificationInfo() {
        // Starts from the superclass descriptors and appends one for the attribute-change
        // notifications that the setters and the listener send.
        MBeanNotificationInfo[] notifs = super.getNotificationInfo();
        ArrayList input = new ArrayList();
        for (int i = 0; i < notifs.length; i++) {
            input.add(notifs[i]);
        }

        input.add(new MBeanNotificationInfo(new String[] {
                                                "netract.moh.attribute.change"}, // notification types array
        "com.sun.ctmgx.moh.AttributeChangeNotification", "Sent when an attribute changes its value."));

        // The list has one element more than notifs, so toArray(notifs) allocates a new array of
        // the same type. For example, 2 inherited entries give a list of 3 and a new array of
        // length 3, and notifs is left untouched.
        MBeanNotificationInfo[] notifInfo = (MBeanNotificationInfo[])input.toArray(notifs);
        return notifInfo;
    }

    /**
     * Get the Slot Status.
     * @return Slot Status.
     */
    public SlotStatus getSlotStatus() {
        return slot_status;
    }

    /**
     * Get the Software Load ObjectName.
     * @return Software Load ObjectName.
     */
    public ObjectName getSoftwareLoad() {
        return sw_load;
    }

    void init() {
        // Empty slots register nothing. The == test works because slot_status is only ever
        // assigned the EMPTY or FULL constants within this class.
        if (slot_status == SlotStatus.FULL) {
            try {
                // Builds a name of the form NetraCt:dn=<slot dn>/<entity name>_<parent
                // position>,name=<entity name>,id=<value of PlugInUnit.getPlugInUnitId()>.
                on_plugin = new ObjectName(new StringBuffer().append("NetraCt:dn=").append(name.getKeyProperty("dn"))
                                           .append("/").append(((EntityIf)tempPlugIn).getEntityName()).append("_")
                                           .append(((EntityIf)tempPlugIn).getEntityParentRelPos()).append(",name=")
                                           .append(((EntityIf)tempPlugIn).getEntityName()).append(",id=")
                                           .append(PlugInUnit.getPlugInUnitId()).toString());
                server.registerMBean(plugin, on_plugin);
            }
            catch (Exception e) {
                // A failed name build or registration is only printed; execution still continues
                // to plugin.init() and the relation below.
                e.printStackTrace();
            }
            plugin.init();
            ct.createMohRelation("EquipmentHolder-PlugInUnit", name,
                                 new ObjectName[] { on_plugin });
        }
    }

    /**
     * Set the acceptable PlugIn Unit Types.
     * @param types acceptable PlugIn Unit Types.
     */
    public void setAcceptablePlugInUnitTypes(String types) {
        String oldValue = this.types;
        String newValue = types;
        this.types = types;
        // A notification is sent only when the value really changes; setting the same string again
        // sends nothing.
        if (!oldValue.equals(newValue)) {
            sendNotification(new AttributeChangeNotification("netract.moh.attribute.change", this, name, getSequenceNumber(),
                                 "Acceptable PlugIn Unit Types has changed", "AcceptablePlugInUnitTypes", "String",
                                 oldValue, newValue));
        }
    }

    /**
     * Set the Software Load ObjectName.
     * @param sw_load Software Load ObjectName.
     */
    public void setSoftwareLoad(ObjectName sw_load) {
        ObjectName oldValue = this.sw_load;
        ObjectName newValue = sw_load;
        this.sw_load = sw_load;
        // The comparison is null-aware. Going from null to null sends nothing, while null to a
        // name or a name to null both notify, since equals(null) is false.
        if (oldValue == null ? newValue != null : !oldValue.equals(newValue)) {
            sendNotification(new AttributeChangeNotification("netract.moh.attribute.change", this, name,
                                 getSequenceNumber(), "Software Load has changed", "SoftwareLoad", "ObjectName",
                                 oldValue, newValue));
        }
    }

    void start() {
        // The listener is added first so that status changes from this point on are seen. init
        // must already have run, because the creation notification carries on_plugin.
        holder.addPropertyChangeListener(listener);
        if (SlotStatus.FULL.equals(slot_status)) {
            // send the object creation notif
            ObjectCreationNotification notification = new ObjectCreationNotification("netract.moh.object.creation",
                    plugin, on_plugin, plugin.getSequenceNumber(), "PlugInUnit has been created", on_plugin, name);
            plugin.sendNotification(notification);
            plugin.start();
        }
    }

    void stop() {
        if (SlotStatus.FULL.equals(slot_status))
            plugin.stop();
        holder.removePropertyChangeListener(listener);

        if (SlotStatus.FULL.equals(slot_status)) {
            // if the status is full, delete the plugin from server
            synchronized (plugin) {
                plugin.remote_deletion = false;
                try {
                    server.unregisterMBean(on_plugin);
                }
                catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    plugin.remote_deletion = true;
                }
            }
            // send the object deletion notif
            ObjectDeletionNotification notification = new ObjectDeletionNotification("netract.moh.object.deletion",
                    plugin, on_plugin, plugin.getSequenceNumber(), "PlugInUnit has been deleted", on_plugin, name);
            plugin.sendNotification(notification);
        }
    }


    /**
     * Reacts to holder property events after start. Every event must carry Integer old and new
     * values, because they are cast before the property name is checked.
     */
    class PropChangeListener implements PropertyChangeListener {
        Slot slot;

        public PropChangeListener(Slot slot) {
            this.slot = slot;
        }

        public void propertyChange(PropertyChangeEvent evt) {
            String prop = evt.getPropertyName();
            int oldStatus = ((Integer)evt.getOldValue()).intValue();
            int newStatus = ((Integer)evt.getNewValue()).intValue();
            AttributeChangeNotification notif;
            // Captured before the switch overwrites slot_status, so that the notification and the
            // removal test below see the previous value.
            SlotStatus old_status = slot_status;

            if ("slotStatus".equals(prop) && oldStatus != newStatus) {
                // Here only codes 1, 0 and 2 change slot_status. Any other code still sends the
                // notification, with old and new values equal.
                switch (newStatus) {
                case MCTConst.FRU_PRESENT:
                    slot_status = SlotStatus.FULL;
                    break;
                case MCTConst.FRU_NOT_AVAILABLE:
                case MCTConst.FRU_NOT_PRESENT:
                    slot_status = SlotStatus.EMPTY;
                    break;
                }
                notif = new AttributeChangeNotification("netract.moh.attribute.change", slot, name, getSequenceNumber(),
                                                        "Slot Status has changed", "SlotStatus", "SlotStatus",
                                                        old_status, slot_status);
                sendNotification(notif);
                // On insertion, plugin is rebuilt from the holder and init then registers and
                // links it. Only after that is it announced and started, the same order as the
                // constructor, init and start.
                if (newStatus == MCTConst.FRU_PRESENT) {
                    // if the status is full, create the plugin
                    tempPlugIn = holder.getPlugInUnit();
                    if (tempPlugIn != null) {
                        if ("coyote".equals(((EntityIf)tempPlugIn).getEntityName())) {
                            plugin = new PlugInUnitCoyote(tempPlugIn, ct);
                        } else if ("fan".equals(((EntityIf)tempPlugIn).getEntityName())) {
                            plugin = new PlugInUnitFan(tempPlugIn, ct);
                        } else {
                            plugin = new PlugInUnit(tempPlugIn, ct);
                        }
                    }
                    init();
                    // send the object creation notif
                    ObjectCreationNotification creationNotif = new ObjectCreationNotification(
                            "netract.moh.object.creation", plugin, on_plugin, plugin.getSequenceNumber(),
                            "PlugInUnit has been created", on_plugin, name);
                    plugin.sendNotification(creationNotif);
                    plugin.start();
                } else if ((newStatus == MCTConst.FRU_NOT_PRESENT || newStatus == MCTConst.FRU_NOT_AVAILABLE) && SlotStatus.FULL.equals(old_status)) {
                    plugin.stop();
                    // if the status is empty, delete the plugin from server
                    synchronized (plugin) {
                        plugin.remote_deletion = false;
                        try {
                            server.unregisterMBean(on_plugin);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            plugin.remote_deletion = true;
                        }
                    }
                    // send the object deletion notif
                    ObjectDeletionNotification deletionNotif = new ObjectDeletionNotification(
                            "netract.moh.object.deletion", plugin, on_plugin, plugin.getSequenceNumber(),
                            "PlugInUnit has been deleted", on_plugin, name);
                    plugin.sendNotification(deletionNotif);
                }
            }
        }
    }
}
