/*
 * Native side of com.sun.ctmgx.common.KStat: stands in for the kernel statistics (kstat)
 * library. A kstat <module>:<instance>:<name> is the file $CTMGX_DEVICE/kstat/<module>.<instance>.<name>
 * of key=value lines; its raw image (read) is the file's text, which the ScsbInfo, PsInfo, FanInfo
 * and TempInfo natives parse, and getValue returns one key's value.
 */
#include "device.h"

static char *kstat_file(JNIEnv *env, jstring module, jint instance, jstring name, long *len)
{
	char rel[512];
	char *text;
	const char *m = (*env)->GetStringUTFChars(env, module, NULL);
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);

	snprintf(rel, sizeof rel, "kstat/%s.%d.%s", m, (int)instance, n);
	(*env)->ReleaseStringUTFChars(env, module, m);
	(*env)->ReleaseStringUTFChars(env, name, n);
	if ((text = dev_read(rel, len)) == NULL)
		dev_throw(env, "com/sun/ctmgx/common/KstatException", rel);
	return text;
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_KStat_kstatInit(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_KStat_kstatFini(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jbyteArray JNICALL Java_com_sun_ctmgx_common_KStat_read(JNIEnv *env, jobject self,
	jstring module, jint instance, jstring name)
{
	long len = 0;
	char *text = kstat_file(env, module, instance, name, &len);
	jbyteArray a;

	if (text == NULL)
		return NULL;
	a = (*env)->NewByteArray(env, len);
	if (a != NULL)
		(*env)->SetByteArrayRegion(env, a, 0, len, (jbyte *)text);
	free(text);
	return a;
}

JNIEXPORT jstring JNICALL Java_com_sun_ctmgx_common_KStat_getValue(JNIEnv *env, jobject self,
	jstring module, jint instance, jstring name, jstring stat)
{
	char v[256];
	char *text = kstat_file(env, module, instance, name, NULL);
	const char *s;
	jstring r = NULL;

	if (text == NULL)
		return NULL;
	s = (*env)->GetStringUTFChars(env, stat, NULL);
	if (dev_get(text, s, v, sizeof v))
		r = (*env)->NewStringUTF(env, v);
	else
		dev_throw(env, "com/sun/ctmgx/common/KstatException", s);
	(*env)->ReleaseStringUTFChars(env, stat, s);
	free(text);
	return r;
}
