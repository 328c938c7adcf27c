package com.sun.ctmgx.moh;

/**
 * Management interface of the <code>EFDProxy</code> MBean.
 *
 **/

public abstract interface EFDProxyMBean
{ 
}
