/*
 * Forwards attribute reads and writes for one remote equipment MBean through a RemoteMBeanServer,
 * so a client can use the EquipmentCpuProxyMBean interface as if the MBean were local. The MBean
 * is fixed at construction by an ObjectInstance, while the connection arrives later through bind
 * or setRemoteMBeanServer. All getters, setters, listener calls and deleteMBean dereference that
 * connection, so calling them before it is set throws a NullPointerException. No values are
 * cached: each getter does a fresh remote getAttribute and casts the result, and each setter sends
 * one Attribute named by a literal that must match the remote attribute.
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
 * Class EquipmentCpuProxy
 *
 * Proxy object to forward all attributes and methods to the remote 
 * MBean.
 */

public class EquipmentCpuProxy
        implements EquipmentCpuProxyMBean, Proxy, NotificationBroadcasterProxy {

    // VARIABLES
    //----------
    // The object name can be gotten through obj.getObjectName()
    protected ObjectInstance objectInstance = null;
    /**
     * Shared by every forwarding call; it stays null until bind or setRemoteMBeanServer assigns
     * it, and isBound looks only at whether it is non-null.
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

    public EquipmentCpuProxy(ObjectInstance instance) {
        // Stored as given; a null instance is not rejected here and fails at the first call that
        // asks it for its ObjectName.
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
        // A proxy that still holds a server reference cannot be bound again; a null mbs is
        // rejected only after that test.
        if (remMBeanServer != null) {
            throw new CommunicationException("ProxyMbean not disconnected");
        } else if (mbs == null) {
            throw new CommunicationException(
                "ProxyMbean can not connect to null adaptor");
        }
        // Assigned before addProxy, so if addProxy throws the reference remains and a second bind
        // reports "not disconnected".
        remMBeanServer = mbs;
        remMBeanServer.addProxy(this);
    }

    //Proxy.deleteMBean
    public void deleteMBean()
        throws InstanceNotFoundException, MBeanRegistrationException {

        // Removes the remote MBean from its server while the proxy keeps its binding, so later
        // forwarded calls name an MBean that is no longer registered.
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

	public 
	AdministrativeState getAdministrativeState()
			throws	InstanceNotFoundException,
			AttributeNotFoundException,
			ReflectionException,
			MBeanException  {

		// One remote round trip per call; a value of an unexpected type makes the cast throw
		// ClassCastException.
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

		// OperationalState, VendorName and Version have getters but no setters, so they are
		// read-only through this proxy.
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
        // True whenever a reference is held, including after unbind, which does not clear the
        // field.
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

		// The new value goes out unchecked; validation is left to the remote setAttribute, which
		// declares InvalidAttributeValueException.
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
        // Assigns without the checks of bind and without addProxy or removeProxy; setting null
        // returns the proxy to the unbound state that bind accepts.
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
        // Calls removeProxy but leaves remMBeanServer set, so forwarding still works and bind
        // keeps throwing until setRemoteMBeanServer(null) clears the field; with no server this
        // throws.
        if (remMBeanServer != null) {
            remMBeanServer.removeProxy(this);
        }else {
            throw new CommunicationException("Proxy MBean not connected");
        }
        return;
    }
}
