package com.sun.ctmgx.common;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Writes timestamped debug messages to a debug file or standard error,
 * and optionally to syslog.
 */
public final class Debug 
{
   /**
    * Lower numbers are more severe. write emits only levels 1 up to the threshold, so EMERG_LEVEL
    * is never written.
    */
   public static final int EMERG_LEVEL  = 0;
   public static final int ALERT_LEVEL  = 1;
   public static final int CRIT_LEVEL   = 2;
   public static final int ERR_LEVEL    = 3;
   public static final int WARN_LEVEL   = 4;
   public static final int NOTICE_LEVEL = 5;
   public static final int INFO_LEVEL   = 6;
   public static final int DEBUG_LEVEL  = 7;

   public static final int DEFAULT_DBG_THRESHOLD = NOTICE_LEVEL;

   /**
    * The threshold, output stream and date format are static and shared by every instance.
    * syslogEnabled is kept per instance.
    */
   private static int debugThreshold = DEFAULT_DBG_THRESHOLD;

   private boolean syslogEnabled = false;

   // Shared by all instances of this class.
 
   static 
   {
      // Loading this class requires the native "Debug" library, otherwise it fails with
      // UnsatisfiedLinkError.
      System.loadLibrary("Debug");
   }
 
   private static PrintWriter	 out; 
   private static FileOutputStream outStream; 
   private static SimpleDateFormat	dateFormat;

   public Debug()
   {
      this(null, debugThreshold);
   }

   public Debug(String fileName)
   {
      this(fileName, debugThreshold);
   }

   public Debug(String fileName, int debugThreshold)
   {
      // This sets the threshold for all instances. fileName is used only while no debug file is
      // open, and is ignored otherwise; setDebugFile switches files.
      Debug.debugThreshold = debugThreshold;

      Calendar calendar = Calendar.getInstance();
      // Timestamps show time of day only, with no date.
      dateFormat = new SimpleDateFormat("HH:mm:ss");
      dateFormat.setCalendar(calendar);

      // Default to use stderr, but use the PrintWriter if one has been set.
      if (out == null)
         openDebugFile(fileName);
   }

   native void debugSyslogClose();
   native void debugSyslogOpen();
   native void debugSyslogSetMask(int mask);
   native void debugSyslogWrite(int level, String msg);

   public void disableSyslog()
   {
      debugSyslogClose();
      syslogEnabled = false;
   }

   public void enableSyslog()
   {
      debugSyslogOpen();
      syslogEnabled = true;
   }

   String
   listToString(String[] sArray)
   {
      String sString = new String("\n");

      if (sArray == null)
         return "";

      for (int i = 0; i < sArray.length; i++)
         sString = sString.concat(sArray[i] + "\n");

      return sString;
   }

   /**
    * A null name leaves output on standard error, and so does a failed open. FileOutputStream
    * truncates an existing file. Autoflush writes out each line as it is printed.
    */
   void openDebugFile(String debugFile)
   {
      if (debugFile != null)
         try
	 {
	    outStream = new FileOutputStream (debugFile);
	    out = new PrintWriter (outStream, true);
	 }
         catch (IOException e0)
	 {
	    e0.printStackTrace();
         }
         catch (SecurityException se)
	 {
	    se.printStackTrace();
         }
   }

   /** Method to set the file to write debug info in.
    * @param fileName A string containing the pathname of the debug log.
    */
   public final void setDebugFile(String fileName)
   {
      // Closes any open file before opening the new one. A null name returns output to standard
      // error.
      try
      {
	 if (outStream != null)
         {
	    outStream.close();
	    out.close();
	    outStream = null;
	    out = null;
         }

	 openDebugFile(fileName);
      }
      catch (IOException e0)
      {
	 e0.printStackTrace();
      }
   }

   /** Method to set the debug threshold.  All debug messages with a level 
    * above zero and not above the debug threshold will be written to the log.
    * @param debugThreshold The debug threshold.
    */
   public final static void setDebugThreshold(int debugThreshold)
   {
      Debug.debugThreshold = debugThreshold;
   }

   /**
    * The mask is ignored while syslog is disabled for this instance.
    */
   public void setSyslogMask(int mask)
   {
      if (syslogEnabled)
         debugSyslogSetMask(mask);
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msg The message string to write.
    */
   public final void write(int level, String msg)
   {
      write(null, level, msg); 
      return;
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msgs The message strings to write, one per line.
    */
   public final void write(int level, String[] msgs)
   {
      write(null, level, msgs); 
      return;
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msg The message string to write.
    */
   public final void write(Object caller, int level, String msg)
   {

      // Only levels from 1 to the threshold are written. With threshold 5, level 7 is dropped and
      // level 4 is written.
      if ((level > debugThreshold) || (level <= 0))
         return;

      String line;
      Date today = new Date();
      line = dateFormat.format(today) + ": ";

      if (caller == null)
         line += msg;
      else
         line += "[" + caller.getClass().getName() + "] " + msg;

      if (out == null)
         System.err.println(line);
      else
         out.println(line);

      // Syslog receives the same formatted line, including the timestamp.
      if (syslogEnabled)
         debugSyslogWrite(level, line);
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msgs The message array to write, one per line.
    */
   public final void write(Object caller, int level, String[] msgs)
   {
      if ((level > debugThreshold) || (level <= 0))
         return;

      String line;
      Date today = new Date();
      line = dateFormat.format(today) + ": ";

      // This form replaces the timestamp: line becomes the class tag plus a leading newline and one
      // message per line. A null array gives just the tag.
      if (caller == null)
         line = listToString(msgs);
      else
         line = "[" + caller.getClass().getName() + "] " + listToString(msgs);

      if (out == null)
         System.err.println(line);
      else
         out.println(line);

      if (syslogEnabled)
         debugSyslogWrite(level, line);
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msg The message string to write.
    */
   public final void write(Object caller, String msg)
   {
      // Overloads without a level use the threshold itself, so they are written whenever the
      // threshold is at least 1.
      write(caller, debugThreshold, msg); 
      return;
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msgs The message strings to write, one per line.
    */
   public final void write(Object caller, String[] msgs)
   {
      write(caller, debugThreshold, msgs); 
      return;
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msg The message string to write.
    */
   public final void write(String msg)
   {
      write(null, debugThreshold, msg); 
      return;
   }

   /** Debug method to write a debug message to a logfile or standard
    * error.
    * @param msgs The message strings to write, one per line.
    */
   public final void write(String[] msgs)
   {
      write(null, debugThreshold, msgs); 
      return;
   }
}
