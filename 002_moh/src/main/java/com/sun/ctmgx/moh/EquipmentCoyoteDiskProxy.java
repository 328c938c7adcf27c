/*
 * Forwards attribute reads and writes for one remote equipment MBean through a RemoteMBeanServer,
 * so a client can use the EquipmentCoyoteDiskProxyMBean interface as if the MBean were local. The
 * target is fixed at construction by an ObjectInstance, and the connection is supplied later
 * through bind or setRemoteMBeanServer. Every getter, setter, listener and delete call
 * dereferences that connection, so calling one before a server is set throws a
 * NullPointerException. Nothing is cached: each getter makes a fresh remote getAttribute call and
 * casts the result, and each setter sends one Attribute whose name must match the remote attribute
 * exactly.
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
 * Class EquipmentCoyoteDiskProxy
 *
 * Proxy object to forward all attributes and methods to the remote 
 * MBean.
 */

public class EquipmentCoyoteDiskProxy
        implements EquipmentCoyoteDiskProxyMBean, Proxy, NotificationBroadcasterProxy {

    // VARIABLES
    //----------
    // The object name can be gotten through obj.getObjectName()
    protected ObjectInstance objectInstance = null;
    /**
     * Connection used by every forwarding call; it is null until bind or setRemoteMBeanServer sets
     * it, and isBound checks only whether it is non-null.
     */
    protected RemoteMBeanServer remMBeanServer = null;
	private AdministrativeState AdministrativeState;
	private ObjectName AlarmSeverityProfilePointer;
	private String LocationName;
	private OperationalState OperationalState;
	private String UserLabel;
	private String VendorName;
	private String Version;

    //CONSTRUCTORS
    //------------

    public EquipmentCoyoteDiskProxy(ObjectInstance instance) {
        // The instance is kept as given and every remote call takes its ObjectName from it, so a
        // null instance fails at the first forwarded call rather than here.
        objectInstance = instance;
    }

    // MBEAN OPERATIONS (PROXIES)
    //---------------------------

	//
	// Implement the NotificationBroadcasterProxy interface
	//
	public synchronized void addNotificationListener(ObjectName name,
					    NotificationListener listener,
					    NotificationFilter filter,
					    Object handback)
	    throws InstanceNotFoundException 
	{
	    ((ClientNotificationHandler)remMBeanServer).addNotificationListener(
			    objectInstance.getObjectName(),
			    listener,
			    filter,
			    handback);
	}

    //Proxy.bind
    public void bind(RemoteMBeanServer mbs) {
        // Refuses to bind again while a server reference is held; the null check on mbs runs only
        // after that test.
        if (remMBeanServer != null) {
            throw new CommunicationException("ProxyMbean not disconnected");
        } else if (mbs == null) {
            throw new CommunicationException(
                "ProxyMbean can not connect to null adaptor");
        }
        // The field is set before addProxy, so if addProxy throws the reference stays set and a
        // retried bind fails with "not disconnected".
        remMBeanServer = mbs;
        remMBeanServer.addProxy(this);
    }

    //Proxy.deleteMBean
    public void deleteMBean()
        throws InstanceNotFoundException, MBeanRegistrationException {

        // Unregisters the remote MBean itself, but the proxy stays bound, so later forwarded calls
        // address a name that is no longer registered.
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

	public 
	AdministrativeState getAdministrativeState()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		// Each getter is one remote round trip; the cast throws ClassCastException if the remote
		// attribute holds a value of another type.
		return (AdministrativeState) remMBeanServer.getAttribute(
				objectInstance.getObjectName(),
				"AdministrativeState");
	}

	public 
	ObjectName getAlarmSeverityProfilePointer()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		return (ObjectName) remMBeanServer.getAttribute(
				objectInstance.getObjectName(),
				"AlarmSeverityProfilePointer");
	}

	public 
	String getLocationName()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		return (String) remMBeanServer.getAttribute(
				objectInstance.getObjectName(),
				"LocationName");
	}

    //Proxy.getMBeanObjectInstance
    public ObjectInstance getMBeanObjectInstance() {
        return objectInstance;
    }

	public 
	OperationalState getOperationalState()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		// The interface has no setter for OperationalState, VendorName or Version, so these three
		// are read-only through this proxy.
		return (OperationalState) remMBeanServer.getAttribute(
				objectInstance.getObjectName(),
				"OperationalState");
	}

    //Proxy.getRemoteMBeanServer
    public RemoteMBeanServer getRemoteMBeanServer() {
        return remMBeanServer;
    }

	public 
	String getUserLabel()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		return (String) remMBeanServer.getAttribute(
				objectInstance.getObjectName(),
				"UserLabel");
	}

	public 
	String getVendorName()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		return (String) remMBeanServer.getAttribute(
				objectInstance.getObjectName(),
				"VendorName");
	}

	public 
	String getVersion()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		return (String) remMBeanServer.getAttribute(
				objectInstance.getObjectName(),
				"Version");
	}


    //Proxy.isBound
    public boolean isBound() {
        // Reports only whether a server reference is held; unbind does not clear it, so this still
        // returns true after unbind.
        if (remMBeanServer == null) {
            return false;
        }
        return true;
    }

	//
	// Implement the NotificationBroadcasterProxy interface
	//
	public synchronized void removeNotificationListener(ObjectName objName,
		    	NotificationListener listener) 
        	throws InstanceNotFoundException, ListenerNotFoundException 
	{
		((ClientNotificationHandler)remMBeanServer).removeNotificationListener(
			    objectInstance.getObjectName(),
			    listener);
	}
	
	public 
	void setAdministrativeState(AdministrativeState AdministrativeState) 
			throws	InstanceNotFoundException,
			ReflectionException,
			AttributeNotFoundException,
			InvalidAttributeValueException,
			MBeanException  {

		// The value is passed through unchecked; any validation is left to the remote setAttribute
		// call, which declares InvalidAttributeValueException.
		remMBeanServer.setAttribute(
			objectInstance.getObjectName(),
			new Attribute (
				"AdministrativeState",
				AdministrativeState));
	}


	public 
	void setAlarmSeverityProfilePointer(ObjectName AlarmSeverityProfilePointer) 
			throws	InstanceNotFoundException,
			ReflectionException,
			AttributeNotFoundException,
			InvalidAttributeValueException,
			MBeanException  {

		remMBeanServer.setAttribute(
			objectInstance.getObjectName(),
			new Attribute (
				"AlarmSeverityProfilePointer",
				AlarmSeverityProfilePointer));
	}


	public 
	void setLocationName(String LocationName) 
			throws	InstanceNotFoundException,
			ReflectionException,
			AttributeNotFoundException,
			InvalidAttributeValueException,
			MBeanException  {

		remMBeanServer.setAttribute(
			objectInstance.getObjectName(),
			new Attribute (
				"LocationName",
				LocationName));
	}


    //Proxy.setRemoteMBeanServer
    public void setRemoteMBeanServer(RemoteMBeanServer mbs) {
        // Unlike bind, this assigns with no checks and calls neither addProxy nor removeProxy, so
        // passing null makes isBound false and lets a later bind succeed.
        remMBeanServer = mbs;
    }


	public 
	void setUserLabel(String UserLabel) 
			throws	InstanceNotFoundException,
			ReflectionException,
			AttributeNotFoundException,
			InvalidAttributeValueException,
			MBeanException  {

		remMBeanServer.setAttribute(
			objectInstance.getObjectName(),
			new Attribute (
				"UserLabel",
				UserLabel));
	}


    //Proxy.unbind
    public void unbind() {
        // Deregisters the proxy but keeps remMBeanServer, so forwarding calls still reach that
        // server and a later bind throws until setRemoteMBeanServer(null) clears it; calling this
        // with no server throws.
        if (remMBeanServer != null) {
            remMBeanServer.removeProxy(this);
        }else {
            throw new CommunicationException("Proxy MBean not connected");
        }
        return;
    }
}
