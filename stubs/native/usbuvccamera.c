/*
 * Stand-in for the USB thermal camera itself and its UVC driver library (a device, not rebuilt).
 * Only the USBUVCCamera natives on the project's open/stream/close path are here: create,
 * connect, supported sizes, preview size, frame callback, start/stop preview, release, destroy.
 *
 * The camera streams 256 x 384 YUYV frames (196608 bytes) at 25 fps: the top 256 x 192 rows are
 * the image (Y = brightness of the pixel's temperature between the frame's coldest and hottest,
 * U = V = 128), the bottom 256 x 192 rows the temperature map, one little-endian uint16 per pixel
 * in 1/64 K (raw = (degC + 273.15) * 64). The scene is a room near 22 degC with a warm object
 * near 60 degC that drifts slowly, plus a little sensor noise.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define UVC_SUCCESS 0
#define UVC_ERROR (-1)

#define FRAME_WIDTH 256
#define FRAME_HEIGHT 384
#define FORMAT_YUYV 0
#define FPS 25

#define BACKGROUND_C 22.0
#define SPOT_C 60.0
#define SPOT_SIGMA 14.0
#define NOISE_C 0.15

typedef struct {
    pthread_mutex_t lock;
    JavaVM *vm;
    jobject callback;            /* global ref to the IFrameCallback, or NULL */
    jmethodID on_frame;
    int connected;
    int width, height;
    volatile int running;
    pthread_t thread;
    uint32_t seed;
} camera_t;

static camera_t *cam(jlong ptr) {
    return (camera_t *) (intptr_t) ptr;
}

/* Uniform in [-1, 1). */
static double noise(uint32_t *seed) {
    *seed = *seed * 1664525u + 1013904223u;
    return ((*seed >> 8) / 8388608.0) - 1.0;
}

/* Fills one frame: temperature plane first, then the image plane from it. */
static void make_frame(camera_t *c, unsigned long frame_no, unsigned char *frame) {
    int w = c->width, plane_h = c->height / 2;
    unsigned char *image = frame, *temp = frame + 2 * w * plane_h;
    double t = frame_no / (double) FPS;
    double cx = w * 0.5 + w * 0.2 * cos(t * 0.5);
    double cy = plane_h * 0.5 + plane_h * 0.2 * sin(t * 0.5);
    int min = 0xFFFF, max = 0;

    for (int y = 0; y < plane_h; y++) {
        for (int x = 0; x < w; x++) {
            double r2 = (x - cx) * (x - cx) + (y - cy) * (y - cy);
            double deg = BACKGROUND_C + (SPOT_C - BACKGROUND_C) * exp(-r2 / (2 * SPOT_SIGMA * SPOT_SIGMA))
                         + NOISE_C * noise(&c->seed);
            int raw = (int) lround((deg + 273.15) * 64.0);
            int i = 2 * (y * w + x);
            temp[i] = raw & 0xFF;
            temp[i + 1] = (raw >> 8) & 0xFF;
            if (raw < min) min = raw;
            if (raw > max) max = raw;
        }
    }
    int span = max > min ? max - min : 1;
    for (int i = 0; i < w * plane_h; i++) {
        int raw = temp[2 * i] | (temp[2 * i + 1] << 8);
        image[2 * i] = (unsigned char) ((raw - min) * 255 / span);
        image[2 * i + 1] = 128;
    }
}

static void *stream(void *arg) {
    camera_t *c = (camera_t *) arg;
    JNIEnv *env;
    if ((*c->vm)->AttachCurrentThreadAsDaemon(c->vm, (void **) &env, NULL) != JNI_OK) return NULL;
    size_t size = (size_t) c->width * c->height * 2;
    unsigned char *frame = malloc(size);
    struct timespec next;
    clock_gettime(CLOCK_MONOTONIC, &next);

    for (unsigned long n = 0; c->running; n++) {
        make_frame(c, n, frame);
        pthread_mutex_lock(&c->lock);
        jobject callback = c->callback ? (*env)->NewLocalRef(env, c->callback) : NULL;
        jmethodID on_frame = c->on_frame;
        pthread_mutex_unlock(&c->lock);
        if (callback) {
            jbyteArray data = (*env)->NewByteArray(env, (jsize) size);
            (*env)->SetByteArrayRegion(env, data, 0, (jsize) size, (jbyte *) frame);
            (*env)->CallVoidMethod(env, callback, on_frame, data);
            if ((*env)->ExceptionCheck(env)) {
                (*env)->ExceptionDescribe(env);
                (*env)->ExceptionClear(env);
            }
            (*env)->DeleteLocalRef(env, data);
            (*env)->DeleteLocalRef(env, callback);
        }
        next.tv_nsec += 1000000000L / FPS;
        if (next.tv_nsec >= 1000000000L) {
            next.tv_sec++;
            next.tv_nsec -= 1000000000L;
        }
        clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, &next, NULL);
    }
    free(frame);
    (*c->vm)->DetachCurrentThread(c->vm);
    return NULL;
}

static void stop(camera_t *c) {
    if (!c->running) return;
    c->running = 0;
    if (pthread_equal(pthread_self(), c->thread)) {
        pthread_detach(c->thread);      /* stopped from inside a frame callback */
    } else {
        pthread_join(c->thread, NULL);
    }
}

JNIEXPORT jlong JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeCreate(JNIEnv *env, jclass clazz) {
    camera_t *c = calloc(1, sizeof(camera_t));
    pthread_mutex_init(&c->lock, NULL);
    (*env)->GetJavaVM(env, &c->vm);
    c->width = FRAME_WIDTH;
    c->height = FRAME_HEIGHT;
    c->seed = (uint32_t) time(NULL);
    return (jlong) (intptr_t) c;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeConnect(
        JNIEnv *env, jclass clazz, jlong id, jint vendorId, jint productId, jint fileDescriptor,
        jint busNum, jint devAddr, jstring usbfs) {
    if (id == 0 || fileDescriptor < 0) return UVC_ERROR;
    cam(id)->connected = 1;
    return UVC_SUCCESS;
}

JNIEXPORT jstring JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeGetSupportedSize(
        JNIEnv *env, jclass clazz, jlong id) {
    if (id == 0 || !cam(id)->connected) return NULL;
    return (*env)->NewStringUTF(env, "{\"formats\":[{\"type\":0,\"size\":[\"256x384\"]}]}");
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeSetPreviewSize(
        JNIEnv *env, jclass clazz, jlong id, jint width, jint height, jint minFps, jint maxFps,
        jint format, jfloat bandwidthFactor) {
    camera_t *c = cam(id);
    if (!c->connected || c->running) return UVC_ERROR;
    if (width != FRAME_WIDTH || height != FRAME_HEIGHT || format != FORMAT_YUYV) return UVC_ERROR;
    if (minFps > FPS || maxFps < FPS) return UVC_ERROR;
    c->width = width;
    c->height = height;
    return UVC_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeSetFrameCallback(
        JNIEnv *env, jclass clazz, jlong id, jobject callback) {
    camera_t *c = cam(id);
    pthread_mutex_lock(&c->lock);
    if (c->callback) (*env)->DeleteGlobalRef(env, c->callback);
    c->callback = NULL;
    if (callback) {
        c->callback = (*env)->NewGlobalRef(env, callback);
        c->on_frame = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, callback), "onFrame", "([B)V");
    }
    pthread_mutex_unlock(&c->lock);
    return UVC_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeStartPreview(
        JNIEnv *env, jclass clazz, jlong id) {
    camera_t *c = cam(id);
    if (!c->connected) return UVC_ERROR;
    if (c->running) return UVC_SUCCESS;
    c->running = 1;
    if (pthread_create(&c->thread, NULL, stream, c) != 0) {
        c->running = 0;
        return UVC_ERROR;
    }
    return UVC_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeStopPreview(
        JNIEnv *env, jclass clazz, jlong id) {
    stop(cam(id));
    return UVC_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeRelease(
        JNIEnv *env, jclass clazz, jlong id) {
    camera_t *c = cam(id);
    stop(c);
    c->connected = 0;
    return UVC_SUCCESS;
}

JNIEXPORT void JNICALL Java_com_gartelor_iruvc_uvc_USBUVCCamera_nativeDestroy(
        JNIEnv *env, jclass clazz, jlong id) {
    camera_t *c = cam(id);
    stop(c);
    if (c->callback) (*env)->DeleteGlobalRef(env, c->callback);
    pthread_mutex_destroy(&c->lock);
    free(c);
}
