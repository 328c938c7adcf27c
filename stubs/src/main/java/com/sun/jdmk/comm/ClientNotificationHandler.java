/*
 * Stand-in for the old management library's API as this project calls it: only the members its
 * callers use, written from those callers.
 */
package com.sun.jdmk.comm;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * Delivers the notifications of remote MBeans to listeners on the client.
 */
public interface ClientNotificationHandler {
    public void addNotificationListener(ObjectName name, NotificationListener listener,
                                        NotificationFilter filter, Object handback)
        throws InstanceNotFoundException;
    public void removeNotificationListener(ObjectName name, NotificationListener listener)
        throws InstanceNotFoundException, ListenerNotFoundException;
}
