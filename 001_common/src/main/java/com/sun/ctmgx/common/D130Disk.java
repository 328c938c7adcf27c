package com.sun.ctmgx.common;

import java.io.File;
import java.io.IOException;

/** Represents a disk in the D130.
 */
public class D130Disk
{
   int		id; 
   String	name;
   String	devName;
   String	vendor;
   String	serial;
   String	model;
   boolean	online;
   boolean	good;
   String	devPath;
   
   private Debug debug = new Debug();
   
   /**
    * The parameter order differs from the field order: model comes before vendor, and devName
    * before name.
    */
   D130Disk(int id, String model, String vendor,
      String serial, String devName, String name,
      boolean online, boolean good)
   {
      this.name = name;
      this.devName = devName;
      this.vendor = vendor;
      this.serial = serial;
      this.model = model;
      this.id = id;
      this.online = online;
      this.good = good;

      // Clean up the device path for disk given the dev name.
      try
      {
	 // Resolves devName to its canonical path, then cuts the minor-name suffix from the first ':'
	 // and any leading "/devices". For example, "/devices/a/sd@0,0:a" becomes "/a/sd@0,0".
	 devPath = (new File(devName)).getCanonicalPath();
	 int index = devPath.indexOf(":");

	 if (index >= 0)
	    devPath = devPath.substring(0, index);

	 // 8 is the length of "/devices".
	 if (devPath.startsWith("/devices"))
	    devPath = devPath.substring(8);
      }
      catch (IOException e)
      {
	 // If resolution fails, devPath stays null and the disk is still built, so getDevPath returns
	 // null.
	 debug.write(this, Debug.INFO_LEVEL, devName + " path not found");
	 e.printStackTrace();
      }
   }

   /** Method to get the device name string.
    * @return The device name of this disk.
    */
   String
   getDevName()
   {
      return devName;
   } 

   /** Method to get the device path string.
    * @return The device path of this disk.
    */
   String
   getDevPath()
   {
      return devPath;
   } 

   /** Method to get the slot ID for this disk.
    * @return The slot ID for this disk.
    */
   int
   getId()
   {
      return id;
   } 

   /** Method to get the model string for this disk.
    * @return The model string for this disk.
    */
   String
   getModel()
   {
      return model;
   } 

   /** Method to get the name of this disk.
    * @return The name of this disk.
    */
   String
   getName()
   {
      return name;
   } 

   /** Method to get the serial number of this disk.
    * @return The serial number of this disk.
    */
   String
   getSerial()
   {
      return serial;
   }
    
   /** Method to get the name of the disk vendor.
    * @return The name of the disk vendor.
    */
   String
   getVendor()
   {
      return vendor;
   }

   /** Method to determine whether the disk is in good condition.
    * @return <CODE>true</CODE> if the disk is in good condition; <CODE>false</CODE> otherwise.
    */
   boolean
   isGood()
   {
      return good;
   }
    
   /** Method to determine whether the disk is online.
    * @return <CODE>true</CODE> if the disk is online; <CODE>false</CODE> otherwise.
    */
   boolean
   isOnline()
   {
      return online;
   }
}
