/*
 * Native side of com.sun.ctmgx.common.PsInfo: stands in for the decoding of the power supply
 * status kstat gpio:0:gpio_pwrsupply<unit>. The image is that file's text, key=value lines
 * present, ok, temperatureOk, fanOk, on (1 true, 0 false) and version; set hands them to setAll.
 * An empty image (failed read) changes nothing.
 */
#include "device.h"

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_PsInfo_set(JNIEnv *env, jobject self, jbyteArray image)
{
	char *t = dev_image(env, image);
	jclass c = (*env)->FindClass(env, "com/sun/ctmgx/common/PsInfo");
	jmethodID m = (*env)->GetMethodID(env, c, "setAll", "(ZZZZZI)V");

	if (*t != '\0')
		(*env)->CallNonvirtualVoidMethod(env, self, c, m,
			(jboolean)(dev_int(t, "present", 1) != 0), (jboolean)(dev_int(t, "ok", 1) != 0),
			(jboolean)(dev_int(t, "temperatureOk", 1) != 0), (jboolean)(dev_int(t, "fanOk", 1) != 0),
			(jboolean)(dev_int(t, "on", 1) != 0), (jint)dev_int(t, "version", 0));
	free(t);
}
