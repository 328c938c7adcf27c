package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/*
 * This class implements the interface for entity informational variables
 */

public class HolderImpl 
	implements HolderIf { // begin implementation HolderImpl
	
	String entityName, entityDescr;
	
	int entityClass, entityFruType, entityParentRelPos;
	
	int holderType, holderSlotStatus;
	
	String holderAcceptableTypes;
	
	/**
	 * Null until assigned. getPlugInUnit returns it as is, and stopMonitoring checks it for null.
	 */
	PlugInUnitIf holderPlugIn;
	
	PropertyChangeSupport propChangeSupport;
/**
  * Class Constructor
  *
  * @param entityName			-- The name of the entity
  * @param entityDescr			-- The description of the entity
  * @param entityClass			-- The class of the entity
  * @param entityFruType		-- The fru type of the entity
  * @param entityParentRelPos	-- The position of the entity with respect to 
  *								   its parent
*/
	
	public HolderImpl(String entityName,
					  String entityDescr, 
					  int entityClass, 
					  int entityFruType, 
					  int entityParentRelPos) { // begin construct 1
		
		// Defaults to a slot holder with slot status 0 and an empty acceptable-types string.
		this(entityName, entityDescr, entityClass, entityFruType, 
			 entityParentRelPos, MCTConst.HOLDER_TYPE_SLOT, 
			 0, 
			 new String());
		
	} // end construct1

/**
  * Class Constructor
  *
  * @param entityName			-- The name of the entity
  * @param entityDescr			-- The description of the entity
  * @param entityClass			-- The class of the entity
  * @param entityFruType		-- The fru type of the entity
  * @param entityParentRelPos	-- The position of the entity with respect to 
  *								   its parent
  * @param holderType			-- The type of the holder (rack, slot, etc)
  * @param holderStatus			-- The slot status of the holder
  * @param acceptableTypes		-- The types of plug-in the holder accepts
*/
	public HolderImpl(String entityName,
					  String entityDescr, 
					  int entityClass, 
					  int entityFruType, 
					  int entityParentRelPos,
					  int holderType,
					  int holderStatus,
					  String acceptableTypes) { // begin construct 2
		
		this.entityName = entityName;
		this.entityClass = entityClass;
		this.entityFruType = entityFruType;
		this.entityDescr = entityDescr;
		this.entityParentRelPos = entityParentRelPos;
		this.holderType = holderType;
		this.holderSlotStatus = holderStatus;
		this.holderAcceptableTypes = acceptableTypes;
		
		// Listeners receive events whose source is this holder.
		propChangeSupport = new PropertyChangeSupport(this);
		
	} // end construct2


	/* ----------------------- interface HolderIf methods ------------------------- */
	

/**
  * Add the propery change listener
*/
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		
		// PropertyChangeSupport ignores a null listener without throwing.
		propChangeSupport.addPropertyChangeListener(pcl);
		
	}
	
/**
  * Get the acceptable types of plug-in that can be held by the holder
*/
	public String getAcceptableTypes() {
		
		return this.holderAcceptableTypes;
		
	}
	
/**
  * Return the entity class of this entity
*/
	public int getEntityClass() {
		
		return this.entityClass;
		
	}
	
/**
  * Get the entity description of this holder
*/
	public String getEntityDescr() {
		
		return this.entityDescr;
		
	}
	
/**
  * Get the fru type of this holder
*/
	public int getEntityFruType() {
		
		return this.entityFruType;
		
	}

/**
  * Get the entity name of this holder
*/	
	public String getEntityName() {
		
		return this.entityName;
		
	}
	
/**
  * Get the entity position of this holder with respect to its parent
*/
	public int getEntityParentRelPos() {
		
		return this.entityParentRelPos;
		
	}

/**
  * Returns the plug-in unit this holder is holding currently
*/
	public PlugInUnitIf getPlugInUnit() {
		
		return this.holderPlugIn;
		
	}

/**
  * Return the slot status of this holder. The slot status could be empty,
  * full, or invalid, indicating whether the slot is holding a plug-in unit
  * or not
*/	
	public int getSlotStatus() {
		
		// Set at construction. Nothing in this class changes it afterwards.
		return this.holderSlotStatus;
		
	}

/**
  * Returns the holder type, out of rack, drawer, shelf or slot
*/
	public int getType() {
		
		return this.holderType;
		
	}	

/**
  * Removes the property change listener from the holder
*/
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		
		this.propChangeSupport.removePropertyChangeListener(pcl);
		
	}
	
/**
  * Stop monitoring the holder. Currently, this depends on the plug-in 
  * unit that is being held by the holder.
*/
	public void stopMonitoring() {
		
		// A holder with no plug-in has nothing to stop.
		if(holderPlugIn != null)
			this.holderPlugIn.stopMonitoring();
		
	}
	
	
}  // end implementation HolderImpl
