/*
 * Fixed set of alarm severities: each constant holds an int code from -1 ("cleared") to 4
 * ("warning") and a display string, and equality and hashing use the code only.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;

public class AlarmSeverity implements Serializable {
    
    public static final AlarmSeverity CLEARED =
                        new AlarmSeverity(-1,"cleared");
    public static final AlarmSeverity INDETERMINATE =
                        new AlarmSeverity(0,"indeterminate");
    public static final AlarmSeverity CRITICAL =
                        new AlarmSeverity(1,"critical");
    public static final AlarmSeverity MAJOR =
                        new AlarmSeverity(2,"major");
    public static final AlarmSeverity MINOR =
                        new AlarmSeverity(3,"minor");
    public static final AlarmSeverity WARNING =
                        new AlarmSeverity(4,"warning");

    private AlarmSeverity(int value, String strValue) {
        this.value = value;
        this.strValue = strValue;
    }
    
    /**
     * Matching by code lets the filter and the profile recognise severities that arrive by
     * serialization as new instances; compare with equals, never ==.
     */
    public boolean equals(Object o) {
        return (o instanceof AlarmSeverity) &&
               (value == ((AlarmSeverity) o).intValue());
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
     * This code is what intValue exposes and what hashCode returns.
     */
    private int value;
    private String strValue;

}
