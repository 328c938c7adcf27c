/*
 * Mirrors a remote Software MBean on the client side. Each attribute getter and setter forwards to
 * the bound RemoteMBeanServer, names the MBean by the ObjectName held in objectInstance, and casts
 * the returned Object to the declared type. bind or setRemoteMBeanServer must supply a server
 * before any attribute or listener call, because those calls use remMBeanServer without a null
 * check. The private attribute fields are never read or written here, so every call fetches a
 * fresh value from the server.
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

/**
 * ProxyClass for MBeans of type Software
 */
public
class SoftwareRunningProxy implements SoftwareRunningProxyMBean,
          Proxy, NotificationBroadcasterProxy {
    /**
     * The connection that every forwarded call uses. It is null until bind or setRemoteMBeanServer
     * sets it, and isBound tests exactly this.
     */
    protected RemoteMBeanServer remMBeanServer;

    private AdministrativeState AdministrativeState;
    private ObjectName AlarmSeverityProfilePointer;
    private String Name;
    private OperationalState OperationalState;
    private String Parameters;
    private String Path;
    private int Pid;
    private SoftwareType Type;
    private String VendorName;
    private String Version;

    protected ObjectInstance objectInstance;

    /**
     * The proxy starts unbound. The object instance supplies the ObjectName for every forwarded
     * call.
     */
    public SoftwareRunningProxy(ObjectInstance objectInstance) {
        remMBeanServer = null;
        this.objectInstance = null;
        this.objectInstance = objectInstance;
    }

    /**
     * The objectName argument is ignored, so the listener is always registered on this proxy's own
     * MBean. The cast throws ClassCastException if the bound server is not also a
     * ClientNotificationHandler.
     */
    public synchronized void addNotificationListener(ObjectName objectName,
                                                     NotificationListener listener,
                                                     NotificationFilter filter, Object handback) throws InstanceNotFoundException {
        ((ClientNotificationHandler)remMBeanServer).addNotificationListener(objectInstance.getObjectName(), listener, filter, handback);
    }

    /**
     * Refuses to bind while a server is already held, and refuses a null server. On success it
     * also registers this proxy with the server through addProxy, which setRemoteMBeanServer does
     * not do.
     */
    public void bind(RemoteMBeanServer server) {
        if(remMBeanServer != null)
            throw new CommunicationException("ProxyMbean not disconnected");
        if(server == null) {
            throw new CommunicationException("ProxyMbean can not connect to null adaptor");
        } else {
            remMBeanServer = server;
            remMBeanServer.addProxy(this);
            return;
        }
    }

    /**
     * Unregisters the remote MBean itself. The proxy keeps its server and object instance.
     */
    public void deleteMBean()
        throws InstanceNotFoundException, MBeanRegistrationException {
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

    public AdministrativeState getAdministrativeState()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        // Each getter makes one remote read. The cast throws ClassCastException if the server
        // returns a value of another type.
        return (AdministrativeState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AdministrativeState");
    }

    public ObjectName getAlarmSeverityProfilePointer()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (ObjectName)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AlarmSeverityProfilePointer");
    }

    public ObjectInstance getMBeanObjectInstance() {
        return objectInstance;
    }

    public String getName()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Name");
    }

    public OperationalState getOperationalState()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (OperationalState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "OperationalState");
    }

    public String getParameters()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Parameters");
    }

    public String getPath()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Path");
    }

    public int getPid()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        // The server returns Pid boxed as an Integer, which intValue unwraps. A null return would
        // throw NullPointerException here.
        return ((Integer)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Pid")).intValue();
    }

    public RemoteMBeanServer getRemoteMBeanServer() {
        return remMBeanServer;
    }

    public SoftwareType getType()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (SoftwareType)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Type");
    }

    public String getVendorName()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "VendorName");
    }

    public String getVersion()
        throws InstanceNotFoundException, AttributeNotFoundException,
               ReflectionException, MBeanException {
        return (String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Version");
    }

    /**
     * Reports only whether a server reference is held. It does not check whether the remote MBean
     * still exists.
     */
    public boolean isBound() {
        if(remMBeanServer == null)
            return false;
        else
            return true;
    }

    /**
     * Like addNotificationListener, this ignores objectName and acts on this proxy's own MBean.
     */
    public synchronized void removeNotificationListener(ObjectName objectName,
                                                        NotificationListener NotificationListener) throws InstanceNotFoundException, ListenerNotFoundException {
        ((ClientNotificationHandler)remMBeanServer).removeNotificationListener(objectInstance.getObjectName(), NotificationListener);
    }

    public void setAdministrativeState(AdministrativeState state)
        throws InstanceNotFoundException, ReflectionException,
               AttributeNotFoundException, InvalidAttributeValueException,
               MBeanException {
        // The value is wrapped in an Attribute whose name must match the remote attribute exactly.
        // AdministrativeState and AlarmSeverityProfilePointer are the only writable attributes.
        remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("AdministrativeState", state));
    }

    public void setAlarmSeverityProfilePointer(ObjectName pointer)
        throws InstanceNotFoundException, ReflectionException,
               AttributeNotFoundException, InvalidAttributeValueException,
               MBeanException {
        remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("AlarmSeverityProfilePointer", pointer));
    }

    /**
     * Assigns the server without the checks in bind and without calling addProxy. Passing null
     * leaves the proxy unbound as far as isBound is concerned.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer server) {
        remMBeanServer = server;
    }

    /**
     * Throws if no server is held. Otherwise it asks the server to drop this proxy from its proxy
     * list.
     */
    public void unbind() {
        if(remMBeanServer != null)
            remMBeanServer.removeProxy(this);
        else
            throw new CommunicationException("Proxy MBean not connected");
    }
}
