/*
 * Native side of com.sun.ctmgx.common.ProcessInfo: stands in for the process table lookup, reading
 * this machine's Linux /proc. A process matches a name when the base name of its command
 * (argv[0]) or of the script it runs (argv[1]) equals the name. With allowDeleted false, a process
 * whose program or script file has been deleted does not match. Not found: a ProcessInfo with a
 * null name.
 */
#include <jni.h>
#include <ctype.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static jclass piClass;
static jmethodID piNew;

JNIEXPORT void JNICALL Java_com_sun_ctmgx_common_ProcessInfo_initIDs(JNIEnv *env, jclass cls)
{
	piClass = (*env)->NewGlobalRef(env, cls);
	piNew = (*env)->GetMethodID(env, cls, "<init>",
		"(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
}

static const char *base(const char *p)
{
	const char *s = strrchr(p, '/');

	return s ? s + 1 : p;
}

/* Looks for name; on a match fills path and params and returns the pid, else 0. */
static int find(const char *name, int allowDeleted, char *path, char *params, size_t size)
{
	char file[300], cmd[4096], exe[1024];
	DIR *d = opendir("/proc");
	struct dirent *e;
	int pid = 0;

	while (d != NULL && pid == 0 && (e = readdir(d)) != NULL) {
		FILE *f;
		size_t n, i;
		ssize_t l;
		int arg;

		if (!isdigit((unsigned char)e->d_name[0]))
			continue;
		snprintf(file, sizeof file, "/proc/%s/cmdline", e->d_name);
		if ((f = fopen(file, "r")) == NULL)
			continue;
		n = fread(cmd, 1, sizeof cmd - 1, f);
		fclose(f);
		if (n == 0)
			continue;
		cmd[n] = '\0';
		for (arg = 0, i = 0; arg < 2 && i < n; arg++, i += strlen(cmd + i) + 1) {
			if (strcmp(base(cmd + i), name) != 0)
				continue;
			if (!allowDeleted) {
				snprintf(file, sizeof file, "/proc/%s/exe", e->d_name);
				l = readlink(file, exe, sizeof exe - 1);
				exe[l > 0 ? l : 0] = '\0';
				if ((arg == 0 && strstr(exe, " (deleted)") != NULL)
				    || (arg == 1 && cmd[i] == '/' && access(cmd + i, F_OK) != 0))
					continue;
			}
			snprintf(path, size, "%s", cmd + i);
			params[0] = '\0';
			for (i += strlen(cmd + i) + 1; i < n; i += strlen(cmd + i) + 1)
				snprintf(params + strlen(params), size - strlen(params), "%s%s",
					params[0] ? " " : "", cmd + i);
			pid = atoi(e->d_name);
			break;
		}
	}
	if (d != NULL)
		closedir(d);
	return pid;
}

JNIEXPORT jobject JNICALL Java_com_sun_ctmgx_common_ProcessInfo_nativeCreate(JNIEnv *env, jclass cls,
	jstring name, jboolean allowDeleted)
{
	char path[1024], params[1024];
	const char *n;
	int pid;

	if (name == NULL)
		return (*env)->NewObject(env, piClass, piNew, NULL, 0, NULL, NULL, NULL, NULL);
	n = (*env)->GetStringUTFChars(env, name, NULL);
	pid = find(n, allowDeleted, path, params, sizeof path);
	(*env)->ReleaseStringUTFChars(env, name, n);
	if (pid == 0)
		return (*env)->NewObject(env, piClass, piNew, NULL, 0, NULL, NULL, NULL, NULL);
	return (*env)->NewObject(env, piClass, piNew, name, (jint)pid, (*env)->NewStringUTF(env, path),
		(*env)->NewStringUTF(env, params), (*env)->NewStringUTF(env, "application"),
		(*env)->NewStringUTF(env, "running"));
}
