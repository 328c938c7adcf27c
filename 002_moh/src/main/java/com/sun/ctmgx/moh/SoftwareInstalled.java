/*
 * Software MBean for an installed package. Its constructor runs the system pkgparam command for
 * the package named by a PackageInfo, then copies the vendor, version, description, install date
 * and instance name from the output into the inherited and local fields. The public constructor
 * still refuses creation through Software's constructor.
 */
package com.sun.ctmgx.moh;

import com.sun.ctmgx.common.PackageInfo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Properties;

public class SoftwareInstalled extends Software implements SoftwareInstalledMBean {

    public SoftwareInstalled() {
        super();
    }

    PackageInfo info;
    String inst_date;
    String descr;
    
    /**
     * Parameter keys read from the pkgparam output; a key missing from the output leaves the
     * matching field null.
     */
    static final String VENDOR = "VENDOR";
    static final String VERSION = "VERSION";
    static final String DESC = "DESC";
    static final String INSTDATE = "INSTDATE";
    static final String PKGINST = "PKGINST";
        
    /**
     * sw_name is taken from the PKGINST value, not from info.getName().
     */
    SoftwareInstalled(PackageInfo info) {
    	super(info.getName());
	this.info = info;
	
        // set up the packageparams
	Properties pkg_props = getPackageProperties(info.getName());
	
	vendor_name = pkg_props.getProperty(VENDOR);
	version = pkg_props.getProperty(VERSION);
	descr = pkg_props.getProperty(DESC);
	inst_date = pkg_props.getProperty(INSTDATE);
	
	// use pkginst for the name.
	sw_name = pkg_props.getProperty(PKGINST);
    }
    
    public String getDescription() {
        return descr;
    }

    public String getInstalledDate() {
        return inst_date;
    }


    // Runs pkgparam for the given package and returns its parameters,
    // with the surrounding quote characters stripped from each value.
    private Properties getPackageProperties(String pkg) {
	Properties props = new Properties();
	BufferedInputStream in = null;
	
	// If the command fails to start or exits with a non-zero status, the exception is printed and
	// whatever properties were loaded are still returned, possibly none.
	try {           
            String[] cmd = { "/usr/bin/pkgparam", "-v", pkg };
            Process prog = Runtime.getRuntime().exec(cmd);
            
            in = new BufferedInputStream(prog.getInputStream());
	    props.load(in);
   
            if (prog.waitFor() != 0) { // Success is 0.
	    	throw new Exception("pkgparam failed");
	    }
	    
            in.close();
	} catch (Exception e) {
	    e.printStackTrace();
	} finally {
	    if (in != null) {
	        try { in.close(); } catch (IOException ignored) { }
	    }
	}
        
        // Strips the first and last character of every value, so a five-character value such as
        // 'abc' becomes abc; a value shorter than two characters makes substring throw.
        Object [] keys = props.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            String key = (String)keys[i];
            String val = props.getProperty(key);
            props.setProperty(key, val.substring(1, val.length()-1));
        }
        
	return props;
    }
}
