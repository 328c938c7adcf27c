/*
 * Sends envmond device notices to registered listeners. Each listener is stored under a
 * four-character key: its two-character device type followed by its instance padded to two digits.
 * The run loop reads short messages from a named pipe, takes the key from the first four
 * characters and calls the matching listener. If the pipe cannot be opened, run instead calls
 * every listener every five seconds until stopEnvmondThread sets the stopped flag. The events
 * carry no device data; a listener only learns that its device should be checked.
 */
package com.sun.ctmgx.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class EnvmondMonitor implements Runnable {
    File inPipeFile;
    File outPipeFile;
    FileReader inPipeReader;
    FileWriter outPipeWriter;
    private Debug debug;
    private volatile boolean stopped;

    /**
     * Holds at most one listener per key, so adding a second listener for the same type and
     * instance replaces the first.
     */
    Hashtable deviceListenerTable = new Hashtable();

    static { System.loadLibrary("KStat"); }

    public EnvmondMonitor() {
        debug = new Debug();
    }


    public void addEnvmondEventListener(EnvmondEventListener envmondEventListener) {
	String deviceType = (new String()).concat(envmondEventListener.getDeviceType());
	int deviceInstance = envmondEventListener.getDeviceInstance();
	// Pads single-digit instances, so type "03" with instance 5 gives key "0305", which matches
	// the first four characters of a pipe message. Instance 12 gives "0312". The key has four
	// characters only for a two-character type and an instance below 100.
	if (deviceInstance < 10) {
	    deviceType = deviceType.concat("0");
	}
	deviceType = deviceType.concat(Integer.toString(deviceInstance));
	deviceListenerTable.put(deviceType, envmondEventListener);
    }// addEnvmondEventListener


    EnvmondEventListener getEnvmondEventListenerObject(String device) {

	EnvmondEventListener envmondEventListener;
	String uniqueDeviceKey;

	uniqueDeviceKey = getKey(device);
	envmondEventListener = (EnvmondEventListener)deviceListenerTable.get(uniqueDeviceKey);
        return envmondEventListener;
    }// getEnvmondEventListenerObject

/*
** The key is the 2 digit device type followed by the 2 digit device
** instance, taken from the first four characters of the message.
*/

    String getKey(String device) {
	String uniqueDeviceKey = new String();
	// Joining the two substrings is the same as taking characters 0 to 3. A string shorter than
	// four characters throws StringIndexOutOfBoundsException.
	uniqueDeviceKey = device.substring(0,2).concat(device.substring(2,4));
	return uniqueDeviceKey;
    }// getKey

    public void removeEnvmondEventListener(EnvmondEventListener envmondEventListener) {
	String deviceType = (new String()).concat(envmondEventListener.getDeviceType());
	int deviceInstance = envmondEventListener.getDeviceInstance();
	if (deviceInstance < 10) {
	    deviceType = deviceType.concat("0");
	}
	deviceType = deviceType.concat(Integer.toString(deviceInstance));
	deviceListenerTable.remove(deviceType);
    }// removeEnvmondEventListener

    public void run() {
	// The buffer is reused on every read and passed whole to new String, but only its first four
	// characters affect the lookup.
	char[] charArray = new char[32];
	int readChars;

    	try {
            debug.write(this, Debug.DEBUG_LEVEL, "Creating out file for pipe ...");
            outPipeFile = new File(EnvmondConst.MGMT_PIPE_NAME);
            debug.write(this, Debug.DEBUG_LEVEL, "Creating in file for pipe ...");
            inPipeFile = new File(EnvmondConst.MGMT_PIPE_NAME);
            debug.write(this, Debug.DEBUG_LEVEL, "Creating pipe reader ...");
            inPipeReader = new FileReader(inPipeFile);
            debug.write(this, Debug.DEBUG_LEVEL, "Creating pipe writer ...");
            outPipeWriter = new FileWriter(outPipeFile);
            debug.write(this, Debug.DEBUG_LEVEL, "Listening for " + deviceListenerTable.toString());

            while (true) {
                debug.write(this, Debug.DEBUG_LEVEL, "now blocking ...");
                // A read returns -1 at end of stream, and zero or fewer characters falls into the
                // warning branch.
                if (((readChars = inPipeReader.read(charArray, 0, 7)) > 0)) {
                    /*
                     ** we read up to 7 chars; the first 4 are the
                     ** device type and the device instance
                     */
                    EnvmondEventListener el;
                    if (((el = getEnvmondEventListenerObject(new String(charArray)) ) != null)) {
                        // A new empty Object is the source, so the listener gets no data from the
                        // message itself.
                        el.handleEvent(new EnvmondEvent(new Object()));
                    } else {// error condition
                        debug.write(this, Debug.DEBUG_LEVEL,
                                    "No matching listener found");
                    }
                } else {// nothing was read from the pipe
                    debug.write(this, Debug.WARN_LEVEL,
                                "Incorrect message format received from envmond");
                } // if no data was present on the pipe
            } // while there are envmondEvents
        } catch (FileNotFoundException fne) {
	    // No problem, we'll have to poll instead.
            debug.write(this, Debug.WARN_LEVEL,
                        "pipe between mgmt framework and envmond does not exist; will poll instead");
            // Closes any stream that was opened before the failure; the fields stay null when the
            // reader itself could not be opened.
            closePipes();
            // Keeps polling until stopEnvmondThread sets the volatile flag, which this thread sees
            // on its next pass.
            while (!stopped) {
                Enumeration listeners = deviceListenerTable.elements();
                while (listeners.hasMoreElements()) {
                    ((EnvmondEventListener)listeners.nextElement()).handleEvent(new EnvmondEvent(new Object()));
                }
                try {
                    // Gives a five-second polling period whenever the pipe is missing.
                    Thread.currentThread().sleep(5000);
                } catch (InterruptedException ie) {}
            }
        } catch (IOException ioe) {
	    ioe.printStackTrace();
	    closePipes();
        }// try
    }// run

    private void closePipes() {
        try {
            if (inPipeReader != null) inPipeReader.close();
        } catch (IOException e) {}
        try {
            if (outPipeWriter != null) outPipeWriter.close();
        } catch (IOException e) {}
    }
    
    /**
     * This method will stop the running envmon thread (loop)
     * and release resources
     **/
    public void stopEnvmondThread() {
    	// Set before the streams are closed, so the polling loop stops at its next check.
    	stopped = true;
    	try {
    	    if (inPipeReader != null) inPipeReader.close();
    	    if (outPipeWriter != null) outPipeWriter.close();
    	} catch(IOException ioe) {
    	    ioe.printStackTrace();
        }

    }// stopEnvmondThread
}// EnvmondMonitor
