/* Stand-in for the game's native library client (not this project's): the LibClient natives that the Java
   code calls log what they receive through android.util.Log. */
#include <jni.h>
#include <stdio.h>

static void logd(JNIEnv *env, const char *name, jstring a, jstring b, jstring c) {
    jstring args[3] = {a, b, c};
    char msg[1024];
    int len = snprintf(msg, sizeof msg, "%s(", name);
    for (int i = 0; i < 3 && args[i]; i++) {
        const char *s = (*env)->GetStringUTFChars(env, args[i], NULL);
        len += snprintf(msg + len, sizeof msg - len, "%s%s", i ? ", " : "", s);
        (*env)->ReleaseStringUTFChars(env, args[i], s);
    }
    snprintf(msg + len, sizeof msg - len, ")");
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "LibClient"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_jaldanix_legendary_uc_LibClient_nativeLogin(JNIEnv *env, jclass cls,
        jstring userID, jstring session, jstring channel) {
    logd(env, "nativeLogin", userID, session, channel);
}

JNIEXPORT void JNICALL Java_com_jaldanix_legendary_uc_LibClient_nativeSendOrder(JNIEnv *env, jclass cls,
        jstring orderSN, jstring productId) {
    logd(env, "nativeSendOrder", orderSN, productId, NULL);
}
