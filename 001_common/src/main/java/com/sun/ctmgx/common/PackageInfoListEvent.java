/*
 * Event carrying the PackageInfo that was added to or removed from a list; the source is whatever
 * object raised it.
 */
package com.sun.ctmgx.common;

import java.util.EventObject;

public class PackageInfoListEvent extends EventObject {
	private PackageInfo packageInfo;

        // constructor
        public PackageInfoListEvent(Object source, PackageInfo packageInfo) {
		super(source);
                this.packageInfo = packageInfo;
	}

        // get the package info
        public PackageInfo getPackageInfo() {
                return packageInfo;
	}
}
