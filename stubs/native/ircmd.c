/*
 * Stand-in for the camera vendor's command library libircmd.so (a device library, not rebuilt).
 * Only the LibIRCMD natives reached through IRCMD for USB_IR_256_384 from the project's code are
 * here: the temperature (TPD), image and auto-shutter properties and the cover-removal commands.
 * The device's settings are kept in a small property table, so a value read back is the value
 * last set; commands answer 0 (IRCMD_SUCCESS).
 */
#include <jni.h>
#include <pthread.h>

#define IRCMD_SUCCESS 0
#define IRCMD_ERROR_PARAM (-2)
#define PROP_COUNT 16

#define TPD_PROP_GAIN_SEL 5
#define GAIN_SEL_HIGH 1

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
/* The device starts in high gain; the other properties start at 0 until set. */
static int tpd_props[PROP_COUNT] = {[TPD_PROP_GAIN_SEL] = GAIN_SEL_HIGH};
static int image_props[PROP_COUNT];
static int auto_shutter_props[PROP_COUNT];
static int rmcover_status;
static int rmcover_calc_mode = -1;

static jint set_prop(int *table, jint prop, jint value) {
    if (prop < 0 || prop >= PROP_COUNT) return IRCMD_ERROR_PARAM;
    pthread_mutex_lock(&lock);
    table[prop] = value;
    pthread_mutex_unlock(&lock);
    return IRCMD_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_ircmd_LibIRCMD_set_1prop_1tpd_1params(
        JNIEnv *env, jclass clazz, jint prop_type, jint param, jlong handle) {
    return set_prop(tpd_props, prop_type, param);
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_ircmd_LibIRCMD_get_1prop_1tpd_1params(
        JNIEnv *env, jclass clazz, jint prop_type, jintArray param, jlong handle) {
    if (prop_type < 0 || prop_type >= PROP_COUNT || (*env)->GetArrayLength(env, param) < 1) return IRCMD_ERROR_PARAM;
    pthread_mutex_lock(&lock);
    jint value = tpd_props[prop_type];
    pthread_mutex_unlock(&lock);
    (*env)->SetIntArrayRegion(env, param, 0, 1, &value);
    return IRCMD_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_ircmd_LibIRCMD_set_1prop_1image_1params(
        JNIEnv *env, jclass clazz, jint prop_type, jint param, jlong handle) {
    return set_prop(image_props, prop_type, param);
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_ircmd_LibIRCMD_set_1prop_1auto_1shutter_1params(
        JNIEnv *env, jclass clazz, jint prop_type, jint param, jlong handle) {
    return set_prop(auto_shutter_props, prop_type, param);
}

/* mode: RMCoverStsSwitchStatus value, 0 disables and 1 enables cover removal. */
JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_ircmd_LibIRCMD_rmcover_1sts_1switch(
        JNIEnv *env, jclass clazz, jint mode, jlong handle) {
    if (mode != 0 && mode != 1) return IRCMD_ERROR_PARAM;
    pthread_mutex_lock(&lock);
    rmcover_status = mode;
    pthread_mutex_unlock(&lock);
    return IRCMD_SUCCESS;
}

/* mode: RMCoverAutoCalcType value, the gain the cover-removal data is calculated for. */
JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_ircmd_LibIRCMD_rmcover_1auto_1calc(
        JNIEnv *env, jclass clazz, jbyte mode, jlong handle) {
    pthread_mutex_lock(&lock);
    rmcover_calc_mode = mode;
    pthread_mutex_unlock(&lock);
    return IRCMD_SUCCESS;
}
