package com.sun.ctmgx.common;

/**
 * Waits for a process to end; its thread is alive exactly while the process runs.
 */
public class ProcessWatcher implements Runnable {
    Process process;

    public ProcessWatcher(Process process) {
	this.process = process;
    }

    public void run() {
	try {
	    process.waitFor();
	} catch (InterruptedException e) {
	}
    }
}
