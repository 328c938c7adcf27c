/*
 * Client-side proxy that forwards each AlarmSeverityProfile call to a remote MBean server,
 * addressing the MBean by the ObjectName in the ObjectInstance given at construction. bind or
 * setRemoteMBeanServer must run before any forwarding call, because remMBeanServer starts null.
 * Operations go through invoke with explicit signatures, and the whole list goes through
 * getAttribute and setAttribute. Listener calls also need the bound server to be a
 * ClientNotificationHandler.
 */
package com.sun.ctmgx.moh;

import com.sun.jdmk.NotificationBroadcasterProxy;
import com.sun.jdmk.Proxy;
import com.sun.jdmk.comm.ClientNotificationHandler;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;

import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class AlarmSeverityProfileProxy implements AlarmSeverityProfileProxyMBean, Proxy,
NotificationBroadcasterProxy {

    public AlarmSeverityProfileProxy(ObjectInstance objInst) {
        objectInstance = objInst;
    }

    /**
     * The name argument is ignored, so listeners always attach to this proxy's own MBean; a server
     * that isn't a ClientNotificationHandler makes the cast throw ClassCastException.
     */
    public synchronized void addNotificationListener(ObjectName name, NotificationListener listener,
    NotificationFilter filter, java.lang.Object handback) throws InstanceNotFoundException {
        ((ClientNotificationHandler)remMBeanServer).addNotificationListener(objectInstance.getObjectName(),
        listener, filter, handback);
    }

    /**
     * Throws CommunicationException for a second bind while a server is set and for a null
     * adaptor; otherwise it registers this proxy with the adaptor.
     */
    public void bind(RemoteMBeanServer Adaptor) {
        if (remMBeanServer != null)
            throw new CommunicationException("ProxyMbean not disconnected");
        if (Adaptor == null)
            throw new CommunicationException("ProxyMbean can not connect to null adaptor");
        remMBeanServer = Adaptor;
        remMBeanServer.addProxy(this);
    }

    public void deleteMBean() throws InstanceNotFoundException , MBeanRegistrationException {
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

    public AlarmSeverity getAlarmSeverity(String alarmType) throws InstanceNotFoundException , ReflectionException , MBeanException {
        // The signature array must name the remote method's parameter types exactly, here one
        // String, or the server can't resolve the operation.
        return (AlarmSeverity)remMBeanServer.invoke(objectInstance.getObjectName(),
        "getAlarmSeverity", new java.lang.Object[] {alarmType}, new java.lang.String[] {"java.lang.String"});
    }

    public Map getAlarmSeverityList() throws InstanceNotFoundException , AttributeNotFoundException ,
    ReflectionException , MBeanException {
        // By standard MBean naming, "AlarmSeverityList" resolves to the MBean's
        // getAlarmSeverityList getter.
        return (Map)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AlarmSeverityList");
    }

    public ObjectInstance getMBeanObjectInstance() {
        return objectInstance;
    }

    public RemoteMBeanServer getRemoteMBeanServer() {
        return remMBeanServer;
    }

    /**
     * Bound here means only that a server reference is set, whether by bind or by
     * setRemoteMBeanServer.
     */
    public boolean isBound() {
        if (remMBeanServer == null)
            return false;
        else
            return true;
        }

    public synchronized void removeNotificationListener(ObjectName name, NotificationListener listener)
    throws InstanceNotFoundException ,
    ListenerNotFoundException {
        ((ClientNotificationHandler)remMBeanServer).removeNotificationListener(objectInstance.getObjectName(),
        listener);
    }

    public void setAlarmSeverity(String alarmType, AlarmSeverity alarmSeverity) throws
    InstanceNotFoundException , ReflectionException , MBeanException {
        // The second signature entry must match AlarmSeverity's fully qualified class name.
        remMBeanServer.invoke(objectInstance.getObjectName(), "setAlarmSeverity", new java.lang.Object[] {
        alarmType, alarmSeverity }, new String[] {
        "java.lang.String", "com.sun.ctmgx.moh.AlarmSeverity" });
    }

    public void setAlarmSeverityList(Map aSeverityList) throws InstanceNotFoundException , ReflectionException ,
    AttributeNotFoundException , InvalidAttributeValueException , MBeanException {
        remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute(
        "AlarmSeverityList", aSeverityList));
    }

    /**
     * Sets the server directly, without bind's checks and without calling addProxy.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer remMBeanServer) {
        this.remMBeanServer = remMBeanServer;
    }

    /**
     * Removes this proxy from the adaptor's proxy list; throws CommunicationException when no
     * server is set.
     */
    public void unbind() {
        if (remMBeanServer != null) {
            remMBeanServer.removeProxy(this);
        }
        else
            throw new CommunicationException("Proxy MBean not connected");
    }

    private Map AlarmSeverityList;

    /**
    * The object instance to forward request to
    */
    protected ObjectInstance objectInstance = null;

    /**
    * The remote MBean Server
    */
    protected RemoteMBeanServer remMBeanServer = null;

}
