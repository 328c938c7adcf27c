package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This is the power-supply state read from a kstat, refreshed on every PollMonitor pass.
 */
public class PsInfo implements EnvmondEventListener {

    //Fields
    boolean present;
    boolean ok;
    boolean temperatureOk;
    boolean fanOk;
    boolean on;

    int version;
    int deviceInstance;
    /**
     * This is a fixed type string that getDeviceType returns unchanged.
     */
    String deviceType = EnvmondConst.PS;

    KStat ks;
    PollMonitor pollMonitor;

    private Debug debug = new Debug();
    private PropertyChangeSupport propChangeSupport = new PropertyChangeSupport(this);

    //Static blocks
    static
    {
        // The native set method needs this library loaded before any instance is built.
        System.loadLibrary("PsInfo");
    }

    /**
     * Derived Constructor. Construct a PsInfo for a Power Supply. This
     * constructor is used when the device instance of Power Supply is known.
     * The device instance is used to name the kstat entry.
     * @param int deviceInstance. PS instance number
     * @return void
     * @throws
     */
    PsInfo(int deviceInstance) {
        // For example, instance 1 reads module "gpio", index 0, with the stat named
        // "gpio_pwrsupply1".
        this("gpio", deviceInstance, 0, "gpio_pwrsupply" + deviceInstance);
    }

    /**
     * Constructor. Construct a PsInfo object for a Power Supply.
     * @param String module.
     * @param int deviceInstance. PS instance number
     * @param int index. 
     * @param String statName.
     * @return void
     * @throws
     */
    public PsInfo(String module, int deviceInstance, int index,
        String statName) {

        this.deviceInstance = deviceInstance;
        ks = new KStat(module, index, statName);
        // The first read happens before polling is registered, so the fields hold real data before
        // any poll-driven refresh.
        create(ks.read());

        // register callback
        pollMonitor = MonitorFactory.getPollMonitor();
        // From here on the shared poll monitor refers to this object until stopMonitoring runs.
        pollMonitor.addPollEventListener(this);
    }

    /**
     * Register Object that will be notified of changes.
     * @param PropertyChangeListener l.
     * @return void
     * @throws
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {

        propChangeSupport.addPropertyChangeListener(l);
    }

    /**
     * Fills this PsInfo from a byte array obtained from the
     * kstat read. This method calls the native set() method to 
     * actually fill in the appropriate fields.
     * @param byte[] buff. This buffer contains the actual data.
     * @return void
     * @throws
     */
    protected void create(byte[] buff) {

        // Only OutOfMemoryError is caught. The fields then keep their previous values, which are
        // the Java defaults on the first call.
        try {
            set(buff);
        } catch (java.lang.OutOfMemoryError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Return the device instance
     * @param none
     * @return int, device instance
     * @throws
     */
    public int getDeviceInstance() {

        return deviceInstance;
    }

    /**
     * Return the device type
     * @param none
     * @return String, device type
     * @throws
     */
    public String getDeviceType() {

        return deviceType;
    }

    /**
     * Returns PS device version.
     * @param none
     * @return int, Version
     * @throws
     */
    public int getVersion() {

        return this.version;
    }

    /**
     * Handle Poll events.  This method is called by PollMonitor when it
     * notifies of a poll event. 
     * @param none
     * @return void
     * @throws
     */
    public void handleEvent() {

        // The event passed here carries no data. The overload below ignores its argument.
        handleEvent(new EnvmondEvent (new Object()));
    }

    /**
     * Handle Envmond events.
     * Rereads the kstat data and updates the fields.
     * @param EnvmondEvent e.
     * @return void
     * @throws
     */
    public void handleEvent(EnvmondEvent e) {

        // This runs on the PollMonitor thread, so property-change listeners are notified on that
        // thread.
        debug.write(this, Debug.DEBUG_LEVEL, "In PsInfo handleEvent");

        // Refresh my data.
        byte[] buff = ks.read();
        try {
            set(buff);
        } catch (java.lang.OutOfMemoryError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks if fan is ok or not.
     * @param none
     * @return boolean
     * @throws
     */
    public boolean isFanOk() {

        return this.fanOk;
    }

    /**
     * Checks if Power Supply is ok or not.
     * @param none
     * @return boolean
     * @throws
     */
    public boolean isOk() {

        return this.ok;
    }

    /**
     * Checks if on.
     * @param none
     * @return boolean
     * @throws
     */
    public boolean isOn() {

        return this.on;
    }

    /**
     * Checks if present
     * @param none
     * @return boolean
     * @throws
     */
    public boolean isPresent() {

        return this.present;
    }

    /**
     * Checks if temperature is ok or not.
     * @param none
     * @return boolean
     * @throws
     */
    public boolean isTemperatureOk() {

        return this.temperatureOk;
    }

    /**
     * Unregister listener
     * @param PropertyChangeListener l
     * @return void
     * @throws
     */
    public void removePropertyChangeListener(PropertyChangeListener l) {

        propChangeSupport.removePropertyChangeListener(l);
    }

    /**
     * Load values from byte array.
     * This method is called initially to fill in the structure from a chunk 
     * of data obtained from the kstat read.  Subsequent calls fill in the same 
     * data area.
     * @param byte[] buff. Raw kstat data.
     * @return void
     * @throws
     */
    protected native void set(byte[] buff);

    /**
     * Set all values
     * @param boolean present, Indicates FRU presence.
     * @param boolean ok, State of power supply.
     * @param boolean temperatureOk, Indicates temperature state of the 
     *                      Power Suppply.
     * @param boolean fanOk, Indicates state of the FAN inside Power Supply.
     * @param boolean on, Indiactes if POWER is ON.
     * @param int version, PS device version.
     * @return void
     * @throws
     */
    protected void setAll(boolean present,
            boolean ok,
            boolean temperatureOk,
            boolean fanOk,
            boolean on,
            int version) {

        // Listeners are notified one property at a time in this order. A listener reacting to "ok"
        // sees the new present and ok values but the old temperatureOk, fanOk, on and version.
        setPresent(present);
        setOk(ok);
        setTemperatureOk(temperatureOk);
        setFanOk(fanOk);
        setOn(on);
        setVersion(version);
    }

    /**
     * Send notification of property change.
     * @param boolean fanOk, Indicates state of the fan.
     * @return void
     * @throws
     */
    private void setFanOk(boolean fanOk) {

        boolean oldValue = this.fanOk;
        this.fanOk = fanOk;
        // PropertyChangeSupport notifies only when the old and new values differ, so an unchanged
        // reading sends nothing.
        propChangeSupport.firePropertyChange("fanOk", oldValue, this.fanOk);
    }

    /**
     * Send notification of property change.
     * @param boolean ok, State of power supply.
     * @return void
     * @throws
     */
    private void setOk(boolean ok) {

        boolean oldValue = this.ok;
        this.ok = ok;
        propChangeSupport.firePropertyChange("ok", oldValue, this.ok);
    }

    /**
     * Send notification of property change.
     * @param boolean on, Indicates if power is on.
     * @return void
     * @throws
     */
    private void setOn(boolean on) {

        boolean oldValue = this.on;
        this.on = on;
        propChangeSupport.firePropertyChange("on", oldValue, this.on);
    }

    /**
     * Send notification of property change.
     * @param boolean present, Indicates FRU presence.
     * @return void
     * @throws
     */
    private void setPresent(boolean present) {

        boolean oldValue = this.present;
        this.present = present;
        propChangeSupport.firePropertyChange("present", oldValue, this.present);
    }

    /**
     * Send notification of property change.
     * @param boolean temperatureOk, Indicates temperature state.
     * @return void
     * @throws
     */
    private void setTemperatureOk(boolean temperatureOk) {

        boolean oldValue = this.temperatureOk;
        this.temperatureOk = temperatureOk;
        propChangeSupport.firePropertyChange("temperatureOk", oldValue, this.temperatureOk);
    }

    /**
     * Send notification of property change.
     * @param int version, PS device version.
     * @return void
     * @throws
     */
    private void setVersion(int version) {

        int oldValue = this.version;
        this.version = version;
        propChangeSupport.firePropertyChange("version", oldValue, this.version);
    }

    /**
     * Unregister callback
     * @param none.
     * @return void
     * @throws
     */
    void stopMonitoring() {

        // Only the poll registration is removed. Property listeners stay registered until their
        // owners remove them.
        pollMonitor.removePollEventListener(this);
    }
}
