/*
 * Declares three no-argument callbacks that implementers provide, one per temperature state.
 */
package com.sun.ctmgx.common;

public interface TempListener
{
    void normalTemp();
    void warningTemp();
    void shutdownTemp();
}
