/*
 * Native side of com.sun.ctmgx.common.SsmdMonitor: stands in for the storage system manager
 * daemon (ssmond) client. The D130 units are $CTMGX_DEVICE/d130, key=value lines
 *   unit=<name> <id> <online>
 *   disk=<id> <model> <vendor> <serial> <device name> <name> <online> <good>
 * (flags 1/0; each disk belongs to the unit line above it). initSsmd fails when the file is
 * missing (daemon not running). registerForEvents blocks: it re-reads the file every second and
 * turns each change into an SSM event for handleSsmEvent: unit offline 1 / online 2, disk offline 3 /
 * online 4, disk good 6 / bad 7.
 */
#include "device.h"
#include <unistd.h>

#define UNITS 8
#define DISKS 16
typedef struct { int id, online, good; char model[64], vendor[64], serial[64], dev[512], name[64]; } disk_t;
typedef struct { char name[64]; int id, online, ndisks; disk_t disk[DISKS]; } unit_t;

static unit_t last[UNITS];
static int nlast;

/* Reads the units; -1 when the file is missing or a line is incomplete (e.g. half written). */
static int load(unit_t *u)
{
	char k[64], v[1024], *text = dev_read("d130", NULL);
	size_t pos = 0;
	int n = 0;

	if (text == NULL)
		return -1;
	memset(u, 0, sizeof(unit_t) * UNITS);
	while (dev_next(text, &pos, k, v, sizeof v)) {
		if (strcmp(k, "unit") == 0 && n < UNITS) {
			if (sscanf(v, "%63s %d %d", u[n].name, &u[n].id, &u[n].online) != 3) {
				n = -1;
				break;
			}
			n++;
		} else if (strcmp(k, "disk") == 0 && n > 0 && u[n - 1].ndisks < DISKS) {
			disk_t *d = &u[n - 1].disk[u[n - 1].ndisks++];

			if (sscanf(v, "%d %63s %63s %63s %511s %63s %d %d", &d->id, d->model, d->vendor, d->serial,
				d->dev, d->name, &d->online, &d->good) != 8) {
				n = -1;
				break;
			}
		}
	}
	free(text);
	return n;
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_SsmdMonitor_initSsmd(JNIEnv *env, jobject self)
{
	if ((nlast = load(last)) < 0)
		dev_throw(env, "com/sun/ctmgx/common/SsmdMonitorException", "ssmond not running (no d130 file)");
}

#define S(x) (*env)->NewStringUTF(env, x)

JNIEXPORT jobjectArray JNICALL Java_com_sun_ctmgx_common_SsmdMonitor_getD130s(JNIEnv *env, jobject self)
{
	jclass uc = (*env)->FindClass(env, "com/sun/ctmgx/common/D130");
	jclass dc = (*env)->FindClass(env, "com/sun/ctmgx/common/D130Disk");
	jmethodID unew = (*env)->GetMethodID(env, uc, "<init>", "(Ljava/lang/String;IZ[Lcom/sun/ctmgx/common/D130Disk;)V");
	jmethodID dnew = (*env)->GetMethodID(env, dc, "<init>",
		"(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
	jobjectArray units;
	int i, j;

	if ((nlast = load(last)) < 0) {
		dev_throw(env, "com/sun/ctmgx/common/SsmdMonitorException", "ssmond not responding");
		return NULL;
	}
	units = (*env)->NewObjectArray(env, nlast, uc, NULL);
	for (i = 0; i < nlast; i++) {
		unit_t *u = &last[i];
		jobjectArray disks = (*env)->NewObjectArray(env, u->ndisks, dc, NULL);

		(*env)->PushLocalFrame(env, 16 + 8 * u->ndisks);
		for (j = 0; j < u->ndisks; j++) {
			disk_t *d = &u->disk[j];

			(*env)->SetObjectArrayElement(env, disks, j, (*env)->NewObject(env, dc, dnew, (jint)d->id,
				S(d->model), S(d->vendor), S(d->serial), S(d->dev), S(d->name),
				(jboolean)(d->online != 0), (jboolean)(d->good != 0)));
		}
		(*env)->SetObjectArrayElement(env, units, i, (*env)->NewObject(env, uc, unew, S(u->name),
			(jint)u->id, (jboolean)(u->online != 0), disks));
		(*env)->PopLocalFrame(env, NULL);
		(*env)->DeleteLocalRef(env, disks);
	}
	return units;
}

/* Adds one event to the array being built. */
static void add(JNIEnv *env, jobjectArray a, int *n, jclass ec, jmethodID enew, int code,
	const char *unit, const char *dev)
{
	jstring u = S(unit), d = S(dev);
	jobject e = (*env)->NewObject(env, ec, enew, (jint)code, u, d);

	(*env)->SetObjectArrayElement(env, a, (*n)++, e);
	(*env)->DeleteLocalRef(env, e);
	(*env)->DeleteLocalRef(env, u);
	(*env)->DeleteLocalRef(env, d);
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_SsmdMonitor_registerForEvents(JNIEnv *env, jobject self)
{
	static unit_t now[UNITS];
	jclass sc = (*env)->GetObjectClass(env, self);
	jmethodID handle = (*env)->GetMethodID(env, sc, "handleSsmEvent", "([Lcom/sun/ctmgx/common/SsmEvent;)V");
	jclass ec = (*env)->FindClass(env, "com/sun/ctmgx/common/SsmEvent");
	jmethodID enew = ec == NULL ? NULL : (*env)->GetMethodID(env, ec, "<init>", "(ILjava/lang/String;Ljava/lang/String;)V");
	int i, j, n, count;

	if (handle == NULL || enew == NULL)
		return;	/* the exception is pending */
	for (;;) {
		sleep(1);
		if ((n = load(now)) < 0)
			continue;
		(*env)->PushLocalFrame(env, 64);
		jobjectArray a = (*env)->NewObjectArray(env, UNITS * (1 + 2 * DISKS), ec, NULL);
		count = 0;
		for (i = 0; i < n && i < nlast; i++) {
			unit_t *u = &now[i], *o = &last[i];

			if (strcmp(u->name, o->name) != 0)
				continue;
			if (u->online != o->online)
				add(env, a, &count, ec, enew, u->online ? 2 : 1, u->name, "");
			for (j = 0; j < u->ndisks && j < o->ndisks; j++) {
				disk_t *d = &u->disk[j], *od = &o->disk[j];

				if (strcmp(d->dev, od->dev) != 0)
					continue;
				if ((d->online != 0) != (od->online != 0))
					add(env, a, &count, ec, enew, d->online ? 4 : 3, u->name, d->dev);
				if ((d->good != 0) != (od->good != 0))
					add(env, a, &count, ec, enew, d->good ? 6 : 7, u->name, d->dev);
			}
		}
		memcpy(last, now, sizeof now);
		nlast = n;
		if (count > 0) {
			jobjectArray events = (*env)->NewObjectArray(env, count, ec, NULL);

			for (i = 0; i < count; i++) {
				jobject e = (*env)->GetObjectArrayElement(env, a, i);

				(*env)->SetObjectArrayElement(env, events, i, e);
				(*env)->DeleteLocalRef(env, e);
			}
			(*env)->CallNonvirtualVoidMethod(env, self, sc, handle, events);
			if ((*env)->ExceptionCheck(env)) {
				(*env)->ExceptionDescribe(env);
				(*env)->ExceptionClear(env);
			}
		}
		(*env)->PopLocalFrame(env, NULL);
	}
}
