/*
 * Stands in for the storage system manager's RPC client library ("ssmrpc"), which SsmdMonitor
 * loads before its own library. The simulated daemon needs no RPC: libSsmdMonitor reads the
 * simulated D130 state itself, so this library only has to be present.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	return JNI_VERSION_1_2;
}
