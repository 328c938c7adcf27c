/*
 * Declares the remote view of an Equipment MBean that EquipmentProxy implements. It has the same
 * attributes as EquipmentMBean, but each method also declares the JMX exceptions that a call
 * through a remote server can raise. Setters exist only for AdministrativeState,
 * AlarmSeverityProfilePointer, LocationName and UserLabel, while VendorName, Version and
 * OperationalState are read-only.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
* Proxy interface for Equipment
*/
public interface EquipmentProxyMBean
{

  /** Get/Set attribute AdministrativeState. */
  AdministrativeState getAdministrativeState()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
  /** Get/Set attribute AlarmSeverityProfilePointer. */
  ObjectName getAlarmSeverityProfilePointer()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
  /** Get/Set attribute LocationName, the name given for the location of the object. */
  String getLocationName()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
  /** Get/Set attribute UserLabel, the name given to the object. */
  String getUserLabel()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;

  /** Gets attribute VendorName. This attribute contains the name of the vendor */
  String getVendorName()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
  /** Gets attribute Version. */
  String getVersion()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
    /** Gets attribute OperationalState. */
  OperationalState getOperationalState()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
  /**
   * Setters add InvalidAttributeValueException to the getter exceptions, for values the remote
   * MBean rejects.
   */
  void setAdministrativeState(AdministrativeState AdministrativeState)
    throws
    InstanceNotFoundException,
    ReflectionException,
    AttributeNotFoundException,
    InvalidAttributeValueException,
    MBeanException;

  /**
   * The argument is an ObjectName referring to another MBean and is sent as is.
   */
  void setAlarmSeverityProfilePointer(ObjectName AlarmSeverityProfilePointer)
    throws
    InstanceNotFoundException,
    ReflectionException,
    AttributeNotFoundException,
    InvalidAttributeValueException,
    MBeanException;
  /**
   * Implementations send this as the attribute "LocationName", the name EquipmentMBean derives
   * from its getter and setter.
   */
  void setLocationName(String LocationName)
    throws
    InstanceNotFoundException,
    ReflectionException,
    AttributeNotFoundException,
    InvalidAttributeValueException,
    MBeanException;
  /**
   * Like the other setters it returns nothing, so the only sign of failure is one of the declared
   * exceptions.
   */
  void setUserLabel(String UserLabel)
    throws
    InstanceNotFoundException,
    ReflectionException,
    AttributeNotFoundException,
    InvalidAttributeValueException,
    MBeanException;
}
