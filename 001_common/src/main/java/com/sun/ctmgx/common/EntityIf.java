/*
 * Read-only accessors for an entity's class, description, FRU type, name and position within its
 * parent.
 */
package com.sun.ctmgx.common;

public interface EntityIf {

    public int getEntityClass();
    public String getEntityDescr();
    public int getEntityFruType();
    public String getEntityName();
    public int getEntityParentRelPos();

} // End of File
