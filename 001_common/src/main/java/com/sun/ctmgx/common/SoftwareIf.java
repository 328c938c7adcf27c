/*
 * Adds no members to HrSoftwareIf; it only gives that contract another type name.
 */
package com.sun.ctmgx.common;

public interface SoftwareIf extends HrSoftwareIf {
}
