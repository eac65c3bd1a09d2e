/*
 * Stand-in for the camera vendor's temperature library libirtemp.so (a device library, not
 * rebuilt). Only the natives the project's code reaches are here: LibIRTemp.get_rect_temp
 * (getTemperatureOfRect), get_point_temp (getTemperatureOfPoint) and get_line_temp
 * (getTemperatureOfLine). The data is the temperature map: one little-endian uint16 per pixel,
 * row by row, in raw units (1/64 K); results are raw units too, the Java side converts.
 */
#include <jni.h>
#include <stdlib.h>

#define IRTEMP_SUCCESS 0
#define IRTEMP_ERROR_PARAM (-1)

typedef struct {
    int max, min, count;
    long sum;
    int max_x, max_y, min_x, min_y;
} stats_t;

static int get_int(JNIEnv *env, jobject obj, const char *name) {
    jclass c = (*env)->GetObjectClass(env, obj);
    return (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, c, name, "I"));
}

static int get_char(JNIEnv *env, jobject obj, const char *name) {
    jclass c = (*env)->GetObjectClass(env, obj);
    return (*env)->GetCharField(env, obj, (*env)->GetFieldID(env, c, name, "C"));
}

static int clamp(int v, int lo, int hi) {
    return v < lo ? lo : (v > hi ? hi : v);
}

static int raw_at(const unsigned char *d, int width, int x, int y) {
    int i = 2 * (y * width + x);
    return d[i] | (d[i + 1] << 8);
}

static void stats_add(stats_t *s, int t, int x, int y) {
    if (s->count == 0 || t > s->max) { s->max = t; s->max_x = x; s->max_y = y; }
    if (s->count == 0 || t < s->min) { s->min = t; s->min_x = x; s->min_y = y; }
    s->sum += t;
    s->count++;
}

/* Writes max/min/average (raw) and the max/min coordinates into a LibIRTemp.TempInfo_t. */
static void fill_info(JNIEnv *env, jobject info, const stats_t *s) {
    jclass c = (*env)->GetObjectClass(env, info);
    (*env)->SetCharField(env, info, (*env)->GetFieldID(env, c, "max_temp", "C"), (jchar) s->max);
    (*env)->SetCharField(env, info, (*env)->GetFieldID(env, c, "min_temp", "C"), (jchar) s->min);
    (*env)->SetCharField(env, info, (*env)->GetFieldID(env, c, "avr_temp", "C"),
                         (jchar) ((s->sum + s->count / 2) / s->count));
    const char *dot_sig = "Lcom/gartelor/iruvc/sdkisp/LibIRTemp$Dot_t;";
    jobject max_cord = (*env)->GetObjectField(env, info, (*env)->GetFieldID(env, c, "max_cord", dot_sig));
    jobject min_cord = (*env)->GetObjectField(env, info, (*env)->GetFieldID(env, c, "min_cord", dot_sig));
    jclass d = (*env)->GetObjectClass(env, max_cord);
    jfieldID fx = (*env)->GetFieldID(env, d, "x", "I"), fy = (*env)->GetFieldID(env, d, "y", "I");
    (*env)->SetIntField(env, max_cord, fx, s->max_x);
    (*env)->SetIntField(env, max_cord, fy, s->max_y);
    (*env)->SetIntField(env, min_cord, fx, s->min_x);
    (*env)->SetIntField(env, min_cord, fy, s->min_y);
}

/* Reads the frame size and checks that data holds two bytes per pixel. */
static int frame_size(JNIEnv *env, jbyteArray data, jobject size, int *w, int *h) {
    *w = get_char(env, size, "width");
    *h = get_char(env, size, "height");
    if (*w <= 0 || *h <= 0 || (*env)->GetArrayLength(env, data) < 2 * *w * *h) return IRTEMP_ERROR_PARAM;
    return IRTEMP_SUCCESS;
}

JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_sdkisp_LibIRTemp_get_1point_1temp(
        JNIEnv *env, jclass clazz, jbyteArray data, jobject dataSize, jobject pixel, jcharArray temp) {
    int w, h;
    if (frame_size(env, data, dataSize, &w, &h) != IRTEMP_SUCCESS) return IRTEMP_ERROR_PARAM;
    int x = clamp(get_int(env, pixel, "x"), 0, w - 1);
    int y = clamp(get_int(env, pixel, "y"), 0, h - 1);
    unsigned char px[2];
    (*env)->GetByteArrayRegion(env, data, 2 * (y * w + x), 2, (jbyte *) px);
    jchar t = (jchar) (px[0] | (px[1] << 8));
    (*env)->SetCharArrayRegion(env, temp, 0, 1, &t);
    return IRTEMP_SUCCESS;
}

/* The area spans start .. start + width (and height), both ends included. */
JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_sdkisp_LibIRTemp_get_1rect_1temp(
        JNIEnv *env, jclass clazz, jbyteArray data, jobject dataSize, jobject area, jobject rectInfo) {
    int w, h;
    if (frame_size(env, data, dataSize, &w, &h) != IRTEMP_SUCCESS) return IRTEMP_ERROR_PARAM;
    int sx = get_int(env, area, "start_x"), sy = get_int(env, area, "start_y");
    int x0 = clamp(sx, 0, w - 1), x1 = clamp(sx + get_int(env, area, "width"), 0, w - 1);
    int y0 = clamp(sy, 0, h - 1), y1 = clamp(sy + get_int(env, area, "height"), 0, h - 1);
    if (x1 < x0) { int t = x0; x0 = x1; x1 = t; }
    if (y1 < y0) { int t = y0; y0 = y1; y1 = t; }

    stats_t s = {0};
    unsigned char *d = (unsigned char *) (*env)->GetPrimitiveArrayCritical(env, data, NULL);
    for (int y = y0; y <= y1; y++)
        for (int x = x0; x <= x1; x++)
            stats_add(&s, raw_at(d, w, x, y), x, y);
    (*env)->ReleasePrimitiveArrayCritical(env, data, d, JNI_ABORT);
    fill_info(env, rectInfo, &s);
    return IRTEMP_SUCCESS;
}

/* Samples every pixel on the straight line from start to end (Bresenham), both ends included. */
JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_sdkisp_LibIRTemp_get_1line_1temp(
        JNIEnv *env, jclass clazz, jbyteArray data, jobject dataSize, jobject line, jobject lineInfo) {
    int w, h;
    if (frame_size(env, data, dataSize, &w, &h) != IRTEMP_SUCCESS) return IRTEMP_ERROR_PARAM;
    int x = clamp(get_int(env, line, "start_x"), 0, w - 1), y = clamp(get_int(env, line, "start_y"), 0, h - 1);
    int ex = clamp(get_int(env, line, "end_x"), 0, w - 1), ey = clamp(get_int(env, line, "end_y"), 0, h - 1);
    int dx = abs(ex - x), dy = -abs(ey - y);
    int stx = x < ex ? 1 : -1, sty = y < ey ? 1 : -1;
    int err = dx + dy;

    stats_t s = {0};
    unsigned char *d = (unsigned char *) (*env)->GetPrimitiveArrayCritical(env, data, NULL);
    for (;;) {
        stats_add(&s, raw_at(d, w, x, y), x, y);
        if (x == ex && y == ey) break;
        int e2 = 2 * err;
        if (e2 >= dy) { err += dy; x += stx; }
        if (e2 <= dx) { err += dx; y += sty; }
    }
    (*env)->ReleasePrimitiveArrayCritical(env, data, d, JNI_ABORT);
    fill_info(env, lineInfo, &s);
    return IRTEMP_SUCCESS;
}
