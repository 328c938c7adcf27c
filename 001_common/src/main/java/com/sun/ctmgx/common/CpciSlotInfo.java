package com.sun.ctmgx.common;

/**
 * This class aggregates information about a CPCI slot.
 *
 */
public final class CpciSlotInfo
{
	/**
	 * Loaded once when the class is first initialised. The native getSlotInfo depends on it.
	 */
	static
	{
		System.loadLibrary("CpciSlotInfo");
	}

	int sysRev;
	int slotNumber;
	private Device[] device;

	CpciSlotInfo(int sysRev, int slotNumber)
	{
		this.sysRev = sysRev;
		this.slotNumber = slotNumber;
	}

	/**
	 * Returns the devices in a given slot.
	 *
	 */
	Device[] getSlotInfo()
		throws MgmtDevInfoException, CpciSlotInfoException
	{
		// Every call queries again and replaces the cached array, including one set through
		// setDevice.
		device = getSlotInfo(sysRev, slotNumber);
		return device;
	}

	/**
	 * Method to get the slot info.
	 *
	 */
	private native Device[] getSlotInfo(int sysRev, int slotNumber)
		throws MgmtDevInfoException, CpciSlotInfoException;

	/**
	 * Sets the devices of the slot.
	 *
	 */
	void setDevice(Device[] device)
	{
		this.device = device;
	}

}
