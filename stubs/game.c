/*
 * Stand-in for the native library "game": the game itself, built on the cocos2d-x engine, which
 * is not rebuilt here. It defines the native methods of LoginPlatformAndroid that the Java side
 * calls; each prints its name and arguments on one line to stderr.
 */
#include <jni.h>
#include <stdio.h>

static void put(JNIEnv *env, jstring s, const char *sep)
{
	const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	fprintf(stderr, "\"%s\"%s", c ? c : "(null)", sep);
	if (c)
		(*env)->ReleaseStringUTFChars(env, s, c);
}

JNIEXPORT void JNICALL Java_com_game_txcq91_LoginPlatformAndroid_loginCallBack(JNIEnv *env, jclass cls,
		jint result, jstring reason, jstring userName)
{
	fprintf(stderr, "game: loginCallBack(%d, ", (int) result);
	put(env, reason, ", ");
	put(env, userName, ")\n");
}

JNIEXPORT void JNICALL Java_com_game_txcq91_LoginPlatformAndroid_insertDevicse(JNIEnv *env, jclass cls,
		jstring userId, jint developerGameId, jint width, jint height, jstring model, jstring osVersion)
{
	fprintf(stderr, "game: insertDevicse(");
	put(env, userId, ", ");
	fprintf(stderr, "%d, %d, %d, ", (int) developerGameId, (int) width, (int) height);
	put(env, model, ", ");
	put(env, osVersion, ")\n");
}

JNIEXPORT void JNICALL Java_com_game_txcq91_LoginPlatformAndroid_updateMacChannel(JNIEnv *env, jclass cls,
		jstring macDeviceId, jstring userId)
{
	fprintf(stderr, "game: updateMacChannel(");
	put(env, macDeviceId, ", ");
	put(env, userId, ")\n");
}

JNIEXPORT void JNICALL Java_com_game_txcq91_LoginPlatformAndroid_webPurchaseCallBack(JNIEnv *env, jclass cls,
		jint result, jstring reason)
{
	fprintf(stderr, "game: webPurchaseCallBack(%d, ", (int) result);
	put(env, reason, ")\n");
}
