/*
 * Stand-in for the app's own JNI library "native-lib" (missing from the project): the two
 * functions of com.briderix.thekking.application.Keys. It holds no key and no URL; both come
 * from a setting, the system property first, then the environment variable:
 *   getPublicKey()  thekking.publicKey / THEKKING_PUBLIC_KEY  (the AES key of the wire format)
 *   getFSURL(name)  thekking.fsUrl / THEKKING_FS_URL          (file-server base; returns base + name + "/")
 * An unset setting gives "".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, property));
    if (value != NULL) return value;
    const char *env_value = getenv(variable);
    return (*env)->NewStringUTF(env, env_value != NULL ? env_value : "");
}

JNIEXPORT jstring JNICALL
Java_com_briderix_thekking_application_Keys_getPublicKey(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return setting(env, "thekking.publicKey", "THEKKING_PUBLIC_KEY");
}

JNIEXPORT jstring JNICALL
Java_com_briderix_thekking_application_Keys_getFSURL(JNIEnv *env, jobject thiz, jstring name) {
    (void) thiz;
    jstring base = setting(env, "thekking.fsUrl", "THEKKING_FS_URL");
    const char *b = (*env)->GetStringUTFChars(env, base, NULL);
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    jstring result;
    if (b[0] == '\0') {
        result = (*env)->NewStringUTF(env, "");
    } else {
        size_t size = strlen(b) + strlen(n) + 2;
        char *url = malloc(size);
        snprintf(url, size, "%s%s/", b, n);
        result = (*env)->NewStringUTF(env, url);
        free(url);
    }
    (*env)->ReleaseStringUTFChars(env, base, b);
    (*env)->ReleaseStringUTFChars(env, name, n);
    return result;
}
