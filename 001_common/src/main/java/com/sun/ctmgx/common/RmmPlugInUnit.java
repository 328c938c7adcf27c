/*
 * Tracks an rmm plug-in unit whose operational status comes from a native query: a result of 0
 * means UP and any other result means DOWN. A negative instance means no device was found, so the
 * unit starts DOWN. Each poll event then asks the native factory for a new unit and copies its
 * identity once it has an instance. Status changes go out as "operStatus" events only when the
 * value differs. startMonitoring must run before stopMonitoring, because stopMonitoring uses the
 * stored poll monitor.
 */
package com.sun.ctmgx.common;

public class RmmPlugInUnit extends PlugInUnitImpl implements PollEventListener {
	PollMonitor pollMonitor;
	String moduleName;
	int instance;
	String devicePath;

	static {
		System.loadLibrary("RmmPlugInUnit");
	}

	public RmmPlugInUnit(String devicLoc, int instance, String devicePath) {
		this("", "", devicLoc, instance, devicePath);
	}
	
	public RmmPlugInUnit(String devicDesc, String devicMfg, String devicLoc, int instance, String devicePath) {
		super("rmm", "rmm", MCTConst.ENT_MODULE, FruTypeEnum.UNKNOWN, 1, devicDesc, devicMfg, 3, 1);

		// The module name is the location with "err" appended, so the location "x" gives "xerr".
		this.moduleName = devicLoc + "err";
		this.instance = instance;
		this.devicePath = devicePath;

		if (this.instance >= 0) {
			if (operStatus(moduleName, this.instance, this.devicePath) == 0) {
				plugInOperStatus = OperStatusEnum.UP;
			} else {
				plugInOperStatus = OperStatusEnum.DOWN;
			}
		} else {
			plugInOperStatus = OperStatusEnum.DOWN;
		}
	}

	public static native RmmPlugInUnit createRmmPlugInUnit();

	public void handleEvent() {
		// Starts at 1 so that the unit is set DOWN when no device can be found.
		int operStatus = 1;

		if (instance >= 0) {
			operStatus = operStatus(moduleName, instance, devicePath);
		} else {
			RmmPlugInUnit newRmmPlugInUnit = createRmmPlugInUnit();
			if (newRmmPlugInUnit.instance >= 0) {
				moduleName = newRmmPlugInUnit.moduleName;
				instance = newRmmPlugInUnit.instance;
				devicePath = newRmmPlugInUnit.devicePath;
				operStatus = operStatus(moduleName, instance, devicePath);
			}
		}

		if (operStatus == 0) {
			setOperStatus(OperStatusEnum.UP);
		} else {
			setOperStatus(OperStatusEnum.DOWN);
		}
	}

	private native int operStatus(String moduleName, int instance, String devicePath);

	void setOperStatus(int operStatus) {
                // Fires only on a real change, so repeated polls that return the same result send
                // no events.
                if (plugInOperStatus != operStatus) {
                        int oldPlugInOperStatus = plugInOperStatus;
                        plugInOperStatus = operStatus;

                        propertyChangeSupport.firePropertyChange("operStatus",
                                        new Integer(oldPlugInOperStatus),
                                        new Integer(plugInOperStatus));
                }
        }

	public void startMonitoring() {
		pollMonitor = MonitorFactory.getPollMonitor();
		pollMonitor.addPollEventListener(this);
	}

	public void stopMonitoring() {
		super.stopMonitoring();
		pollMonitor.removePollEventListener(this);
	}
}
