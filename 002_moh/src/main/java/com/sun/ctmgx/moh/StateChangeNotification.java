package com.sun.ctmgx.moh;

import javax.management.ObjectName;

public
class StateChangeNotification extends MohNotification {
    public static final String STATE_CHANGE = "netract.moh.state.change";
    private String attributeName;
    private String attributeType;
    private Object oldValue;
    private Object newValue;

    /**
     * Arguments s2 and s3 name the changed attribute and its type; obj1 is the old value and obj2
     * the new one. The first five arguments go unchanged to MohNotification.
     */
    public StateChangeNotification(String s, Object obj, ObjectName objectname,
                                   long l, String s1, String s2, String s3,
                                   Object obj1, Object obj2) {
        super(s, obj, objectname, l, s1);
        attributeName = null;
        attributeType = null;
        oldValue = null;
        newValue = null;
        attributeName = s2;
        attributeType = s3;
        oldValue = obj1;
        newValue = obj2;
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
