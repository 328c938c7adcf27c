/*
 * Fixed two-value status type. EMPTY (1) and FULL (2) are its only instances because the
 * constructor is private, and getStatus maps 1 or 2 back to them and anything else to null.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;

public class SlotStatus implements Serializable {
    public static final SlotStatus EMPTY = new SlotStatus(1, "empty");
    public static final SlotStatus FULL = new SlotStatus(2, "full");
    private int value;
    private String strValue;

    private SlotStatus(int value, String strValue) {
        this.value = value;
        this.strValue = strValue;
    }

    /**
     * Equality and hashCode both use the int value, so a deserialized copy still equals its
     * constant.
     */
    public boolean equals(Object obj) {
        return obj instanceof SlotStatus && this.value
               == ((SlotStatus)obj).value;
    }

    static SlotStatus getStatus(int value) {
        switch (value) {
            case 1:
                return EMPTY;
            case 2:
                return FULL;
            default:
                return null;
        }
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

}
