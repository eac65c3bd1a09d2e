package drawable

import android.graphics.drawable.GradientDrawable

/** Shape and gradient drawables for colour swatches and palette previews. */
object GradientUtils {

    /** A filled shape (an oval when [isOval], else a rectangle) with a stroke. */
    @JvmStatic
    fun createShapeDrawable(color: Int, isOval: Boolean, strokeColor: Int, strokeWidth: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = if (isOval) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        drawable.setColor(color)
        // setStroke takes the width first, the reverse of this method's parameter order.
        drawable.setStroke(strokeWidth, strokeColor)
        return drawable
    }

    /** A gradient through [colors] along [orientation], with rounded corners. */
    @JvmStatic
    @JvmOverloads
    fun createGradientDrawable(
        colors: IntArray,
        cornerRadius: Int = 0,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable {
        val drawable = GradientDrawable(orientation, colors)
        // Corner radius is in px as a float; 0 keeps square corners.
        drawable.cornerRadius = cornerRadius.toFloat()
        return drawable
    }

    /** A round dot of [size] px whose stroke colour tells whether it is selected. */
    @JvmStatic
    fun createColorDot(
        color: Int,
        selected: Boolean,
        selectedStrokeColor: Int,
        unselectedStrokeColor: Int,
        size: Int,
        strokeWidth: Int
    ): GradientDrawable {
        // Only the stroke colour changes with [selected]; the fill is always [color].
        val drawable = createShapeDrawable(
            color, true, if (selected) selectedStrokeColor else unselectedStrokeColor, strokeWidth
        )
        // Fixes the intrinsic size: 24 gives a 24 × 24 px drawable, so the oval is a circle.
        drawable.setSize(size, size)
        return drawable
    }
}
