package com.sun.ctmgx.common;

/**
 * Implementations name the one disk they watch through getD130DiskPath and receive SSM events for
 * it.
 */
public interface D130DiskEventListener
{
   /** Method to return the path of the D130 disk to monitor.
    * @return The pathname of the D130 disk to monitor.
    */
   public String getD130DiskPath(); 

   /** Method to handle an SSM event for a D130 disk.
    * @param ssmEvent The ssm event for the D130 disk.
    */
   public void handleEvent(SsmEvent ssmEvent);
}
