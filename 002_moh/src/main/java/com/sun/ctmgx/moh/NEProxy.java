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
 * <p>Instances of this class represent proxys for NE objects.</p>
 * <p>Proxys provide the ability to
 * delegate method calls to MBeans which may be anywhere
 * on the network, thereby providing remote access to
 * MOH objects.</p>
 */
public class NEProxy implements NEProxyMBean , Proxy , NotificationBroadcasterProxy  {

    private long	ExternalTime ;

    private OperationalState	OperationalState ;

    private String	VendorName ;

    private String	Version ;

    private ObjectName	AlarmSeverityProfilePointer ;

    private String	LocationName ;

    /**
     * Variable for storing the MBeanObjectInstance instance of the realMBean.
     */
    protected ObjectInstance objectInstance = null;

    /**
     * Variable for storing the RemoteMBeanServer instance in which the
     * Proxy MBean is bound to.
     */
    protected RemoteMBeanServer remMBeanServer = null;

    /**
     * Constructor for specifying the MBeanObjectInstance instance for which
     * this proxy is associated.
     */
    public NEProxy(ObjectInstance obiobj)
    {
	// The proxy starts unbound. Every remote call below needs bind or setRemoteMBeanServer first,
	// because remMBeanServer is null until then.
	this.objectInstance = obiobj;
    }
	
    //----------------------
    // PUBLIC METHODS
    //----------------------

    /**
     * Adds a listener to a NEMBean registered with the MBEanServer.
     *
     * @param listener The listener object which will handle the notificatios emitted by the 
     *					registered NEMBean.
     * @param filter The filter object. If a filter is specified, only those notifications passing
     *				the filter will be sent to the listener.
     * @param handback An opaque object to be sent to the listener when a notification is emitted.
     *		This object can be used by the listener to handle differently notifications coming from 
     *		different NEMBeans. This parameter can be null.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     */
    public synchronized void addNotificationListener(ObjectName name , NotificationListener listener , NotificationFilter filter , Object handback ) 
			throws InstanceNotFoundException {
 
        // add the notification Listener information in the local tables
        ((ClientNotificationHandler) remMBeanServer).addNotificationListener(objectInstance.getObjectName(),listener, filter, handback);
    }

	
    /**
     * Binds the proxy to the remote MBean on a RemoteMBeanServer.
     * @param adaptor The remote MBean server.
     */
    public void bind(RemoteMBeanServer adaptor) 
    {
        // A proxy binds to one server at a time. Calling bind while a server is held throws
        // CommunicationException, and a null adaptor throws as well.
        if (this.remMBeanServer == null)
        {
            if (adaptor != null)
            {
                this.remMBeanServer = adaptor;
                // The server is stored before addProxy registers this proxy with it.
                this.remMBeanServer.addProxy(this);
            }
            else
                throw new CommunicationException("ProxyMbean can not connect to null adaptor");
        }
        else
            throw new CommunicationException("ProxyMbean not disconnected");
    }


    /**
     * Deletes the remote MBean corresponging to the proxy MBean bound to
     * a remote MBeanServer
     */
    public void deleteMBean() 
        throws javax.management.InstanceNotFoundException,
               javax.management.MBeanRegistrationException
    {
        // This unregisters the remote MBean but leaves the proxy bound to its server.
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }


    /**
     * Gets the value of the AlarmSeverityProfilePointer attribute of a NEMBean object.
     * 
     * @return ObjectName The value of AlarmSeverityProfilePointer.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public ObjectName getAlarmSeverityProfilePointer()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException    {
	// Attribute names must match the NEMBean getters exactly, for example
	// "AlarmSeverityProfilePointer" for getAlarmSeverityProfilePointer. The cast assumes the
	// remote type.
	return (ObjectName) remMBeanServer.getAttribute(objectInstance.getObjectName(),"AlarmSeverityProfilePointer");
    }



    /**
     * Gets the value of the ExternalTime attribute of a NEMBean object.
     * 
     * @return long The value of ExternalTime.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  long getExternalTime()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException    {
	// The value arrives boxed as a Long and is unboxed here.
	return ((Long)remMBeanServer.getAttribute(objectInstance.getObjectName(),"ExternalTime")).longValue();
    }



    /**
     * Gets the value of the LocationName attribute of a NEMBean object.
     * 
     * @return String The value of LocationName.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  String getLocationName()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException    {
	return (String) remMBeanServer.getAttribute(objectInstance.getObjectName(),"LocationName");
    }



    /**
     * Gets the MBean corresponding to this proxy mbean object, bound to the RemoteMBeanServer.
     * @return ObjectInstance corresponding to the MBean
     */
    public ObjectInstance getMBeanObjectInstance()
    {
        return objectInstance;
    }


    /**
     * Gets the value of the OperationalState attribute of a NEMBean object.
     * 
     * @return OperationalState The value of OperationalState.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public OperationalState getOperationalState()  throws InstanceNotFoundException,
    AttributeNotFoundException, ReflectionException, MBeanException   {
	// The remote value is cast to OperationalState, so that class must be available on the client
	// side too.
	return (OperationalState) remMBeanServer.getAttribute(objectInstance.getObjectName(),"OperationalState");
    }



    /**
     * Gets the remote MBeanServer to which this proxy MBean is bound. On the 
     * remote MBeanServer the MBean corresponding to this proxy is registered.
     * @return RemoteMBeanServer The remote MBeanServer to which this proxy is bound.
     */
    public RemoteMBeanServer getRemoteMBeanServer()
    {
        return remMBeanServer;
    }


    /**
     * Gets the value of the VendorName attribute of a NEMBean object.
     * 
     * @return String The value of VendorName.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  String getVendorName()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException    {
	return (String) remMBeanServer.getAttribute(objectInstance.getObjectName(),"VendorName");
    }



    /**
     * Gets the value of the Version attribute of a NEMBean object.
     * 
     * @return String The value of Version.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public  String getVersion()  throws InstanceNotFoundException,
       AttributeNotFoundException, ReflectionException, MBeanException    {
	return (String) remMBeanServer.getAttribute(objectInstance.getObjectName(),"Version");
    }



    /**
     * Method to query if the Proxy MBean is bound to a remote MBeanServer.
     * @return boolean If true the Proxy is bound else Proxy is not bound.
     */
    public boolean isBound() 
    {
        // "Bound" only means a server reference is held; the remote MBean is not contacted.
        if (remMBeanServer == null) 
            return false;
        else
            return true;
    }


    /**
     * Removes a notification listener registered with this NEMBean.
     * If the listener has been registered with different handback objects, all occurrences will be removed.
     *
     * @param l     The listener to remove.
     *
     * @exception ListenerNotFoundException The listener is not registered in NEMBean.
     */
    public synchronized void removeNotificationListener(ObjectName name , NotificationListener l ) throws InstanceNotFoundException, ListenerNotFoundException {
 
        ((ClientNotificationHandler) remMBeanServer).removeNotificationListener(objectInstance.getObjectName(),l);
    }

	

    /**
     * Sets the value of the AlarmSeverityProfilePointer attribute of a NEMBean object.
     * 
     * @param aspo The new value for AlarmSeverityProfilePointer.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception InvalidAttributeValueException Trying to set an incorrect value to this attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public void setAlarmSeverityProfilePointer(ObjectName aspo )  throws InstanceNotFoundException,
                ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException    {
	    // Validation of the pointer is done by the remote NE, which rejects names of unregistered
	    // or non-AlarmSeverityProfile MBeans.
	    remMBeanServer.setAttribute(objectInstance.getObjectName(),new Attribute("AlarmSeverityProfilePointer",aspo));
    }



    /**
     * Sets the value of the LocationName attribute of a NEMBean object.
     * 
     * @param ln The new value for LocationName.
     * @exception InstanceNotFoundException The mbean for this Proxy is not registered.
     * @exception AttributeNotFoundException The attribute is not accessible.
     * @exception ReflectionException An exception occured when accessing the mbean attribute.
     * @exception InvalidAttributeValueException Trying to set an incorrect value to this attribute.
     * @exception MBeanException A exception is thrown from the mbean method.
     */
    public void setLocationName(String ln )  throws InstanceNotFoundException,
                ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException    {
	    remMBeanServer.setAttribute(objectInstance.getObjectName(),new Attribute("LocationName",ln));
    }



    /**
     * Sets the remote MBeanServer to which this proxy MBean is bound. On the 
     * remote MBeanServer the MBean corresponding to this proxy is registered.
     * @param adaptor The remote MBeanServer
     */
    public void setRemoteMBeanServer(RemoteMBeanServer adaptor)
    {
        // Unlike bind, this skips the already-bound and null checks and does not call addProxy.
        remMBeanServer = adaptor;
    }


    /**
     * Unbinds the proxy from the remote MBean on a RemoteMBeanServer.
     */
    public void unbind() 
    {
        // Only a proxy holding a server can be unbound.
        if (this.remMBeanServer != null)
        {
           this.remMBeanServer.removeProxy(this);
        }
        else
        {
            throw new CommunicationException("Proxy MBean not connected");
        }
    }

}
