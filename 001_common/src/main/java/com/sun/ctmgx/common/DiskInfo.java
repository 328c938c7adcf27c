package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/** Disk abstraction, which can be monitored via PropertyChangeListeners.
 */
public class DiskInfo implements PollEventListener
{
   int diskInstance;
   int status;
   PollMonitor pollMonitor;
   private Debug 				debug = new Debug();
   private PropertyChangeSupport 		propChangeSupport = new PropertyChangeSupport(this);

   static {
      // Loading this class requires the native "DiskInfo" library.
      System.loadLibrary("DiskInfo");
   }

   /** A DiskInfo constructor.
    * @param diskInstance The ordinal for the disk in the list.
    */
   public DiskInfo(int diskInstance)
   {
      // The status is read natively once here, and after that it is read again on each poll.
      this.diskInstance = diskInstance;

      // Call a native method to get the disk state 
      status = getDiskState(this.diskInstance);
      debug.write(this, Debug.DEBUG_LEVEL, "DiskStatus = " + status);

      // Register for polling events.
      pollMonitor = MonitorFactory.getPollMonitor();
      pollMonitor.addPollEventListener(this);
   }

   /** Register a listener for property changes.  The listener will
    * be notified when the disk status is updated.
    * @param listener A PropertyChangeListener object.
    */
   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      propChangeSupport.addPropertyChangeListener(listener);
   }

   /** Native method to get the disk state.
    */
   native int getDiskState(int diskInstance);

   /** Method to get the status of a disk.
    * @return The status of a disk.
    */
   public int getStatus()
   {
      return status;
   }

   /** Re-reads the disk state on each poll.
    */
   public void handleEvent()
   {
      debug.write(this, Debug.DEBUG_LEVEL, "In handleEvent");
      setStatus(getDiskState(diskInstance));
   }

   /** Removes a property change listener for changes in the disk
    * status.
    * @param listener A listener for property changes.
    */
   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      propChangeSupport.removePropertyChangeListener(listener);
   }

   /**
    * PropertyChangeSupport fires only when old and new values differ, so a poll with an unchanged
    * status notifies no one. The ints arrive boxed as Integer, which Disk's listener casts to.
    */
   private void setStatus(int status)
   {
      int oldStatus = this.status; 
      this.status = status;

      propChangeSupport.firePropertyChange("status", oldStatus, 
         this.status);
   }

   /**
    * Stops polling only. Registered listeners stay attached, and the status keeps its last value.
    */
   void stopMonitoring()
   {
      pollMonitor.removePollEventListener(this);
   }
}
