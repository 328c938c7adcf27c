/*
 * Base plug-in unit that stores identity and status values given to its constructors and returns
 * them through plain getters. It also holds child equipment, holder and termination arrays, which
 * start empty. Listeners go into one shared support object that subclasses fire through, and
 * stopMonitoring passes the stop down to the children.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class PlugInUnitImpl implements PlugInUnitIf {

    // Fields
    String      entityName, entityDescr;
    int         entityClass, entityFruType, entityParentRelPos;

    String      plugInVersion;
    String      plugInVendor;
    String      plugInLabel = "";
    int         plugInOperStatus;
    int         plugInAvailStatus;
    /**
     * These start as empty arrays, not null, so the getters and the loops in stopMonitoring work
     * before a subclass such as Prtm replaces them. The getters return these arrays directly, so a
     * caller's element changes show up here.
     */
    TerminationIf[]      plugInTerminations = new TerminationIf[0];
    HolderIf[]           plugInHolders = new HolderIf[0];
    EquipmentIf[]        plugInEquipments = new EquipmentIf[0];

    /**
     * This class never fires events itself; listeners hear only what subclasses fire through it,
     * such as the operStatus changes in Ps.
     */
    PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public PlugInUnitImpl(String entityName,
                          String entityDescr,
                          int entityClass,
                          int entityFruType,
                          int entityParentRelPos) {

        // Delegates with an empty version and vendor and fixed operational and availability status
        // codes, which stay until a subclass overwrites the fields.
        this(entityName, entityDescr, entityClass, entityFruType, entityParentRelPos,
                "", "",  3,
                7);
    }

    public PlugInUnitImpl(String entityName,
                          String entityDescr,
                          int entityClass,
                          int entityFruType,
                          int entityParentRelPos,
                          String plugInVersion,
                          String plugInVendor, int plugInOperStatus,
                          int plugInAvailStatus) {

        this.entityName = entityName;
        this.entityClass = entityClass;
        this.entityFruType = entityFruType;
        this.entityDescr = entityDescr;
        this.entityParentRelPos = entityParentRelPos;
        this.plugInVersion = plugInVersion;
        this.plugInVendor = plugInVendor;
        this.plugInOperStatus = plugInOperStatus;
        this.plugInAvailStatus = plugInAvailStatus;
    }

    /**
     *
     * Adds a property change listener.
     *
     * @param l Listener to add.
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        propertyChangeSupport.addPropertyChangeListener(l);
    }

    public int getAvailStatus() {
        return plugInAvailStatus;
    }

    public int getEntityClass() {
        return entityClass;
    }

    public String getEntityDescr() {
        return entityDescr;
    }

    public int getEntityFruType() {
        return entityFruType;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getEntityParentRelPos() {
        return entityParentRelPos;
    }

    public EquipmentIf[] getEquipments() {
        return plugInEquipments;
    }

    public HolderIf[] getHolders() {
        return plugInHolders;
    }

    public int getOperStatus() {
        return plugInOperStatus;
    }

    public TerminationIf[] getTerminations() {
        return plugInTerminations;
    }

    public String getVendor() {
        return plugInVendor;
    }

    public String getVersion() {
        return plugInVersion;
    }

    /**
     *
     * Removes a property change listener.
     *
     * @param l Listener to remove.
     */
    public void removePropertyChangeListener(PropertyChangeListener l) {
        propertyChangeSupport.removePropertyChangeListener(l);
    }


    /**
     * Stops the equipments first, then the holders, then the terminations; with the default empty
     * arrays it does nothing. Ps overrides this without calling it.
     */
    public void stopMonitoring(){

        int i = 0;
        for(i=0; i<plugInEquipments.length; i++) {
            plugInEquipments[i].stopMonitoring();
        }
        for(i=0; i<plugInHolders.length; i++) {
            plugInHolders[i].stopMonitoring();
        }
        for(i=0; i<plugInTerminations.length; i++) {
            plugInTerminations[i].stopMonitoring();
        }
    }
}
