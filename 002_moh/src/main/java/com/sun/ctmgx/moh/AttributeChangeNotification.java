package com.sun.ctmgx.moh;

import javax.management.ObjectName;

/**
 * Tells that an attribute of a managed object changed: its name, its type, the old and the new
 * value. The first five arguments go unchanged to MohNotification.
 */
public
class AttributeChangeNotification extends MohNotification {
    private String attributeName;
    private String attributeType;
    private Object oldValue;
    private Object newValue;

    public AttributeChangeNotification(String type, Object source, ObjectName origin,
                                       long seqNo, String msg, String attributeName,
                                       String attributeType, Object oldValue, Object newValue) {
        super(type, source, origin, seqNo, msg);
        this.attributeName = attributeName;
        this.attributeType = attributeType;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
