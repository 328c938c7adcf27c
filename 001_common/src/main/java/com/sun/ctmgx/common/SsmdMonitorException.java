/*
 * Exception type declared by SsmdMonitor's native daemon calls; it only forwards its message.
 */
package com.sun.ctmgx.common;

public class SsmdMonitorException extends CtmgxException {
   SsmdMonitorException(String s) {
	super(s);
   }
}
