/*
 * Interface for SoftwareInstalledProxy with the same attributes as SoftwareInstalledMBean. Every
 * method also declares the JMX exceptions that a remote call through the proxy can raise, such as
 * an unknown instance or attribute, a reflection failure or an exception thrown inside the MBean.
 */
package com.sun.ctmgx.moh;

public interface SoftwareInstalledProxyMBean {
  /**
   * Each getter maps to the remote attribute whose name is the method name without the get prefix.
   */
  public com.sun.ctmgx.moh.AdministrativeState getAdministrativeState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public javax.management.ObjectName getAlarmSeverityProfilePointer() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  /**
   * This getter and the next are the only ones beyond SoftwareProxyMBean.
   */
  public java.lang.String getDescription() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public java.lang.String getInstalledDate() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  /**
   * For an installed package, the remote Name is its PKGINST parameter.
   */
  public java.lang.String getName() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public com.sun.ctmgx.moh.OperationalState getOperationalState() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public com.sun.ctmgx.moh.SoftwareType getType() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public java.lang.String getVendorName() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  public java.lang.String getVersion() throws javax.management.InstanceNotFoundException, javax.management.AttributeNotFoundException, javax.management.ReflectionException, javax.management.MBeanException;
  /**
   * Setters add InvalidAttributeValueException, which the server can raise when a value does not
   * fit the attribute.
   */
  public void setAdministrativeState(com.sun.ctmgx.moh.AdministrativeState administrativeState)
    throws javax.management.InstanceNotFoundException,
           javax.management.ReflectionException,
           javax.management.AttributeNotFoundException,
           javax.management.InvalidAttributeValueException,
           javax.management.MBeanException;
  /**
   * Takes the ObjectName of an AlarmSeverityProfile MBean, or null for the default.
   */
  public void setAlarmSeverityProfilePointer(javax.management.ObjectName objectName)
    throws javax.management.InstanceNotFoundException,
           javax.management.ReflectionException,
           javax.management.AttributeNotFoundException,
           javax.management.InvalidAttributeValueException,
           javax.management.MBeanException;
}
