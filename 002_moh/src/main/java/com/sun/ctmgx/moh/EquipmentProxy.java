/*
 * Gives a remote client typed access to one Equipment MBean through a RemoteMBeanServer. Seven
 * attributes can be read and four of them written, and notification listeners are registered on
 * the same remote object. Every forwarded call targets the ObjectName from the ObjectInstance
 * passed to the constructor, and none works until bind or setRemoteMBeanServer has supplied a
 * server; before that they throw NullPointerException. Reads pass an attribute name to
 * getAttribute and cast the result, writes wrap the value in an Attribute for setAttribute, and
 * failures on the remote side come back as the declared JMX exceptions.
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

public class EquipmentProxy 
  implements EquipmentProxyMBean, Proxy, NotificationBroadcasterProxy {
  
  /**
   * Instance attributes.
   **/
  private ObjectName AlarmSeverityProfilePointer;
  private OperationalState OperationalState;
  private String VendorName;
  private String Version;
  private AdministrativeState AdministrativeState;
  private String LocationName;
  private String UserLabel;
  /**
   * Null while unbound; bind is the checked way to set it, and setRemoteMBeanServer is the
   * unchecked one.
   */
  protected RemoteMBeanServer remMBeanServer = null;
  /**
   * Fixed at construction; its ObjectName addresses every remote call, so one proxy always speaks
   * to the same MBean.
   */
  protected ObjectInstance objectInstance = null;

  /**
   * The only constructor.
   **/
  public EquipmentProxy(ObjectInstance objectInstance) {
    this.objectInstance = objectInstance;
  }
  
  /**
   * Add Notification Listener.
   **/
  public synchronized void addNotificationListener(ObjectName name,
                                                   NotificationListener l,
                                                   NotificationFilter filter,
                                                   Object handback)
    throws InstanceNotFoundException {
    ((ClientNotificationHandler) remMBeanServer).
      addNotificationListener(objectInstance.getObjectName(),
			      l,
			      filter,
			      handback);
  }
    /**
     * Binds this ProxyMbean to a RemoteMBeanServer.
     **/
  public void bind(RemoteMBeanServer adaptor) {
    // Refuses to rebind while a server is still set and rejects a null adaptor, both before any
    // state changes, so addProxy runs only once both checks pass.
    if (this.remMBeanServer != null) {
      throw new CommunicationException("ProxyMbean not disconnected");
    }
    if (adaptor == null) {
      throw new CommunicationException("ProxyMbean can not connect " +
				       "to null adaptor");
    }
    this.remMBeanServer = adaptor;
    this.remMBeanServer.addProxy(this);
  }
  /**
   * Delete the MBean represented by this object instance
   * from the MBean Server. 
   **/
  public void deleteMBean()
    throws InstanceNotFoundException, 
	   MBeanRegistrationException {
    
    // Removes the remote MBean itself, not just this proxy; the proxy stays bound, and later
    // attribute calls then get InstanceNotFoundException from the server.
    remMBeanServer.unregisterMBean(objectInstance.getObjectName());
  }
  
    /**
     * Gets the attribute.
     **/
  public AdministrativeState getAdministrativeState() 
    throws InstanceNotFoundException, 
	   AttributeNotFoundException, 
	   ReflectionException, 
	   MBeanException { 
    // The name string must equal the attribute the remote MBean exposes, here derived from
    // getAdministrativeState in EquipmentMBean; a mismatch surfaces as AttributeNotFoundException.
    return (AdministrativeState)remMBeanServer.
      getAttribute(objectInstance.getObjectName()
		   ,"AdministrativeState");
  }
    /**
     * Gets the attribute.
     **/
  public ObjectName getAlarmSeverityProfilePointer() 
    throws InstanceNotFoundException, 
	   AttributeNotFoundException, 
	   ReflectionException, 
	   MBeanException { 
    // The value comes back as an ObjectName naming another MBean; a null value passes the cast
    // unchanged.
    return (ObjectName)remMBeanServer.
      getAttribute(objectInstance.getObjectName()
		   ,"AlarmSeverityProfilePointer");
  }
  /**
   * Gets the attribute.
   **/
  public String getLocationName() 
    throws InstanceNotFoundException, 
	   AttributeNotFoundException, 
	   ReflectionException, 
	   MBeanException { 
    // The cast assumes the remote attribute is a String; any other type throws ClassCastException
    // here, not on the server.
    return (String)remMBeanServer.
      getAttribute(objectInstance.getObjectName()
		   ,"LocationName");
  }

  public ObjectInstance getMBeanObjectInstance() {
    
    return objectInstance;
  }
  
    /**
     * Gets the attribute.
     **/
  public OperationalState getOperationalState() 
    throws InstanceNotFoundException, 
	   AttributeNotFoundException, 
	   ReflectionException, 
	   MBeanException { 
    // OperationalState has no setter here or in EquipmentMBean, so a client can only read it.
    return (OperationalState)remMBeanServer.
      getAttribute(objectInstance.getObjectName()
		   ,"OperationalState");
  }

  public RemoteMBeanServer getRemoteMBeanServer() {
    
    return remMBeanServer;
  }
  
    /**
     * Gets the attribute.
     **/
  public String getUserLabel() 
    throws InstanceNotFoundException, 
	   AttributeNotFoundException, 
	   ReflectionException, 
	   MBeanException { 
    return (String)remMBeanServer.
      getAttribute(objectInstance.getObjectName()
		   ,"UserLabel");
  }
    /**
     * Gets the attribute.
     **/
  public String getVendorName() 
    throws InstanceNotFoundException, 
	   AttributeNotFoundException, 
	   ReflectionException, 
	   MBeanException { 
    // VendorName and, below, Version are likewise read-only through this proxy.
    return (String)remMBeanServer.
      getAttribute(objectInstance.getObjectName()
		   ,"VendorName");
  }
  /**
   * Gets the attribute.
   **/
  public String getVersion() 
    throws InstanceNotFoundException, 
	   AttributeNotFoundException, 
	   ReflectionException, 
	   MBeanException { 
    return (String)remMBeanServer.
      getAttribute(objectInstance.getObjectName()
		   ,"Version");
  }
  /**
   * True exactly when a server is set, whether through bind or setRemoteMBeanServer.
   */
  public boolean isBound() {
    
    if(remMBeanServer == null) {
      
      return false;
    } else {
      
      return true;
    }
  }
    /**
     * Remove a notification listener.
     **/
  public synchronized void removeNotificationListener(ObjectName name, 
						      NotificationListener l)
    throws InstanceNotFoundException, 
	   ListenerNotFoundException {
    ((ClientNotificationHandler) remMBeanServer).
      removeNotificationListener(objectInstance.getObjectName(), 
				 l);
    
  }
  
  /**
   * Sets the attribute.
   **/
  public void setAdministrativeState(AdministrativeState AdministrativeState) 
    throws InstanceNotFoundException, 
	   ReflectionException, 
	   AttributeNotFoundException, 
	   InvalidAttributeValueException, 
	   MBeanException { 
    // The value is wrapped under the attribute name the remote MBean expects; a value the remote
    // side rejects comes back as InvalidAttributeValueException.
    remMBeanServer.
      setAttribute(objectInstance.getObjectName(), 
		   new Attribute("AdministrativeState",AdministrativeState));
  }
  /**
   * Sets the attribute.
   **/
  public void setAlarmSeverityProfilePointer(ObjectName AlarmSeverityProfilePointer) 
    throws InstanceNotFoundException, 
	   ReflectionException, 
	   AttributeNotFoundException, 
	   InvalidAttributeValueException, 
	   MBeanException { 
    // A null argument is sent as a null-valued Attribute, and whether it is accepted is up to the
    // remote MBean.
    remMBeanServer.
      setAttribute(objectInstance.getObjectName(), 
		   new Attribute("AlarmSeverityProfilePointer",AlarmSeverityProfilePointer));
  }
    /**
     * Sets the attribute.
     **/
  public void setLocationName(String locationName) 
    throws InstanceNotFoundException, 
	   ReflectionException, 
	   AttributeNotFoundException, 
	   InvalidAttributeValueException, 
	   MBeanException { 
    // The parameter is lower-case here, but the attribute name sent stays "LocationName", matching
    // EquipmentMBean.
    remMBeanServer.
      setAttribute(objectInstance.getObjectName(), 
		   new Attribute("LocationName",locationName));
  }
  /**
   * Set current Remote MBeanServer.
   **/
  public void setRemoteMBeanServer(RemoteMBeanServer r) {
    
    // Skips bind's checks and does not call addProxy, so the server's proxy list is not updated;
    // passing null leaves the proxy unbound.
    this.remMBeanServer = r;
  }
  /**
   * Sets the attribute.
   **/
  public void setUserLabel(String UserLabel) 
    throws InstanceNotFoundException, 
	   ReflectionException, 
	   AttributeNotFoundException, 
	   InvalidAttributeValueException, 
	   MBeanException { 
    remMBeanServer.
      setAttribute(objectInstance.getObjectName(), 
		   new Attribute("UserLabel",UserLabel));
  }
  /**
   * Disconnects the ProxyMbean from the RemoteMBeanServer.
   **/
  public void unbind() {
    // Requires a prior binding; without one it throws CommunicationException and removeProxy is
    // not called.
    if (this.remMBeanServer != null) {
      this.remMBeanServer.removeProxy(this);
    } else {
      throw new CommunicationException("Proxy MBean not connected");
    }
  }

}
