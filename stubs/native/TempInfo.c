/*
 * Native side of com.sun.ctmgx.common.TempInfo: stands in for the decoding of the CPU temperature
 * kstat adc-dac:0:adc_temp. The image is that file's text, key=value lines temperature, and
 * optionally warning, shutdown and minimum (degrees C). set passes the temperature to the private
 * set(int,int,int,int) and any threshold given to the private setters. An empty image changes nothing.
 */
#include "device.h"

static void call(JNIEnv *env, jobject self, jclass c, const char *name, int v)
{
	jmethodID m = (*env)->GetMethodID(env, c, name, "(I)V");

	(*env)->CallNonvirtualVoidMethod(env, self, c, m, (jint)v);
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_TempInfo_set(JNIEnv *env, jobject self, jbyteArray image)
{
	char *t = dev_image(env, image);
	jclass c = (*env)->FindClass(env, "com/sun/ctmgx/common/TempInfo");
	int temp = dev_int(t, "temperature", 0), warn = dev_int(t, "warning", -1);
	int shut = dev_int(t, "shutdown", -1), min = dev_int(t, "minimum", -1000);

	if (*t != '\0') {
		(*env)->CallNonvirtualVoidMethod(env, self, c, (*env)->GetMethodID(env, c, "set", "(IIII)V"),
			(jint)temp, (jint)warn, (jint)shut, (jint)min);
		if (warn >= 0 && !(*env)->ExceptionCheck(env))
			call(env, self, c, "setWarningThreshold", warn);
		if (shut >= 0 && !(*env)->ExceptionCheck(env))
			call(env, self, c, "setShutdownThreshold", shut);
		if (min > -1000 && !(*env)->ExceptionCheck(env))
			call(env, self, c, "setMinimum", min);
	}
	free(t);
}
