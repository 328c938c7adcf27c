package com.sun.ctmgx.moh;

import com.sun.jdmk.Proxy;
import com.sun.jdmk.comm.CommunicationException;
import com.sun.jdmk.comm.RemoteMBeanServer;

import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Client-side proxy for one remote containment-tree MBean. Every query is forwarded unchanged to
 * the MBean named by objectInstance through the bound RemoteMBeanServer; nothing is computed
 * locally.
 */
public class ContainmentTreeProxy implements ContainmentTreeProxyMBean,
		Proxy {
	/**
	 * Fixed by the constructor; its ObjectName is the target of every forwarded invoke and of
	 * deleteMBean.
	 */
	protected ObjectInstance objectInstance = null;

	/**
	 * Null until bind or setRemoteMBeanServer is called; a forwarded call before then throws
	 * NullPointerException.
	 */
	protected RemoteMBeanServer remMBeanServer = null;

	/**
         * Constructs an proxy MBean representing the MBean passed.
         *
	 * @param objectInstance the representation of the real mbean
         *
	 **/
	public ContainmentTreeProxy(ObjectInstance objectInstance) {
		this.objectInstance = objectInstance;
	}

	/**
	 * Establish the connection between the proxy mbean and a remote
	 * mbeanServer. This method must be called before using the proxy
	 * mbean. When connection is established the proxy mbean is also
	 * added to the proxies of the remote mbeanServer.
         *
	 * @param remMBeanServer the remote mbeanServer to connect to
         *
	 **/
	public void bind(RemoteMBeanServer remMBeanServer) {
		// Only one server at a time: binding again while a server reference is still held is
		// rejected.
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

	/**
	 * The remote mbeanServer unregister the mbean for which this proxy is
         * defined.
         *
	 **/
	public void deleteMBean() throws InstanceNotFoundException,
			MBeanRegistrationException {
		remMBeanServer.unregisterMBean(objectInstance.getObjectName());
	}

	/**
	 * Get the Ancestors of the object.
	 **/

	public Set getAncestors(ObjectName on) throws
			InstanceNotFoundException,
			ReflectionException, MBeanException {
		// params and method are parallel arrays. Entry i of method must be the exact class name of
		// the type the remote operation declares for argument i, or invoke cannot match the
		// operation.
		java.lang.Object params[] = new java.lang.Object[1];
		java.lang.String method[] = new java.lang.String[1];
		params[0] = on;
		method[0] = "javax.management.ObjectName";

		// The remote operation is expected to return a Set; any other type fails here with
		// ClassCastException.
		return (Set) remMBeanServer.invoke(
			objectInstance.getObjectName(), "getAncestors",
			params, method);
	}

	/**
	 * Two-argument variant of getAncestors.
	 **/

	public Set getAncestors(ObjectName on, String relationName) throws
			InstanceNotFoundException, ReflectionException,
			MBeanException {
		// relationName goes in the second slot of both arrays, so this call matches the
		// two-argument remote overload, not the one-argument one.
		java.lang.Object params[] = new java.lang.Object[2];
		java.lang.String method[] = new java.lang.String[2];
		params[0] = on;
		method[0] = "javax.management.ObjectName";
		params[1] = relationName;
		method[1] = "java.lang.String";

		return (Set) remMBeanServer.invoke(
			objectInstance.getObjectName(), "getAncestors",
			params, method);
	}

	/**
	 * Get the Children of the object.
	 **/

	public Set getChildren(ObjectName on) throws
			InstanceNotFoundException,
			ReflectionException, MBeanException {
		java.lang.Object params[] = new java.lang.Object[1];
		java.lang.String method[] = new java.lang.String[1];
		params[0] = on;
		method[0] = "javax.management.ObjectName";

		return (Set) remMBeanServer.invoke(objectInstance.getObjectName(),
			"getChildren", params, method);
	}

	/**
	 * Two-argument variant of getChildren.
	 **/

	public Set getChildren(ObjectName on, String relationName) throws
			InstanceNotFoundException,
			ReflectionException, MBeanException {
		java.lang.Object params[] = new java.lang.Object[2];
		java.lang.String method[] = new java.lang.String[2];
		params[0] = on;
		method[0] = "javax.management.ObjectName";
		params[1] = relationName;
		method[1] = "java.lang.String";

		return (Set) remMBeanServer.invoke(objectInstance.getObjectName(),
			"getChildren", params, method);
	}

	/**
	 * Get the Descendants of the object.
	 **/

	public Set getDescendants(ObjectName on) throws
			InstanceNotFoundException,
			ReflectionException, MBeanException {
		java.lang.Object params[] = new java.lang.Object[1];
		java.lang.String method[] = new java.lang.String[1];
		params[0] = on;
		method[0] = "javax.management.ObjectName";

		return (Set) remMBeanServer.invoke(objectInstance.getObjectName(),
			"getDescendants", params, method);
	}

	/**
	 * Two-argument variant of getDescendants.
	 **/

	public Set getDescendants(ObjectName on, String relationName) throws
			InstanceNotFoundException,
			ReflectionException, MBeanException {
		java.lang.Object params[] = new java.lang.Object[2];
		java.lang.String method[] = new java.lang.String[2];
		params[0] = on;
		method[0] = "javax.management.ObjectName";
		params[1] = relationName;
		method[1] = "java.lang.String";

		return (Set) remMBeanServer.invoke(objectInstance.getObjectName(),
			"getDescendants", params, method);
	}

	/**
	 * Returns the representation of the real mbean
         *
         * @return  the representation of the real mbean
         *
	 */

	public ObjectInstance getMBeanObjectInstance() {
		return objectInstance;
	}

	/**
	 * Get the Parent of the object.
	 **/

	public ObjectName getParent(ObjectName on) throws
			InstanceNotFoundException,
			ReflectionException, MBeanException {
		java.lang.Object params[] = new java.lang.Object[1];
		java.lang.String method[] = new java.lang.String[1];
		params[0] = on;
		method[0] = "javax.management.ObjectName";

		// Parent queries return a single ObjectName, not a Set, so the cast differs from the other
		// queries.
		return (ObjectName) remMBeanServer.invoke(
			objectInstance.getObjectName(), "getParent", params,
			method);
	}

	/**
	 * Two-argument variant of getParent.
	 **/

	public ObjectName getParent(ObjectName on, String relationName) throws
			InstanceNotFoundException,
			ReflectionException, MBeanException {
		java.lang.Object params[] = new java.lang.Object[2];
		java.lang.String method[] = new java.lang.String[2];
		params[0] = on;
		method[0] = "javax.management.ObjectName";
		params[1] = relationName;
		method[1] = "java.lang.String";

		return (ObjectName) remMBeanServer.invoke(
			objectInstance.getObjectName(), "getParent", params,
			method);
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
         *
         * @return  <code>true</code> if the proxy is bound, <code>false</code> otherwise.
	 **/
	public boolean isBound() {
		// Bound means only that a server reference is held.
		if (remMBeanServer == null)
			return false;
		return true;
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
	 * Disconnects the proxyMbean from the remote mbeanServer.
	 **/
	public void unbind() {
		// Unbinding with no server held is an error, matching the checks in bind.
		if (this.remMBeanServer != null) {
			remMBeanServer.removeProxy(this);
		} else {
			throw new CommunicationException("Proxy MBean not connected");
		}
	}

}
