package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This class is just a container for the varios information
 * that comes from a FRU.
 */
public class FRUInfo 
{
    /**
     * After construction, only update() changes these fields, through the private setters.
     */
    private int status, unit, type, id, version, health;

    private PropertyChangeSupport changes =
	new PropertyChangeSupport(this);

    /**
     * Constructs a FRUInfo object.
     * @param status	whether FRU is installed or not
     * @param unit	slot # the FRU is installed in
     * @param type	type of  FRU (e.g. cpci, fan, etc.)
     * @param id	id # of FRU
     * @param version	version # of FRU
     * @param health	operational status of FRU
     */
    public FRUInfo(int status, int unit, int type, int id, 
		   int version, int health)
    {
	this.status = status;
	this.unit = unit;
	this.type = type;
	this.id = id;
	this.version = version;
	this.health = health;
    }

    public void addPropertyChangeListener(PropertyChangeListener p)
    {
	changes.addPropertyChangeListener(p);
    }

    public int getHealth() 
    {
	return health;
    }

    public int getId() 
    {
	return id;
    }

    public int getStatus() 
    {
	return status;
    }

    public int getType() 
    {
	return type;
    }

    public int getUnit() 
    {
	return unit;
    }

    public int getVersion() 
    {
	return version;
    }

    public void removePropertyChangeListener(PropertyChangeListener p)
    {
	changes.removePropertyChangeListener(p);
    }

    /**
     * Each setter fires only when the value actually changes, boxing the old and new values as
     * Integer.
     */
    private void setHealth(int health)
    {
	if (this.health != health)
	{
	    int oldValue = this.health;
	this.health = health;
	changes.firePropertyChange("health", 
				   new Integer(oldValue), 
				   new Integer(health));
	}
    }

    private void setId(int id)
    {
	if (this.id != id)
	{
	    int oldValue = this.id;
	    this.id = id;
	    changes.firePropertyChange("id", 
				   new Integer(oldValue), 
				   new Integer(id));
	}
    }

    private void setStatus(int status)
    {
	if (this.status != status)
	{
	    int oldValue = this.status;
	    this.status = status;
	    changes.firePropertyChange("status", 
				       new Integer(oldValue), 
				       new Integer(status));
	}
    }

    private void setType(int type)
    {
	if (this.type != type)
	{
	    int oldValue = this.type;
	    this.type = type;
	    changes.firePropertyChange("type", 
				       new Integer(oldValue), 
				       new Integer(type));
	}
    }

    private void setUnit(int unit)
    {
	if (this.unit != unit)
	{
	    int oldValue = this.unit;
	    this.unit = unit;
	    changes.firePropertyChange("unit", 
				       new Integer(oldValue), 
				       new Integer(unit));
	}
    }

    private void setVersion(int version)
    {
	if (this.version != version)
	{
	    int oldValue = this.version;
	    this.version = version;
	    changes.firePropertyChange("version", 
				       new Integer(oldValue), 
				       new Integer(version));
	}
    }

    /**
     * One "name: value" line per field, each ending in a newline.
     */
    public String toString()
    {
	StringBuffer buf = new StringBuffer();

	buf.append("status:  " + status + "\n");
	buf.append("unit:    " + unit + "\n");
	buf.append("type:    " + type + "\n");
	buf.append("id:      " + id + "\n");
	buf.append("version: " + version + "\n");
	buf.append("health:  " + health + "\n");

	return buf.toString();
    }

    /**
     * Fields are copied in the order status, unit, type, id, version, health. Listeners get events
     * in that order and, while handling an earlier one, still see the later fields with their old
     * values.
     */
    protected void update(FRUInfo info)
    {
	// These methods cause property change events to fire
	setStatus(info.status);
	setUnit(info.unit);
	setType(info.type);
	setId(info.id);
	setVersion(info.version);
	setHealth(info.health);
    }
}
