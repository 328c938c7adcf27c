/*
 * MBean that maps alarm type strings to AlarmSeverity values and broadcasts an attribute-change
 * notification when the map changes. preRegister records the ObjectName that serves as the source
 * name of each notification, so a setter called before registration sends a null name. Both
 * setters and the sequence counter lock the same instance.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.management.JMRuntimeException;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

public class AlarmSeverityProfile extends NotificationBroadcasterSupport
implements AlarmSeverityProfileMBean, MBeanRegistration, Serializable {

    public AlarmSeverityProfile() {
        this.list = new HashMap();
    }

    /**
     * Keeps the given map itself, not a copy, so the caller and this MBean share it.
     */
    public AlarmSeverityProfile(Map list) {
        this.list = list;
    }

    /**
     * An alarm type with no entry, or with a null entry, throws IllegalArgumentException instead
     * of returning null.
     */
    public AlarmSeverity getAlarmSeverity(String alarmType) {
        AlarmSeverity alarmSeverity = (AlarmSeverity)list.get(alarmType);
        if (alarmSeverity == null)
          throw new IllegalArgumentException("No severity associated with the specified alarm type");
        return alarmSeverity;
    }

    public Map getAlarmSeverityList() {
        return list;
    }

    public MBeanNotificationInfo[] getNotificationInfo() {
        return new MBeanNotificationInfo[] {
          new MBeanNotificationInfo(new String[]{"netract.moh.attribute.change"},
          "com.sun.ctmgx.moh.AttributeChangeNotification", "Sent when an attribute changes its value.")
        };
    }

    private synchronized long getSequenceNumber() {
        return sequenceNumber++;
    }

    public void postDeregister() {
    }

    public void postRegister(Boolean b){
    }

    /**
     * Deregistration is refused only for the instance registered under
     * NetraCtDefs.OBJECT_NAME_ASP.
     */
    public void preDeregister() throws Exception {
        if (name.equals(NetraCtDefs.OBJECT_NAME_ASP))
            throw new JMRuntimeException("Remote deletion of instances of this MBean is not allowed.");
    }

    public ObjectName preRegister(MBeanServer server, ObjectName registeredName) throws Exception {
        this.server = server;
        name = registeredName;
        return name;
    }

    public synchronized void setAlarmSeverity(String alarmType, AlarmSeverity alarmSeverity)
                                   throws IllegalArgumentException {
        if (alarmType == null || alarmSeverity == null)
            throw new IllegalArgumentException("null values are not allowed");
        // A missing entry reads as null, which never equals a severity, so a first assignment also
        // notifies, while setting the same severity again sends nothing. Example: {type: MAJOR}
        // set to CRITICAL copies the old map with MAJOR, puts CRITICAL, then sends with the next
        // sequence number.
        if (!alarmSeverity.equals((AlarmSeverity)list.get(alarmType))) {
             Map oldList = new HashMap(list);
             list.put(alarmType, alarmSeverity);
             sendNotification(new AttributeChangeNotification("netract.moh.attribute.change",
             this, name, getSequenceNumber(), "Alarm Severity List has changed", "AlarmSeverityList", "Map",
             oldList, list));
        }
    }

    /**
     * Notifies on every call, even when the new map equals the old one.
     */
    public synchronized void setAlarmSeverityList(Map theList) {
        Map oldList = list;
        list = theList;
        sendNotification(new AttributeChangeNotification("netract.moh.attribute.change", this,
        name, getSequenceNumber(), "Alarm Severity List has changed", "AlarmSeverityList", "Map", oldList, list));
    }

    private MBeanServer server;

    private ObjectName name;

    private Map list;

    /**
     * Transient, so a deserialized profile restarts its numbering at 0.
     */
    private transient long sequenceNumber = 0;

}
