/*
 * Fixed set of seven availability statuses with codes 1 to 7 and display strings such as
 * "available" and "poweroff". Equality and hashing use the int code only, so compare with equals.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;

public class AvailabilityStatus implements Serializable {
    
    public static final AvailabilityStatus AVAILABLE =
                        new AvailabilityStatus(1,"available");
    public static final AvailabilityStatus INTEST =
                        new AvailabilityStatus(2,"intest");
    public static final AvailabilityStatus FAILED =
                        new AvailabilityStatus(3,"failed");
    public static final AvailabilityStatus POWEROFF =
                        new AvailabilityStatus(4,"poweroff");
    public static final AvailabilityStatus NOTINSTALLED =
                        new AvailabilityStatus(5,"notinstalled");
    public static final AvailabilityStatus OFFLINE =
                        new AvailabilityStatus(6,"offline");
    public static final AvailabilityStatus DEPENDENCY =
                        new AvailabilityStatus(7,"dependency");
  
    /**
     * The private constructor limits the set to the constants above, though deserialization can
     * still create further instances that carry the same codes.
     */
    private AvailabilityStatus(int value, String strValue) {
        this.value = value;
        this.strValue = strValue;
    }
    
    public boolean equals(Object o) {
        return (o instanceof AvailabilityStatus) &&
            (value == ((AvailabilityStatus) o).intValue());
    }
    
    public int hashCode() {
        return value;
    }
    
    public int intValue() {
        return value;
    }
    
    /**
     * Returns the display string, not the code; intValue gives the number.
     */
    public String toString() {
        return strValue;
    }
    
    private int value;
    private String strValue;

}
