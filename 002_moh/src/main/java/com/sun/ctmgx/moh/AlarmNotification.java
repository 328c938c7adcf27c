/*
 * Notification that carries alarm details. The first five constructor arguments go to
 * MohNotification, and the rest fill read-only fields that listeners and AlarmNotificationFilter
 * read through the getters.
 */
package com.sun.ctmgx.moh;

import java.util.Set;

import javax.management.ObjectName;

public class AlarmNotification extends MohNotification {
    
    /**
     * The three type strings share the prefix "netract.moh.alarm", so a NotificationFilterSupport
     * that enables that prefix passes all of them.
     */
    public static final String HIGH_TEMPERATURE =
    "netract.moh.alarm.high.temperature";
    
    public static final String FUSE_FAILURE =
    "netract.moh.alarm.fuse.failure";
    
    public static final String FAN_FAILURE =
    "netract.moh.alarm.fan.failure";
    
    /**
    * Creates a new <CODE>AlarmNotification</CODE> object.
    */
    public AlarmNotification(String type, Object source,
    ObjectName aname, long seqno, String msg, AlarmSeverity ps,
    String sp, boolean bs, ObjectName bo, String pra, Set fs) {
        super( type, source, aname, seqno, msg);
        perceivedSeverity = ps;
        specificProblems = sp;
        backedUpStatus = bs;
        backUpObject = bo;
        proposedRepairActions = pra;
        failedSwitchComponentList = fs;
    }
    
    public ObjectName getBackUpObject() {
        return backUpObject;
    }
    
    public boolean getBackedUpStatus() {
        return backedUpStatus;
    }
    
    public Set getFailedSwitchComponentList() {
        return failedSwitchComponentList;
    }
    
    public AlarmSeverity getPerceivedSeverity() {
        return perceivedSeverity;
    }
    
    public String getProposedRepairActions() {
        return proposedRepairActions;
    }
    
    public String getSpecificProblems() {
        return specificProblems;
    }
    
    /**
     * AlarmNotificationFilter reads this to decide delivery; a null value matches no enabled
     * severity there.
     */
    private AlarmSeverity perceivedSeverity;
    
    private String specificProblems = "No specific information";
    
    private boolean backedUpStatus = false;
    
    private ObjectName backUpObject;
    
    private String proposedRepairActions = "Repair action(s) unknown";
    
    /**
     * The Set is stored as passed, not copied, so later changes the caller makes to it show
     * through the getter.
     */
    private Set failedSwitchComponentList;
    
}
