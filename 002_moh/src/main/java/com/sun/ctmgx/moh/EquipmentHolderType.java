/*
 * Type-safe enumeration of four holder kinds, each pairing an integer code with a display label,
 * for example SLOT with code 4 printing "slot". The constructor is private, so kinds can only be
 * added here. Equality and hash code use the integer code alone, so a deserialized copy still
 * equals its constant.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;

public class EquipmentHolderType implements Serializable {
  
  private int    value;
  private String strValue;
  
  /**
   * Predefined holder types.
   */
  
  static public final EquipmentHolderType RACK = 
    new EquipmentHolderType(1, "rack");
  static public final EquipmentHolderType SHELF = 
    new EquipmentHolderType(2, "shelf");
  static public final EquipmentHolderType DRAWER = 
    new EquipmentHolderType(3, "drawer");
  static public final EquipmentHolderType SLOT = 
    new EquipmentHolderType(4, "slot");

  
  private EquipmentHolderType(int value, String strValue)  {
    this.value 	 = value;
    this.strValue = strValue;
  }
  
  public boolean equals(Object o) {
    return ((o instanceof EquipmentHolderType) && 
	    this.value == ((EquipmentHolderType) o).value);
  }
  
  public int hashCode() { 
    return this.value; 
  }
  
  public int intValue() { 
    return this.value; 
  }
  
  public String toString() { 
    return this.strValue; 
  }
}
