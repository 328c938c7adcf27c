/*
 * Adds a running process's parameters, path and pid to SoftwareMBean.
 */
package com.sun.ctmgx.moh;

public interface SoftwareRunningMBean extends SoftwareMBean {
    
    public String getParameters();
    
    public String getPath();

    public int getPid();
}
