/*
 * Native side of com.sun.ctmgx.common.FanInfo: stands in for the decoding of the fan tray status
 * kstat gpio:0:gpio_fantray<unit>. The image is that file's text, key=value lines present, ok,
 * speed (1 true, 0 false) and version; set hands them to the private set(boolean,boolean,boolean,int).
 * An empty image (failed read) changes nothing.
 */
#include "device.h"

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_FanInfo_set(JNIEnv *env, jobject self, jbyteArray image)
{
	char *t = dev_image(env, image);
	jclass c = (*env)->FindClass(env, "com/sun/ctmgx/common/FanInfo");
	jmethodID m = (*env)->GetMethodID(env, c, "set", "(ZZZI)V");

	if (*t != '\0')
		(*env)->CallNonvirtualVoidMethod(env, self, c, m,
			(jboolean)(dev_int(t, "present", 1) != 0), (jboolean)(dev_int(t, "ok", 1) != 0),
			(jboolean)(dev_int(t, "speed", 1) != 0), (jint)dev_int(t, "version", 0));
	free(t);
}
