/*
 * Gives a remote client typed access to one EquipmentHolder MBean. Each getter and listener call
 * is forwarded through a RemoteMBeanServer to the MBean named by the ObjectInstance given at
 * construction. A server must be set by bind or setRemoteMBeanServer before any forwarding method
 * runs; with none set, those methods throw NullPointerException. bind also registers the proxy
 * with the server through addProxy, and unbind calls removeProxy.
 */
package com.sun.ctmgx.moh;

import com.sun.jdmk.NotificationBroadcasterProxy;
import com.sun.jdmk.Proxy;
import com.sun.jdmk.comm.ClientNotificationHandler;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class EquipmentHolderProxy implements EquipmentHolderProxyMBean,
                                             Proxy,
                                             NotificationBroadcasterProxy {

    /**
     * Instance attributes.
     **/
    private String EquipmentHolderAddress;
    private EquipmentHolderType EquipmentHolderType;

  /**
   * Null means unbound, and isBound reports exactly this.
   */
  protected RemoteMBeanServer remMBeanServer = null;
  protected ObjectInstance objectInstance = null;

    /**
     * The only constructor.
     **/
  public EquipmentHolderProxy(ObjectInstance objectInstance) {
    // objectInstance is the only source of the target name; every forwarded call, including the
    // listener methods that ignore their own name argument, uses its ObjectName.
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
        // Both checks run before any state change, so a rejected call leaves the current binding
        // untouched; binding again while a server is set is refused.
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

	 // The target's registration callbacks can veto this: EquipmentHolder.preDeregister throws
	 // while its remote_deletion flag is set, so the unregistration fails for such holders.
	 remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

    /**
     * Gets the attribute.
     **/
    public String getEquipmentHolderAddress() 
	throws InstanceNotFoundException, 
	       AttributeNotFoundException, 
	       ReflectionException, 
	       MBeanException { 
        // The attribute name must match the getter in EquipmentHolderMBean minus its "get" prefix,
        // otherwise the server reports AttributeNotFoundException; the cast assumes the remote
        // value is a String.
        return (String)remMBeanServer.
	  getAttribute(objectInstance.getObjectName()
		       ,"EquipmentHolderAddress");
    }
    /**
     * Gets the attribute.
     **/
    public EquipmentHolderType getEquipmentHolderType() 
	throws InstanceNotFoundException, 
	       AttributeNotFoundException, 
	       ReflectionException, 
	       MBeanException { 
        // The returned EquipmentHolderType arrives by serialization as a new object, so compare it
        // with equals, which checks the integer code, rather than with ==.
        return (EquipmentHolderType)remMBeanServer.
	  getAttribute(objectInstance.getObjectName()
		       ,"EquipmentHolderType");
    }

  public ObjectInstance getMBeanObjectInstance() {

    return objectInstance;
  }
  
  public RemoteMBeanServer getRemoteMBeanServer() {

    return remMBeanServer;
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
     * Set current Remote MBeanServer.
     **/
   public void setRemoteMBeanServer(RemoteMBeanServer r) {
       
      // Unlike bind, this neither checks for an existing binding nor calls addProxy, and it
      // accepts null, which leaves the proxy unbound.
      this.remMBeanServer = r;
    }

    /**
     * Disconnects the ProxyMbean from the RemoteMBeanServer.
     **/
   public void unbind() {
       // Requires a prior binding; without one it throws CommunicationException instead of calling
       // removeProxy.
       if (this.remMBeanServer != null) {
            this.remMBeanServer.removeProxy(this);
        } else {
            throw new CommunicationException("Proxy MBean not connected");
        }
    }

}
