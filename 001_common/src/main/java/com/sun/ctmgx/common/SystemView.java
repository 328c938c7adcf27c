/*
 * Builds the system model at start-up. It first resolves the local host address and name. It then
 * creates the SSM, poll and syslog monitors and registers each one with a MonitorFactory. Next it
 * reads the midplane through ScsbInfo and records the system type. Only after that does it start
 * the two monitor threads and attach a Dsm as the syslog listener. The host name, address and
 * system type are static fields, overwritten by each construction and read through the static
 * getters; before any construction they are null, null and 0.
 */
package com.sun.ctmgx.common;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

public class SystemView {
  static int systemType;
  ScsbInfo sysInfo;
  Vector holderVector;
  Vector equipVector;
  Midplane midplane;
  PackageInfoList packageInfoList;
  ProcessInfoList processInfoList;
  static String sysIpAddress;
  static String sysHostname;
  private Debug debug = new Debug();

  public SystemView() {
    holderVector = new Vector();
    equipVector = new Vector();

    // Monitors are registered before any hardware objects are built, because objects such as
    // TempInfo fetch the poll monitor from MonitorFactory inside their constructors.
    MonitorFactory mf = new MonitorFactory();
    try {
	sysIpAddress = InetAddress.getLocalHost().getHostAddress();
	sysHostname = InetAddress.getLocalHost().getHostName();
    } catch(UnknownHostException uhe) {
	// If the local host cannot be resolved, the loopback values are used so that the static
	// getters never return null after construction.
	sysIpAddress = "127.0.0.1";
	sysHostname = "localhost";
    }

    SsmdMonitor sm = new SsmdMonitor();
    Thread sThread = new Thread(sm);
    mf.setSsmdMonitor(sm);

    PollMonitor pm = new PollMonitor();
    Thread pThread = new Thread(pm);
    mf.setPollMonitor(pm);

    SyslogMonitor slm = new SyslogMonitor();
    mf.setSyslogMonitor(slm);

    sysInfo = new ScsbInfo();
    midplane = new Midplane(sysInfo);
    systemType = midplane.getMidplaneType();
    equipVector.add(midplane);

    // The threads start only after the midplane is built. SsmdMonitor.run then registers for
    // daemon events, and PollMonitor begins calling its listeners.
    sThread.start();
    pThread.start();

    packageInfoList = new PackageInfoList();
    processInfoList = new ProcessInfoList();
    Dsm dsm = new Dsm(packageInfoList, processInfoList);
    // SyslogMonitor keeps a single listener, so this call replaces any listener added earlier.
    slm.addSyslogListener(dsm);
  }

  public EquipmentIf[] getEquipments() {
        // Copies the vector into a fresh array; in this class the midplane is the only equipment
        // added.
        EquipmentIf eif[] = new EquipmentIf[equipVector.size()];
        int i=0;
        for (Enumeration links = equipVector.elements();
                     links.hasMoreElements();) {
           EquipmentIf ei = (EquipmentIf)(links.nextElement());
           eif[i++] = ei;
        }
        return eif;
  }

  public HolderIf[] getHolders() {
        HolderIf hi[] = new HolderIf[holderVector.size()];
        int i=0;
        for (Enumeration links = holderVector.elements();
                     links.hasMoreElements();) {
           HolderIf holder = (HolderIf)(links.nextElement());
           hi[i++] = holder;
        }
        return hi;
  }

  public Midplane getMidplane()
  {
	 return midplane;
  }

  public PackageInfoList getPackageInfoList() {
    return packageInfoList;
  }

  public ProcessInfoList getProcessInfoList() {
    return processInfoList;
  }

  public static String getSysHostname() {return sysHostname;}
  public static String getSysIpAddress() {return sysIpAddress;}
  public static int getSystemType() {return systemType;}

}
