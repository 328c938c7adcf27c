package com.sun.ctmgx.common;

/**
 * Tracks the dsm scripts from syslog events. Each script has one slot in processInfoList, filled
 * when its start is seen and emptied when any of its ending or failure events arrives. dsmauto.sh
 * is tracked by DsmAutoMonitor instead.
 */
public class Dsm implements SyslogListener {

    private PackageInfoList packageInfoList;
    private ProcessInfoList processInfoList;

    private PackageInfo bdmInfo;
    private PackageInfo bdmrInfo;

    private static final ProcessInfo dsmaddDefaultInfo = new ProcessInfo("dsmadd.sh", 0,
                                   				"/opt/SUNWbdm/scripts/dsmadd.sh",
                                   				"", "application", "running");
    private static final ProcessInfo dsmrmDefaultInfo = new ProcessInfo("dsmrm.sh", 0,
                                   				"/opt/SUNWbdm/scripts/dsmrm.sh",
                                   				"", "application", "running");
    private static final ProcessInfo dsmaddautoDefaultInfo = new ProcessInfo("dsmaddauto.sh", 0,
                                   				"/opt/SUNWbdm/scripts/dsmaddauto.sh",
                                   				"", "application", "running");
    private static final ProcessInfo dsmrmaddDefaultInfo = new ProcessInfo("dsmrmadd.sh", 0,
                                   				"/opt/SUNWbdm/scripts/dsmrmadd.sh",
                                   				"", "application", "running");
    private static final ProcessInfo dsmrmautoDefaultInfo = new ProcessInfo("dsmrmauto.sh", 0,
                                   				"/opt/SUNWbdm/scripts/dsmrmauto.sh",
                                   				"", "application", "running");
    private static final ProcessInfo dsmcfgDefaultInfo = new ProcessInfo("dsmcfg.sh", 0,
                                   				"/opt/SUNWbdm/scripts/dsmcfg.sh",
                                   				"", "application", "running");
    /*
     *  A ProcessInfo object with a null name is treated as "empty".
     *  This object is the template for empty slots and is used to
     *  reset a slot once its script has ended.
     */
    private static final ProcessInfo NULL_INFO = new ProcessInfo(null, 0, null, null, null, null);
    /*
     *  These ProcessInfo objects represent the slot in the ProcessInfoList
     *  where we would like to store the appropriate dsm script (if it exists).
     */
    private ProcessInfo dsmrm;
    private ProcessInfo dsmadd;
    private ProcessInfo dsmauto;
    private ProcessInfo dsmaddauto;
    private ProcessInfo dsmrmadd;
    private ProcessInfo dsmrmauto;
    private ProcessInfo dsmcfg;

    private DsmAutoMonitor dsmautoMonitor;

    public Dsm(PackageInfoList packageInfoList, ProcessInfoList processInfoList) {
	this.packageInfoList = packageInfoList;
	this.processInfoList= processInfoList;
    // The packages are added first and then the empty slots are built, because processEvent needs
    // every slot to be non-null. The monitor starts its own polling thread, every 2000 ms, before
    // this constructor returns.
    this.addDsmPackages();
	/*
	 *  Now create the appropriate ProcessInfo objects, which we will
	 *  use for storing the appropriate dsm scripts (if they exist).
	 */
	this.initInfos();
	/*
	 *  Monitor the status of dsmauto.sh.
	 */
	dsmautoMonitor = new DsmAutoMonitor(processInfoList, 2000);
    }

    protected void addDsmPackages() {
	// A package is added only when PackageInfo.create returns non-null, so a missing package
	// leaves its field null.
	if ((this.bdmInfo = PackageInfo.create("SUNWbdm")) != null) {
	    packageInfoList.add(this.bdmInfo);
	}
	if ((this.bdmrInfo = PackageInfo.create("SUNWbdmr")) != null) {
	    packageInfoList.add(this.bdmrInfo);
	}
    }

    /*
     *	This helper method fills the given slot with the info of the
     *	running dsm script, or with the corresponding default
     *	ProcessInfo object, and adds it to the processInfoList.
     */
    private void addProcessInfo(ProcessInfo info, ProcessInfo defaultInfo, String event) {
	/*
	 *  If the given ProcessInfo object is not empty,
	 *  remove it from the processInfoList.
	 */
	if (!(info.getName() == null)) {
	    // A slot that already holds a script is taken out first, so a repeated start event
	    // replaces the entry instead of adding the object a second time.
	    processInfoList.remove(info);
	}
	// The live process info is preferred, and the default fills the slot only when create finds
	// nothing.
	ProcessInfo loadedInfo = ProcessInfo.create(defaultInfo.getName(), true);
	/*
	 *  Check to see if the given process is currently running.  If
	 *  it is, then we'll use this info.  Otherwise, just use the
	 *  default info.
	 */
	if (loadedInfo == null) {
	    // The slot object is updated rather than replaced, so the field and the list entry stay
	    // the same object.
	    info.update(defaultInfo);
	} else {
	    info.update(loadedInfo);
	}
	processInfoList.add(info, event);
    }

    protected void addSdsPackages() {}

    /*
     *	This method creates and initializes the empty ProcessInfo
     *	objects that will be used for storing the dsm script
     *	information for the different dsm scripts.
     */
    private void initInfos() {
	// Every slot starts empty, with a null name. Slots are later changed in place by update(), so
	// none of them may be NULL_INFO itself, which stays the reset template.
	try {
	    this.dsmrm = (ProcessInfo)this.NULL_INFO.clone();
	    this.dsmadd = (ProcessInfo)this.NULL_INFO.clone();
	    this.dsmaddauto = (ProcessInfo)this.NULL_INFO.clone();
	    this.dsmrmadd = (ProcessInfo)this.NULL_INFO.clone();
	    this.dsmrmauto = (ProcessInfo)this.NULL_INFO.clone();
	    this.dsmcfg = (ProcessInfo)this.NULL_INFO.clone();
	} catch (CloneNotSupportedException e) { ; }
    }

    /*
     *	This processEvent() method represents the primary state machine
     *	for the various dsm processes.  Each syslog event either adds the
     *	info of a started dsm script to its slot or removes it once the
     *	script has ended.
     */
    public void processEvent(SyslogEvent event) {
	// Codes not listed here are ignored. Start events exist only for dsmrm.sh and dsmadd.sh. The
	// other scripts appear only through removeProcessInfo, which adds an entry just to remove it
	// with the message.
	int eventCode = event.code;
	String eventMessage = event.getMessage();
	/*
	 *  The dsmrm.sh is active: add an info to the dsmrm slot
	 */
	if (eventCode == SyslogEvent.Constants.DSMRM_COMPENSATING_ACTIONS_STARTED.code) {
	    addProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	/*
	 * dsmrm.sh ends: remove the info from the dsmrm slot
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMRM_COMPENSATING_ACTIONS_FINISHED.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	/*
	 *  The dsmadd.sh is active: add an info to the dsmadd slot
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMADD_REINTEGRATING_ACTIONS_STARTED.code) {
	    addProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	/*
         * dsmadd.sh ends: remove the info from the dsmadd slot
	 * Check for all the possible endings of dsmadd.sh
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMADD_REINTEGRATING_ACTIONS_FINISHED.code) {
	    removeProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADD_BAD_NEW_DISK.code) {
	    removeProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADD_NO_DELETED_METADEVICES_FILE.code) {
	    removeProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADD_RUN_DSMRM.code) {
	    removeProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADD_CREATE_FAILURE.code) {
	    removeProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADD_BAD_CONFIG_FILES.code) {
	    removeProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADD_DISK_FAILURE.code) {
	    removeProcessInfo(dsmadd, dsmaddDefaultInfo, eventMessage);
	/*
	 *  The dsmrm.sh has ended: remove the info from the dsmrm slot
	 *  Check for all the possible endings of dsmrm.sh
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMRM_DOUBLE_FAULT.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRM_DOUBLE_FAULT_OVERRIDE.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRM_BAD_CONFIG_FILES.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRM_USAGE_ERROR.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRM_INVALID_DISK.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRM_NO_FAILURE.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRM_DELETE_FAILURE.code) {
	    removeProcessInfo(dsmrm, dsmrmDefaultInfo, eventMessage);
	/*
	 *  The dsmaddauto.sh has failed: remove the info from the dsmaddauto slot
	 *  Check for all the possible failure errors of dsmaddauto.sh
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMADDAUTO_NO_DELETED_METADEVICES_FILE.code) {
	    removeProcessInfo(dsmaddauto, dsmaddautoDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADDAUTO_USAGE_ERROR.code) {
	    removeProcessInfo(dsmaddauto, dsmaddautoDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADDAUTO_INVALID_SUBMIRROR.code) {
	    removeProcessInfo(dsmaddauto, dsmaddautoDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADDAUTO_INVALID_DISK.code) {
	    removeProcessInfo(dsmaddauto, dsmaddautoDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADDAUTO_COMPENSATING_ACTIONS_FAILURE.code) {
	    removeProcessInfo(dsmaddauto, dsmaddautoDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMADDAUTO_BAD_CONFIG_FILES.code) {
	    removeProcessInfo(dsmaddauto, dsmaddautoDefaultInfo, eventMessage);
	/*
	 *  The dsmrmadd.sh has failed: remove the info from the dsmrmadd slot
	 *  Check for all the possible failure errors of dsmrmadd.sh
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMRMADD_BAD_CONFIG_FILES.code) {
	    removeProcessInfo(dsmrmadd, dsmrmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRMADD_COMPENSATING_ACTIONS_FAILURE.code) {
	    removeProcessInfo(dsmrmadd, dsmrmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRMADD_REINTEGRATING_ACTIONS_FAILURE.code) {
	    removeProcessInfo(dsmrmadd, dsmrmaddDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRMADD_USAGE_ERROR.code) {
	    removeProcessInfo(dsmrmadd, dsmrmaddDefaultInfo, eventMessage);
	/*
	 *  The dsmcfg.sh has failed: remove the info from the dsmcfg slot
	 *  Check for all the possible failure errors of dsmcfg.sh.
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMCFG_BAD_DSMDISK_INF.code) {
	    removeProcessInfo(dsmcfg, dsmcfgDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMCFG_BAD_BOOT_DEVICE_LIST.code) {
	    removeProcessInfo(dsmcfg, dsmcfgDefaultInfo, eventMessage);
	/*
	 *  The dsmrmauto.sh has failed: remove the info from the dsmrmauto slot
	 *  Check for all the possible failure errors of dsmrmauto.sh
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMRMAUTO_DOUBLE_FAULT.code) {
	    removeProcessInfo(dsmrmauto, dsmrmautoDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRMAUTO_USAGE_ERROR.code) {
	    removeProcessInfo(dsmrmauto, dsmrmautoDefaultInfo, eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMRMAUTO_BAD_CONFIG_FILES.code) {
	    removeProcessInfo(dsmrmauto, dsmrmautoDefaultInfo, eventMessage);
	/*
	 *  The dsmauto.sh has failed.
	 *  Check for all the possible failure errors of dsmauto.sh
	 */
	} else if (eventCode == SyslogEvent.Constants.DSMAUTO_BAD_CONFIG_FILES.code) {
	    // An entry is made to exist before it is removed, so the failure message is reported even
	    // if the monitor had not yet seen dsmauto.sh running. When it is already running,
	    // setRunning does nothing.
	    dsmautoMonitor.setRunning("");
	    dsmautoMonitor.setNotRunning(eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMAUTO_NO_DELETED_METADEVICES_FILE.code) {
	    dsmautoMonitor.setRunning("");
	    dsmautoMonitor.setNotRunning(eventMessage);
	} else if (eventCode == SyslogEvent.Constants.DSMAUTO_USAGE_ERROR.code) {
	    dsmautoMonitor.setRunning("");
	    dsmautoMonitor.setNotRunning(eventMessage);
	}
    }

    /**
     * Empties a slot and reports the ending message. A slot never filled by a start event is first
     * filled with the defaults and added with an empty message, so the removal always has an entry
     * to carry the message. The slot is then reset to empty, ready for the next start.
     */
    private void removeProcessInfo(ProcessInfo info, ProcessInfo defaultInfo, String event) {
	if ( info.getName() == null) {
	    info.update(defaultInfo);
	    processInfoList.add(info, "");
	}
	processInfoList.remove(info, event);
	info.update(NULL_INFO);
    }
}
