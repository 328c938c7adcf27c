/*
 * Client-side proxy for a remote Software MBean, with the same forwarding design as
 * SoftwareInstalledProxy but without the description and install-date attributes. Calls go through
 * remMBeanServer to the ObjectName held in objectInstance, so the proxy must be bound before use.
 * Notification listener calls also go through that server, cast to ClientNotificationHandler, and
 * bind and unbind register and deregister the proxy with it.
 */
package com.sun.ctmgx.moh;

public class SoftwareProxy implements com.sun.ctmgx.moh.SoftwareProxyMBean, com.sun.jdmk.Proxy, com.sun.jdmk.NotificationBroadcasterProxy {
  private javax.management.ObjectName AlarmSeverityProfilePointer;
  private java.lang.String Name;
  private com.sun.ctmgx.moh.OperationalState OperationalState;
  private com.sun.ctmgx.moh.SoftwareType Type;
  private java.lang.String VendorName;
  private java.lang.String Version;
  private com.sun.ctmgx.moh.AdministrativeState AdministrativeState;

  /**
   * Fixed at construction; names the target of every call.
   */
  protected javax.management.ObjectInstance objectInstance;
  /**
   * Set by bind or setRemoteMBeanServer; while it is null, any forwarded call fails with
   * NullPointerException.
   */
  protected com.sun.jdmk.comm.RemoteMBeanServer remMBeanServer;

  public SoftwareProxy(javax.management.ObjectInstance objectInstance) {
    this.objectInstance = null;
    this.remMBeanServer = null;
    this.objectInstance = objectInstance;
  }

  /**
   * Attached to the remote MBean named by objectInstance; requires the bound server to be a
   * ClientNotificationHandler.
   */
  public synchronized void addNotificationListener(javax.management.ObjectName name, javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object object) throws javax.management.InstanceNotFoundException
  {
    ((com.sun.jdmk.comm.ClientNotificationHandler)remMBeanServer).addNotificationListener(objectInstance.getObjectName(), listener, filter, object);
  }

  /**
   * Through bind, a proxy is tied to at most one server at a time and never to null; addProxy then
   * records it on that server.
   */
  public void bind(com.sun.jdmk.comm.RemoteMBeanServer remoteMBeanServer) {
    if (this.remMBeanServer != null) throw new com.sun.jdmk.comm.CommunicationException("ProxyMbean not disconnected");
    if (remoteMBeanServer == null) throw new com.sun.jdmk.comm.CommunicationException("ProxyMbean can not connect to null adaptor");
    this.remMBeanServer = remoteMBeanServer;
    this.remMBeanServer.addProxy(this);
  }

  /**
   * Removes the MBean on the remote agent; Software.preDeregister vetoes this with a
   * JMRuntimeException while remote_deletion is true.
   */
  public void deleteMBean() throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException {
    remMBeanServer.unregisterMBean(objectInstance.getObjectName());
  }

  /**
   * Fetches the remote AdministrativeState attribute and casts it; a wrong type arrives as
   * ClassCastException.
   */
  public com.sun.ctmgx.moh.AdministrativeState getAdministrativeState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (com.sun.ctmgx.moh.AdministrativeState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AdministrativeState");
  }

  /**
   * Returns the current profile pointer, which the remote side keeps at
   * NetraCtDefs.OBJECT_NAME_ASP unless it is set otherwise.
   */
  public javax.management.ObjectName getAlarmSeverityProfilePointer() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (javax.management.ObjectName)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AlarmSeverityProfilePointer");
  }

  public javax.management.ObjectInstance getMBeanObjectInstance() {
    return objectInstance;
  }

  /**
   * The remote Name is whatever the subclass put in sw_name, such as the process name for
   * SoftwareRunning.
   */
  public java.lang.String getName() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (java.lang.String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Name");
  }

  public com.sun.ctmgx.moh.OperationalState getOperationalState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (com.sun.ctmgx.moh.OperationalState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "OperationalState");
  }

  /**
   * Returns the held server reference, or null when none is held.
   */
  public com.sun.jdmk.comm.RemoteMBeanServer getRemoteMBeanServer() {
    return remMBeanServer;
  }

  public com.sun.ctmgx.moh.SoftwareType getType() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (com.sun.ctmgx.moh.SoftwareType)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Type");
  }

  public java.lang.String getVendorName() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (java.lang.String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "VendorName");
  }

  public java.lang.String getVersion() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (java.lang.String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Version");
  }

  /**
   * True whenever a server reference is held, however it was set.
   */
  public boolean isBound() {
    if (remMBeanServer == null) return false;
    return true;
  }

  /**
   * Mirrors addNotificationListener: same cast, same target name.
   */
  public synchronized void removeNotificationListener(javax.management.ObjectName name, javax.management.NotificationListener listener) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException
  {
    ((com.sun.jdmk.comm.ClientNotificationHandler)remMBeanServer).removeNotificationListener(objectInstance.getObjectName(), listener);
  }

  /**
   * Sends the new state as an Attribute; the remote side refuses null and notifies listeners only
   * on an actual change.
   */
  public void setAdministrativeState(com.sun.ctmgx.moh.AdministrativeState administrativeState)
    throws javax.management.InstanceNotFoundException,
           javax.management.ReflectionException,
           javax.management.AttributeNotFoundException,
           javax.management.InvalidAttributeValueException,
           javax.management.MBeanException {
    remMBeanServer.setAttribute(objectInstance.getObjectName(), new javax.management.Attribute("AdministrativeState", administrativeState));
  }

  /**
   * Remotely, null selects the default profile, and a name not registered as an
   * AlarmSeverityProfile is refused.
   */
  public void setAlarmSeverityProfilePointer(javax.management.ObjectName objectName)
    throws javax.management.InstanceNotFoundException,
           javax.management.ReflectionException,
           javax.management.AttributeNotFoundException,
           javax.management.InvalidAttributeValueException,
           javax.management.MBeanException {
    remMBeanServer.setAttribute(objectInstance.getObjectName(), new javax.management.Attribute("AlarmSeverityProfilePointer", objectName));
  }

  /**
   * Unlike bind, does no checks and does not call addProxy.
   */
  public void setRemoteMBeanServer(com.sun.jdmk.comm.RemoteMBeanServer remoteMBeanServer) {
    this.remMBeanServer = remoteMBeanServer;
  }

  /**
   * Needs a held server, else throws CommunicationException; the proxy is passed to removeProxy.
   */
  public void unbind() {
    if (remMBeanServer != null) {remMBeanServer.removeProxy(this); return;}
    throw new com.sun.jdmk.comm.CommunicationException("Proxy MBean not connected");
  }
}
