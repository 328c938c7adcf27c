package com.sun.ctmgx.common;

import java.util.ArrayList;

/**
 * Ordered list of PackageInfo entries that notifies listeners on every add and remove. The
 * listener list is copy-on-write.
 */
public class PackageInfoList {
	private ArrayList packageInfoList;
	private ArrayList listeners;

	// Constructors
	public PackageInfoList() {
		super();
		packageInfoList = new ArrayList();
		listeners = new ArrayList();
	}

	// add an entry into the package info list
	protected void add(PackageInfo packageInfo) {
		// add and remove are not synchronized. Events fire on the caller's thread after the list
		// has changed.
		packageInfoList.add(packageInfo);
		sendAddEvent(new PackageInfoListEvent(this, packageInfo));
	}

	// add a package info list listener
	public synchronized void addPackageInfoListListener(
		PackageInfoListListener listener) {
		// The list is replaced rather than mutated, so a send already in progress keeps iterating
		// its own unchanged snapshot.
		ArrayList lv = (ArrayList) listeners.clone();
		lv.add(listener);
		listeners = lv;
	}

	// remove an entry from the package info list
	protected void remove(PackageInfo packageInfo) {
		// Removes the first equal entry. The remove event is sent even when nothing matched.
		packageInfoList.remove(packageInfo);
		sendRemoveEvent(new PackageInfoListEvent(this, packageInfo));
	}

	// delete a package info list listener
	public synchronized void removePackageInfoListListener(
		PackageInfoListListener listener) {
		ArrayList lv = (ArrayList) listeners.clone();
		lv.remove(listener);
		listeners = lv;
	}

	// Send the add event
	private void sendAddEvent(PackageInfoListEvent event) {
		// The field is read once, so listeners added or removed during dispatch only take effect
		// from the next event.
		ArrayList lv = listeners;
		for (int i = 0; i < lv.size(); i++) {
			PackageInfoListListener listener =
				(PackageInfoListListener) lv.get(i);
			listener.packageInfoAdded(event);
		}
	}

	// send the remove event
	private void sendRemoveEvent(PackageInfoListEvent event) {
		ArrayList lv = listeners;
		for (int i = 0; i < lv.size(); i++) {
			PackageInfoListListener listener =
				(PackageInfoListListener) lv.get(i);
			listener.packageInfoRemoved(event);
		}
	}

        // convert the package info list to an array of package info
        public PackageInfo[] toArray() {
		// Returns a new array, so later list changes do not affect it.
		Object [] array = packageInfoList.toArray();
		PackageInfo [] packageInfoArray = new PackageInfo[array.length];
 
		System.arraycopy(array, 0, packageInfoArray, 0, 
			packageInfoArray.length);
                return packageInfoArray;
	}

}
