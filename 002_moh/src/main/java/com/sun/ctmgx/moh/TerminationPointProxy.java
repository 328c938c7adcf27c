/*
 * Gives a client a proxy for a TerminationPoint MBean that is registered in a remote MBean server.
 * It is built from the remote ObjectInstance and must then be attached with bind or
 * setRemoteMBeanServer. Once attached, every getter, setter, deleteMBean and listener call is
 * forwarded to that RemoteMBeanServer, using the ObjectName of the instance. Nothing is cached, so
 * each call is a remote round trip, and its JMX exceptions pass straight to the caller. unbind
 * takes the proxy off the server's proxy list.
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

public class TerminationPointProxy
    implements TerminationPointProxyMBean,
	       Proxy,
	       NotificationBroadcasterProxy
{
    private ObjectName AlarmSeverityProfilePointer;
    private OperationalState OperationalState;
    private String PhysicalPathType;
    private int PortID;
    private AdministrativeState AdministrativeState;

    /**
     * Identifies the remote MBean; its ObjectName is the target of every forwarded call.
     */
    protected ObjectInstance objectInstance = null;
    /**
     * Connection used for all forwarded calls. It is null until set, and a forwarding call made
     * while it is null fails with a NullPointerException.
     */
    protected RemoteMBeanServer remMBeanServer = null;
    
    /**
     *
     * Creates a new <CODE>TerminationPointProxy</CODE>
     * for the current instance of the remote MBean.
     * 
     */
    public TerminationPointProxy(ObjectInstance objectInstance) {
	// Only records the instance and makes no connection, so bind must follow before any remote
	// call.
	this.objectInstance = objectInstance;
    }

    /**
     * The listener is registered on the name from objectInstance, not on proxyMBean, so it
     * receives the remote TerminationPoint's state-change and attribute-change notifications. The
     * connection must also be a ClientNotificationHandler, or the cast throws ClassCastException.
     */
    public synchronized void addNotificationListener(ObjectName proxyMBean,
		     NotificationListener listener, 
		     NotificationFilter filter,
		     Object handback)
	throws InstanceNotFoundException
    {
	((ClientNotificationHandler)remMBeanServer)
	    .addNotificationListener(objectInstance.getObjectName(),
	                             listener,
				     filter,
				     handback);
    }

    /**
     * Both checks run before the field is assigned, so a refused bind leaves the proxy unchanged.
     * On success the server learns of this proxy through addProxy.
     */
    public void bind(RemoteMBeanServer rms) {
	if (remMBeanServer != null) {
	    throw new CommunicationException("ProxyMbean not disconnected");
	}
	if (rms == null) {
	    throw new CommunicationException("ProxyMbean can not connect to null adaptor");
	}
	remMBeanServer = rms;
	remMBeanServer.addProxy(this);
    }

    /**
     *
     * Deletes the corresponding MBean.
     */
    public void deleteMBean()
	throws InstanceNotFoundException,
               MBeanRegistrationException
    {
	// On the TerminationPoint side, preDeregister throws while remote_deletion is true, which is
	// its initial value, and in that case the unregistration is refused.
	remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }
    
    /**
     *
     * Returns the administrative state of the remote resource.
     *
     * @return the administrative state.
     */
    public AdministrativeState getAdministrativeState()
	throws InstanceNotFoundException,
    	AttributeNotFoundException,
    	ReflectionException,
    	MBeanException {

	// Fetched from the remote MBean on every call and cast to the attribute type. The remote side
	// returns the stored admin_state, which is UNLOCKED until it is set.
	return (AdministrativeState)
	    remMBeanServer.getAttribute(
	                       objectInstance.getObjectName(),
		    	       "AdministrativeState");
    }

    /**
     *
     * Returns the alarm severity profile object reference of the
     * remote MBean.
     *
     * @return the object reference of the alarm severity profile.
     */
    public ObjectName getAlarmSeverityProfilePointer() 
	throws InstanceNotFoundException,
    	AttributeNotFoundException,
    	ReflectionException,
    	MBeanException {

	return (ObjectName)remMBeanServer.getAttribute(
	                                  objectInstance.getObjectName(),
		    	                  "AlarmSeverityProfilePointer"
			                 );
    }

    public ObjectInstance  getMBeanObjectInstance()
    { return objectInstance; }
    
    /**
     *
     * Returns the operational state of the remote resource.
     *
     * @return the operational state.
     */
    public OperationalState getOperationalState()
	throws InstanceNotFoundException,
    	AttributeNotFoundException,
    	ReflectionException,
    	MBeanException {

	// Reflects the last operStatus change seen by the remote property listener; it is not a fresh
	// poll of the interface.
	return (OperationalState)remMBeanServer.getAttribute(
	                                   objectInstance.getObjectName(),
		    	                   "OperationalState"
			                  );
    }

    /**
     * Determines the physical path type.
     *
     * @return Physical path type as interpreted from the interface
     * MIB variable <CODE>ifType</CODE>.
     */
    public String getPhysicalPathType()
	throws InstanceNotFoundException,
    	AttributeNotFoundException,
    	ReflectionException,
    	MBeanException {

	// May be null when the remote ifType code has no entry in the TerminationPoint type table.
	return (String)remMBeanServer.getAttribute(objectInstance.getObjectName(),
		    	                          "PhysicalPathType");
    }

    /**
     * Determines the port id of the remote termination point.
     *
     * @return The port id.
     */
    public int getPortID()
	throws InstanceNotFoundException,
    	AttributeNotFoundException,
    	ReflectionException,
    	MBeanException {

	// The attribute arrives boxed as an Integer and is unboxed here.
	return ((Integer)remMBeanServer.getAttribute(objectInstance.getObjectName(),
		    	                 "PortID")).intValue();
    }

 public RemoteMBeanServer getRemoteMBeanServer() {
      	return remMBeanServer;
      }
      
      /**
       * True whenever a server reference is held, whether it was set by bind or by
       * setRemoteMBeanServer.
       */
      public boolean isBound() {
      	if(remMBeanServer == null) {
      	    return(false);
      	}
      	else {
      	    return(true);
      	}
      }
      
    
    /**
     * Like addNotificationListener, it ignores proxyMBean and acts on the remote ObjectName.
     * Removing a listener that was never added raises ListenerNotFoundException.
     */
    public synchronized void removeNotificationListener(ObjectName proxyMBean,
							NotificationListener l)
	throws InstanceNotFoundException,
               ListenerNotFoundException
    {
	((ClientNotificationHandler)remMBeanServer)
	    .removeNotificationListener(objectInstance.getObjectName(), l);
    }

    /**
     * Sets the administrative state of the object.
     * 
     * @param state the administrative state.
     */
    public void setAdministrativeState(AdministrativeState state)
	throws InstanceNotFoundException,
    	ReflectionException,
    	AttributeNotFoundException,
    	InvalidAttributeValueException,
    	MBeanException {

	// On the remote side a null state is rejected with IllegalArgumentException. Setting the
	// current state again sends no state-change notification.
	remMBeanServer.setAttribute(objectInstance.getObjectName(),
		    	            new Attribute("AdministrativeState", state));
    }


     /** 
     * Sets the Alarm Severity Profile Pointer of the object.
     * 
     * @param aglid the object reference of the Alarm Severity Profile.
     */
    public void setAlarmSeverityProfilePointer(ObjectName aglid)
	throws InstanceNotFoundException,
    	ReflectionException,
    	AttributeNotFoundException,
    	InvalidAttributeValueException,
    	MBeanException {

	// On the remote side, null resets the pointer to the default profile name, and a name that is
	// not registered as an AlarmSeverityProfile is rejected. A notification is sent only when the
	// pointer actually changes.
	remMBeanServer.setAttribute(objectInstance.getObjectName(),
		    	            new Attribute("AlarmSeverityProfilePointer", aglid)
			                   );
    }  
    /**
     * Assigns the reference directly and skips both the checks and the addProxy call that bind
     * performs.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer remoteServer) {
	remMBeanServer = remoteServer;
    }
    
    
     /**
      * The server reference is kept after removeProxy. isBound therefore still returns true, and a
      * later bind throws until setRemoteMBeanServer(null) clears the reference.
      */
     public void unbind() {
     	if(remMBeanServer == null) {
     	    throw new CommunicationException("Proxy MBean not connected");
     	}
     	else {
     	    remMBeanServer.removeProxy(this);
     	}
     }
}
