/*
 * Publishes one temperature statistic, read through KStat, as bean properties. The constructor
 * reads the statistic once and hands the bytes to the native set(byte[]). It then registers with
 * the shared poll monitor, so each handleEvent call reads and applies the statistic again. The
 * private setters each store a value and fire a property change with the old and new values.
 * PropertyChangeSupport drops any event whose old and new values are equal.
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class TempInfo implements PollEventListener {
    String label;
    int type, currentTemperature, minimum, 
	warningThreshold = 70, shutdownThreshold = 75;
    private Debug debug = new Debug();
    PropertyChangeSupport changes = new PropertyChangeSupport(this);
    PollMonitor pollMonitor;
    KStat ks;

    static {
	// If this library is missing, loading the class throws, and no TempInfo can be created.
	System.loadLibrary("TempInfo");
    }

    public TempInfo(int instance) {
	// Defaults to instance number instance of the "adc-dac" statistic "adc_temp".
	this("adc-dac", instance, "adc_temp");
    }

    public TempInfo(String name, int instance, String statistic) {
	ks = new KStat(name, instance, statistic);
	byte[] bytes = ks.read();
	try {
	    set(bytes);
	} catch(OutOfMemoryError oome) {
	    oome.printStackTrace();
	}
	// Requires MonitorFactory to hold a poll monitor already, as SystemView arranges before
	// building hardware objects.
	pollMonitor = MonitorFactory.getPollMonitor();
	pollMonitor.addPollEventListener(this);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
	changes.addPropertyChangeListener(l);
    }

    public int getCurrentTemperature() { return currentTemperature;}
    public String getLabel() { return label;}
    public int getMinimum() { return minimum;}
    public int getShutdownThreshold() { return shutdownThreshold;}
    public int getType() { return type;}
    public int getWarningThreshold() { return warningThreshold;}


    public void handleEvent() {
      debug.write(this, Debug.DEBUG_LEVEL, "In handleEvent");
      byte[] bytes = ks.read();
      try {
	  set(bytes);
      } catch(OutOfMemoryError oome) {
	  oome.printStackTrace();
      }
    }
	
    public void removePropertyChangeListener(PropertyChangeListener l) {
	changes.removePropertyChangeListener(l);
    }

    /**
     * Only the first argument is used; it becomes currentTemperature through setValue.
     */
    private void set(int a, int b, int c, int d) {
	setValue(a);
    }

    private native void set(byte[] bytes);

    private void setLabel(String l) {
	String tmp = label;
	label = l;
	changes.firePropertyChange("label", tmp, label);
    }

    private void setMinimum(int m) {
	int tmp = minimum;
	minimum = m;
	changes.firePropertyChange("minimum", tmp, minimum);
    }

    private void setShutdownThreshold(int s) {
	int tmp = shutdownThreshold;
	shutdownThreshold = s;
	changes.firePropertyChange("shutdownThreshold", tmp, 
					     shutdownThreshold);
    }

    private void setValue(int c) {
	int tmp = currentTemperature;
	currentTemperature = c;
	changes.firePropertyChange("currentTemperature", tmp, 
					     currentTemperature);
    }

    private void setWarningThreshold(int w) {
	int tmp = warningThreshold;
	warningThreshold = w;
	changes.firePropertyChange("warningThreshold", tmp, 
					     warningThreshold);
    }
}
