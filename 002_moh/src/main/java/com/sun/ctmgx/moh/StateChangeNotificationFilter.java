/*
 * Acts as a JMX notification filter. It passes only StateChangeNotifications whose attribute name
 * is on an enabled list. Every other notification is rejected, and an empty list rejects
 * everything. The mutators and the check all lock the filter, so a list change cannot interleave
 * with a check.
 */
package com.sun.ctmgx.moh;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.management.Notification;
import javax.management.NotificationFilter;

public
class StateChangeNotificationFilter implements NotificationFilter, Serializable {
    /**
     * Holds the enabled attribute names. enableAttribute keeps this list free of nulls and
     * duplicates.
     */
    private Vector enabledAttributes;

    public StateChangeNotificationFilter() {
        enabledAttributes = new Vector();
    }

    public synchronized void disableAllAttributes() {
        enabledAttributes.removeAllElements();
    }

    /**
     * Removing a name that is not on the list leaves the list unchanged.
     */
    public synchronized void disableAttribute(String name) {
        enabledAttributes.removeElement(name);
    }

    public synchronized void enableAttribute(String name)
        throws IllegalArgumentException {
        if(name == null)
            throw new IllegalArgumentException("The attribute name cannot be null.");
        if(!enabledAttributes.contains(name))
            enabledAttributes.addElement(name);
    }

    /**
     * Returns the live Vector, not a copy. Changes made through the result take effect immediately
     * and bypass the null and duplicate checks.
     */
    public synchronized Vector getEnabledAttributes() {
        return enabledAttributes;
    }

    public synchronized boolean isNotificationEnabled(Notification notification) {
        // Rejects any other notification class first, because only StateChangeNotification carries
        // an attribute name.
        if(!(notification instanceof StateChangeNotification))
            return false;
        String name = ((StateChangeNotification)notification).getAttributeName();
        for(Enumeration enumeration = enabledAttributes.elements(); enumeration.hasMoreElements();) {
            String attr = (String)enumeration.nextElement();
            // The match is exact and case-sensitive. For example, "OperationalState" does not
            // match "operationalstate".
            if(name.equals(attr))
                return true;
        }

        return false;
    }
}
