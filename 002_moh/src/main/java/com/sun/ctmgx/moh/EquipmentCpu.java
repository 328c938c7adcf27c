/*
 * Models a CPU as managed equipment that watches its temperature and raises high-temperature alarm
 * notifications. The constructor seeds the current temperature and both thresholds from the Cpu
 * object and creates a PropChangeListenerCpu. That listener keeps the three cached values in step
 * with property change events and, on each temperature update above a threshold, looks up a
 * severity and sends an AlarmNotification. getNotificationInfo advertises this alarm type
 * alongside the notifications inherited from Equipment.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.Cpu;
import com.sun.ctmgx.common.EquipmentIf;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.management.MBeanNotificationInfo;

/**
 * Cpu Equipment class. 
 *
 */
public class EquipmentCpu extends Equipment 
{
  /* Cpu attributes */
  Cpu cpu;
  int currentTemperature;
  int warningThreshold;
  int shutdownThreshold;

  /**
   * Scalar attribute change listener.
   */
  class PropChangeListenerCpu extends Equipment.PropChangeListener
  {
    public PropChangeListenerCpu(Equipment e)
    {
      super(e);
    }

    /**
     * Property change listener method.
     *
     * @param e Property change event occurred.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();
      // Both values are unboxed, so each event reaching this listener must carry non-null Integer
      // old and new values, or it throws before the name is checked.
      int old_value = ((Integer)e.getOldValue()).intValue();
      int new_value = ((Integer)e.getNewValue()).intValue();

      if ("currentTemperature".equals(name))
      {
        currentTemperature = new_value;
        // Shutdown is tested first, so one event gives at most one alarm. With warning 70 and
        // shutdown 90, a reading of 95 sends only the shutdown alarm, 80 sends the warning, and 90
        // sends the warning because the tests are strict; an alarm goes out for every reading
        // above a threshold, not just the first.
        if (currentTemperature > shutdownThreshold)
        {
          sendHighTempAlarm("Shutdown threshold exceeded");
        }
        else if (currentTemperature > warningThreshold)
        {
          sendHighTempAlarm("Warning threshold exceeded");
        }
      }
      else if ("warningThreshold".equals(name))
        warningThreshold = new_value;
      else if ("shutdownThreshold".equals(name))
        shutdownThreshold = new_value;
    }

    void sendHighTempAlarm(String add_text) 
    {
      AlarmSeverity severity = AlarmSeverity.INDETERMINATE;
      try 
      {
        Object params1[] = 
        {
          "netract.moh.alarm.high.temperature"
        };
        String sig[] = 
        {
          "java.lang.String"
        };
        // Asks the MBean named asp for the severity of this alarm type; a null answer or any
        // exception leaves INDETERMINATE.
        AlarmSeverity result = (AlarmSeverity)
          server.invoke(asp, "getAlarmSeverity", params1, sig);
        if (result == null) severity = AlarmSeverity.INDETERMINATE;
        else severity = result;
      }
      catch (Exception ex) 
      {
        severity = AlarmSeverity.INDETERMINATE;
      }

      // The type string matches the entry that getNotificationInfo adds.
      AlarmNotification al = 
        new AlarmNotification("netract.moh.alarm.high.temperature",
                              equip,
                              name,
                              getSequenceNumber(),
                              "High Temperature Alarm Notification",
                              severity, add_text, false, null,
                              "no repair action defined", null);
      sendNotification(al);
    }
  }

  /**
   * Constructor.
   */
  public EquipmentCpu()
  {
  }

  /**
   * Constructor.
   *
   * @param e Mirror IDL Cpu object.
   * @param ct Containment Tree object.
   */
  EquipmentCpu(EquipmentIf e, ContainmentTree ct)
  {
    super(e, ct);
    cpu = (Cpu)e;
    listener = new PropChangeListenerCpu(this);
    // Seeding the thresholds means the first temperature event is compared against the Cpu's
    // values rather than zero.
    currentTemperature = cpu.getCurrentTemperature();
    warningThreshold = cpu.getWarningThreshold();
    shutdownThreshold = cpu.getShutdownThreshold();
  }

  public MBeanNotificationInfo[] getNotificationInfo()
  {
    MBeanNotificationInfo super_not_info[] = super.getNotificationInfo();
    ArrayList not_info = new ArrayList();
    for (int i = 0; i < super_not_info.length; i++)
      not_info.add(super_not_info[i]);
    not_info.add(new MBeanNotificationInfo(new String[]{"netract.moh.alarm.high.temperature"}, "com.sun.ctmgx.moh.AlarmNotification", "Sent when a problem occurs and an alarm is to be sent."));
    // The list is one entry longer than super_not_info, so toArray allocates a new array of that
    // runtime type; with two inherited entries the result has three.
    return (MBeanNotificationInfo[])not_info.toArray(super_not_info);
  }
}
