/*
 * Builds a temporary config file from regex and code pairs and runs mdlogd against it, then later
 * stops that process and removes the file. The file holds the enterprise and object id lines, then
 * one line per pattern naming localhost, the port and its code. Call start before stop: start
 * writes the file and launches the process, and stop relies on both.
 */
package com.sun.ctmgx.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class LogWatcher {
  
  protected String configFileName = "/tmp/.ctmgx.LogWatcher";
  protected File configFile;
  protected int port;
  protected String enterprise = "ENTERPRISE = 1.3.6.1.4.1.42";
  protected String objectId = "OBJECTID = 1.3.6.1.4.1.860";
  protected String mdlogdCommand = "/usr/sbin/mdlogd";
  protected Process mdlogd;
  LogWatcherRegex[] regexs;
  
  public LogWatcher(LogWatcherRegex[] regexs, int port) {
    this.regexs = regexs;
    this.port = port;
  }
  
  /**
   * codes needs at least as many entries as regexs, or the loop throws
   * ArrayIndexOutOfBoundsException; extra codes are ignored.
   */
  public LogWatcher(String[] regexs, int[] codes, int port) {
    this.regexs = new LogWatcherRegex[regexs.length];
    for(int i = 0 ; i < this.regexs.length ; ++i)
      this.regexs[i] = new LogWatcherRegex(regexs[i], codes[i]);
    this.port = port;
  }
  
  void createConfigFile() {
    configFile = new File(configFileName);
    try {
      configFile = File.createTempFile(".ctmgx.LogWatcher", null);
      // The generated path replaces the default name, so start's -c argument and stop's delete
      // both use it.
      configFileName = configFile.getPath();
      configFile.deleteOnExit();
      FileOutputStream fos = new FileOutputStream(configFile);
      PrintWriter pw = new PrintWriter(fos);
      pw.println(enterprise);
      pw.println(objectId);
      // For example, regex error with code 5 and port 162 gives the line "error"
      // "localhost:162:udp" 6 5.
      for(int i = 0 ; i < regexs.length ; ++i)
        pw.println("\"" + regexs[i].regex + "\" \"localhost:" + port 
          + ":udp\" 6 " + regexs[i].code);
      pw.close();
    } catch (Exception e) {
      Log.error(this, "unable to create the LogWatcher config file, "
        + configFileName  + ".");
      Log.error(this, e.toString());
    }
  }
  
  public void start() {
    createConfigFile();
    String[] args = {mdlogdCommand, "-d", "-c", configFileName};
    try {
      // A launch failure is logged and leaves mdlogd null.
      mdlogd = Runtime.getRuntime().exec(args);
    } catch (Exception e) {
      Log.error(this, "unable to start " + mdlogdCommand + ".");
      Log.error(this, e.toString());
    }
  }
  
  /**
   * Requires start to have been called, since configFile is dereferenced directly.
   */
  public void stop() {
    // If the launch failed, only the config file is left to remove.
    if (mdlogd == null) {
      configFile.delete();
      return;
    }
    //kill the process
    mdlogd.destroy();
    //close all streams
    try {
      // Close failures are ignored, so the config file is still deleted.
      mdlogd.getInputStream().close();
      mdlogd.getOutputStream().close();
      mdlogd.getErrorStream().close();
    } catch (IOException e) {
    }
    //delete the config file
    configFile.delete();
  }
}
