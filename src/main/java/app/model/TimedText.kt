/*
 * Serializable text with a start time, parsed from stringTime until explicitly set.
 */
package app.model

import app.common.animation.LyricsConverter
import java.io.Serializable

class TimedText : Serializable {

    private var startTimeValue: Float? = null
    var startTime: Float?
        get() = startTimeValue ?: LyricsConverter.convertTimeFromTextToNumber(stringTime)
        set(value) {
            startTimeValue = value
            // Keeps stringTime in step via the getter: setting 1.5f stores "1.5".
            stringTime = startTime.toString()
        }
    var stringTime: String = ""

    var text: String = ""
}
