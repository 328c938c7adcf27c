/*
 * Mirrors a fan plug-in unit's operational state as management notifications. The constructor
 * assigns a fan-specific listener; on each operStatus change it derives the availability status,
 * raises a fan failure alarm when the fan becomes disabled, and then emits attribute and state
 * change notifications. The alarm's severity comes from the alarm severity profile MBean through
 * the MBean server. The extra fan failure alarm type is advertised through getNotificationInfo
 * next to the parent's types.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.EntityIf;
import com.sun.ctmgx.common.PlugInUnitIf;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.management.MBeanNotificationInfo;

/**
 * PlugInUnitFan class.
 *
 */
public class PlugInUnitFan extends PlugInUnit
{
  /**
   * Scalar attribute change listener.
   */
  class PropChangeListenerFan extends PropChangeListener
  {
    public PropChangeListenerFan(PlugInUnit p)
    {
      super(p);
    }

    /**
     * Property change listener method.
     *
     * @param e Property change event occurred.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      // The previous state is taken from the cached oper_state field rather than from the event,
      // so an event carrying the already-known state fails the comparison below and is ignored.
      int old_value = oper_state.intValue();
      // The new value is unboxed before the property name is tested, so every event delivered here
      // is expected to carry an Integer.
      int new_value = ((Integer)e.getNewValue()).intValue();

      if ("operStatus".equals(name) && old_value != new_value)
      {
        // Only ENABLED and DISABLED change availability; any other state keeps the current
        // availability, so no attribute notification follows for it. For example AVAILABLE with a
        // change to DISABLED sets FAILED, sends the alarm, then reports AVAILABLE to FAILED.
        AvailabilityStatus old_availstatus = avail_status;
        if (new_value == OperationalState.ENABLED.intValue())
          avail_status = AvailabilityStatus.AVAILABLE;
        else if (new_value == OperationalState.DISABLED.intValue())
        {
          avail_status = AvailabilityStatus.FAILED;
          sendFanFailAlarm();
        }
        if (old_availstatus != avail_status)
        {
          AttributeChangeNotification an =
            new AttributeChangeNotification("netract.moh.attribute.change",
                                            pi, PlugInUnitFan.this.name,
                                            getSequenceNumber(),
                                            "Availability Status has changed",
                                            "AvailabilityStatus",
                                            "AvailabilityStatus",
                                            old_availstatus, avail_status);
          sendNotification(an);
        }

        // The cached state is updated before the state change notification is built, so later
        // events compare against the new value; the notification rebuilds both states from the raw
        // integers.
        oper_state = OperationalState.getState(new_value);
        StateChangeNotification s =
          new StateChangeNotification("netract.moh.state.change",
                                      pi, PlugInUnitFan.this.name,
                                      getSequenceNumber(),
                                      "Operational State value has changed",
                                      "OperationalState", "OperationalState",
                                      OperationalState.getState(old_value),
                                      OperationalState.getState(new_value));
        sendNotification(s);
      }
    }

    void sendFanFailAlarm() 
    {
      // Starts at INDETERMINATE and keeps it when the profile returns null or the invoke call
      // throws.
      AlarmSeverity severity = AlarmSeverity.INDETERMINATE;
      try 
      {
        Object params1[] = 
        {
          "netract.moh.alarm.fan.failure"
        };
        String sig[] = 
        {
          "java.lang.String"
        };
        // Asks the alarm severity profile MBean, through the MBean server, for the severity
        // configured for the fan failure alarm type.
        AlarmSeverity result = (AlarmSeverity)
          server.invoke(asp, "getAlarmSeverity", params1, sig);
        if (result == null) severity = AlarmSeverity.INDETERMINATE;
        else severity = result;
      }
      catch (Exception ex) 
      {
        severity = AlarmSeverity.INDETERMINATE;
      }

      // Builds the additional text from the fan's relative position within its parent, e.g.
      // position 2 gives "fan 2 failed".
      StringBuffer buf = new StringBuffer();
      buf.append("fan ");
      buf.append(((EntityIf)plugin).getEntityParentRelPos());
      buf.append(" failed");
      String add_text = buf.toString();
      AlarmNotification al = 
        new AlarmNotification("netract.moh.alarm.fan.failure",
                              pi,
                              name,
                              getSequenceNumber(),
                              "Fan Failure Alarm Notification",
                              severity, add_text, false, null,
                              "no repair action defined", null);
      sendNotification(al);
    }
  }

  /**
   * Constructor.
   */
  public PlugInUnitFan()
  {
  }

  /**
   * Constructor.
   *
   * @param p Mirror IDL PlugInUnit object.
   * @param ct Containment Tree object.
   */
  PlugInUnitFan(PlugInUnitIf p, ContainmentTree ct)
  {
    super(p, ct);
    // Assigned after the parent constructor has run, so the fan-specific listener is the one held
    // in listener.
    listener = new PropChangeListenerFan(this);
  }

  /**
   * Returns the parent's notification types plus the fan failure alarm; passing the parent array
   * to toArray only fixes the element type, since the list holds one more entry and a new array is
   * allocated.
   */
  public MBeanNotificationInfo[] getNotificationInfo()
  {
    MBeanNotificationInfo super_not_info[] = super.getNotificationInfo();
    ArrayList not_info = new ArrayList();
    for (int i = 0; i < super_not_info.length; i++)
      not_info.add(super_not_info[i]);
    not_info.add(new MBeanNotificationInfo(new String[]{"netract.moh.alarm.fan.failure"}, "com.sun.ctmgx.moh.AlarmNotification", "Sent when a problem occurs and an alarm is to be sent."));
    return (MBeanNotificationInfo[])not_info.toArray(super_not_info);
  }
}
