package com.sun.ctmgx.moh;

public class SoftwareInstalledProxy implements com.sun.ctmgx.moh.SoftwareInstalledProxyMBean, com.sun.jdmk.Proxy, com.sun.jdmk.NotificationBroadcasterProxy {
  private javax.management.ObjectName AlarmSeverityProfilePointer;
  private java.lang.String Name;
  private com.sun.ctmgx.moh.OperationalState OperationalState;
  private com.sun.ctmgx.moh.SoftwareType Type;
  private java.lang.String VendorName;
  private java.lang.String Version;
  private com.sun.ctmgx.moh.AdministrativeState AdministrativeState;
  private java.lang.String Description;
  private java.lang.String InstalledDate;

  /**
   * Identifies the remote MBean; every forwarded call uses its ObjectName.
   */
  protected javax.management.ObjectInstance objectInstance;
  /**
   * Null until bind or setRemoteMBeanServer sets it; forwarded calls need it set.
   */
  protected com.sun.jdmk.comm.RemoteMBeanServer remMBeanServer;

  public SoftwareInstalledProxy(javax.management.ObjectInstance objectInstance) {
    this.objectInstance = null;
    this.remMBeanServer = null;
    this.objectInstance = objectInstance;
  }

  /**
   * The cast fails with ClassCastException if the bound server is not also a
   * ClientNotificationHandler; the listener is attached to the proxied MBean's own name.
   */
  public synchronized void addNotificationListener(javax.management.ObjectName name, javax.management.NotificationListener listener, javax.management.NotificationFilter filter, java.lang.Object object) throws javax.management.InstanceNotFoundException
  {
    ((com.sun.jdmk.comm.ClientNotificationHandler)remMBeanServer).addNotificationListener(objectInstance.getObjectName(), listener, filter, object);
  }

  /**
   * Refuses a second bind while a server is held, and refuses null; on success, the server learns
   * of this proxy through addProxy.
   */
  public void bind(com.sun.jdmk.comm.RemoteMBeanServer remoteMBeanServer) {
    if (this.remMBeanServer != null) throw new com.sun.jdmk.comm.CommunicationException("ProxyMbean not disconnected");
    if (remoteMBeanServer == null) throw new com.sun.jdmk.comm.CommunicationException("ProxyMbean can not connect to null adaptor");
    this.remMBeanServer = remoteMBeanServer;
    this.remMBeanServer.addProxy(this);
  }

  /**
   * Unregisters the remote MBean itself, not just this proxy; Software.preDeregister refuses this
   * while its remote_deletion flag is set.
   */
  public void deleteMBean() throws javax.management.InstanceNotFoundException, javax.management.MBeanRegistrationException {
    remMBeanServer.unregisterMBean(objectInstance.getObjectName());
  }

  /**
   * Each getter asks the remote server for the attribute named after it and casts the result, so a
   * type mismatch on the server side shows up here as ClassCastException.
   */
  public com.sun.ctmgx.moh.AdministrativeState getAdministrativeState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (com.sun.ctmgx.moh.AdministrativeState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AdministrativeState");
  }

  public javax.management.ObjectName getAlarmSeverityProfilePointer() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (javax.management.ObjectName)remMBeanServer.getAttribute(objectInstance.getObjectName(), "AlarmSeverityProfilePointer");
  }

  /**
   * Description and InstalledDate exist only on SoftwareInstalledMBean; if the bound name refers
   * to an MBean without this attribute, the server reports AttributeNotFoundException.
   */
  public java.lang.String getDescription() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (java.lang.String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Description");
  }

  public java.lang.String getInstalledDate() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (java.lang.String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "InstalledDate");
  }

  public javax.management.ObjectInstance getMBeanObjectInstance() {
    return objectInstance;
  }

  public java.lang.String getName() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (java.lang.String)remMBeanServer.getAttribute(objectInstance.getObjectName(), "Name");
  }

  public com.sun.ctmgx.moh.OperationalState getOperationalState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException {
    return (com.sun.ctmgx.moh.OperationalState)remMBeanServer.getAttribute(objectInstance.getObjectName(), "OperationalState");
  }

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
   * Only checks whether a server reference is held.
   */
  public boolean isBound() {
    if (remMBeanServer == null) return false;
    return true;
  }

  public synchronized void removeNotificationListener(javax.management.ObjectName name, javax.management.NotificationListener listener) throws javax.management.InstanceNotFoundException, javax.management.ListenerNotFoundException
  {
    ((com.sun.jdmk.comm.ClientNotificationHandler)remMBeanServer).removeNotificationListener(objectInstance.getObjectName(), listener);
  }

  /**
   * Wraps the value in an Attribute and sends it; the remote Software setter rejects null and
   * sends a state-change notification only when the value differs.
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
   * A null ObjectName is passed through, and remotely it resets the pointer to the default profile
   * name; any other name must be a registered AlarmSeverityProfile.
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
   * Sets the server directly, skipping the null and already-bound checks and the addProxy call
   * that bind performs.
   */
  public void setRemoteMBeanServer(com.sun.jdmk.comm.RemoteMBeanServer remoteMBeanServer) {
    this.remMBeanServer = remoteMBeanServer;
  }

  /**
   * Throws CommunicationException when no server is held; otherwise asks that server to drop this
   * proxy through removeProxy.
   */
  public void unbind() {
    if (remMBeanServer != null) {remMBeanServer.removeProxy(this); return;}
    throw new com.sun.jdmk.comm.CommunicationException("Proxy MBean not connected");
  }
}
