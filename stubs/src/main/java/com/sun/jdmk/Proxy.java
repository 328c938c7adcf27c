/*
 * Stand-in for the old management library's API as this project calls it: only the members its
 * callers use, written from those callers.
 */
package com.sun.jdmk;

import com.sun.jdmk.comm.RemoteMBeanServer;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.ObjectInstance;

/**
 * A client-side object that stands for one MBean of a remote server, to which it is bound.
 */
public interface Proxy {
    public void bind(RemoteMBeanServer server);
    public void unbind();
    public boolean isBound();
    public ObjectInstance getMBeanObjectInstance();
    public RemoteMBeanServer getRemoteMBeanServer();
    public void setRemoteMBeanServer(RemoteMBeanServer server);
    public void deleteMBean() throws InstanceNotFoundException, MBeanRegistrationException;
}
