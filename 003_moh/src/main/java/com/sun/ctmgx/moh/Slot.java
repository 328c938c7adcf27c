/*
 * Represents an equipment holder slot as a management MBean and manages the plug-in unit MBean it
 * may contain. The constructor reads the mirrored holder's acceptable types and slot status and,
 * for a full slot, builds a plug-in unit wrapper chosen by entity name. init then registers that
 * wrapper with the MBean server and links it to the slot in the containment tree, start attaches
 * the slot listener and starts the unit, and stop undoes this in reverse. The inner listener
 * repeats the same create or remove sequence when the holder reports a slotStatus change, and the
 * setters notify only when a value actually differs.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.HolderIf;
import com.sun.ctmgx.common.PlugInUnitIf;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.management.MBeanNotificationInfo;
import javax.management.ObjectName;

/**
 * Slot class.
 *
 */
public class Slot extends EquipmentHolder implements SlotMBean
{
  /**
   * Mirrored plug-in unit read from the holder; its entity name and relative position feed the
   * MBean name built in init.
   */
  PlugInUnitIf tempPlugIn;
  /**
   * Wrapper for the contained unit, registered under on_plugin; it is only set up while the slot
   * is full.
   */
  PlugInUnit plugin;
  ObjectName on_plugin;
  PropChangeListener listener;

  String types;
  /**
   * Stays FULL when the holder reports a status code other than 0, 1 or 2.
   */
  SlotStatus slot_status = SlotStatus.FULL;
  ObjectName sw_load;

  /**
   * Constructor.
   */
  public Slot()
  {
  }

  /**
   * Constructor.
   *
   * @param h Mirror IDL Holder object.
   * @param ct Containment Tree object.
   */
  Slot(HolderIf h, ContainmentTree ct)
  {
    super(h, ct);
    type = EquipmentHolderType.SLOT;
    types = h.getAcceptableTypes();
    listener = new PropChangeListener(this);

    // 0 and 2 mean an empty slot, 1 a full one
    int old_value = h.getSlotStatus();
    // For example a holder status of 2 gives EMPTY here, so no plug-in unit is read from the
    // holder.
    if (old_value == 0 
          || old_value == 2)
      slot_status = SlotStatus.EMPTY;
    else if (old_value == 1)
      slot_status = SlotStatus.FULL;

    if (SlotStatus.FULL.equals(slot_status))
    {
      tempPlugIn = h.getPlugInUnit();

      // Creating MOH PlugInUnit object
      if (tempPlugIn != null)
      {
        // Entity name "coyote" or "fan" selects a specialised wrapper; any other name gets the
        // generic PlugInUnit.
        if ("coyote".equals(((EntityIf)tempPlugIn).getEntityName()))
          plugin = new PlugInUnitCoyote(tempPlugIn, ct);
        else if ("fan".equals(((EntityIf)tempPlugIn).getEntityName()))
          plugin = new PlugInUnitFan(tempPlugIn, ct);
        else
          plugin = new PlugInUnit(tempPlugIn, ct);
      }
    }
  }

  public String getAcceptablePlugInUnitTypes()
  {
    return types;
  }

  public MBeanNotificationInfo[] getNotificationInfo()
  {
    MBeanNotificationInfo super_not_info[] = super.getNotificationInfo();
    ArrayList not_info = new ArrayList();
    for (int i = 0; i < super_not_info.length; i++)
      not_info.add(super_not_info[i]);
    not_info.add(new MBeanNotificationInfo(new String[]{"netract.moh.attribute.change"}, "com.sun.ctmgx.moh.AttributeChangeNotification", "Sent when an attribute changes its value."));
    return (MBeanNotificationInfo[])not_info.toArray(super_not_info);
  }

  public SlotStatus getSlotStatus()
  {
    return slot_status;
  }

  public ObjectName getSoftwareLoad()
  {
    return sw_load;
  }

  /**
   * Initialization method.
   * Registers PlugInUnit MOH objects contained in the Slot object and
   * creates relation ships between them.
   */
  void init()
  {
    // Only a full slot has a unit to register; for an empty slot init does nothing.
    if (slot_status == SlotStatus.FULL)
    {
      try
      {
        // The name nests the unit under the slot's dn, e.g. slot dn a/b, entity fan at position 2
        // and id 7 give NetraCt:dn=a/b/fan_2,name=fan,id=7.
        on_plugin = 
          new ObjectName("NetraCt:dn=" + name.getKeyProperty("dn") + "/" +
                         ((EntityIf)tempPlugIn).getEntityName() + "_" +
                         ((EntityIf)tempPlugIn).getEntityParentRelPos() + 
                         ",name=" + ((EntityIf)tempPlugIn).getEntityName() +
                         ",id=" + PlugInUnit.getPlugInUnitId());
        server.registerMBean(plugin, on_plugin);
      }
      catch (Exception e)
      {
        // A failed registration is only printed; the unit is still initialised and related to the
        // slot below.
        e.printStackTrace();
      }

      // Initializing PlugInUnit MOH object
      plugin.init();
      ObjectName ob_names[] = new ObjectName[1];
      ob_names[0] = on_plugin;

      // Creating relationships between PlugInUnit objects and Slot object
      ct.createMohRelation("EquipmentHolder-PlugInUnit", name, ob_names);
    }
  }

  /**
   * Setter for Acceptable PlugIn Unit Types attribute.
   *
   * @param t Acceptable PlugIn Unit Types.
   */

  public void setAcceptablePlugInUnitTypes(String t)
  {
    String old_types = types;
    String new_types = t;
    types = t;
    // The notification is sent only when the text differs; the new value is stored either way.
    if (old_types.equals(new_types) == false)
    {
      AttributeChangeNotification an =
        new AttributeChangeNotification("netract.moh.attribute.change", this,
                                        name, getSequenceNumber(),
                                        "Acceptable PlugIn Unit Types has changed",
                                        "AcceptablePlugInUnitTypes", "String",
                                        old_types, new_types);
      sendNotification(an);
    }
  }

  /**
   * Setter for Software Load attribute.
   *
   * @param sw Software Load.
   */
  public void setSoftwareLoad(ObjectName sw)
  {
    ObjectName old_sw_load = sw_load;
    ObjectName new_sw_load = sw;
    sw_load = sw;
    // Null-aware comparison: null to null sends nothing, while null to a name or a name to null
    // counts as a change.
    if ((old_sw_load == null) ? (new_sw_load != null)
                              : (old_sw_load.equals(new_sw_load) == false))
    {
      AttributeChangeNotification an =
        new AttributeChangeNotification("netract.moh.attribute.change", this,
                                        name, getSequenceNumber(),
                                        "Software Load has changed",
                                        "SoftwareLoad", "ObjectName",
                                        old_sw_load, new_sw_load);
      sendNotification(an);
    }
  }

  /**
   * Start method. 
   * 
   * Adds the property listener to the holder and starts the PlugInUnit.
   */
  void start()
  {
    // The listener is attached before the creation notification and the unit's start, so slot
    // status changes from here on are handled.
    holder.addPropertyChangeListener(listener);

    // Updating Slot MBeans
    if (SlotStatus.FULL.equals(slot_status))
    {
      ObjectCreationNotification on =
         new ObjectCreationNotification("netract.moh.object.creation",
                                        plugin, on_plugin,
                                        plugin.getSequenceNumber(),
                                        "PlugInUnit has been created",
                                        on_plugin, name);
      plugin.sendNotification(on);
      plugin.start();
    }
  }

  /**
   * Stop method.
   *
   * Stops the PlugInUnit, removes the property listener from the holder
   * and unregisters the PlugInUnit MBean.
   */
  void stop()
  {
    if (SlotStatus.FULL.equals(slot_status))
    {
      // The unit is stopped before the slot stops listening and before its MBean is unregistered.
      plugin.stop();
    }

    holder.removePropertyChangeListener(listener);

    // Updating Slot MBeans
    if (SlotStatus.FULL.equals(slot_status))
    {
      // remote_deletion is cleared only for the unregister call, while holding the unit's monitor,
      // and the finally block sets it back to true even when unregistering throws.
      synchronized (plugin)
      {
        plugin.remote_deletion = false;
        try
        {
          server.unregisterMBean(on_plugin);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        finally
        {
          plugin.remote_deletion = true;
        }
      }

      // The deletion notification is sent through the unit after it has been unregistered, reusing
      // its former object name.
      ObjectDeletionNotification on_del =
        new ObjectDeletionNotification("netract.moh.object.deletion",
                                       plugin, on_plugin,
                                       plugin.getSequenceNumber(),
                                       "PlugInUnit has been deleted",
                                       on_plugin, name);
      plugin.sendNotification(on_del);
    }
  }

  /**
   * Scalar attribute change listener.
   */
  class PropChangeListener implements PropertyChangeListener
  {
    Slot slot;

    public PropChangeListener(Slot s)
    {
      slot = s;
    }

    /**
     * Property change listener.
     *
     * @param e Property change event occurred.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      // Both values are unboxed before the property name is checked, so every event here is
      // expected to carry Integer old and new values.
      int old_value = ((Integer)e.getOldValue()).intValue();
      int new_value = ((Integer)e.getNewValue()).intValue();

      if ("slotStatus".equals(name) && old_value != new_value)
      {
        SlotStatus old_slotstatus = slot_status;
        // Unlike the constructor, only 1 and 0 are mapped here; a change to 2 leaves slot_status
        // as it was, yet the attribute notification below is still sent, with equal old and new
        // values.
        if (new_value == 1)
          slot_status = SlotStatus.FULL;
        else if (new_value == 0)
          slot_status = SlotStatus.EMPTY;

        AttributeChangeNotification an =
          new AttributeChangeNotification("netract.moh.attribute.change",
                                          slot, Slot.this.name,
                                          getSequenceNumber(),
                                          "Slot Status has changed",
                                          "SlotStatus", "SlotStatus",
                                          old_slotstatus, slot_status);
        sendNotification(an);

        if (new_value == 1)
        {
          // On insertion the generic PlugInUnit wrapper is used whatever the entity name; init
          // registers it because slot_status is already FULL.
          tempPlugIn = holder.getPlugInUnit();
          plugin = new PlugInUnit(tempPlugIn, ct);
          init();

          ObjectCreationNotification on =
            new ObjectCreationNotification("netract.moh.object.creation",
                                           plugin, on_plugin,
                                           plugin.getSequenceNumber(),
                                           "PlugInUnit has been created",
                                           on_plugin, Slot.this.name);
          plugin.sendNotification(on);
          plugin.start();
        }
        else if (new_value == 0 && SlotStatus.FULL.equals(old_slotstatus))
        {
          // Removal is handled only when the slot was previously full, so an empty report for an
          // empty slot touches no unit; the steps mirror stop but leave the slot listener
          // attached.
          plugin.stop();
          synchronized (plugin)
          {
            plugin.remote_deletion = false;
            try
            {
              server.unregisterMBean(on_plugin);
            }
            catch (Exception ex)
            {
              ex.printStackTrace();
            }
            finally
            {
              plugin.remote_deletion = true;
            }
          }

          ObjectDeletionNotification on_del =
            new ObjectDeletionNotification("netract.moh.object.deletion",
                                           plugin, on_plugin,
                                           plugin.getSequenceNumber(),
                                           "PlugInUnit has been deleted",
                                           on_plugin, Slot.this.name);
          plugin.sendNotification(on_del);
        }
      }
    }
  }
}
