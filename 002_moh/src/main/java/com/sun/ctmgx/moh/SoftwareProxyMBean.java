/*
 * Proxy-side interface matching SoftwareMBean attribute for attribute, with each method widened to
 * declare the JMX exceptions that a remote lookup, reflection or MBean call can raise.
 */
package com.sun.ctmgx.moh;

public interface SoftwareProxyMBean {
  /**
   * Read-write attribute; its setter appears below.
   */
  public com.sun.ctmgx.moh.AdministrativeState getAdministrativeState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  /**
   * Read-write; points at an AlarmSeverityProfile MBean.
   */
  public javax.management.ObjectName getAlarmSeverityProfilePointer() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  /**
   * This getter and the ones after it through getVersion have no setter, matching the read-only
   * attributes of SoftwareMBean.
   */
  public java.lang.String getName() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public com.sun.ctmgx.moh.OperationalState getOperationalState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public com.sun.ctmgx.moh.SoftwareType getType() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public java.lang.String getVendorName() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public java.lang.String getVersion() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  /**
   * Setters also declare InvalidAttributeValueException for values the agent refuses for the
   * attribute.
   */
  public void setAdministrativeState(com.sun.ctmgx.moh.AdministrativeState administrativeState)
    throws javax.management.InstanceNotFoundException,
           javax.management.ReflectionException,
           javax.management.AttributeNotFoundException,
           javax.management.InvalidAttributeValueException,
           javax.management.MBeanException;
  /**
   * Expects an AlarmSeverityProfile name or null; the check happens only when the call reaches the
   * remote MBean.
   */
  public void setAlarmSeverityProfilePointer(javax.management.ObjectName objectName)
    throws javax.management.InstanceNotFoundException,
           javax.management.ReflectionException,
           javax.management.AttributeNotFoundException,
           javax.management.InvalidAttributeValueException,
           javax.management.MBeanException;
}
