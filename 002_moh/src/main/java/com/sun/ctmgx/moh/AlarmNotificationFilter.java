/*
 * Filters notifications in two stages: first the inherited type-prefix check, then a match of the
 * alarm's perceived severity against enabled severities kept in a Vector. Every method locks the
 * filter instance, so changes to the enabled set and filtering don't interleave.
 */
package com.sun.ctmgx.moh;

import java.util.Enumeration;
import java.util.Vector;

import javax.management.Notification;
import javax.management.NotificationFilterSupport;

public class AlarmNotificationFilter extends NotificationFilterSupport {

    public synchronized void disableAllSeverities() {
        enabledSeverities.removeAllElements();
    }

    public synchronized void disableSeverity(AlarmSeverity severity) {
        enabledSeverities.removeElement(severity);
    }

  public synchronized void enableSeverity(AlarmSeverity severity)
                           throws IllegalArgumentException {
        if (severity == null)
            throw new IllegalArgumentException("Null severity not allowed");
        // The contains check keeps each severity at most once, so one disableSeverity call removes
        // it completely.
        if (!enabledSeverities.contains(severity))
            enabledSeverities.addElement(severity);
    }

    public synchronized Vector getEnabledSeverities() {
        return enabledSeverities;
    }

    public synchronized boolean isNotificationEnabled(Notification notification) {
        // Types must have been enabled through the inherited enableType, or this rejects
        // everything; with no severities enabled, nothing passes either.
        if (!super.isNotificationEnabled(notification))
            return false;
	if (!(notification instanceof AlarmNotification))
	    return false;
        AlarmSeverity ps = ((AlarmNotification) notification).getPerceivedSeverity();
        Enumeration e = enabledSeverities.elements();
        while (e.hasMoreElements()) {
            AlarmSeverity severity = (AlarmSeverity) e.nextElement();
            // Matching uses AlarmSeverity.equals, so any severity with the same code matches.
            if (severity.equals(ps))
                return true;
        }
        return false;
    }

    private Vector enabledSeverities = new Vector();

}
