/*
 * Native side of com.sun.ctmgx.common.RmmPlugInUnit: stands in for the lookup of the removable
 * media module (RMM) device and its error state. $CTMGX_DEVICE/rmm holds devLoc (driver, e.g. sd),
 * instance (negative or missing: no RMM found), devicePath, and status (0 OK, else failed).
 */
#include "device.h"

JNIEXPORT jobject JNICALL Java_com_sun_ctmgx_common_RmmPlugInUnit_createRmmPlugInUnit(JNIEnv *env, jclass cls)
{
	char loc[256] = "", path[1024] = "", *text = dev_read("rmm", NULL);
	int inst = text == NULL ? -1 : dev_int(text, "instance", -1);
	jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;ILjava/lang/String;)V");

	if (text != NULL) {
		dev_get(text, "devLoc", loc, sizeof loc);
		dev_get(text, "devicePath", path, sizeof path);
		free(text);
	}
	return (*env)->NewObject(env, cls, ctor, (*env)->NewStringUTF(env, loc), (jint)inst,
		(*env)->NewStringUTF(env, path));
}

JNIEXPORT jint JNICALL Java_com_sun_ctmgx_common_RmmPlugInUnit_operStatus(JNIEnv *env, jobject self,
	jstring module, jint instance, jstring path)
{
	char *text = dev_read("rmm", NULL);
	int status = text == NULL ? -1 : dev_int(text, "status", -1);

	free(text);
	return status;
}
