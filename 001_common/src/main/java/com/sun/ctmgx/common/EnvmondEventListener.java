/*
 * Listener found by device type and instance and called through handleEvent.
 */
package com.sun.ctmgx.common;

public interface EnvmondEventListener extends PollEventListener {

    String getDeviceType();
    int getDeviceInstance();
    void handleEvent(EnvmondEvent envmondEvent);
}
