package com.sun.ctmgx.moh;

import com.sun.jdmk.NotificationBroadcasterProxy;
import com.sun.jdmk.Proxy;
import com.sun.jdmk.comm.ClientNotificationHandler;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

/**
 * Proxy for a remote EFD. Besides bind and unbind, it lets clients listen to the notifications the
 * remote EFD relays.
 */
public class EFDProxy implements EFDProxyMBean, Proxy, NotificationBroadcasterProxy {
	protected ObjectInstance objectInstance = null;

	protected RemoteMBeanServer remMBeanServer = null;

	public EFDProxy(ObjectInstance objectInstance) {
		this.objectInstance = objectInstance;
	}

	/**
	 * The name argument is ignored; the listener is always added on the proxied EFD's ObjectName.
	 * The bound server must also be a ClientNotificationHandler, otherwise this throws
	 * ClassCastException.
	 */
	public synchronized void addNotificationListener(
		ObjectName name, NotificationListener listener,
		NotificationFilter filter, java.lang.Object handback) throws
				InstanceNotFoundException {
		((ClientNotificationHandler) remMBeanServer)
				.addNotificationListener(objectInstance.getObjectName(),
				listener, filter, handback);
	}

	/**
	 * Establish the connection between the proxy mbean and a remote mbeanServer. This
	 * method must be called before using the proxy mbean.
	 *
	 **/

	public void bind(RemoteMBeanServer remMBeanServer) {
		// Same rule as ContainmentTreeProxy: only one server at a time, and never null.
		if (this.remMBeanServer != null) {
			throw new CommunicationException("ProxyMbean not disconnected");
		}

		if (remMBeanServer == null) {
			throw new CommunicationException(
				"ProxyMbean can not connect to null adaptor");
		}

		this.remMBeanServer = remMBeanServer;

		this.remMBeanServer.addProxy(this);
	}

	public void deleteMBean() throws InstanceNotFoundException,
			MBeanRegistrationException {
		remMBeanServer.unregisterMBean(objectInstance.getObjectName());
	}

	/**
	 * Returns the representation of the real mbean
	 **/

	public ObjectInstance getMBeanObjectInstance() {
		return objectInstance;
	}

	/**
	 * Returns the RemoteMBeanServer to which the proxy Mbean is connected.
	 *
	 * @return a RemoteMBeanServer instance
	 **/
	public RemoteMBeanServer getRemoteMBeanServer() {
		return remMBeanServer;
	}

	/**
	 * Returns true if the proxymbean is bound to a remote mbeanServer.
	 **/
	public boolean isBound() {
		if (remMBeanServer == null)
			return false;
		return true;
	}

	/**
	 * As with adding, name is ignored and the bound server must be a ClientNotificationHandler.
	 */
	public synchronized void removeNotificationListener(ObjectName name,
							    NotificationListener listener)
			throws InstanceNotFoundException,
			ListenerNotFoundException {
		((ClientNotificationHandler) remMBeanServer)
				.removeNotificationListener(objectInstance.getObjectName(),
				listener);
	}

	/**
	 * sets the Remote mbeanServer.
	 *
	 **/
	public void setRemoteMBeanServer(RemoteMBeanServer remote) {
		// Assigns the reference directly, without the checks and the addProxy call that bind
		// performs.
		remMBeanServer = remote;
	}

	/**
	 * unbind the proxyMbean from the remote mbeanServer.
	 **/
	public void unbind() {
		if (this.remMBeanServer != null) {
			remMBeanServer.removeProxy(this);
		} else {
			throw new CommunicationException("Proxy MBean not connected");
		}
	}

}
