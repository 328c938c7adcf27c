/*
 * A typesafe enumeration of four software kinds, each pairing an int code with a lowercase label.
 * The constructor is private, so only the four constants are created in this class. Because the
 * class is Serializable, a deserialized copy is a separate object, which is why equals and
 * hashCode use the int code instead of identity.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;

public
class SoftwareType implements Serializable {
    public static final SoftwareType APPLICATION;

    public static final SoftwareType DEVICE_DRIVER;

    public static final SoftwareType OPERATING_SYSTEM;

    public static final SoftwareType UNKNOWN;

    private int value;

    private String strValue;

    private SoftwareType(int value, String strValue) {
        this.value = value;
        this.strValue = strValue;
    }

    /**
     * Compares by code, so a deserialized copy equals its constant even though == would be false.
     */
    public boolean equals(Object obj) {
        return obj instanceof SoftwareType && value == ((SoftwareType)obj).value;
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

    static {
        // The codes run from 1 to 4. For example, OPERATING_SYSTEM.intValue() gives 2 and its
        // toString gives "operatingsystem".
        UNKNOWN = new SoftwareType(1, "unknown");
        OPERATING_SYSTEM = new SoftwareType(2, "operatingsystem");
        DEVICE_DRIVER = new SoftwareType(3, "devicedriver");
        APPLICATION = new SoftwareType(4, "application");
    }
}
