/*
 * Converts between pseudo-color types and palette indices, and supplies a palette of colors with
 * matching stop offsets from 0 to 1 for each index or type. getPseudoColorIndex and
 * getPseudoColorType pair each of ten types with an index from 1 to 10. getColors(index),
 * getColors(type) and getPositions(index) then choose the same palette for a type and its index.
 * For every index, the number of colors equals the number of stops, from two to eight entries.
 * getDefaultColors and getDefaultPositions return a separate two-entry pair.
 */
package app.thermal

import android.graphics.Color
import com.gartelor.iruvc.utils.CommonParams.PseudoColorType

object PseudoColorHelper {

    // 伪彩类型与调色板序号互相转换
    fun getPseudoColorIndex(pseudoColorType: PseudoColorType): Int {
        return when (pseudoColorType) {
            PseudoColorType.PSEUDO_3 -> 3
            PseudoColorType.PSEUDO_4 -> 4
            PseudoColorType.PSEUDO_5 -> 5
            PseudoColorType.PSEUDO_6 -> 6
            PseudoColorType.PSEUDO_7 -> 7
            PseudoColorType.PSEUDO_8 -> 8
            PseudoColorType.PSEUDO_9 -> 9
            PseudoColorType.PSEUDO_10 -> 10
            PseudoColorType.PSEUDO_1 -> 1
            PseudoColorType.PSEUDO_11 -> 2
            else -> 3
        }
    }

    /**
     * Reverses getPseudoColorIndex for indices 1 to 10. Any other index, such as 0 or 11, yields
     * PSEUDO_1, while getColors and getPositions treat that same index like 3. An out-of-range
     * index therefore leads to different palettes depending on which method receives it.
     */
    fun getPseudoColorType(index: Int): PseudoColorType {
        return when (index) {
            3 -> PseudoColorType.PSEUDO_3
            4 -> PseudoColorType.PSEUDO_4
            5 -> PseudoColorType.PSEUDO_5
            6 -> PseudoColorType.PSEUDO_6
            7 -> PseudoColorType.PSEUDO_7
            8 -> PseudoColorType.PSEUDO_8
            9 -> PseudoColorType.PSEUDO_9
            10 -> PseudoColorType.PSEUDO_10
            1 -> PseudoColorType.PSEUDO_1
            2 -> PseudoColorType.PSEUDO_11
            else -> PseudoColorType.PSEUDO_1
        }
    }

    /**
     * Returns the same shared array on every call, so a caller that writes into it changes the
     * default for all later callers. The palette methods below build a fresh array on each call.
     */
    fun getDefaultColors(): IntArray {
        return DEFAULT_COLORS
    }

    /**
     * Same shared-instance rule as getDefaultColors: writes into the returned array persist for
     * every later caller.
     */
    fun getDefaultPositions(): FloatArray {
        return DEFAULT_POSITIONS
    }

    /**
     * Each call parses the hex strings again into fresh ARGB ints. Entries must stay in step with
     * getColors(PseudoColorType) and with getPositions for the same index, because the two color
     * methods hold separate copies of every palette.
     */
    fun getColors(index: Int): IntArray {
        return when (index) {
            // Index 3 also serves as the fallback: the else branch below repeats these three
            // colors.
            3 -> intArrayOf(
                Color.parseColor("#FBDA00"),
                Color.parseColor("#EA0E0E"),
                Color.parseColor("#6907AF"),
            )
            4 -> intArrayOf(
                Color.parseColor("#e7321d"),
                Color.parseColor("#fdee38"),
                Color.parseColor("#58e531"),
                Color.parseColor("#0003c8"),
                Color.parseColor("#01000e"),
            )
            5 -> intArrayOf(
                Color.parseColor("#e7321d"),
                Color.parseColor("#fdee38"),
                Color.parseColor("#65fa33"),
                Color.parseColor("#5aeefd"),
                Color.parseColor("#0d06d2"),
                Color.parseColor("#701b71"),
            )
            6 -> intArrayOf(
                Color.parseColor("#fce7e5"),
                Color.parseColor("#ec361e"),
                Color.parseColor("#fdf339"),
                Color.parseColor("#67f933"),
                Color.parseColor("#2009f8"),
                Color.parseColor("#3e0d8d"),
                Color.parseColor("#060011"),
            )
            7 -> intArrayOf(
                Color.parseColor("#e83120"),
                Color.parseColor("#c2c2c2"),
                Color.parseColor("#010101")
            )
            8 -> intArrayOf(
                Color.parseColor("#ec391f"),
                Color.parseColor("#fffe3b"),
                Color.parseColor("#375e5e"),
                Color.parseColor("#000000"),
            )
            9 -> intArrayOf(
                Color.parseColor("#fdf3fe"),
                Color.parseColor("#f081f7"),
                Color.parseColor("#e2311c"),
                Color.parseColor("#f8d333"),
                Color.parseColor("#67fa43"),
                Color.parseColor("#00066b"),
                Color.parseColor("#000006"),
            )
            10 -> intArrayOf(
                Color.parseColor("#fffff7"),
                Color.parseColor("#feff50"),
                Color.parseColor("#e63023"),
                Color.parseColor("#e331e6"),
                Color.parseColor("#56d1fa"),
                Color.parseColor("#5ffa3c"),
                Color.parseColor("#0006d8"),
                Color.parseColor("#000012"),
            )
            // Indices 1 and 2 hold the same two colors in opposite order.
            1 -> intArrayOf(
                Color.parseColor("#ffffff"),
                Color.parseColor("#000000"),
            )
            2 -> intArrayOf(
                Color.parseColor("#000000"),
                Color.parseColor("#ffffff"),
            )
            else -> intArrayOf(
                Color.parseColor("#FBDA00"),
                Color.parseColor("#EA0E0E"),
                Color.parseColor("#6907AF"),
            )
        }
    }

    /**
     * Returns the same palettes as getColors(index), chosen through the same type-to-index pairing
     * as getPseudoColorIndex. A type not listed falls back to the index-3 colors. Any edit to a
     * palette here must be copied to getColors(index), and the reverse.
     */
    fun getColors(pseudoColorType: PseudoColorType): IntArray {
        return when (pseudoColorType) {
            PseudoColorType.PSEUDO_3 -> intArrayOf(
                Color.parseColor("#FBDA00"), // 黄色
                Color.parseColor("#EA0E0E"), // 红色
                Color.parseColor("#6907AF"), // 紫色
            )
            PseudoColorType.PSEUDO_4 -> intArrayOf(
                Color.parseColor("#e7321d"), // 红色
                Color.parseColor("#fdee38"), // 黄色
                Color.parseColor("#58e531"), // 绿色
                Color.parseColor("#0003c8"), // 蓝色
                Color.parseColor("#01000e"), // 黑色
            )
            PseudoColorType.PSEUDO_5 -> intArrayOf(
                Color.parseColor("#e7321d"), // 红色
                Color.parseColor("#fdee38"), // 黄色
                Color.parseColor("#65fa33"), // 绿色
                Color.parseColor("#5aeefd"), // 浅蓝色
                Color.parseColor("#0d06d2"), // 深蓝色
                Color.parseColor("#701b71"), // 紫色
            )
            PseudoColorType.PSEUDO_6 -> intArrayOf(
                Color.parseColor("#fce7e5"), // 浅粉色
                Color.parseColor("#ec361e"), // 亮红色
                Color.parseColor("#fdf339"), // 亮黄色
                Color.parseColor("#67f933"), // 亮绿色
                Color.parseColor("#2009f8"), // 亮蓝色
                Color.parseColor("#3e0d8d"), // 紫色
                Color.parseColor("#060011"), // 黑色
            )
            PseudoColorType.PSEUDO_7 -> intArrayOf(
                Color.parseColor("#e83120"), // 红色
                Color.parseColor("#c2c2c2"), // 灰色
                Color.parseColor("#010101")  // 黑色
            )
            PseudoColorType.PSEUDO_8 -> intArrayOf(
                Color.parseColor("#ec391f"), // 橙红色
                Color.parseColor("#fffe3b"), // 黄色
                Color.parseColor("#375e5e"), // 青色
                Color.parseColor("#000000"), // 黑色
            )
            PseudoColorType.PSEUDO_9 -> intArrayOf(
                Color.parseColor("#fdf3fe"), // 浅粉色
                Color.parseColor("#f081f7"), // 亮粉色
                Color.parseColor("#e2311c"), // 红色
                Color.parseColor("#f8d333"), // 黄色
                Color.parseColor("#67fa43"), // 绿色
                Color.parseColor("#00066b"), // 深蓝色
                Color.parseColor("#000006"), // 黑色
            )
            PseudoColorType.PSEUDO_10 -> intArrayOf(
                Color.parseColor("#fffff7"), // 亮白色
                Color.parseColor("#feff50"), // 亮黄色
                Color.parseColor("#e63023"), // 红色
                Color.parseColor("#e331e6"), // 紫色
                Color.parseColor("#56d1fa"), // 浅蓝色
                Color.parseColor("#5ffa3c"), // 亮绿色
                Color.parseColor("#0006d8"), // 深蓝色
                Color.parseColor("#000012"), // 深色
            )
            PseudoColorType.PSEUDO_1 -> intArrayOf(
                Color.parseColor("#ffffff"), // 白色
                Color.parseColor("#000000")  // 黑色
            )
            // PSEUDO_11 gives the same list as index 2, matching getPseudoColorIndex.
            PseudoColorType.PSEUDO_11 -> intArrayOf(
                Color.parseColor("#000000"), // 黑色
                Color.parseColor("#ffffff")  // 白色
            )
            else -> intArrayOf(
                Color.parseColor("#FBDA00"), // 黄色
                Color.parseColor("#EA0E0E"), // 红色
                Color.parseColor("#6907AF"), // 紫色
            )
        }
    }

    /**
     * Returns stop offsets from 0 to 1 in ascending order, one for each color of the palette with
     * the same index: index 4 has five colors and five stops. Offsets are not always evenly
     * spaced; see indices 6, 8, 9 and 10.
     */
    fun getPositions(index: Int): FloatArray {
        return when (index) {
            3 -> floatArrayOf(
                0.0f,   // 黄色位置
                0.5f,   // 红色位置
                1.0f    // 紫色位置
            )
            4 -> floatArrayOf(
                0.0f,   // 红色位置
                0.25f,  // 黄色位置
                0.5f,   // 绿色位置
                0.75f,  // 蓝色位置
                1.0f    // 黑色位置
            )
            // Six stops split the range into five equal segments of 0.2.
            5 -> floatArrayOf(
                0.0f,   // 红色位置
                0.2f,   // 黄色位置
                0.4f,   // 绿色位置
                0.6f,   // 浅蓝色位置
                0.8f,   // 深蓝色位置
                1.0f    // 紫色位置
            )
            // The first four segments are 0.2 wide and the last two are 0.1 wide, so the final
            // three colors are packed into the top fifth.
            6 -> floatArrayOf(
                0.0f,   // 浅粉色位置
                0.2f,   // 亮红色位置
                0.4f,   // 亮黄色位置
                0.6f,   // 亮绿色位置
                0.8f,   // 亮蓝色位置
                0.9f,   // 紫色位置
                1.0f    // 黑色位置
            )
            7 -> floatArrayOf(
                0.0f,    // 红色位置
                0.5f,    // 灰色位置
                1.0f     // 黑色位置
            )
            // Four stops in roughly equal thirds; using 0.66 rather than 0.67 leaves the last
            // segment 0.34 wide.
            8 -> floatArrayOf(
                0.0f,   // 橙红色位置
                0.33f,  // 黄色位置
                0.66f,  // 青色位置
                1.0f    // 黑色位置
            )
            // Same offsets as index 6: segments of 0.2 up to 0.8, then two of 0.1.
            9 -> floatArrayOf(
                0.0f,   // 浅粉色位置
                0.2f,   // 亮粉色位置
                0.4f,   // 红色位置
                0.6f,   // 黄色位置
                0.8f,   // 绿色位置
                0.9f,   // 深蓝色位置
                1.0f    // 黑色位置
            )
            // Eight stops: the first two segments are 0.1 wide, the middle three 0.2, and the last
            // two 0.1 (0, 0.1, 0.2, 0.4, 0.6, 0.8, 0.9, 1.0).
            10 -> floatArrayOf(
                0.0f,   // 亮白色位置
                0.1f,   // 亮黄色位置
                0.2f,   // 红色位置
                0.4f,   // 紫色位置
                0.6f,   // 浅蓝色位置
                0.8f,   // 亮绿色位置
                0.9f,   // 深蓝色位置
                1.0f    // 深色位置
            )
            1 -> floatArrayOf(
                0.0f,   // 白色位置
                1.0f    // 黑色位置
            )
            2 -> floatArrayOf(
                0.0f,   // 黑色位置
                1.0f    // 白色位置
            )
            else -> floatArrayOf(
                0.0f,   // 黄色位置
                0.5f,   // 红色位置
                1.0f    // 紫色位置
            )
        }
    }

    /**
     * Initialized when the object is first accessed, before any of its methods run, even though it
     * is declared after them. Its two colors pair with the two stops of DEFAULT_POSITIONS.
     */
    private val DEFAULT_COLORS = intArrayOf(
        Color.parseColor("#DDDDDD"), // 白色
        Color.parseColor("#333333")  // 黑色
    )

    /**
     * Two stops at the ends of the range, one for each entry of DEFAULT_COLORS.
     */
    private val DEFAULT_POSITIONS = floatArrayOf(
        0.0f,   // 白色位置
        1.0f    // 黑色位置
    )
}
