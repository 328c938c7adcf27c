package com.sun.ctmgx.common;

import java.io.BufferedInputStream;
import java.util.Iterator;
import java.util.Properties;

/* 
  Package Information
*/

public class PackageInfo {
	private static final String PKGINST = "PKGINST";
	private static final String INSTDATE = "INSTDATE";

	private String installedDate;
	private String name;
	private String id;
	private String type;

	/**
	  Constructor for a <i>PackageInfo</i> object.
	  @param String name of associated item
	  @param String type of associated item
	  @param String id of associated item
	  @param String installation date
	*/

	public PackageInfo(String name, String type, String id,
		String installedDate) {

		super();
		this.name = name;
		this.type = type;
		this.id = id;
		this.installedDate = installedDate;
	}

	/**
	  Creates a <i>PackageInfo</i> object.
	  @param String package name
	  @return PackageInfo object
	*/

	static PackageInfo create(String name) {
		// Any failure, from running pkgparam or from parsing its output, yields null instead of an
		// exception. Callers must check for null.
		PackageInfo info = null;
		Properties properties = null;
		try {
			properties = getPackageProperties(name);
			info = create(properties);
		} catch (Exception exception) {
		}
		return info;
	}

	/**
	  Creates a <i>PackageInfo</i> object.
	  @param Properties 
	  @return PackageInfo object
	*/

	static PackageInfo create(Properties properties) {
		String name = properties.getProperty(PKGINST);
		String installedDate = properties.getProperty(INSTDATE);
		// Type and id are always "application" and "0.0". Name or date is null if pkgparam did not
		// print that key.
		return (new PackageInfo(name, "application", "0.0",
			installedDate));
	}

	/**
          Returns the ID of the associated package
          @return String ID
        */

	public String getID() {
		return id;
	}

	/**
          Returns the Installation date of the package
          @return String date
        */

	public String getInstalledDate() {
		return installedDate;
	}

	/**
          Returns the Name of the Package
          @return String Name
        */

	public String getName() {
		return name;
	}

	/**
          Returns the properties for a specified package name.
          @param String package name
        */

	static Properties getPackageProperties(String packageName) 
		throws Exception {

		Properties properties;
		Process pkgparamProcess = null;
		BufferedInputStream stdout = null;

		properties = new Properties();

		try {
			// Each output line is expected as KEY='value'. Properties.load keeps the quotes inside
			// the value, and they are stripped below.
			String commandArray[] = 
				{"/usr/bin/pkgparam", "-v", packageName, PKGINST, INSTDATE};
			pkgparamProcess = Runtime.getRuntime().exec(commandArray);

			stdout = new BufferedInputStream(
				pkgparamProcess.getInputStream());
			// The output is read to the end before waitFor, so the child cannot stall on a full
			// pipe while this thread waits on it.
			properties.load(stdout);

			// A non-zero exit throws even though the properties have already been loaded.
			if (pkgparamProcess.waitFor() != 0) {
				throw new Exception("pkgparam failed.");
			}
		} 
		finally {
			try {
				stdout.close();
			} catch (Exception e) {
			}
			if (pkgparamProcess != null) {
				try {
					pkgparamProcess.getErrorStream().close();
				} catch (Exception e) {
				}
				try {
					pkgparamProcess.getOutputStream().close();
				} catch (Exception e) {
				}
				pkgparamProcess.destroy();
			}
		}

		// Remove single quotes from around property values.
		Iterator iterator = properties.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String)iterator.next();
			String value = properties.getProperty(key);
			properties.setProperty(
				key, value.substring(1, value.length()-1));
		}
		return properties;
	}

	/**
	  Returns the Type of the Package
	  @return String Type
	*/

	public String getType() {
		return type;
	}

}
