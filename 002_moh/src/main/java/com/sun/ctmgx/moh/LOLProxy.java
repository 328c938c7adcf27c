package com.sun.ctmgx.moh;

import com.sun.jdmk.NotificationBroadcasterProxy;
import com.sun.jdmk.Proxy;
import com.sun.jdmk.comm.ClientNotificationHandler;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;

import java.util.Set;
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

/**
 * This is a local proxy MBean that represents a remote MBean instance. You can
 * bind a proxy MBean to the remote MBean instance that it represents with the
 * bind() method. Once a proxy MBean is bound to a remote MBean, operations
 * called on the proxy MBean's interface will be called on the corresponding
 * remote MBean.
 *
 * @see com.sun.ctmgx.moh.LOLProxyMBean
 */
public class LOLProxy implements LOLProxyMBean, Proxy, NotificationBroadcasterProxy {
    /**
     * The 'AllRecords' attribute is readable only.
     */
    private Vector                   AllRecords;

    /**
     * The 'Filter' attribute is readable/writable.
     */
    private NotificationFilter                  Filter;

    /**
     * The 'LogFullAction' attribute is readable/writable.
     */
    private LogFullAction                       LogFullAction;

    /**
     * The 'LogRecordTypes' attribute is readable only.
     */
    private Vector                   LogRecordTypes;

    /**
     * The 'OperationalState' attribute is readable only.
     */
    private OperationalState                    OperationalState;

    /**
     * The 'Size' attribute is readable only.
     */
    private int                      Size;

    /**
     * The 'AdministrativeState' attribute is readable/writable.
     */
    private AdministrativeState                 AdministrativeState;

    /**
     * The 'Capacity' attribute is readable/writable.
     */
    private int                      Capacity;

    /**
     * The 'KeyAttributeList' attribute is readable/writable.
     */
    private Set                     KeyAttributeList;

    /**
     * The ObjectInstance of the remote MBean.
     */
    protected ObjectInstance objectInstance = null;

    /**
     * The current remote MBean server used by this proxy MBean.
     */
    protected RemoteMBeanServer remMBeanServer = null;

    /**
     * Construct a proxy MBean.
     */
    public LOLProxy(ObjectInstance mbeanInstance)
    {
        // The proxy is not bound yet. Every remote call needs bind() or setRemoteMBeanServer()
        // first, because until then remMBeanServer is null.
        objectInstance = mbeanInstance;
    }

    public void addAttribute(String attribute) throws InstanceNotFoundException,ReflectionException,MBeanException
    {
          Object[] params = new Object[1];
          String[] signature =  new String[1];
          params[0] = attribute;
          // The signature must match the remote parameter types exactly, because the operation is
          // chosen by name and signature.
          signature[0] = "java.lang.String";
          // Forwards to LOL.addAttribute, which rejects null and attributes the current filter
          // does not allow.
          remMBeanServer.invoke(objectInstance.getObjectName(), "addAttribute", params, signature);

    }

    /**
     * A proxy MBean can also act as a NotificationBroadcaster object, delegating
     * to the remote MBean the work of registering and sending notifications.
     *
     * @param listener The listener object that will handle the notifications.
     * @param filter The filter object. If null, no filtering will be performed before handling notifications.
     * @param object The object to be sent to the listener along with the notification.
     */
    public synchronized void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object object)
    throws InstanceNotFoundException
    {
            ((ClientNotificationHandler)remMBeanServer).addNotificationListener(objectInstance.getObjectName(), listener, filter, object);
    }

    /**
     * Bind the proxy MBean to the remote MBean instance via the specified RemoteMBeanServer
     * (protocol adaptor or connector). The proxy MBean will delegate to the remote MBean
     * instance any method call on the LOLProxyMBean's management interface sent via the specified interface of
     * the RemoteMBeanServer. You can bind a proxy MBean (or any subclass of proxy MBean) only
     * once to a RemoteMBeanServer.
     *
     * @param mbs The RemoteMBeanServer to use.
     * @exception CommunicationException The proxy MBean is not disconnected.
     */
    public void bind(RemoteMBeanServer mbs) {
        // A proxy can be bound to only one server at a time. Binding again, or binding to null,
        // throws.
        if (remMBeanServer != null) {
            throw new CommunicationException("ProxyMbean not disconnected");
        } else if(mbs != null) {
            remMBeanServer=mbs;
            // Registers this proxy with the server so the server knows about it.
            remMBeanServer.addProxy(this);
        } else {
            throw new CommunicationException("ProxyMbean can not connect to null adaptor");
        }
    }

    public void deleteAllRecords() throws InstanceNotFoundException,ReflectionException,MBeanException
    {

          // No arguments, so both the params and signature arrays are null.
          remMBeanServer.invoke(objectInstance.getObjectName(), "deleteAllRecords", null, null);

    }

    /**
     * Delete the represented MBean instance from the specified protocol adaptor. This operation
     * triggers the preDeregister() method in the remote MBean instance.
     */
    public void deleteMBean() throws InstanceNotFoundException,MBeanRegistrationException
    {
        // A LOL's preDeregister always throws, so for a LOL the unregistration is refused.
        remMBeanServer.unregisterMBean(objectInstance.getObjectName());
    }

    public void deleteRecords(int number,int startIndex) throws InstanceNotFoundException,ReflectionException,MBeanException
    {
          Object[] params = new Object[2];
          String[] signature =  new String[2];
          params[0] = new Integer(number);
          // Primitive parameters are sent boxed as Integer but declared as "int", matching
          // deleteRecords(int, int). The order must stay number, then startIndex.
          signature[0] = "int";
          params[1] = new Integer(startIndex);
          signature[1] = "int";
          remMBeanServer.invoke(objectInstance.getObjectName(), "deleteRecords", params, signature);

    }

    /**
     * Get the current value of the AdministrativeState attribute.
     */
    public AdministrativeState getAdministrativeState() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          // Attribute names are the getter names without "get"; this one maps to
          // getAdministrativeState.
          return (AdministrativeState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AdministrativeState");

    }

    /**
     * Get the current value of the AllRecords attribute.
     */
    public Vector getAllRecords() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          // The remote getAllRecords already returns a copy of the log.
          return (Vector)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AllRecords");

    }

    /**
     * Get the current value of the Capacity attribute.
     */
    public int getCapacity() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          // Capacity comes back boxed as an Integer and is unboxed here.
          return ((Integer)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Capacity")).intValue();

    }

    /**
     * Get the current value of the Filter attribute.
     */
    public NotificationFilter getFilter() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          return (NotificationFilter)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Filter");

    }

    /**
     * Get the current value of the KeyAttributeList attribute.
     */
    public Set getKeyAttributeList() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          // This is the set as the remote getter returns it.
          return (Set)remMBeanServer.getAttribute(objectInstance.getObjectName(), "KeyAttributeList");

    }

    /**
     * Get the current value of the LogFullAction attribute.
     */
    public LogFullAction getLogFullAction() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          return (LogFullAction)remMBeanServer.getAttribute(objectInstance.getObjectName(), "LogFullAction");

    }

    /**
     * Get the current value of the LogRecordTypes attribute.
     */
    public Vector getLogRecordTypes() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          return (Vector)remMBeanServer.getAttribute(objectInstance.getObjectName(), "LogRecordTypes");

    }

    /**
     * Get the ObjectInstance of the remote MBean.
     *
     * @return The ObjectInstance of the MBean currently bound to this proxy.
     */
    public ObjectInstance getMBeanObjectInstance() {
        // The instance given at construction. Binding does not change it.
        return objectInstance;
    }

    /**
     * Get the current value of the OperationalState attribute.
     */
    public OperationalState getOperationalState() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          return (OperationalState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "OperationalState");

    }

    /**
     * getRecords takes arguments, so it is an operation and is called with invoke rather than
     * getAttribute.
     */
    public Vector getRecords(int number,int startIndex) throws InstanceNotFoundException,ReflectionException,MBeanException
    {
          Object[] params = new Object[2];
          String[] signature =  new String[2];
          params[0] = new Integer(number);
          signature[0] = "int";
          params[1] = new Integer(startIndex);
          signature[1] = "int";
          // Same parameter order and "int" types as deleteRecords: number, then startIndex.
          return (Vector)remMBeanServer.invoke(objectInstance.getObjectName(), "getRecords", params, signature);

    }

    /**
     * Retrieve the remote MBean server currently used by the proxy MBean.
     *
     * @return The remote MBean server currently bound to the proxy MBean.
     */
    public RemoteMBeanServer getRemoteMBeanServer() {
        return remMBeanServer;
    }

    /**
     * Get the current value of the Size attribute.
     */
    public int getSize() throws InstanceNotFoundException,AttributeNotFoundException,ReflectionException,MBeanException
    {

          // The number of stored records, at most Capacity.
          return ((Integer)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Size")).intValue();

    }

    /**
     * Is the proxy MBean bound to a remote MBean server?
     *
     * @return true if proxy is bound ; false otherwise.
     */
    public boolean isBound() {
        // Bound means a server reference is set, either by bind() or by setRemoteMBeanServer().
        if (remMBeanServer == null)
            return false;

        return true;
    }

    public void removeAttribute(String attribute) throws InstanceNotFoundException, ReflectionException, MBeanException
    {
          Object[] params = new Object[1];
          String[] signature =  new String[1];
          params[0] = attribute;
          signature[0] = "java.lang.String";
          // The remote side throws IllegalArgumentException when the attribute is not in the list.
          // Removing the last one locks the log.
          remMBeanServer.invoke(objectInstance.getObjectName(), "removeAttribute", params, signature);

    }

    /**
     * Remove a notification listener object concerning the remote MBean.
     *
     * @param listener The listener object.
     */
    public synchronized void removeNotificationListener(ObjectName name, NotificationListener listener)
    throws InstanceNotFoundException,ListenerNotFoundException
    {
            ((ClientNotificationHandler)remMBeanServer).removeNotificationListener(objectInstance.getObjectName(), listener);
    }

    /**
     * Set the AdministrativeState attribute. The proxy forwards the
     * value to the MBean.
     */
    public void setAdministrativeState(AdministrativeState AdministrativeState) throws InstanceNotFoundException,ReflectionException,AttributeNotFoundException,InvalidAttributeValueException,MBeanException
    {

            // The remote setter rejects null. Unlocking while the key list is empty leaves the
            // state unchanged without any error.
            remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("AdministrativeState", AdministrativeState));

    }

    /**
     * Set the log's capacity. The proxy forwards the
     * value to the MBean.
     */
    public void setCapacity(int Capacity) throws InstanceNotFoundException,ReflectionException,AttributeNotFoundException,InvalidAttributeValueException,MBeanException
    {

            // Sent boxed as an Integer for the remote setCapacity(int). Lowering it drops the
            // newest records beyond the new value.
            remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("Capacity", new Integer(Capacity)));

    }

    /**
     * Set the Filter attribute of the proxied MBean.
     *
     * @param Filter The new value of 'Filter'.
     */
    public void setFilter(NotificationFilter Filter) throws InstanceNotFoundException,ReflectionException,AttributeNotFoundException,InvalidAttributeValueException,MBeanException
    {

            // The remote setter rejects null. When the log is unlocked, the new filter takes
            // effect at once.
            remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("Filter", Filter));

    }

    /**
     * Set the KeyAttributeList attribute of the proxied MBean.
     *
     * @param KeyAttributeList The new value of 'KeyAttributeList'.
     */
    public void setKeyAttributeList(Set KeyAttributeList) throws InstanceNotFoundException,ReflectionException,AttributeNotFoundException,InvalidAttributeValueException,MBeanException
    {

            // An empty set locks the remote log.
            remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("KeyAttributeList", KeyAttributeList));

    }

    /**
     * Set the LogFullAction attribute of the proxied MBean.
     *
     * @param LogFullAction The new value of 'LogFullAction'.
     */
    public void setLogFullAction(LogFullAction LogFullAction) throws InstanceNotFoundException,ReflectionException,AttributeNotFoundException,InvalidAttributeValueException,MBeanException
    {

            // Changing this while the log is full and unlocked adds or removes the remote
            // listener.
            remMBeanServer.setAttribute(objectInstance.getObjectName(), new Attribute("LogFullAction", LogFullAction));

    }

    /**
     * Set the remote MBean Server currently used by the Proxy MBean.
     *
     * @param mbs The remote MBean server instance.
     */
    public void setRemoteMBeanServer(RemoteMBeanServer mbs) {
        // Replaces the server reference without the checks that bind() makes and without
        // registering this proxy with the server.
        remMBeanServer = mbs;
    }

    /**
     * The represented MBean instance is disconnected from the specified protocol adaptor.
     *
     */
    public void unbind() {
        // Only a bound proxy can be unbound; otherwise this throws.
        if (remMBeanServer != null) {
            remMBeanServer.removeProxy(this);
        } else {
            throw new CommunicationException("Proxy MBean not connected");
        }
    }

}
