/*
 * Builds the plug-in unit for a qfe network card. The constructor takes the device list that
 * QfeCardInfo gathered and turns each entry into a QfePort, and that port array becomes the unit's
 * terminations. Each port reads its status from a QfePortInfo keyed by the driver instance, and
 * its port id is parsed from the device path.
 */
package com.sun.ctmgx.common;

/**
 * QfeCard implements the PlugInUnit interface
 */

public class QfeCard extends PlugInUnitImpl {
	FRUInfo fruInfo;
	QfeCardInfo qfeInfo;
	Device[] qfeList;
	private Debug debug;

	/**
	 * QfeCard constructor
	 * @param fruInfo
	 * @param qfeInfo
	 */
	public QfeCard(FRUInfo fruInfo, QfeCardInfo qfeInfo) {
		super(new String("qfe_card"), new String("qfe_card"), 
				MCTConst.ENT_MODULE, FruTypeEnum.UNKNOWN, fruInfo.getUnit());
		this.fruInfo = fruInfo;
		this.qfeInfo = qfeInfo;
		qfeList = qfeInfo.getQfeList();
		debug = new Debug();
		QfePort[] portList = new QfePort[qfeList.length];
		for (int i = 0; i < qfeList.length; i++) {
			QfePortInfo portInfo = new QfePortInfo(qfeList[i].getDriverInstance());
			portList[i] = new QfePort(portInfo, getDeviceInstance(qfeList[i]));
		}

		plugInTerminations = portList;
	}
		
	int getDeviceInstance(Device qPort) {
		int instance;
		String qPath = qPort.getDevicePath();
		int startPos = qPath.indexOf("/SUNW,qfe@");
		// Takes the text between "/SUNW,qfe@" (10 characters) and the next comma, so a path ending
		// in "/SUNW,qfe@3,0" gives the port id 3.
		String addrStr = qPath.substring(startPos+10, qPath.indexOf(",", startPos+10));
		instance = Integer.parseInt(addrStr);
		debug.write(this, Debug.DEBUG_LEVEL, "port instance = " +instance);
		return instance;
	}

}
