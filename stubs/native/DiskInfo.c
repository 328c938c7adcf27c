/*
 * Native side of com.sun.ctmgx.common.DiskInfo: stands in for the disk state query. The state of
 * disk instance <i> is the line disk<i>=<state> of $CTMGX_DEVICE/disk: 0 is OK, anything else
 * (or a missing line) a failed disk.
 */
#include "device.h"

JNIEXPORT jint JNICALL Java_com_sun_ctmgx_common_DiskInfo_getDiskState(JNIEnv *env, jobject self, jint instance)
{
	char key[32], *text = dev_read("disk", NULL);
	int state;

	snprintf(key, sizeof key, "disk%d", (int)instance);
	state = text == NULL ? -1 : dev_int(text, key, -1);
	free(text);
	return state;
}
