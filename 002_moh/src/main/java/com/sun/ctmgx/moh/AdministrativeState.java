/*
 * Fixed set of administrative states: each constant pairs an int code with a display string, and
 * equality and hashing use only the code.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;

public class AdministrativeState implements Serializable {
    
    public static final AdministrativeState UNLOCKED =
                         new AdministrativeState(1,"unlocked");
    public static final AdministrativeState LOCKED =
                         new AdministrativeState(2,"locked");

    private AdministrativeState(int value, String strValue) {
        this.value = value;
        this.strValue = strValue;
    }
    
    /**
     * Compares codes rather than identity, so a deserialized copy still equals its constant; use
     * equals, not ==.
     */
    public boolean equals(Object o) {
        return (o instanceof AdministrativeState) &&
            (value == ((AdministrativeState) o).intValue());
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
    
    private int value;
    private String strValue;

}
