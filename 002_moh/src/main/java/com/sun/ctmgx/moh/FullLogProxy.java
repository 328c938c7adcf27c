package com.sun.ctmgx.moh;

import com.sun.jdmk.NotificationBroadcasterProxy;
import com.sun.jdmk.Proxy;
import com.sun.jdmk.comm.ClientNotificationHandler;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;

import java.util.Vector;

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

public class FullLogProxy implements FullLogProxyMBean, Proxy, 
					NotificationBroadcasterProxy 
{

    /**
     * Identifies the remote MBean; only its object name is used in the remote calls.
     */
    protected ObjectInstance objectInstance    = null;
    /**
     * Null until bind or setRemoteMBeanServer runs; every method that calls the remote side throws
     * NullPointerException while it is null.
     */
    protected RemoteMBeanServer remMBeanServer = null;   


    public FullLogProxy(ObjectInstance o) {
	objectInstance = o;
    }
    /**
     * Registers on the proxied MBean's own object name, whatever objectName is passed. The bound
     * server must also be a ClientNotificationHandler, or the cast throws ClassCastException.
     */
    public synchronized void addNotificationListener(ObjectName objectName,
					NotificationListener listener,
					NotificationFilter filter,
					Object handback)
	throws InstanceNotFoundException
    {
	((ClientNotificationHandler)remMBeanServer).addNotificationListener(
			objectInstance.getObjectName(), listener, filter, handback);
    }


    public void bind(RemoteMBeanServer remoteMBeanServer) {
	// Refuses to bind while a server is still set and refuses a null server, so this path attaches
	// the proxy to at most one server.
	if (remMBeanServer != null) {
	    throw new CommunicationException("ProxyMbean not disconnected");
	} else if (remoteMBeanServer == null) {
	    throw new CommunicationException("ProxyMbean can not connect to null adaptor");
	}
	remMBeanServer = remoteMBeanServer;
	// Adds this proxy to the server's proxy list; unbind removes it again.
	remMBeanServer.addProxy(this);
    }

    public void deleteAllRecords()
		throws  InstanceNotFoundException,
                ReflectionException,
                MBeanException
    {
	// Null parameter and signature arrays select the operation that takes no arguments.
	remMBeanServer.invoke(objectInstance.getObjectName(),
			"deleteAllRecords", (Object[])null, (String[])null);
    }


    public void deleteMBean()
	throws  InstanceNotFoundException,
                MBeanRegistrationException
    {
	// If the remote object is a FullLog, its preDeregister throws, so the server refuses this
	// unregistration with an exception.
	remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }


    public void deleteRecords(int nrRecords, int startRecord) 
		throws  InstanceNotFoundException,
                ReflectionException,
                MBeanException
    {
	// The signature strings name the primitive int type, so the server matches deleteRecords(int,
	// int). The values are boxed because invoke takes Objects.
	Object[] params = new Object[2];
	String[] types  = new String[2];
	params[0] = new Integer(nrRecords);
	types[0]  = "int";
	params[1] = new Integer(startRecord);
	types[1]  = "int";
	remMBeanServer.invoke(objectInstance.getObjectName(),
			"deleteRecords", params, types);
    }


    public AdministrativeState getAdministrativeState()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	// Attribute names follow the getter names, so AdministrativeState is read through
	// getAdministrativeState on the remote side.
	return (AdministrativeState)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"AdministrativeState");
    }


    public Vector getAllRecords()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	// FullLog's getter itself returns a copy, so changing this Vector does not touch the log.
	return (Vector)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"AllRecords");
	    
    }


    public int getCapacity()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	// Integer attributes arrive boxed and are unboxed here; a null result would throw
	// NullPointerException.
	return ((Integer)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"Capacity")).intValue();
	
    }


    public NotificationFilter getFilter()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	return (NotificationFilter)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"Filter");
	
    }


    public LogFullAction getLogFullAction()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	return (LogFullAction)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"LogFullAction");
    }


    public Vector getLogRecordTypes()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	return (Vector)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"LogRecordTypes");
    }


    public ObjectInstance getMBeanObjectInstance() {
	return objectInstance;
    }


    public OperationalState getOperationalState()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	return (OperationalState)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"OperationalState");
    }


    public Vector getRecords(int nrRecords, int startRecord)
		throws  InstanceNotFoundException,
                ReflectionException,
                MBeanException
    {
	Object[] params = new Object[2];
	String[] types  = new String[2];
	params[0] = new Integer(nrRecords);
	types[0]  = "int";
	params[1] = new Integer(startRecord);
	types[1]  = "int";
	// Uses the same int signature as deleteRecords; the remote getRecords fails if the range runs
	// past the end of the log.
	return (Vector)remMBeanServer.invoke(objectInstance.getObjectName(),
			"getRecords", params, types);
    }


    public RemoteMBeanServer getRemoteMBeanServer() {
	return remMBeanServer;
    }


    public int getSize()
		throws  InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException
    {
	return ((Integer)remMBeanServer.getAttribute(
			objectInstance.getObjectName(),
			"Size")).intValue();
    }


    /**
     * True whenever a server is set, whether by bind or by setRemoteMBeanServer.
     */
    public boolean isBound() {
	if (remMBeanServer == null) {
	    return false;
	} else {
	    return true;
	}
    }


    public synchronized void removeNotificationListener(ObjectName objectName,
						NotificationListener listener)
		throws  InstanceNotFoundException,
			ListenerNotFoundException
    {
	((ClientNotificationHandler)remMBeanServer).
		removeNotificationListener(objectInstance.getObjectName(),
						listener);
    }


    public void setAdministrativeState(AdministrativeState admState)
		throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException
    {
	// The value is sent as an Attribute; FullLog rejects a null state with
	// IllegalArgumentException.
	remMBeanServer.setAttribute(objectInstance.getObjectName(),
		new Attribute("AdministrativeState", admState));
    }


    public void setCapacity(int capcity)
		throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException
    {
	// capcity is boxed as an Integer for the remote setCapacity(int).
	remMBeanServer.setAttribute(objectInstance.getObjectName(),
		new Attribute("Capacity",
				new Integer(capcity)));
    }


    public void setFilter(NotificationFilter filter)
		throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException
    {
	// FullLog rejects a null filter. A non-null one is stored and, if the log is unlocked, its
	// listener is registered again with it.
	remMBeanServer.setAttribute(objectInstance.getObjectName(),
		new Attribute("Filter", filter));
    }


    public void setLogFullAction(LogFullAction action)
		throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException
    {
	remMBeanServer.setAttribute(objectInstance.getObjectName(),
		new Attribute("LogFullAction", action));
    }


    /**
     * Unlike bind, this sets the server with no checks and without adding the proxy to the
     * server's proxy list.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer remoteMBeanServer) {
	remMBeanServer = remoteMBeanServer;
    }


    public void unbind() {
	// Removes the proxy from the server's list but leaves the field set, so isBound still returns
	// true afterwards. It throws when no server was ever set.
	if (remMBeanServer != null) {
	    remMBeanServer.removeProxy(this);
	} else {
	    throw new CommunicationException("Proxy MBean not connected");
	}
    }


}
