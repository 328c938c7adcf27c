package com.sun.ctmgx.moh;

import com.sun.jdmk.NotificationBroadcasterProxy;
import com.sun.jdmk.Proxy;
import com.sun.jdmk.comm.ClientNotificationHandler;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;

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

public class PlugInUnitProxy implements	PlugInUnitProxyMBean, Proxy, NotificationBroadcasterProxy  {

    protected ObjectInstance objectInstance = null;
    /**
     * Null until bind or setRemoteMBeanServer assigns it; isBound reports exactly whether it is
     * non-null.
     */
    protected RemoteMBeanServer remMBeanServer = null;
    private ObjectName AlarmSeverityProfilePointer;
    private AvailabilityStatus AvailabilityStatus;
    private OperationalState OperationalState;
    private String PlugInUnitType;
    private String VendorName;
    private String Version;
    private AdministrativeState AdministrativeState;

    public PlugInUnitProxy(ObjectInstance objectInstance) {
        this.objectInstance = objectInstance;
    }

    /**
     * The objectName argument is not used: the listener is always registered on the proxied
     * MBean's name. The bound server must also implement ClientNotificationHandler, or the cast
     * throws ClassCastException.
     */
    public synchronized void addNotificationListener(
        ObjectName objectName,
        NotificationListener notificationListener,
        NotificationFilter notificationFilter,
        Object handback)
        throws InstanceNotFoundException {

        ((ClientNotificationHandler)remMBeanServer).addNotificationListener(
            objectInstance.getObjectName(),
            notificationListener,
            notificationFilter,
            handback);
    }

    /**
     * Binding is one-shot. A second call while remMBeanServer is still set throws
     * CommunicationException, and so does a null argument. Both checks run before any state
     * changes, so a rejected call leaves the proxy as it was.
     */
    public void bind(RemoteMBeanServer _remMBeanServer) {
        if (remMBeanServer != null)
            throw new CommunicationException("ProxyMbean not disconnected");
        if (_remMBeanServer == null)
            throw new CommunicationException(
                "ProxyMbean can not connect to null adaptor");
        remMBeanServer = _remMBeanServer;
        remMBeanServer.addProxy(this);
        return;
    }

    /**
     * Unregisters the remote MBean itself through the bound server; this proxy keeps its
     * ObjectInstance and stays bound afterwards.
     */
    public void deleteMBean() throws InstanceNotFoundException, MBeanRegistrationException {
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

    public AdministrativeState getAdministrativeState() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        // Like every getter here, this is one remote getAttribute call on the proxied name; the
        // cast throws ClassCastException if the server returns a value of another type.
        return ((AdministrativeState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AdministrativeState"));
    }

    public ObjectName getAlarmSeverityProfilePointer() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((ObjectName)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AlarmSeverityProfilePointer"));
    }

    public AvailabilityStatus getAvailabilityStatus() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((AvailabilityStatus)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AvailabilityStatus"));
    }

    public ObjectInstance getMBeanObjectInstance() {
        return objectInstance;
    }

    public OperationalState getOperationalState() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((OperationalState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "OperationalState"));
    }

    public String getPlugInUnitType() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "PlugInUnitType"));
    }

    public RemoteMBeanServer getRemoteMBeanServer() {
        return remMBeanServer;
    }

    public String getVendorName() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "VendorName"));
    }

    public String getVersion() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Version"));
    }

    public boolean isBound() {
        if(remMBeanServer == null)
            return false;
        return true;
    }

    /**
     * As with adding, the objectName argument is ignored and the proxied MBean's name is used;
     * this fails with ClassCastException if the server is not a ClientNotificationHandler.
     */
    public synchronized void removeNotificationListener(
        ObjectName objectName,
        NotificationListener notificationListener)
        throws InstanceNotFoundException, ListenerNotFoundException {

        ((ClientNotificationHandler)remMBeanServer)
            .removeNotificationListener(
            objectInstance.getObjectName(),
            notificationListener);
    }

    /**
     * Wraps the value in a JMX Attribute under the same name that getAdministrativeState reads.
     * Only this attribute and AlarmSeverityProfilePointer are writable through this proxy.
     */
    public void setAdministrativeState(AdministrativeState administrativeState) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException {
        remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("AdministrativeState", administrativeState));
    }

    public void setAlarmSeverityProfilePointer(ObjectName alarmSeverityProfilePointer) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException {
        remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("AlarmSeverityProfilePointer", alarmSeverityProfilePointer));
    }

    /**
     * Unlike bind, this skips the null and already-bound checks and does not call addProxy;
     * passing null makes isBound return false again.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer remoteMBeanServer) {
        remMBeanServer = remoteMBeanServer;
    }

    /**
     * Only removeProxy is called here, and this method does not itself reset remMBeanServer.
     * Calling it when remMBeanServer is null throws CommunicationException.
     */
    public void unbind() {
        if (remMBeanServer != null) {
            remMBeanServer.removeProxy(this);
            return;
        }
        throw new CommunicationException("Proxy MBean not connected");
    }
}
