/*
 * Native side of com.sun.ctmgx.common.Debug: stands in for the agent's syslog glue. It uses this
 * machine's syslog(3) for real (levels 0-7 are LOG_EMERG..LOG_DEBUG).
 */
#include <jni.h>
#include <syslog.h>

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_Debug_debugSyslogOpen(JNIEnv *env, jobject self)
{
	openlog("ctmgx", LOG_PID | LOG_NDELAY, LOG_DAEMON);
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_Debug_debugSyslogClose(JNIEnv *env, jobject self)
{
	closelog();
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_Debug_debugSyslogSetMask(JNIEnv *env, jobject self, jint mask)
{
	setlogmask(mask);
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_Debug_debugSyslogWrite(JNIEnv *env, jobject self,
	jint level, jstring msg)
{
	const char *s;

	if (msg == NULL)
		return;
	s = (*env)->GetStringUTFChars(env, msg, NULL);
	syslog(LOG_DAEMON | (level & 7), "%s", s);
	(*env)->ReleaseStringUTFChars(env, msg, s);
}
