/*
 * Pairs a log pattern with the code written after it in the config file.
 */
package com.sun.ctmgx.common;

public class LogWatcherRegex {
  String regex;
  int code;
  
  public LogWatcherRegex(){}
  
  public LogWatcherRegex(String regex, int code) {
    this.regex = regex;
    this.code = code;
  }
}
