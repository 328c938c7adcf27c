/*
 * Declares a contract to read a boolean state, set it, and clear it.
 */
package com.sun.ctmgx.common;

public interface Alarm {
    public boolean get();
    public void set();
    public void clear();
}
