/*
 * Packs the current local date and time into an 8-element Byte array for trap timestamps. The
 * layout is two year bytes, then month, day, hour, minute, second and a final zero byte. No
 * time-zone bytes are added.
 */
package com.sun.ctmgx.snmp;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateAndTime {

    public static Byte[] getTimeInBytes() {
        StringBuffer s = new StringBuffer();

        //Set everything to Greenwich Mean Time for now
        Integer tzhr = new Integer(0);
        Integer tzmin = new Integer(0);
        GregorianCalendar gc = new GregorianCalendar();

        // Note: Month is zero-based in java

        int year = gc.get(Calendar.YEAR);
        int mon = gc.get(Calendar.MONTH) + 1;
        int day = gc.get(Calendar.DAY_OF_MONTH);

        int hr = gc.get(Calendar.HOUR_OF_DAY);
        int min = gc.get(Calendar.MINUTE);
        int sec = gc.get(Calendar.SECOND);
        int msec = 0;
        if ( gc.get(Calendar.ZONE_OFFSET) + gc.get(Calendar.DST_OFFSET) < 0 ) {
            tzhr = new Integer(0);
            tzmin = new Integer(0);
        }
        // Setup list
        Byte[] value = new Byte[8];
        String yearStr = (new Integer(year)).toString();
        // Year is split into a high byte and a low byte
        String build = Integer.toBinaryString(year);
        int len = build.length();
        if ( len > 7 ) {
            Integer v = new Integer(Integer.parseInt(build.substring(
                        len-8),2));
             value[1] = new Byte(v.byteValue());
             value[0] = new Byte((new Integer(
                    Integer.parseInt(build.substring(0,len-8),2)
                )).byteValue());
        } else {
             value[0] = new Byte( (new Integer((
                    Integer.parseInt(build,2)
                ))).byteValue() );
             value[1] = new Byte( (byte)0 );
        }
      
        // Each of these fields fits in one byte without a sign change, since none is above 60.
        value[2] = new Byte((new Integer (mon)).byteValue());
        value[3] = new Byte((new Integer (day)).byteValue());
        value[4] = new Byte((new Integer (hr)).byteValue());
        value[5] = new Byte((new Integer (min)).byteValue());
        value[6] = new Byte((new Integer (sec)).byteValue());
        value[7] = new Byte((new Integer (msec)).byteValue());
      
        return value;
    }
}
