/*
 * Native side of com.sun.ctmgx.common.Ndd: stands in for the link status ioctl on the network
 * drivers (/dev/hme, /dev/qfe). The link of <driver><instance> is the line, e.g., hme0=<state> of
 * $CTMGX_DEVICE/link: 1 up, 0 down; a missing line is unknown (4).
 */
#include "device.h"

JNIEXPORT jint JNICALL Java_com_sun_ctmgx_common_Ndd_ioctlGetLinkStatus(JNIEnv *env, jobject self,
	jstring driver, jint instance)
{
	char key[300], *text = dev_read("link", NULL);
	const char *d = (*env)->GetStringUTFChars(env, driver, NULL);
	const char *base = strrchr(d, '/');
	int state;

	snprintf(key, sizeof key, "%s%d", base ? base + 1 : d, (int)instance);
	(*env)->ReleaseStringUTFChars(env, driver, d);
	state = text == NULL ? 4 : dev_int(text, key, 4);
	free(text);
	return state;
}
