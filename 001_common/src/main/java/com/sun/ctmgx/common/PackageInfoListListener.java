package com.sun.ctmgx.common;

import java.util.EventListener;

/**
 * Observer of PackageInfoList. Both methods run on the thread that called add or remove.
 */
public interface PackageInfoListListener extends EventListener {
	// method to be invoked on addition
	void packageInfoAdded(PackageInfoListEvent e);
	// method to be invoked on deletion
	void packageInfoRemoved(PackageInfoListEvent e);
}
