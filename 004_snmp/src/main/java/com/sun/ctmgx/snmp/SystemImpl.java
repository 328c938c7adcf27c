/*
 * Supplies the values of the standard system group. Each constructor runs the System superclass
 * constructor first and then initialise, which fills the inherited description, host name,
 * contact, location, services and object identifier fields once and records the start time.
 * getSysUpTime later measures elapsed time from that start time, so uptime counts from
 * construction.
 */
package com.sun.ctmgx.snmp;

import com.sun.jdmk.snmp.agent.SnmpMib;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.management.MBeanServer;
import javax.management.snmp.SnmpStatusException;

public class SystemImpl extends System
{
    private long startUpTime = 0L;

    public SystemImpl(SnmpMib myMib)
    {
        super(myMib);
        initialise();
    }

    public SystemImpl(SnmpMib myMib, MBeanServer server)
    {
        super(myMib, server);
        initialise();
    }

    public Long getSysUpTime() throws SnmpStatusException 
    {
        // Elapsed milliseconds divided by 10 gives hundredths of a second, so 2,500 ms after
        // initialise yields 250. Integer division drops the remainder, so 2,509 ms also gives 250.
        long currentUpTime = 
            (java.lang.System.currentTimeMillis() - startUpTime) / 10;

        return new Long(currentUpTime);
    }

    void initialise()
    {
        // Retrieves static data.

		try {
            // A SecurityException from any of the three property reads leaves SysDescr as it was.
            // A null property is appended as the text null.
            final String name = java.lang.System.getProperty("os.name");
            final String arch = java.lang.System.getProperty("os.arch");
            final String vers = java.lang.System.getProperty("os.version");
            final String host = new String("Netra ct");

            final StringBuffer buf = new StringBuffer();

            buf.append(host).append(", ");
            buf.append(name).append(" ");
            buf.append(arch).append(" ");
            buf.append(vers);

            SysDescr=buf.toString();
        } catch (SecurityException x) {}
	   
        try {
            // If the local host name cannot be resolved, SysName keeps its earlier value.
            final InetAddress addr = InetAddress.getLocalHost();
	    SysName=addr.getHostName();
        } catch (UnknownHostException x) {}

        try {
            final String user = java.lang.System.getProperty("user.name");
            SysContact=user;
        } catch (SecurityException x) {}

	// Enter network/transport-related info.
	//
	//  | Service         | Layer
	//--+-----------------+------
    //  | physical        | 1
    //  | datalink/subnet | 2
    //  | Internet        | 3
    //  | end-to-end      | 4
    //  | session         | 5
    //  | presentation    | 6
    //  | applications    | 7
        SysServices  = new Integer(72);
        SysLocation  = new String("Netra ct chassis");
        startUpTime  = java.lang.System.currentTimeMillis();
        SysObjectID  = new String("1.3.6.1.4.1.42.2.65.1.1.1.1");
    }
}
