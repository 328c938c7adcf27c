package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * Proxy interface for EquipmentHolder
 */
public interface EquipmentHolderProxyMBean
{
  /** Gets attribute EquipmentHolderAddress. */
  String getEquipmentHolderAddress()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
  /** Gets attribute EquipmentHolderType. */
  EquipmentHolderType getEquipmentHolderType()
    throws
    InstanceNotFoundException,
    AttributeNotFoundException,
    ReflectionException,
    MBeanException;
}
