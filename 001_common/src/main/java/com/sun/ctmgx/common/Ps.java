package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This is a power supply plug-in whose operational status is derived from the flags its PsInfo
 * reports.
 */
public class Ps extends PlugInUnitImpl {

    // Fields
    PsInfo psInfo;
    FRUInfo fruInfo;
    PsPropertyChangeListener psHandler;

    /**
     * PS Constructor. Represents as Power Supply.
     * @param PsInfo psInfo - PS Device information
     * @param FRUInfo fruInfo - PS FRU information
     * @return void
     * @throws
     */
    public Ps(PsInfo psInfo, FRUInfo fruInfo) {
        // The FRU unit number becomes the parent-relative position.
        super("ps", "ps", 6,
            FruTypeEnum.PS, fruInfo.getUnit());

        this.psInfo = psInfo;
        this.fruInfo = fruInfo;

        // For example, unit 2 gives the label "PSU 2".
        plugInLabel = new StringBuffer("PSU ").append(entityParentRelPos).toString();
        // Determine operational status
        plugInOperStatus = formOperStatus();

        // Register for events from PSInfo
        psHandler = new PsPropertyChangeListener();
        psInfo.addPropertyChangeListener(psHandler);
    }

    /**
     * Field initializers run before the constructor body, so debug is already set when
     * formOperStatus runs.
     */
    private Debug debug = new Debug();

    /**
     * Determines PLUGIN overall operational status from the PS flags
     * reported by PSINFO.
     * @param none
     * @return int  2 if any of ok, fanOk, temperatureOk or on is not set,
     *             otherwise 1
     */
    int formOperStatus() {

        int total = 0;
        int fanOk, ok, temperatureOk, on;
        boolean isFanOk, isOk, isTemperatureOk, isOn;

        // are all values valid?
        isFanOk = psInfo.isFanOk();
        isOk = psInfo.isOk();
        isTemperatureOk = psInfo.isTemperatureOk();
        isOn = psInfo.isOn();

        fanOk = isFanOk ? 1 : 0;
        ok = isOk ? 1 : 0;
        temperatureOk = isTemperatureOk ? 1 : 0;
        on = isOn ? 1 : 0;

        // *DEBUG*
        debug.write(this, Debug.DEBUG_LEVEL,
            "ok = " + ok + ", fanOk = " + fanOk + ", tempOk = " +
            temperatureOk + ", on = " + on);

        // Each flag counts 1; the status is 1 only when all four are set.
        total = fanOk + temperatureOk + ok + on;

        // return destination info state values
        if (total < 4) {
            return OperStatusEnum.DOWN;
        } else {
            return OperStatusEnum.UP;
        }
    }

    /**
     * FRU property change listener; ignores all events.
     */
    class PsFruPropChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {

        }
    }

    /**
     * PsInfo property change listener.
     */
    class PsPropertyChangeListener implements PropertyChangeListener {

        /**
         * Property change listener.
         * Handles PSINFO notifications.
         * @param PropertyChangeEvent event
         * @return void
         * @throws
         */
        public void propertyChange(PropertyChangeEvent event) {

            debug.write(this, Debug.DEBUG_LEVEL, "In propChange");
            int oldVal = plugInOperStatus;

            // Any flag change is judged against all four flags
            plugInOperStatus = formOperStatus();
            // Send notification
            debug.write(this, Debug.DEBUG_LEVEL, "Firing propChange");
            // This fires only when the status actually changed, because PropertyChangeSupport
            // skips equal values.
            propertyChangeSupport.firePropertyChange(
                "operStatus", new Integer(oldVal), new Integer(plugInOperStatus));
        }
    }

    /**
     * Unregister for updates
     * @param none
     * @return void
     * @throws
     */
    public void stopMonitoring() {

        // Remove listener
        psInfo.removePropertyChangeListener(psHandler);

        // Stop polling
        psInfo.stopMonitoring();
    }
}
