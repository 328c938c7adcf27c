/*
 * Stand-in for the old management library's API as this project calls it: only the members its
 * callers use, written from those callers.
 */
package com.sun.jdmk.comm;

import com.sun.jdmk.Proxy;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * The client's view of a remote MBean server. Proxies are bound to it; a failure of the link is
 * a CommunicationException. The object behind it also implements ClientNotificationHandler.
 */
public interface RemoteMBeanServer {
    public Object getAttribute(ObjectName name, String attribute)
        throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException,
               MBeanException;
    public void setAttribute(ObjectName name, Attribute attribute)
        throws InstanceNotFoundException, AttributeNotFoundException,
               InvalidAttributeValueException, MBeanException, ReflectionException;
    public Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
        throws InstanceNotFoundException, MBeanException, ReflectionException;
    public void unregisterMBean(ObjectName name)
        throws InstanceNotFoundException, MBeanRegistrationException;
    public void addProxy(Proxy proxy);
    public void removeProxy(Proxy proxy);
}
