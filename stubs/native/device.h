/*
 * Stand-in helper shared by the native stand-ins: reads the simulated chassis, a folder of plain
 * text "key=value" files (see stubs/device/README). The folder is $CTMGX_DEVICE, else stubs/device
 * or ../stubs/device from the working directory. Lines starting with '#' are comments.
 */
#ifndef CTMGX_DEVICE_H
#define CTMGX_DEVICE_H

#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

static __attribute__((unused)) const char *dev_dir(void)
{
	struct stat st;
	const char *d = getenv("CTMGX_DEVICE");

	if (d != NULL && *d != '\0')
		return d;
	if (stat("stubs/device", &st) == 0)
		return "stubs/device";
	return "../stubs/device";
}

/* Whole file under the device folder, NUL-terminated and malloc'd, or NULL. */
static __attribute__((unused)) char *dev_read(const char *rel, long *len)
{
	char path[1024];
	FILE *f;
	char *buf;
	long n;

	snprintf(path, sizeof path, "%s/%s", dev_dir(), rel);
	if ((f = fopen(path, "r")) == NULL)
		return NULL;
	fseek(f, 0, SEEK_END);
	n = ftell(f);
	fseek(f, 0, SEEK_SET);
	buf = malloc(n + 1);
	n = (long)fread(buf, 1, n, f);
	buf[n] = '\0';
	fclose(f);
	if (len != NULL)
		*len = n;
	return buf;
}

/* Copy of a Java byte[] image, NUL-terminated and malloc'd (empty on null). */
static __attribute__((unused)) char *dev_image(JNIEnv *env, jbyteArray a)
{
	jsize n = a == NULL ? 0 : (*env)->GetArrayLength(env, a);
	char *buf = malloc(n + 1);

	if (n > 0)
		(*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *)buf);
	buf[n] = '\0';
	return buf;
}

/*
 * Walks the key=value lines of text: on each call returns the next line's key and value (both
 * trimmed, copied into k and v), starting at *pos. Returns 0 at the end.
 */
static __attribute__((unused)) int dev_next(const char *text, size_t *pos, char *k, char *v, size_t size)
{
	while (text[*pos] != '\0') {
		const char *line = text + *pos;
		size_t len = strcspn(line, "\n"), kl;
		const char *eq = memchr(line, '=', len);

		*pos += len + (line[len] == '\n');
		while (len > 0 && (*line == ' ' || *line == '\t'))
			line++, len--;
		if (len == 0 || *line == '#' || eq == NULL)
			continue;
		for (kl = eq - line; kl > 0 && (line[kl - 1] == ' ' || line[kl - 1] == '\t'); kl--)
			;
		snprintf(k, size, "%.*s", (int)kl, line);
		eq++;
		len -= eq - line;
		while (len > 0 && (*eq == ' ' || *eq == '\t'))
			eq++, len--;
		while (len > 0 && strchr(" \t\r", eq[len - 1]) != NULL)
			len--;
		snprintf(v, size, "%.*s", (int)len, eq);
		return 1;
	}
	return 0;
}

/* Value of key in text, copied into v; 0 when the key is absent. */
static __attribute__((unused)) int dev_get(const char *text, const char *key, char *v, size_t size)
{
	char k[256];
	size_t pos = 0;

	while (text != NULL && dev_next(text, &pos, k, v, size))
		if (strcmp(k, key) == 0)
			return 1;
	return 0;
}

/* Integer value of key in text, or def. */
static __attribute__((unused)) int dev_int(const char *text, const char *key, int def)
{
	char v[256];

	return dev_get(text, key, v, sizeof v) ? atoi(v) : def;
}

static __attribute__((unused)) void dev_throw(JNIEnv *env, const char *cls, const char *msg)
{
	jclass c = (*env)->FindClass(env, cls);

	if (c != NULL)
		(*env)->ThrowNew(env, c, msg);
}

#endif
