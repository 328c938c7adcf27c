package com.sun.ctmgx.moh;

import java.util.Set;
import java.util.Vector;

import javax.management.NotificationFilter;

/**
 * Management interface of LOL. Under the JMX standard MBean rules, each getX method, with setX
 * where present, is exposed as attribute X, such as Capacity, Filter or KeyAttributeList. The
 * other methods are exposed as operations. LOLProxy sends these attribute and operation names as
 * strings, so renaming a method here means changing them there too. getRecords and deleteRecords
 * take number first, then startIndex, and throw ArrayIndexOutOfBoundsException for indexes outside
 * the log. Unlocking through setAdministrativeState has no effect while the key attribute list is
 * empty. setCapacity keeps only the oldest records that fit.
 */
public interface LOLMBean {

    /**
     * <DL>
     *
     * <DT>mandatory parameters</DT> <DD><B>attribute</B> defines the name of
     * an attribute in a notification described in <BR>interface "moh_pm_data"
     * or interface "alarm" or interface "state_change" or interface<BR>
     * "attribute_change"<BR>
     * </DL>
     *
     * An entry in key_attr_list has either of the following formats:<BR>
     * <attribute><BR> \<user-defined-tag>.<attribute><BR>
     * \<user-defined-tag>.\[<value>] The notation "\<" means that a left curly
     * bracket ({) will show up<BR> in the attribute list. Similarly,<BR> The
     * notation "\>" means that a right curly bracket (}) will<BR> show up<BR>
     * `\.' and `\\' are escape sequences for '.' and `\',respectively.<BR>
     * <attribute> is the attribute name of a managed resource. <BR> It should
     * NOT include any dot (i.e., `.').It must not be <BR> a structure, but must
     * not be a multiple<BR> entry if logging decomposition of multiple entry
     * attributes.<BR> <value> is the value of an attribute.<BR>
     *
     */
    public void addAttribute(String attribute);

    /**
     * DeleteAllRecords deletes all the records.
     */
    public void deleteAllRecords();

    /**
     * deleteRecords deletes the number specified records.
     *
     */
    public void deleteRecords(int number, int startIndex) throws ArrayIndexOutOfBoundsException;

    /**
     * The 'getAdministrativeState' method returns the value of the attribute
     * AdministrativeState.
     */
    public AdministrativeState getAdministrativeState();

    /**
     * getAllRecords returns all the records.
     */
    public Vector getAllRecords();

    /**
     * The 'getCapacity' method returns the value of the attribute Capacity.
     */
    public int getCapacity();

    /**
     * getFilter method returns the filter currently installed.
     */
    public NotificationFilter getFilter();

    /*
     * @see LOLProxyMBean#getKeyAttributeList()
     */
    public Set getKeyAttributeList();

    /**
     * The 'getLogFullAction' method returns the value of the attribute
     * LogFullAction.
     */
    public LogFullAction getLogFullAction();

    /**
     * The 'getLogRecordTypes' method returns the possible notification types.
     * The return value is tailored for NotificationFilterSupport (which is the
     * default filter)
     */
    public Vector getLogRecordTypes();

    /**
     * The 'getOperationalState' method returns the value of the attribute
     * OperationalState.
     */
    public OperationalState getOperationalState();

    /**
     * 'getRecords' returns selected records. It starts at startIndex and returns
     * number specified records.
     */
    public Vector getRecords(int number, int startIndex) throws ArrayIndexOutOfBoundsException;

    /**
     * Returns the number of records stored.
     */
    public int getSize();

    /*
     * @see LOLProxyMBean#removeAttribute(String)
     */
    public void removeAttribute(String attribute);

    /**
     * The 'setAdministrativeState' method set the value of the attribute
     * AdministrativeState with the one passed in parameter.
     */
    public void setAdministrativeState(AdministrativeState administrativeState);

    /**
     * Reset the capacity and make the resets accordingly.
     */
    public void setCapacity(int capacity);

    /**
     * setFilter sets the filter and restarts the logger with it when unlocked.
     */
    public void setFilter(NotificationFilter filter);

    /*
     * @see LOLProxyMBean#setKeyAttributeList(Set)
     */
    public void setKeyAttributeList(Set keyAttributeList);

    /**
     * The 'setLogFullAction' method set the value of the attribute
     * LogFullAction with the one passed in parameter.
     */
    public void setLogFullAction(LogFullAction logFullAction);
}
