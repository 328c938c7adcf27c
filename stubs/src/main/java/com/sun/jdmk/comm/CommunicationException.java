/*
 * Stand-in for the old management library's API as this project calls it: only the members its
 * callers use, written from those callers.
 */
package com.sun.jdmk.comm;

/**
 * A failure between client and remote server, or a proxy used in the wrong bind state.
 */
public class CommunicationException extends RuntimeException {
    public CommunicationException(String message) {
        super(message);
    }
}
