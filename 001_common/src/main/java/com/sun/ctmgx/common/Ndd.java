package com.sun.ctmgx.common;

/**
 * Runs the ndd_ctmgx command against a driver and reports its exit status, or reads link status
 * through the native Ndd library.
 */
public class Ndd {
	private Debug debug = new Debug();

	final String NDD = "ndd_ctmgx";
	final String NDD_SET = "-set";

	String driverName;
	int driverInstance;

	String nddGet[];
	String nddSet[];

        static {
                // The library is loaded once when the class is initialised. If it is missing,
                // class initialisation fails with UnsatisfiedLinkError.
                System.loadLibrary("Ndd");
        }


	// General Methods
	Ndd(String driverName) {
		this.driverName = driverName;
		// The get vector is {command, driver, param, instance}. Slots 2 and 3 are overwritten on
		// every call.
		nddGet = new String[4];
		nddGet[0] = "ndd_ctmgx";
		nddGet[1] = this.driverName;

		nddSet = new String[5];
		nddSet[0] = "ndd_ctmgx";
		nddSet[1] = "-set";
		nddSet[2] = this.driverName;

		driverInstance = 0;
	}
	Ndd(String driverName, int driverInstance) {
		this(driverName);
		this.driverInstance = driverInstance;

		debug.write(this, Debug.DEBUG_LEVEL, 
			"driver name = " + driverName  + ", " +
			"instance = " + this.driverInstance); 
	}

	/**
	 * This writes into the shared nddGet array, so concurrent calls on one Ndd can mix up each
	 * other's arguments.
	 */
	String get(int driverInstance, String param) {
		this.nddGet[2] = param;
		this.nddGet[3] = Integer.toString(driverInstance);
		return get(nddGet);
	}

	/**
	 * Returns the process exit code as a string, or "3" if the watcher thread is still alive. If
	 * exec or the wait throws, it returns an empty string. The command's output is never read.
	 */
	String get(String[] nddGet) {

		StringBuffer output = new StringBuffer();
		char[] cval = new char[100];

		int exitValue = 0;

		try {
			Process nddProcess = 
				Runtime.getRuntime().exec(nddGet);

			ProcessWatcher processWatcher = new ProcessWatcher(nddProcess);
			Thread processWatcherThread = new Thread(processWatcher);
			processWatcherThread.start();

			// Ensure that a ProcessWatcher thread has run at least once
			// before checking if it is alive; else the main thread
			// may continue to run, finds that processWatcherThread is not
			// alive
			Thread.currentThread().yield();

			if (processWatcherThread.isAlive()) {
				// If the ProcessWatcher thread is still alive, wait until the
				// thread terminates or time out, then if the thread is still 
				// alive, kill th process and give the ProcessWatcher thread a 
				// chance to run and terminate before checking the isAlive()
				debug.write(this, Debug.DEBUG_LEVEL,
				  "processWatcher alive will let it terminate within " +
				  "200 ms ..."); 
				// Blocks the caller for at most 5 * 1000 = 5000 ms.
				processWatcherThread.join(5 * 1000);

				if (processWatcherThread.isAlive()) {
					// Thread still alive
					debug.write(this, Debug.DEBUG_LEVEL,
					  "processWatcher  thread did not terminate, killing " +
					  "process"); 
					nddProcess.destroy();

					// Ensure that a
					// ProcessWatcher
					// thread has run at
					// least once before
					// checking if it is
					// still alive 
					Thread.currentThread().yield();
				}
			}

			if (processWatcherThread.isAlive()) {
				// Process watcher thread did not terminate
				// in a timely fashion
				output.append("3");
			} else {
				// Reached only when the watcher thread has ended. If the process has not exited,
				// exitValue throws, and the catch turns that into an empty result.
				exitValue = nddProcess.exitValue();

				output.append(exitValue);
			}

			// Close the process streams
			nddProcess.getInputStream().close();
			nddProcess.getOutputStream().close();
			nddProcess.getErrorStream().close();


		} catch (Exception e) {
			e.printStackTrace();
		}

		return (output.toString());
	}

	// Specific Methods
	String getLinkStatus() {
		nddGet[2] = "link_status";
		nddGet[3] = Integer.toString(this.driverInstance);
		return get(nddGet);
	}

	int ioctlGetLinkStatus() {
		int linkStatus = 0x04;
		linkStatus = ioctlGetLinkStatus(driverName, this.driverInstance);
		return linkStatus;
	}

	native int ioctlGetLinkStatus(String driver, int instance);

	/**
	 * With exactly two arguments, queries instance args[0] for parameter args[1] 1000 times. Any
	 * other argument count does nothing.
	 */
	private static void main(String[] args) {
		Ndd ndd = new Ndd("/dev/hme");
		switch (args.length) {
			case 0:
			case 1:
			{
				return;
			}
			case 2:
			{
				for (int i=0; i < 1000; i++) {
					System.out.println("iteration " + i + ": "+
						args[0] + " = " +
						ndd.get(Integer.parseInt(args[0]),
							args[1]));
				}
				return;
			}
			default:
			{
			}
		}
	}
}
