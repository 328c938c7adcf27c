/*
 * Stand-in for the old management library's connector client, as the moh proxies call it:
 * a RemoteMBeanServer and ClientNotificationHandler on top of the JDK's JMX remote client
 * (an MBeanServerConnection, e.g. to the agent's JMX RMI connector). An IOException becomes
 * a CommunicationException.
 */
package com.sun.jdmk.comm;

import com.sun.jdmk.Proxy;

import java.io.IOException;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServerConnection;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class JmxRemoteMBeanServer implements RemoteMBeanServer, ClientNotificationHandler {
    private final MBeanServerConnection connection;

    public JmxRemoteMBeanServer(MBeanServerConnection connection) {
	this.connection = connection;
    }

    public Object getAttribute(ObjectName name, String attribute) throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException {
	try {
	    return connection.getAttribute(name, attribute);
	} catch (IOException e) {
	    throw new CommunicationException(e.toString());
	}
    }

    public void setAttribute(ObjectName name, Attribute attribute) throws InstanceNotFoundException, AttributeNotFoundException, InvalidAttributeValueException, ReflectionException, MBeanException {
	try {
	    connection.setAttribute(name, attribute);
	} catch (IOException e) {
	    throw new CommunicationException(e.toString());
	}
    }

    public Object invoke(ObjectName name, String operation, Object[] params, String[] signature) throws InstanceNotFoundException, MBeanException, ReflectionException {
	try {
	    return connection.invoke(name, operation, params, signature);
	} catch (IOException e) {
	    throw new CommunicationException(e.toString());
	}
    }

    public void unregisterMBean(ObjectName name) throws InstanceNotFoundException, MBeanRegistrationException {
	try {
	    connection.unregisterMBean(name);
	} catch (IOException e) {
	    throw new CommunicationException(e.toString());
	}
    }

    // Each call goes through the connection, so a bound proxy needs no bookkeeping here.
    public void addProxy(Proxy proxy) {
    }

    // Disconnects the proxy, so that it may be bound again.
    public void removeProxy(Proxy proxy) {
	proxy.setRemoteMBeanServer(null);
    }

    public void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter, Object handback) throws InstanceNotFoundException {
	try {
	    connection.addNotificationListener(name, listener, filter, handback);
	} catch (IOException e) {
	    throw new CommunicationException(e.toString());
	}
    }

    public void removeNotificationListener(ObjectName name, NotificationListener listener) throws InstanceNotFoundException, ListenerNotFoundException {
	try {
	    connection.removeNotificationListener(name, listener);
	} catch (IOException e) {
	    throw new CommunicationException(e.toString());
	}
    }
}
