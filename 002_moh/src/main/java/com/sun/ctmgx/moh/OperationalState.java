package com.sun.ctmgx.moh;

import java.io.Serializable;

/**
  * This defines the value of the <CODE>OperationalState</CODE> attribute.
  *
  * This represents the current operational state of the current resource.
  * If OperationalState is disabled, the user of the resource can only observe the resource.
  * For example, this state may be uses to retrieve counter values.
  */

public class OperationalState implements Serializable {

  private int value;
  private String strValue;

  /**
   * The constructor is private, so the four constants below are the only instances this class
   * creates.
   */
  private OperationalState(int value, String strValue) {
    this.value = value;
    this.strValue = strValue;
  }

  /**
   * Equality and hashCode use only the numeric value, so the text label plays no part.
   */
  public boolean equals(Object obj) {
    return obj instanceof OperationalState &&
      value == ((OperationalState)obj).value;
  }

  /**
   * Values 1 to 3 map to the shared constants, and anything else, including 4, yields UNKNOWN, so
   * LOGFULL never comes from here.
   */
  static OperationalState getState(int state) {
  	switch (state) {
  		case 1: return ENABLED;
  		case 2: return DISABLED;
  		case 3: return UNKNOWN;
  	}
  	return UNKNOWN;
  }
  public int hashCode() {
    return value;
  }

  public int intValue() {
    return value;
  }

  public String toString() {
    return strValue;
  }

 /**
  * The Operational State attribute is enabled(1).
  */
  public final static OperationalState ENABLED = new OperationalState(1,"up");

 /**
  * The Operational State attribute is disabled(2).
  */
  public final static OperationalState DISABLED = new OperationalState(2,"down");

 /**
  * The Operational State attribute is unknown(3).
  */
  public final static OperationalState UNKNOWN = new OperationalState(3,"unknown");

 /**
  * The Operational State attribute is logFull(4).
  */
  public final static OperationalState LOGFULL = new OperationalState(4,"logfull");
}
