/*
 * Holds one device's path, node name, driver name and instance, model, type and class, all set
 * once in the constructor.
 */
package com.sun.ctmgx.common;

/** Represents a device.
 */
public class Device
{
   String devicePath;
   String deviceType;
   String driverName;
   int 	  driverInstance;
   String deviceModel;
   String deviceNodeName;
   int	  deviceClass;

   /**
    * The parameter order differs from the field order: path, node name, driver name, model, type,
    * driver instance, class. Swapping the String arguments compiles silently.
    */
   public Device(String devicePath, String deviceNodeName, String driverName, 
      String deviceModel, String deviceType, int driverInstance, 
      int deviceClass)
   {
      this.devicePath = devicePath;
      this.driverName = driverName;
      this.deviceType = deviceType;
      this.driverInstance = driverInstance;
      this.deviceModel = deviceModel;
      this.deviceNodeName = deviceNodeName;
      this.deviceClass = deviceClass;
   }

   int
   getDeviceClass()
   {
      return deviceClass;
   }

   String
   getDeviceModel()
   {
      return deviceModel;
   }

   String
   getDeviceNodeName()
   {
      return deviceNodeName;
   }

   String
   getDevicePath()
   {
      return devicePath;
   }

   String
   getDeviceType()
   {
      return deviceType;
   }

   int
   getDriverInstance()
   {
      return driverInstance;
   }

   String
   getDriverName()
   {
      return driverName;
   }
}
