/*
 * Management interface adding the package description and install date to SoftwareMBean.
 */
package com.sun.ctmgx.moh;

public interface SoftwareInstalledMBean extends SoftwareMBean {
    
    public String getDescription();
    
    public String getInstalledDate();
}
