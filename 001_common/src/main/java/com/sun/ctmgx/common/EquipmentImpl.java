/*
 * Holds the fixed description of one piece of equipment and returns it through getters: its name,
 * class, FRU type, position under its parent, location, label, version, vendor, and operational
 * and administrative status. The holder and child-equipment arrays start empty, so stopMonitoring
 * passes the call down to whatever children have been placed in them. Listeners added here go to a
 * PropertyChangeSupport that no code in this class fires.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class EquipmentImpl implements EquipmentIf 
{
    // List of unit Attributes.
    String entityName;
    int    entityClass;
    int    entityFruType;
    String entityDescr;
    int    entityParentRelPos;

    String equipLocation;
    String equipUserLabel;
    String equipVersion;
    String equipVendor;
    int    equipOperStatus;
    int    equipAdminStatus;

    /**
     * Both arrays start empty rather than null, so the getters and stopMonitoring work before any
     * children are set.
     */
    HolderIf[]  equipHolders = new HolderIf[0];
    EquipmentIf[]  equipEquipments = new EquipmentIf[0];
    PropertyChangeSupport propChangeSupport;


    public EquipmentImpl(String name, String descr, int xClass,
			 int fruType, int relPos) 
    {
	// The short form fills location, user label and version with new empty strings, sets the
	// vendor to "0.0", the operational status to 3 and the administrative status to 1.
	this(name, descr, xClass, fruType, relPos,
	     new String(), new String(), new String(), "0.0",
	     3, 1);
    }

    public EquipmentImpl(String name, String descr, int xClass,
			 int fruType, int relPos, 
			 String loc, String userLabel, String version, String vendor,
			 int operStatus, int adminStatus) 
    {
	entityName         = name;
	entityClass        = xClass;
	entityFruType      = fruType;
	entityDescr        = descr;
	entityParentRelPos = relPos;

	equipLocation   = loc;
	equipUserLabel  = userLabel;
	equipVersion    = version;
	equipVendor     = vendor;
	equipOperStatus = operStatus;
	equipAdminStatus= adminStatus;

	// Created last, with this object as the source of every event it fires.
	propChangeSupport = new PropertyChangeSupport(this);
    }


    public void addPropertyChangeListener(PropertyChangeListener p) 
    {
	propChangeSupport.addPropertyChangeListener(p);
    }


    /**
     * List of unit Attributes.
     */
    public int	getAdminStatus()
    {
	return equipAdminStatus;
    }

    public int  getEntityClass()
    {
	return entityClass;
    }
    
    public String getEntityDescr()
    {
	return entityDescr;
    }

    public int getEntityFruType()
    {
	return entityFruType;
    }

    public String getEntityName()
    {
	return entityName;
    }

    public int getEntityParentRelPos()
    {
	return entityParentRelPos;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this equipment's
     * children.
     */
    public EquipmentIf[] getEquipments()
    {
	return equipEquipments;
    }

    public HolderIf[] getHolders()
    {
	return equipHolders;
    }

    public String getLocation()
    {
	return equipLocation;
    }

    public int getOperStatus()
    {
	return equipOperStatus;
    }

    public String getUserLabel()
    {
	return equipUserLabel;
    }

    public String getVendor()
    {
	return equipVendor;
    }

    public String getVersion()
    {
	return equipVersion;
    }


    public void removePropertyChangeListener( PropertyChangeListener p) 
    {
	propChangeSupport.removePropertyChangeListener(p);
    }


    public void stopMonitoring()
    {
	int i = 0;

	// Holders are stopped before child equipment, and a null element in either array throws
	// NullPointerException and stops the loop.
	for (i = 0; i < equipHolders.length; i++)
	{
	    equipHolders[i].stopMonitoring();
	}
	for (i = 0; i < equipEquipments.length; i++)
	{
	    equipEquipments[i].stopMonitoring();
	}
    }

}
