/*
 * Writes two header lines, then one line per syslog event type. Each line holds the quoted
 * substring, the local UDP port 8090 destination, the number 6 and the type's code.
 */
package com.sun.ctmgx.common;

/**
 * Prints the mdlogd configuration entries for every syslog event type.
 */
public class UpdateMdlogdCf implements SyslogEvent.Constants {


    public static void main(String[] args) {
	String key;

	key = DSMRM_COMPENSATING_ACTIONS_STARTED.subString;

	System.out.println("ENTERPRISE = 1.3.6.1.4.1.42");	
	System.out.println("OBJECTID = 1.3.6.1.4.1.860");	

	SyslogEvent.Constants.Type[] types = 
			SyslogEvent.Constants.Type.toArray();
	for(int i=0; i<types.length; i++)
	  System.out.println("\"" + types[i].subString + 
			     "\" \"localhost:8090:udp\" 6 " +
			     types[i].code);
    }
}
