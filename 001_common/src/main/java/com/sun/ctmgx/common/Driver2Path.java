package com.sun.ctmgx.common;

/**
 * Declared by QfeCardInfo, which never uses it; it holds nothing.
 */
public class Driver2Path {
}
