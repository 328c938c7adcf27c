/*
 * Reads CPU facts from kernel statistics. The one-argument constructor uses module "cpu_info" and
 * name "cpu_info"+instance (0 gives "cpu_info0") and records the instance. The three-argument form
 * leaves instance at 0. Each getter queries the KStat again on every call.
 */
package com.sun.ctmgx.common;

/** CPU information read from kernel statistics.
 */
public class CpuInfo
{
   int		instance;
   String	cpuType;
   int		cpuClock;
   String	cpuState;
   KStat	ks;
   private Debug	debug;

   public CpuInfo(int instance)
   {
      this("cpu_info", instance, "cpu_info" + instance);
      this.instance = instance;
   }

   public CpuInfo(String module, int instance, String name)
   {
      ks = new KStat(module, instance, name);
      debug = new Debug();
   }

   int
   getClockSpeed()
   {
      // The long clock_MHz value is narrowed to int.
      return (int)ks.getLongValue("clock_MHz");
   }
   
   int
   getInstance()
   {
      return instance;
   }

   String
   getState()
   {
      return ks.getStringValue("state");
   }

   String
   getType()
   {
      return ks.getStringValue("cpu_type");
   }
}
