/*
 * Stand-in for the camera vendor's image-processing library libirprocess.so (a device library,
 * not rebuilt). Only the native the project's code reaches is here:
 * LibIRProcess.yuyv_map_to_argb_pseudocolor, from ImageRenderThread through
 * convertYuyvMapToARGBPseudocolor.
 */
#include <jni.h>

typedef struct {
    int n;                       /* colour stops, evenly spaced from Y = 0 to Y = 255 */
    unsigned char rgb[8][3];
} palette_t;

/* Palettes by PseudoColorType value; any other value maps like PSEUDO_1. */
static const palette_t WHITE_HOT = {2, {{0, 0, 0}, {255, 255, 255}}};
static const palette_t IRON = {6, {{0, 0, 0}, {60, 0, 110}, {170, 0, 120}, {235, 90, 0}, {255, 200, 0}, {255, 255, 230}}};
static const palette_t RAINBOW = {5, {{0, 0, 160}, {0, 200, 255}, {0, 200, 0}, {255, 230, 0}, {230, 0, 0}}};
static const palette_t RED_HOT = {3, {{0, 0, 0}, {220, 0, 0}, {255, 255, 255}}};
static const palette_t MEDICAL = {6, {{0, 0, 80}, {0, 90, 200}, {0, 180, 90}, {240, 240, 0}, {255, 120, 0}, {200, 0, 0}}};
static const palette_t ARCTIC = {4, {{0, 0, 0}, {0, 40, 160}, {0, 190, 230}, {255, 255, 255}}};
static const palette_t LAVA = {5, {{0, 0, 0}, {80, 0, 0}, {200, 40, 0}, {255, 160, 0}, {255, 255, 160}}};
static const palette_t SEPIA = {3, {{20, 10, 0}, {150, 100, 50}, {255, 240, 200}}};
static const palette_t BLACK_HOT = {2, {{255, 255, 255}, {0, 0, 0}}};
static const palette_t CONTRAST_RAINBOW = {8, {{0, 0, 0}, {90, 0, 160}, {0, 0, 255}, {0, 220, 220}, {0, 220, 0}, {255, 255, 0}, {255, 0, 0}, {255, 255, 255}}};
static const palette_t NIGHT_GREEN = {3, {{0, 10, 0}, {40, 170, 40}, {210, 255, 200}}};
static const palette_t GLOW = {4, {{0, 0, 0}, {120, 0, 60}, {255, 110, 0}, {255, 255, 255}}};

static const palette_t *palette_for(int gray_algo) {
    switch (gray_algo) {
        case 3: return &IRON;
        case 4: return &RAINBOW;
        case 5: return &RED_HOT;
        case 6: return &MEDICAL;
        case 7: return &ARCTIC;
        case 8: return &LAVA;
        case 9: return &SEPIA;
        case 10: return &BLACK_HOT;
        case 11: return &CONTRAST_RAINBOW;
        case 12: return &NIGHT_GREEN;
        case 19: return &GLOW;
        default: return &WHITE_HOT;
    }
}

/* One 256-entry RGB table, linear between neighbouring stops. */
static void build_lut(const palette_t *p, unsigned char lut[256][3]) {
    int segments = p->n - 1;
    for (int y = 0; y < 256; y++) {
        int pos = y * segments;              /* position in 1/255 steps along the stops */
        int s = pos / 255;
        if (s >= segments) s = segments - 1;
        int f = pos - s * 255;               /* 0..255 within segment s */
        for (int c = 0; c < 3; c++) {
            int a = p->rgb[s][c], b = p->rgb[s + 1][c];
            lut[y][c] = (unsigned char) (a + (b - a) * f / 255);
        }
    }
}

/* src: YUYV, two bytes per pixel with Y first; dst: R,G,B,A per pixel; pHandle: pixel count. */
JNIEXPORT jint JNICALL Java_com_gartelor_iruvc_sdkisp_LibIRProcess_yuyv_1map_1to_1argb_1pseudocolor(
        JNIEnv *env, jclass clazz, jbyteArray src, jlong pHandle, jint grayAlgo, jbyteArray dst) {
    jsize src_len = (*env)->GetArrayLength(env, src);
    jsize dst_len = (*env)->GetArrayLength(env, dst);
    long n = (long) pHandle;
    if (n > src_len / 2) n = src_len / 2;
    if (n > dst_len / 4) n = dst_len / 4;
    if (n <= 0) return -1;

    unsigned char lut[256][3];
    build_lut(palette_for(grayAlgo), lut);

    unsigned char *in = (unsigned char *) (*env)->GetPrimitiveArrayCritical(env, src, NULL);
    unsigned char *out = (unsigned char *) (*env)->GetPrimitiveArrayCritical(env, dst, NULL);
    for (long i = 0; i < n; i++) {
        unsigned char y = in[2 * i];
        out[4 * i] = lut[y][0];
        out[4 * i + 1] = lut[y][1];
        out[4 * i + 2] = lut[y][2];
        out[4 * i + 3] = 0xFF;
    }
    (*env)->ReleasePrimitiveArrayCritical(env, dst, out, 0);
    (*env)->ReleasePrimitiveArrayCritical(env, src, in, JNI_ABORT);
    return 0;
}
