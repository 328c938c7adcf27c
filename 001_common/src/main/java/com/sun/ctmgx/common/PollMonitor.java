package com.sun.ctmgx.common;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This calls every registered listener in turn, then waits one second between passes.
 */
public class PollMonitor implements Runnable {

    private Debug debug;
    /**
     * The same listener may be added twice and is then called twice per pass. A remove takes out
     * only one of the entries.
     */
    Vector	deviceListenerTable = new Vector();

    public PollMonitor() {
        debug = new Debug();
    }

    /**
     * Add a listener
     * @param PollEventListener invoker: Listener to add.
     * @return void
     * @throws 
     */
    public synchronized void		addPollEventListener(
        PollEventListener invoker)
    {
        debug.write(this, Debug.DEBUG_LEVEL, "Adding listener");
        deviceListenerTable.add(invoker);
    }

    /**
     * Callback listeners
     * This method is called internally by run(). It invokes the 
     * callback, handleEvent() of the listener.
     * @param PollEventListener invoker.
     * @return void
     * @throws 
     */
    synchronized void		callbackListener(PollEventListener invoker)
    {
        // Invoke appropriate callback method of caller.
        invoker.handleEvent();
    }

    /**
     * Remove a listener
     * @param PollEventListener invoker: Listener to remove.
     * @return void
     * @throws 
     */
    public synchronized void		removePollEventListener(
        PollEventListener invoker)
    {
        debug.write(this, Debug.DEBUG_LEVEL, "Removing listener");
        deviceListenerTable.remove(invoker);
    }

    //  ----------------- Implements Runnable ----------------------
    /**
     * Invoke polling
     * Calls back all listeners once a second, forever.
     * @param none
     * @return void
     * @throws
     */
    public void run(){

        // The loop has no exit condition, so the thread running this is never released.
        while(true){
            Enumeration e = deviceListenerTable.elements();
            while(e.hasMoreElements()){
                PollEventListener invoker =
                    (PollEventListener)e.nextElement();

                callbackListener(invoker);
            }
            try {
                // The one-second pause comes after the whole pass, so a slow listener lengthens
                // the interval for every listener.
                Thread.currentThread().sleep(1000);
            }
            catch(InterruptedException ex){
            }
        }
    }
}
