package com.sun.ctmgx.moh;

/**
 * Management interface of the <code>EFD</code> MBean.
 *
 **/

public abstract interface EFDMBean
{ 
}
