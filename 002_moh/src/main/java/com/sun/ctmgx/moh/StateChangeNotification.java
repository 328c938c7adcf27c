/*
 * Carries a single attribute change: the attribute's name and type plus its old and new values, on
 * top of what MohNotification holds. StateChangeNotificationFilter selects these notifications by
 * attribute name. The values are stored exactly as given, and no getter modifies them.
 */
package com.sun.ctmgx.moh;

import javax.management.ObjectName;

public
class StateChangeNotification extends MohNotification {
    /**
     * The type string for state changes. The constructor does not enforce it, because it accepts
     * any type string.
     */
    public static final String STATE_CHANGE = "netract.moh.state.change";
    private String attributeName;
    private String attributeType;
    private Object oldValue;
    private Object newValue;

    /**
     * attributeName and attributeType name the changed attribute and its type. The first five
     * arguments go unchanged to MohNotification.
     */
    public StateChangeNotification(String type, Object source, ObjectName origin,
                                   long seqNo, String msg, String attributeName, String attributeType,
                                   Object oldValue, Object newValue) {
        super(type, source, origin, seqNo, msg);
        this.attributeName = attributeName;
        this.attributeType = attributeType;
        // Both values are plain Objects, so a caller must know attributeType to cast them, and
        // either value may be null.
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public Object getNewValue() {
        return newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }
}
