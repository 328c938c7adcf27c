/*
 * Checked exception carrying only a description. Its constructor is package-private, so only code
 * in this package can create it.
 */
package com.sun.ctmgx.snmp;

import com.sun.ctmgx.common.CtmgxException;

public class FilterEntryNotFoundException extends CtmgxException {
    FilterEntryNotFoundException(String description) {
        super(description);
    }
}
