/*
 * Defines the plug-in unit attributes reachable through PlugInUnitProxy: seven readable
 * attributes, of which only AdministrativeState and AlarmSeverityProfilePointer also have setters.
 * Every method declares the checked JMX exceptions that a remote getAttribute or setAttribute can
 * raise. Callers must therefore handle a missing MBean instance, an unknown attribute, a
 * reflection failure or an exception thrown inside the MBean.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public interface PlugInUnitProxyMBean {
  public AdministrativeState getAdministrativeState() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public ObjectName getAlarmSeverityProfilePointer() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public AvailabilityStatus getAvailabilityStatus() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public OperationalState getOperationalState() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public String getPlugInUnitType() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public String getVendorName() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public String getVersion() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  /**
   * Setters also declare InvalidAttributeValueException, raised when the remote side rejects the
   * value given for the attribute.
   */
  public void setAdministrativeState(AdministrativeState administrativeState) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;

  public void setAlarmSeverityProfilePointer(ObjectName alarmSeverityProfilePointer) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;
}
