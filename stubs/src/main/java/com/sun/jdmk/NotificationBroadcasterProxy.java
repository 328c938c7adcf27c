/*
 * Stand-in for the old management library's API as this project calls it: only the members its
 * callers use, written from those callers.
 */
package com.sun.jdmk;

import javax.management.InstanceNotFoundException;
import javax.management.ListenerNotFoundException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * A proxy whose remote MBean sends notifications; listeners are added through the proxy.
 */
public interface NotificationBroadcasterProxy {
    public void addNotificationListener(ObjectName name, NotificationListener listener,
                                        NotificationFilter filter, Object handback)
        throws InstanceNotFoundException;
    public void removeNotificationListener(ObjectName name, NotificationListener listener)
        throws InstanceNotFoundException, ListenerNotFoundException;
}
