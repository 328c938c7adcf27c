/*
 * Pairs a host address with the port that TrapManager sets on the adaptor before sending a trap to
 * that host.
 */
package com.sun.ctmgx.snmp;

import java.net.InetAddress;

public class TrapDestination {
    private InetAddress address;
    private Integer port;

    public TrapDestination(InetAddress address, Integer port) {
        this.address = address;
        this.port = port;
    }

    public InetAddress getInetAddress() {
        return (this.address);
    }

    public Integer getPort() {
        return (this.port);
    }
}
