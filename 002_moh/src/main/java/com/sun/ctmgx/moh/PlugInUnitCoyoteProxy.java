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

public class PlugInUnitCoyoteProxy implements PlugInUnitCoyoteProxyMBean, Proxy,NotificationBroadcasterProxy{

    

    private    ObjectName AlarmSeverityProfilePointer;
    private    AvailabilityStatus AvailabilityStatus;
    private    OperationalState OperationalState;
    private    String PlugInUnitType;
    private    String VendorName;
    private    String Version;
    private    AdministrativeState AdministrativeState;
    /**
     * Identifies the remote MBean; its ObjectName is the target of every forwarded call.
     */
    protected  ObjectInstance objectInstance = null;
    /**
     * Null until bind or setRemoteMBeanServer sets it; isBound reports only whether it is
     * non-null.
     */
    protected  RemoteMBeanServer remMBeanServer = null;
    
         
    
    public PlugInUnitCoyoteProxy(ObjectInstance objectInstance) {
        this.objectInstance = objectInstance;
              
    }
    
    /**
     * The name argument is not used: the listener is always attached to this proxy's own MBean,
     * and the cast throws ClassCastException if the bound server is not a
     * ClientNotificationHandler.
     */
    public synchronized void addNotificationListener(ObjectName name,
                                        NotificationListener listener,
                                        NotificationFilter filter,
                                        Object handback) 
         throws InstanceNotFoundException {  
         
         ((ClientNotificationHandler)remMBeanServer)
            .addNotificationListener(this.objectInstance.getObjectName(), listener, filter, handback);
    }


    /**
     * Rejects binding while a server is still referenced, and rejects a null server, both with the
     * unchecked CommunicationException; on success it stores the server first and then registers
     * this proxy with it.
     */
    public void bind (RemoteMBeanServer remMBeanServer)  {
        if (this.remMBeanServer != null)
            throw new CommunicationException("ProxyMbean not disconnected");
        if (remMBeanServer == null)
           throw new CommunicationException("ProxyMbean can not connect to null adaptor");
     
        this.remMBeanServer = remMBeanServer;
        this.remMBeanServer.addProxy(this);
    }
        
        
    public void deleteMBean()
         throws InstanceNotFoundException, MBeanRegistrationException{
             // Removes the remote MBean itself from the server, not just this proxy.
             this.remMBeanServer.unregisterMBean(this.objectInstance.getObjectName());
    }       
                 
    public AdministrativeState getAdministrativeState() 
        throws  InstanceNotFoundException,
                AttributeNotFoundException,
                ReflectionException,
                MBeanException {
                
        // Each getter reads the attribute live from the remote server and casts the result, so a
        // value of another type surfaces as ClassCastException.
        return(AdministrativeState)(remMBeanServer.getAttribute(this.objectInstance.getObjectName(),"AdministrativeState"));
    }
                 
    public ObjectName getAlarmSeverityProfilePointer() 
        throws  InstanceNotFoundException,
                AttributeNotFoundException,
                ReflectionException,
                MBeanException {
                
        return (ObjectName)(remMBeanServer.getAttribute(this.objectInstance.getObjectName(),"AlarmSeverityProfilePointer"));
    }
             
    public AvailabilityStatus getAvailabilityStatus() 
        throws InstanceNotFoundException,
               AttributeNotFoundException,
               ReflectionException,
               MBeanException {
               
        return (AvailabilityStatus)(remMBeanServer.getAttribute(this.objectInstance.getObjectName(),"AvailabilityStatus"));
    }
    
    /**
     * Returns the instance given at construction, whether or not the proxy is bound.
     */
    public ObjectInstance getMBeanObjectInstance(){
        return this.objectInstance;
    }

    public OperationalState getOperationalState() 
        throws  InstanceNotFoundException,
                AttributeNotFoundException,
                ReflectionException,
                MBeanException {
                
         return (OperationalState)(remMBeanServer.getAttribute(this.objectInstance.getObjectName(),"OperationalState"));
    }

    public  String getPlugInUnitType() 
        throws  InstanceNotFoundException,
                AttributeNotFoundException,
                ReflectionException,
                MBeanException {
                
        return(String)(remMBeanServer.getAttribute(this.objectInstance.getObjectName(),"PlugInUnitType"));
    }

    /**
     * Null until a server is bound or set.
     */
    public RemoteMBeanServer getRemoteMBeanServer(){
        return this.remMBeanServer;
    }

    public  String getVendorName() 
        throws  InstanceNotFoundException,
                AttributeNotFoundException,
                ReflectionException,
                MBeanException {
                
       return(String)(remMBeanServer.getAttribute(this.objectInstance.getObjectName(),"VendorName"));
    }

    public  String getVersion() 
        throws  InstanceNotFoundException,
                AttributeNotFoundException,
                ReflectionException,
                MBeanException {
                
       return(String)(remMBeanServer.getAttribute(this.objectInstance.getObjectName(),"Version"));
    }
                    
    
    /**
     * Bound means only that a server reference is held; the connection itself is not checked.
     */
    public boolean isBound (){
    
        if (remMBeanServer == null)
            return false;
        else
            return true;

    }
    
        /**
         * As with adding, the name argument is ignored and removal targets this proxy's own MBean.
         */
        public synchronized void removeNotificationListener(ObjectName name,
                                               NotificationListener listener)
        throws InstanceNotFoundException, ListenerNotFoundException {

        ((ClientNotificationHandler)remMBeanServer)
            .removeNotificationListener(this.objectInstance.getObjectName(), listener);
    }

    public void setAdministrativeState(AdministrativeState newAdministrativeState)
        throws    InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException {
                
          // Wraps the value in a JMX Attribute whose name must match the remote MBean's attribute
          // name, or the server reports AttributeNotFoundException.
          remMBeanServer.setAttribute(this.objectInstance.getObjectName(),
             new Attribute("AdministrativeState",newAdministrativeState));

    }

    public void setAlarmSeverityProfilePointer(ObjectName newAlarmSeverityProfilePointer)
        throws  InstanceNotFoundException,
                ReflectionException,
                AttributeNotFoundException,
                InvalidAttributeValueException,
                MBeanException {
       
         remMBeanServer.setAttribute(this.objectInstance.getObjectName(),
           new Attribute("AlarmSeverityProfilePointer",newAlarmSeverityProfilePointer));

    }


    /**
     * Unlike bind, this assigns the reference without the null or already-bound checks and without
     * registering the proxy with the server.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer server){
        this.remMBeanServer = server;
    }

    /**
     * Throws CommunicationException when no server is referenced; otherwise deregisters this proxy
     * from the server.
     */
    public void unbind (){
    
        if (remMBeanServer != null)
            remMBeanServer.removeProxy(this);
        else
            throw new CommunicationException("Proxy MBean not connected");
                    
    }    

   
} // Ends class
