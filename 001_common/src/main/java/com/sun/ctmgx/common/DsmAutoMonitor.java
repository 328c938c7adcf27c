/*
 * Tracks whether dsmauto.sh is running and keeps its ProcessInfo entry in the shared
 * ProcessInfoList to match. ProcessInfo.create returns null when the script is not found. The
 * constructor sets the first state from that result and starts a polling thread. After that, the
 * thread adds the entry when the script appears and removes it when it disappears. Dsm reports
 * failure events by calling setRunning("") and then setNotRunning(message), so the removal carries
 * the syslog message even if polling never saw the script. All state changes are synchronized.
 * Each transition only fires from the opposite state, so repeated calls do nothing.
 */
package com.sun.ctmgx.common;

public class DsmAutoMonitor {

    ProcessInfoList	processInfoList;
    ProcessInfo		dsmauto;

	private static final int NOT_RUNNING 	= 0;
	private static final int RUNNING 		= 1;

	/**
	 * Used when the script's details cannot be loaded, so there is still an entry to add and later
	 * remove.
	 */
	protected static final ProcessInfo dsmautoDefaultInfo = 
									new ProcessInfo("dsmauto.sh", 0,
                                   					"/opt/SUNWbdm/scripts/dsmauto.sh", "", "application", "running");

	private int state = NOT_RUNNING;

    public DsmAutoMonitor(ProcessInfoList processInfoList, long pollInterval) {

		this.processInfoList = processInfoList;

		// A null result means the script was not found, so the monitor starts in NOT_RUNNING with
		// nothing in the list.
		dsmauto = ProcessInfo.create("dsmauto.sh", true);
		if (dsmauto != null) {
			processInfoList.add(dsmauto);
			state = RUNNING;
		} else {
			state = NOT_RUNNING;
		}

		// Dsm passes 2000, so the script is checked every two seconds.
		new Thread(new Monitor(pollInterval)).start();
    }

	public synchronized void setNotRunning() {
		setNotRunning("");
	}

	public synchronized void setNotRunning(String message) {
		if (state == RUNNING) {
			processInfoList.remove(dsmauto, message);
			dsmauto = null;
			state = NOT_RUNNING;
		}
	}

	private synchronized void setRunning(ProcessInfo dsmauto) {
		setRunning("", dsmauto);
	}

	public synchronized void setRunning(String message) {
		// Try to get "dsmauto.sh" ProcessInfo from the system.
    	ProcessInfo info = ProcessInfo.create("dsmauto.sh", true);
    	if (info == null) {
    		// We can't, so use default ProcessInfo.
    		info = dsmautoDefaultInfo;
    	}
		setRunning(message, info);
	}

	private synchronized void setRunning(String message, ProcessInfo dsmauto) {
		if (state == NOT_RUNNING) {
			this.dsmauto = dsmauto;
			processInfoList.add(this.dsmauto, message);
			state = RUNNING;
		}
	}

	/**
	 * Changes only on a real transition. Asking for the current state does nothing, and the entry
	 * it adds is looked up again rather than taken from the argument.
	 */
	public synchronized void setState(int newState, String message, ProcessInfo dsmauto) {
		switch (state) {

		case NOT_RUNNING:
			if (newState == RUNNING) {
				this.dsmauto = ProcessInfo.create("dsmauto.sh", true);
				if (this.dsmauto == null) {
					this.dsmauto = this.dsmautoDefaultInfo;
				}
				processInfoList.add(this.dsmauto, message);
				state = RUNNING;
			}
			break;

		case RUNNING:
			if (newState == NOT_RUNNING) {
				processInfoList.remove(this.dsmauto, message);
				state = NOT_RUNNING;
			}
			break;
		}
	}

	class Monitor implements Runnable {
		long interval;

		Monitor(long interval) {
			this.interval = interval;
		}

		public void run() {
			while(true) {
				// The switch reads state on every pass, so a change made through setRunning or
				// setNotRunning decides the next check.
				switch (state) {

				case NOT_RUNNING:
					ProcessInfo info = ProcessInfo.create("dsmauto.sh", true);
					if (info != null) {
						setRunning(info);
					}
					try {
						Thread.currentThread().sleep(interval);
					} catch (InterruptedException e) {}
					break;

				case RUNNING:
					info = ProcessInfo.create("dsmauto.sh", true);
					if (info == null) {
						setNotRunning();
					}
					try {
						Thread.currentThread().sleep(interval);
					} catch (InterruptedException e) {}
					break;
				}
			}
		}
	}
} // End of File
