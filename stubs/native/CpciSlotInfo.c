/*
 * Native side of com.sun.ctmgx.common.CpciSlotInfo: stands in for the management device lookup
 * of the devices on a CPCI card. The devices of slot <n> are the lines of $CTMGX_DEVICE/cpci/slot<n>:
 *   device=<device path> <driver> <driver instance>
 * A slot without a file has no devices. sysRev (the midplane id) does not change the lookup.
 */
#include "device.h"

JNIEXPORT jobjectArray JNICALL Java_com_sun_ctmgx_common_CpciSlotInfo_getSlotInfo(JNIEnv *env,
	jobject self, jint sysRev, jint slot)
{
	char rel[64], k[256], v[1024], path[1024], driver[256], node[256];
	const char *last;
	size_t pos = 0;
	int n = 0, i = 0, inst;
	char *text;
	jclass c = (*env)->FindClass(env, "com/sun/ctmgx/common/Device");
	jmethodID ctor = (*env)->GetMethodID(env, c, "<init>",
		"(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;II)V");
	jobjectArray a;

	snprintf(rel, sizeof rel, "cpci/slot%d", (int)slot);
	text = dev_read(rel, NULL);
	while (text != NULL && dev_next(text, &pos, k, v, sizeof v))
		n += strcmp(k, "device") == 0;
	a = (*env)->NewObjectArray(env, n, c, NULL);
	for (pos = 0; i < n && dev_next(text, &pos, k, v, sizeof v); ) {
		jobject d;
		jstring p, nd, dr;

		inst = 0;
		driver[0] = '\0';
		if (strcmp(k, "device") != 0 || sscanf(v, "%1023s %255s %d", path, driver, &inst) < 1)
			continue;
		last = strrchr(path, '/');
		snprintf(node, sizeof node, "%.*s", (int)strcspn(last ? last + 1 : path, "@"), last ? last + 1 : path);
		p = (*env)->NewStringUTF(env, path);
		nd = (*env)->NewStringUTF(env, node);
		dr = (*env)->NewStringUTF(env, driver);
		d = (*env)->NewObject(env, c, ctor, p, nd, dr, NULL, NULL, (jint)inst, (jint)0);
		(*env)->SetObjectArrayElement(env, a, i++, d);
		(*env)->DeleteLocalRef(env, d);
		(*env)->DeleteLocalRef(env, p);
		(*env)->DeleteLocalRef(env, nd);
		(*env)->DeleteLocalRef(env, dr);
	}
	free(text);
	return a;
}
