package com.sun.ctmgx.common;

/**
 * The UnequalArrayLengthsException is thrown when two arrays have
 * different lengths
 */

public class UnequalArrayLengthsException extends Exception {
}
