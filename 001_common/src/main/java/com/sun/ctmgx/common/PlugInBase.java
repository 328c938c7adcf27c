/*
 * Works out which card occupies a slot by matching substrings in its devices' paths.
 */
package com.sun.ctmgx.common;

public class PlugInBase {
	private Debug debug = new Debug();

	// Entry point
	int getCardType(Device[] devices) {
		// Tests run in a fixed order and the first match wins. A list with four qfe paths and two
		// isptwo paths satisfies both QFE and Gemini, but it is reported as QFE. An empty list
		// matches nothing and yields OC_UNKN.
		if (isFreshChoice(devices)) {
			debug.write(this, Debug.DEBUG_LEVEL, "CardType = FreshChoice");
			return SlotOccupantEnum.OC_FRCH;
		}
		if (isQfe(devices)) {
			debug.write(this, Debug.DEBUG_LEVEL, "CardType = QFE");
			return SlotOccupantEnum.OC_QFE;
		}
		if (isGemini(devices)) {
			debug.write(this, Debug.INFO_LEVEL, "CardType = Gemini");
			return SlotOccupantEnum.OC_GMNI;
		}
		// Default
		return SlotOccupantEnum.OC_UNKN;
	}

	boolean isFreshChoice(Device[] devices) {
		int  foundHme = 0;
		int  foundIsp = 0;
		int found = 0;
		// The loop stops as soon as both kinds have been seen. With paths ".../SUNW,hme@1" then
		// ".../SUNW,isptwo@2", found becomes 1&1=1 on the second entry.
		for (int i = 0; i < devices.length && found == 0; i++) {
			String nicPath = devices[i].getDevicePath();
			// Because of the else-if, a path that contains both substrings counts only as hme.
			if (nicPath.indexOf ("/SUNW,hme") >= 0) {
				// Check for an hme
				foundHme = 0x01;
				found = foundHme & foundIsp;
			} else if (nicPath.indexOf ("/SUNW,isptwo") >= 0) {
				// Check for an isptwo
				foundIsp = 0x01;
				found = foundHme & foundIsp;
			}
		}
	
		if (found == 0) {
			return false;
		}
		return true;
	}

	boolean isGemini(Device[] devices) {
		int found = 0;
		int qfesFound = 0;
		int ispsFound = 0;
		for (int i = 0; i < devices.length && found == 0; i++) {
			String nicPath = devices[i].getDevicePath();
			if (nicPath.indexOf ("/SUNW,qfe") >= 0) {
					qfesFound++;
			} else if (nicPath.indexOf ("/SUNW,isptwo") >= 0) {
				ispsFound++;
			}
			// At least two qfe paths and at least two isptwo paths are needed, so a list with two
			// qfe paths and one isptwo path returns false.
			found = (qfesFound >= 2 && ispsFound >= 2) ? 1 : 0;
		}
	
		if (found == 0) {
			return false;
		}
		return true;
	}

	boolean isQfe(Device[] devices) {
		int numQfes = 0;
		// Counting stops at four, which is all the result needs.
		for (int i = 0; i < devices.length && numQfes < 4; i++) {
			String devicePath = devices[i].getDevicePath();
			if (devicePath.indexOf ("/SUNW,qfe") >= 0) {
				numQfes++;
			}
		}

		if (numQfes < 4) {
			return false;
		}
		return true;
	}

}
