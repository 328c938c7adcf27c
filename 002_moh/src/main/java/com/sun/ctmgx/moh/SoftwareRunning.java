/*
 * Software MBean for a running process, filled once from a ProcessInfo with its name, pid, path
 * and parameters; its public constructor still fails through Software's constructor.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.ProcessInfo;

public class SoftwareRunning extends Software implements SoftwareRunningMBean {
    
    public SoftwareRunning() {
    }
    
    ProcessInfo info;
    int pid;
    String path;
    String parameters;
 
    SoftwareRunning(ProcessInfo info) {
    	super(info.getName());
	this.info = info;
	sw_name = info.getName();
	pid = info.getPid();
	path = info.getPath();
	parameters = info.getParameters();
    }
    
    public String getParameters() {
        return parameters;
    }
    
    public String getPath() {
        return path;
    }
    
    public int getPid() {
        return pid;
    }    
}
