/*
 * Accepts only AttributeChangeNotifications whose attribute name is among the enabled names kept
 * in a Vector, and ignores the notification type. Every method locks the filter instance, and the
 * class is Serializable, so the enabled names are serialized with it.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.management.Notification;
import javax.management.NotificationFilter;

public class AttributeChangeNotificationFilter implements NotificationFilter,
Serializable {

    public synchronized void disableAllAttributes() {
        enabledAttributes.removeAllElements();
    }

    public synchronized void disableAttribute(String name) {
        enabledAttributes.removeElement(name);
    }

    public synchronized void enableAttribute(String name)
        throws IllegalArgumentException {
        if (name == null)
            throw new IllegalArgumentException("The attribute name cannot be null.");
        // Duplicates are skipped, so one disableAttribute call removes a name completely.
        if (!enabledAttributes.contains(name))
            enabledAttributes.addElement(name);
    }

    public synchronized Vector getEnabledAttributes() {
        return enabledAttributes;
    }

    /**
     * Unlike AlarmNotificationFilter, no type-prefix check runs here; with no names enabled, every
     * notification is rejected.
     */
    public synchronized boolean isNotificationEnabled(Notification notification) {
        if (!(notification instanceof AttributeChangeNotification))
            return false;
        String name = ((AttributeChangeNotification) notification).getAttributeName();
        Enumeration e = enabledAttributes.elements();
        while (e.hasMoreElements()) {
            String attr = (String) e.nextElement();
            if (name.equals(attr))
                return true;
        }
        return false;
    }

    private Vector enabledAttributes = new Vector();

}
