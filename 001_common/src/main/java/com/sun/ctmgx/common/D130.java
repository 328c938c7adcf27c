package com.sun.ctmgx.common;

/** Represents a Sun StorEdge (tm) D130.
 */
public class D130
{
   String		name;
   int			id;
   boolean		online;
   D130Disk[]		disks;

   /**
    * Stores the disks array as given, and getDisks returns that same array. getNumDisks throws
    * NullPointerException when disks is null.
    */
   D130(String name, int id, boolean online, D130Disk[] disks)
   {
      this.name = name;
      this.id = id;
      this.online = online;
      this.disks = disks;
   }

   /** Method to get a list of disks in this D130.
    * @return A list of disks in this D130.
    */
   D130Disk[]
   getDisks()
   {
      return disks;
   }
   
   /** Get the D130's slot ID.
    * @return The D130's slot ID.
    */
   int
   getId()
   {
      return id;
   }
   
   /** Method to get the device name of this D130.
    * @return The D130 device name.
    */
   String
   getName()
   {
      return name;
   }
   
   /** Method to get the number of disks in this D130.
    * @return The number of disks in this D130.
    */
   int
   getNumDisks()
   {
      return disks.length;
   }
   
   /** Method to determine whether this D130 is online.
    * @return <CODE>true</CODE> if this D130 is online; <CODE>false</CODE> 
    * otherwise.
    */
   boolean
   isOnline()
   {
      return online;
   } 
}
