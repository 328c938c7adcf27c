/*
 * Native side of com.sun.ctmgx.common.ScsbInfo: stands in for the system controller (scsb)
 * topology decoding. The image is the text of kstat scsb:0:env_topology: one line per FRU,
 *   <kind>.<index>=status unit type id version health      (and midplane=... for the midplane)
 * where kind is cpci, pdu, ps, disk, fan, alarm, scb, ssb, cftm, crtm or prtm. maxUnits[k] is the
 * count of each kind (highest index + 1). init builds the FRUInfo arrays; update hands each new
 * line to FRUInfo.update on the existing objects, which fires the hot-swap events.
 */
#include "device.h"

#define KINDS 11
static const char *kinds[KINDS] = { "cpci", "pdu", "ps", "disk", "fan", "alarm", "scb", "ssb",
	"cftm", "crtm", "prtm" };
static const char *fields[KINDS] = { "slots", "pdu", "ps", "disks", "fans", "alarmCard", "scb", "ssb",
	"cftm", "crtm", "prtm" };
#define MAXFRU 32

static jclass fruClass;
static jmethodID fruNew, fruUpdate;
static jfieldID arrayIds[KINDS], midPlaneId, maxUnitsId;

typedef struct { int v[6]; int set; } fru_t;

/* Parses the image: frus[kind][index], counts[kind], and the midplane line. */
static void parse(const char *text, fru_t frus[KINDS][MAXFRU], int counts[KINDS], fru_t *mid)
{
	char k[256], v[256], kind[64];
	size_t pos = 0;
	int i, idx;
	fru_t f;

	memset(frus, 0, sizeof(fru_t) * KINDS * MAXFRU);
	memset(counts, 0, sizeof(int) * KINDS);
	memset(mid, 0, sizeof *mid);
	while (dev_next(text, &pos, k, v, sizeof v)) {
		memset(&f, 0, sizeof f);
		/* a line without all six numbers (e.g. half written) is left out */
		f.set = sscanf(v, "%d %d %d %d %d %d", &f.v[0], &f.v[1], &f.v[2], &f.v[3], &f.v[4], &f.v[5]) == 6;
		if (!f.set)
			continue;
		if (strcmp(k, "midplane") == 0) {
			*mid = f;
			continue;
		}
		if (sscanf(k, "%63[^.].%d", kind, &idx) != 2 || idx < 0 || idx >= MAXFRU)
			continue;
		for (i = 0; i < KINDS; i++)
			if (strcmp(kind, kinds[i]) == 0) {
				frus[i][idx] = f;
				if (idx + 1 > counts[i])
					counts[i] = idx + 1;
			}
	}
}

static jobject newFru(JNIEnv *env, fru_t *f, int kind, int idx)
{
	if (!f->set)	/* a gap in the indexes: an empty unit */
		return (*env)->NewObject(env, fruClass, fruNew, 0, idx + 1, kind, 0, 0, 0);
	return (*env)->NewObject(env, fruClass, fruNew, f->v[0], f->v[1], f->v[2], f->v[3], f->v[4], f->v[5]);
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_ScsbInfo_initIDs(JNIEnv *env, jclass cls)
{
	int i;
	jclass c = (*env)->FindClass(env, "com/sun/ctmgx/common/FRUInfo");

	if (c == NULL)
		return;
	fruClass = (*env)->NewGlobalRef(env, c);
	fruNew = (*env)->GetMethodID(env, c, "<init>", "(IIIIII)V");
	fruUpdate = (*env)->GetMethodID(env, c, "update", "(Lcom/sun/ctmgx/common/FRUInfo;)V");
	midPlaneId = (*env)->GetFieldID(env, cls, "midPlane", "Lcom/sun/ctmgx/common/FRUInfo;");
	maxUnitsId = (*env)->GetFieldID(env, cls, "maxUnits", "[I");
	for (i = 0; i < KINDS; i++)
		arrayIds[i] = (*env)->GetFieldID(env, cls, fields[i], "[Lcom/sun/ctmgx/common/FRUInfo;");
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_ScsbInfo_init(JNIEnv *env, jobject self, jbyteArray image)
{
	static fru_t frus[KINDS][MAXFRU];
	int counts[KINDS], i, j;
	jint max[KINDS + 1];
	fru_t mid;
	char *text;
	jintArray maxUnits;

	if (fruClass == NULL) {
		dev_throw(env, "com/sun/ctmgx/common/ScsbException", "initIDs failed");
		return;
	}
	text = dev_image(env, image);
	parse(text, frus, counts, &mid);
	free(text);
	if (!mid.set) {
		dev_throw(env, "com/sun/ctmgx/common/ScsbException", "no midplane line in the topology");
		return;
	}
	for (i = 0; i < KINDS; i++) {
		jobjectArray a = (*env)->NewObjectArray(env, counts[i], fruClass, NULL);

		for (j = 0; j < counts[i]; j++) {
			jobject f = newFru(env, &frus[i][j], i, j);

			(*env)->SetObjectArrayElement(env, a, j, f);
			(*env)->DeleteLocalRef(env, f);
		}
		(*env)->SetObjectField(env, self, arrayIds[i], a);
		(*env)->DeleteLocalRef(env, a);
		max[i] = counts[i];
	}
	max[KINDS] = 1;	/* the midplane */
	maxUnits = (*env)->NewIntArray(env, KINDS + 1);
	(*env)->SetIntArrayRegion(env, maxUnits, 0, KINDS + 1, max);
	(*env)->SetObjectField(env, self, maxUnitsId, maxUnits);
	(*env)->SetObjectField(env, self, midPlaneId, newFru(env, &mid, 11, 0));
}

/* Hands one new FRU line to the existing FRUInfo's update (unless the line is missing). */
static void updateOne(JNIEnv *env, jobject old, fru_t *f, int kind, int idx)
{
	jobject n;

	if (old == NULL || !f->set)
		return;
	n = newFru(env, f, kind, idx);
	(*env)->CallNonvirtualVoidMethod(env, old, fruClass, fruUpdate, n);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
	(*env)->DeleteLocalRef(env, n);
}

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_ScsbInfo_update(JNIEnv *env, jobject self,
	jbyteArray oldImage, jbyteArray newImage)
{
	static fru_t frus[KINDS][MAXFRU];
	int counts[KINDS], i, j;
	fru_t mid;
	char *text = dev_image(env, newImage);
	jobject m;

	parse(text, frus, counts, &mid);
	free(text);
	for (i = 0; i < KINDS; i++) {
		jobjectArray a = (*env)->GetObjectField(env, self, arrayIds[i]);
		jsize n = a == NULL ? 0 : (*env)->GetArrayLength(env, a);

		for (j = 0; j < n && j < MAXFRU; j++) {
			jobject old = (*env)->GetObjectArrayElement(env, a, j);

			updateOne(env, old, &frus[i][j], i, j);
			(*env)->DeleteLocalRef(env, old);
		}
		(*env)->DeleteLocalRef(env, a);
	}
	m = (*env)->GetObjectField(env, self, midPlaneId);
	updateOne(env, m, &mid, 11, 0);
}
