package com.sun.ctmgx.common;

public class OperStatusEnum {

	public final static int UP			= 1;
	public final static int DOWN		= 2;
	public final static int UNKNOWN	= 3;

	// Maps a FRU health value (0 = unknown, 1 = up, 2 = down) to an operational status
	static int getStatusFromHealth(int health) {
		int operStatus;
		switch (health) {
			case MCTConst.MCT_HEALTH_OK:
				operStatus = UP;
				break;
			case MCTConst.MCT_HEALTH_NOK:
				operStatus = DOWN;
				break;
			// Any health value other than 1 or 2, including negatives, maps to UNKNOWN.
			case MCTConst.MCT_HEALTH_NA:
			default:
				operStatus = UNKNOWN;
				break;
		}
		return operStatus;
	}
}
