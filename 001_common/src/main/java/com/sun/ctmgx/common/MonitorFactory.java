/*
 * Holds one shared instance of each monitor in static fields. Package code installs them through
 * the setters, which are instance methods that write the statics, and any code reads them through
 * the public static getters. Each getter returns null until its setter has run.
 */
package com.sun.ctmgx.common;

public class MonitorFactory {
	private static EnvmondMonitor envmondMonitor;
	private static SsmdMonitor ssmdMonitor;
	private static PollMonitor pollMonitor;
	private static SyslogMonitor syslogMonitor;

	public MonitorFactory() {};

	public static PollMonitor getPollMonitor() {
		return pollMonitor;
	}

	public static SsmdMonitor getSsmdMonitor() {
		return ssmdMonitor;
	}

	public static SyslogMonitor getSyslogMonitor() {
		return syslogMonitor;
	}

	void setPollMonitor(PollMonitor pollMonitor) {
		MonitorFactory.pollMonitor = pollMonitor;
	}

	void setSsmdMonitor(SsmdMonitor ssmdMonitor) {
		MonitorFactory.ssmdMonitor = ssmdMonitor;
	}

	void setSyslogMonitor(SyslogMonitor syslogMonitor) {
		MonitorFactory.syslogMonitor = syslogMonitor;
	}
}
