/*
 * Declares the management interface of FullLog: the attributes that an MBean server exposes under
 * the get and set names, such as Capacity, Filter and LogFullAction, plus the operations for
 * deleting and reading records.
 */
package com.sun.ctmgx.moh;

import java.util.Vector;

import javax.management.NotificationFilter;

public interface FullLogMBean 
{

    void deleteAllRecords();

    void deleteRecords(int nrRecords, int startRecord) throws 
					ArrayIndexOutOfBoundsException;

    AdministrativeState getAdministrativeState();

    Vector getAllRecords();

    int getCapacity();

    NotificationFilter getFilter();

    LogFullAction getLogFullAction();

    Vector getLogRecordTypes();

    OperationalState getOperationalState();

    Vector getRecords(int nrRecords, int startRecord) throws 
					ArrayIndexOutOfBoundsException;

    int getSize();

    void setAdministrativeState(AdministrativeState value);

    void setCapacity(int value);

    void setFilter(NotificationFilter value);

    void setLogFullAction(LogFullAction value);
}
