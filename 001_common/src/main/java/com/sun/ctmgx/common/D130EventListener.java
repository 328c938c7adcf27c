package com.sun.ctmgx.common;

/**
 * Implementations name the one D130 they watch through getD130Name and receive SSM events for it.
 */
public interface D130EventListener
{
   /** Method to return the name of the D130 to monitor.
    * @return The name of the D130 to monitor.
    */
   public String getD130Name(); 

   /** Method to handle an SSM event for a D130.
    * @param ssmEvent The ssm event for the D130.
    */
   public void handleEvent(SsmEvent ssmEvent);
}
