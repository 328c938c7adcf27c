/*
 * Forwards slot attribute reads and writes, listener registration and deletion to a remote slot
 * MBean through a RemoteMBeanServer, addressing it by the ObjectName in the ObjectInstance passed
 * at construction. Getters hold no local copy and cast whatever getAttribute returns, and setters
 * send a JMX Attribute under the matching name. A server must be attached by bind, which rejects
 * null and double binding and calls addProxy, or by setRemoteMBeanServer, which stores the
 * reference unchecked. Before either runs, remMBeanServer is null and forwarding calls throw
 * NullPointerException.
 */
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

public class SlotProxy implements SlotProxyMBean, Proxy, NotificationBroadcasterProxy {

    protected ObjectInstance objectInstance = null;
    protected RemoteMBeanServer remMBeanServer = null;
    private String EquipmentHolderAddress;
    private EquipmentHolderType EquipmentHolderType;
    private SlotStatus SlotStatus;
    private String AcceptablePlugInUnitTypes;
    private ObjectName SoftwareLoad;

    public SlotProxy(ObjectInstance objectInstance) {
        this.objectInstance = objectInstance;
    }

    /**
     * Registers the listener on the proxied MBean's name, not on the objectName argument, and
     * needs a server that implements ClientNotificationHandler.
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
     * Throws CommunicationException if the proxy is already bound or is given null, before
     * touching any state.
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
     * Removes the remote MBean from its server; the proxy itself keeps its ObjectInstance and its
     * binding.
     */
    public void deleteMBean() throws InstanceNotFoundException, MBeanRegistrationException {
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

    public String getAcceptablePlugInUnitTypes() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AcceptablePlugInUnitTypes"));
    }

    public String getEquipmentHolderAddress() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "EquipmentHolderAddress"));
    }

    /**
     * Reads an attribute inherited from the holder under its own name; the cast expects the server
     * to return an EquipmentHolderType.
     */
    public EquipmentHolderType getEquipmentHolderType() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((EquipmentHolderType)remMBeanServer.getAttribute(objectInstance.getObjectName(), "EquipmentHolderType"));
    }

    public ObjectInstance getMBeanObjectInstance() {
        return objectInstance;
    }

    public RemoteMBeanServer getRemoteMBeanServer() {
        return remMBeanServer;
    }

    /**
     * Compare the returned value with equals, which SlotStatus defines by its int value.
     */
    public SlotStatus getSlotStatus() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((SlotStatus)remMBeanServer.getAttribute(objectInstance.getObjectName(), "SlotStatus"));
    }

    public ObjectName getSoftwareLoad() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
        return ((ObjectName)remMBeanServer.getAttribute(objectInstance.getObjectName(), "SoftwareLoad"));
    }

    public boolean isBound() {
        if(remMBeanServer == null)
            return false;
        return true;
    }

    /**
     * Forwards the same way as adding: objectName is ignored in favour of the proxied name.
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
     * One of only two attributes this proxy can write, the other being SoftwareLoad.
     */
    public void setAcceptablePlugInUnitTypes(String acceptablePlugInUnitTypes) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException {
        remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("AcceptablePlugInUnitTypes", acceptablePlugInUnitTypes));
    }

    /**
     * Bypasses bind's checks and addProxy; passing null here makes isBound return false.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer remoteMBeanServer) {
        remMBeanServer = remoteMBeanServer;
    }

    /**
     * A null ObjectName is passed through unchanged inside the Attribute.
     */
    public void setSoftwareLoad(ObjectName softwareLoad) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException {
        remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("SoftwareLoad", softwareLoad));
    }

    /**
     * Calls removeProxy without clearing remMBeanServer itself, and throws CommunicationException
     * when remMBeanServer is null.
     */
    public void unbind() {
        if (remMBeanServer != null) {
            remMBeanServer.removeProxy(this);
            return;
        }
        throw new CommunicationException("Proxy MBean not connected");
    }
}
