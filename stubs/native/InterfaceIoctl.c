/*
 * Native side of com.sun.ctmgx.common.InterfaceIoctl: asks this machine's kernel whether a network
 * interface is up, with a real SIOCGIFFLAGS ioctl.
 */
#include <jni.h>
#include <string.h>
#include <unistd.h>
#include <net/if.h>
#include <sys/ioctl.h>
#include <sys/socket.h>

JNIEXPORT jboolean JNICALL Java_com_sun_ctmgx_common_InterfaceIoctl_isUp(JNIEnv *env, jclass cls, jstring name)
{
	struct ifreq ifr;
	const char *n;
	int s, up = 0;

	if (name == NULL || (s = socket(AF_INET, SOCK_DGRAM, 0)) < 0)
		return JNI_FALSE;
	memset(&ifr, 0, sizeof ifr);
	n = (*env)->GetStringUTFChars(env, name, NULL);
	strncpy(ifr.ifr_name, n, IFNAMSIZ - 1);
	(*env)->ReleaseStringUTFChars(env, name, n);
	if (ioctl(s, SIOCGIFFLAGS, &ifr) == 0)
		up = (ifr.ifr_flags & IFF_UP) != 0;
	close(s);
	return up ? JNI_TRUE : JNI_FALSE;
}
