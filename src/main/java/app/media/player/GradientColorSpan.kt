/*
 * Paints spanned text with a moving linear gradient. The colours are read once from a typed-array
 * resource. updateDrawState builds a gradient ten text sizes wide, mirrored beyond that, and
 * shifts it by translateXPercentage, which animators drive through the Property in the companion
 * object. Because the span implements UpdateAppearance, a new value only needs a redraw, not a
 * relayout.
 */
package app.media.player

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.util.Property

/**
 * Colours a name with the gradient of the colour array colorId (an AttrIds array such as
 * red_2_yellow) that slides along the text as translateXPercentage goes from 0 to 100 (animated
 * through ANIMATED_COLOR_SPAN_FLOAT_PROPERTY).
 */
class GradientColorSpan(context: Context, colorId: Int) : CharacterStyle(), UpdateAppearance {
    /**
     * Entries that are not colours fall back to black, and the TypedArray is recycled right after
     * it is read.
     */
    private val colors = context.resources.obtainTypedArray(colorId).let { array ->
        IntArray(array.length()) { array.getColor(it, Color.BLACK) }.also { array.recycle() }
    }
    private val matrix = Matrix()
    var translateXPercentage = 0f

    override fun updateDrawState(paint: TextPaint) {
        paint.style = android.graphics.Paint.Style.FILL
        val width = paint.textSize * 10
        val shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.MIRROR)
        matrix.reset()
        // The shift reaches twice the width at 100. With textSize 40 the width is 400, and 100
        // shifts by 800, which is exactly one mirror period. So 0 and 100 draw alike, and a
        // repeating animation loops without a jump.
        matrix.setTranslate(width * translateXPercentage / 100f * 2, 0f)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
    }

    companion object {
        @JvmField
        val ANIMATED_COLOR_SPAN_FLOAT_PROPERTY: Property<GradientColorSpan, Float> =
            object : Property<GradientColorSpan, Float>(Float::class.java, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY") {
                override fun set(span: GradientColorSpan, value: Float) {
                    span.translateXPercentage = value
                }

                override fun get(span: GradientColorSpan): Float = span.translateXPercentage
            }
    }
}
