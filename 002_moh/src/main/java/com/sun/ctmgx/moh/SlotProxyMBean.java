/*
 * Lists the slot attributes that SlotProxy exposes: five getters, covering the slot's own values
 * plus the holder address and type, and setters for AcceptablePlugInUnitTypes and SoftwareLoad
 * only. Each method carries the checked JMX exceptions of a remote getAttribute or setAttribute.
 * Callers must handle these even though Slot's getAcceptablePlugInUnitTypes, getSlotStatus and
 * getSoftwareLoad declare none.
 */
package com.sun.ctmgx.moh;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public interface SlotProxyMBean {
  public String getAcceptablePlugInUnitTypes() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public String getEquipmentHolderAddress() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public EquipmentHolderType getEquipmentHolderType() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public SlotStatus getSlotStatus() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public ObjectName getSoftwareLoad() throws InstanceNotFoundException, AttributeNotFoundException, ReflectionException, MBeanException;

  public void setAcceptablePlugInUnitTypes(String acceptablePlugInUnitTypes) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;

  public void setSoftwareLoad(ObjectName softwareLoad) throws InstanceNotFoundException, ReflectionException, AttributeNotFoundException, InvalidAttributeValueException, MBeanException;
}
