/*
 * Management interface of EquipmentHolder with two read-only attributes, EquipmentHolderAddress
 * and EquipmentHolderType.
 */
package com.sun.ctmgx.moh;

public interface EquipmentHolderMBean {
  
  public String getEquipmentHolderAddress();
  public EquipmentHolderType getEquipmentHolderType();
 
}
