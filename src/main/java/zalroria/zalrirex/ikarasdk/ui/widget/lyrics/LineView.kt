/*
 * Lays out a singer label, hidden until a setShow call, above the lyric text. The text is redrawn
 * as a spannable whenever its text, colours or progress change. setFullText resets progress to 0,
 * so a new line starts unsung.
 */
package zalroria.zalrirex.ikarasdk.ui.widget.lyrics

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One lyric row of LyricsAdapter: a label with the singer(s) of the line above the line's text.
 * The text is drawn in colour 1; the part already sung (setProgress) in colour 2.
 */
class LineView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : LinearLayout(context, attr) {
    private val label = TextView(context)
    private val text = TextView(context)
    private var fullText = ""
    private var color1 = Color.WHITE
    private var color2 = Color.WHITE
    private var progress = 0f

    init {
        orientation = VERTICAL
        label.visibility = View.GONE
        addView(label)
        addView(text)
    }

    fun setFontSize(size: Int) {
        // Sizes of zero or less are ignored and keep the current size.
        if (size > 0) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    fun setFullText(value: String) {
        fullText = value
        progress = 0f
        draw()
    }

    fun setTextColor1(color: Int) {
        color1 = color
        draw()
    }

    fun setTextColor2(color: Int) {
        color2 = color
        draw()
    }

    /** fraction (0 to 1) of the line already sung. */
    fun setProgress(fraction: Float) {
        progress = fraction.coerceIn(0f, 1f)
        draw()
    }

    fun setShowMale(owner: String?) = showLabel(owner ?: "♂")

    fun setShowFemale(owner: String?) = showLabel(owner ?: "♀")

    fun setShowDuet(owner1: String?, owner2: String?) =
        showLabel(if (owner1 == null && owner2 == null) "♂♀" else "${owner1.orEmpty()} & ${owner2.orEmpty()}")

    fun hideMale() = hideLabel()

    fun hideFemale() = hideLabel()

    fun hideDuet() = hideLabel()

    private fun showLabel(value: String) {
        label.text = value
        label.visibility = View.VISIBLE
    }

    private fun hideLabel() {
        label.visibility = View.GONE
    }

    /**
     * Every call rebuilds the whole text from fullText, and the label follows colour 1.
     */
    private fun draw() {
        val spannable = SpannableString(fullText)
        spannable.setSpan(ForegroundColorSpan(color1), 0, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Sung characters round down, so a 5-character line at progress 0.5 gets 2 in colour 2.
        // The second span, set after the first, draws over it for those characters.
        val sung = (fullText.length * progress).toInt()
        if (sung > 0) spannable.setSpan(ForegroundColorSpan(color2), 0, sung, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.text = spannable
        label.setTextColor(color1)
    }
}
