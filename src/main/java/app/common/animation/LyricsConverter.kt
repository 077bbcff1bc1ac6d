package app.common.animation

import app.model.LyricLine
import app.model.TimedText
import app.model.LyricLines
import app.model.LyricSentence
import app.model.LyricWord
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Turns raw lyric lines into timed display lines, and splits lines that are too long for one
 * display row.
 */
object LyricsConverter {
    /**
     * Convert lyric lines to RKL lyric model with per-word timing
     * @param lyrics lyrics for convert
     * @return ArrayList<LyricLine> lyric line list, or null when lyrics or its lines are null
     */
    fun convertLyricsInObjectToRKL(lyrics: LyricLines?): ArrayList<LyricLine>? {
        var nextWords: ArrayList<TimedText>? = null
        // A failure inside one line is caught below, so only that line is dropped and conversion
        // goes on with the next.
        var lyrics = lyrics ?: return null
        if (lyrics.lines == null) return null
        var converted: ArrayList<LyricLine> = ArrayList()
        val size = lyrics.lines.size
        for (i in 0 until size) {
            try {
                // nextWords was read from this same line on the previous pass, so both sources
                // give the current line's words.
                val words = if (nextWords == null) lyrics.lines[i].words else nextWords
                if (i < lyrics.lines.size - 1) {
                    nextWords = lyrics.lines[i + 1].words
                }
                // A line whose word list is empty produces no output line.
                if (words == null || words.size != 0) {
                    var lyr: LyricLine = LyricLine()
                    // Only "b", "f" and "m" are copied. Any other non-null value leaves lyr.sex at
                    // the LyricLine default, and null becomes "b".
                    var sex: String? = lyrics.lines[i].sex
                    if (sex != null) {
                        if ("b" == sex) lyr.sex = "b"
                        if ("f" == sex) lyr.sex = "f"
                        if ("m" == sex) lyr.sex = "m"
                    } else lyr.sex = "b"
                    lyr.start = words!!.get(0).startTime
                    // Words carry only a start time, so the line's end is worked out from the last
                    // word's start.
                    val end1: Float = words.get(words.size - 1).startTime ?: 0f
                    // the next line's start is only needed when there is a next line
                    val start1: Float =
                        if (i < lyrics.lines.size - 1) nextWords?.firstOrNull()?.let { it.startTime ?: 0f }
                            ?: end1 + 2 else 0f
                    // The line ends at the next line's start if that gap is under 2s, otherwise 2s
                    // after its last word starts. With the last word at 10.0: next line at 11.5
                    // gives end 11.5, next line at 15.0 gives end 12.0. The last line always gets
                    // end1 + 2.
                    lyr.end =
                        if (i < lyrics.lines.size - 1) if (start1 - end1 < 2f) start1 else end1 + 2 else end1 + 2
                    val list = ArrayList<LyricWord>()
                    var j = 0
                    val lw = words!!.size
                    while (j < lw) {
                        val word = LyricWord()
                        // Each word lasts until the next word starts, and the final word runs to
                        // the line end.
                        word.end = if (j == words.size - 1) lyr.end else words[j + 1].startTime
                        word.start = words[j].startTime
                        word.text = words[j].text
                        list.add(word)
                        j++
                    }
                    lyr.line = list
                    converted.add(lyr)
                }
            } catch (e: Exception) {
                // The stack trace is the only sign that a line was skipped.
                e.printStackTrace()
            }
        }
        return converted
    }

    /**
     * Convert time text to time as number in seconds
     * @param timeInText time as text in format: "xx.xxx" or "xx:xx:xxx" to number in second unit
     * @return Float time as number in seconds
     */
    fun convertTimeFromTextToNumber(timeInText: String): Float {
        var time = 0f
        try {
            // "01:23:450" is read as minutes, seconds and milliseconds: 1*60 + 23 + 450/1000 =
            // 83.45. Characters other than digits and '.' are stripped from each part first.
            if (timeInText.contains(":")) {
                val units = timeInText.split(":").toTypedArray()
                var parsed = units[0].replace("[^\\d.]".toRegex(), "").toFloat() * 60
                parsed += units[1].replace("[^\\d.]".toRegex(), "").toFloat()
                time = parsed + units[2].replace("[^\\d.]".toRegex(), "").toFloat() / 1000
            } else {
                // Without ':' the text must be plain seconds such as "12.5". A
                // NumberFormatException from either branch returns 0.
                time = timeInText.toFloat()
            }
        } catch (ignored: NumberFormatException) {
        }
        return time
    }

    /**
     * Split too long sentence
     * @param lyrics sentences object list need to split
     * @param lineMaxLength max character for sentence
     * @return LyricLines lyrics with the long sentences split
     */
    fun splitTooLongLine(
        lyrics: LyricLines?,
        lineMaxLength: Int
    ): LyricLines? {
        if (lyrics == null) return null
        val lines = lyrics.lines ?: return null
        val result = LyricLines()
        result.lines = ArrayList()
        for (line in lines) {
            // A single null line makes the whole result null, not just that line.
            if (line == null) return null
            val words = line.words
            var corrugated = 0
            if (words != null) {
                for (word in words) {
                    // Length counts every character of every word, spaces included.
                    corrugated += word.text!!.length
                }
            }
            if (corrugated > lineMaxLength) {
                // Sets the part count to round(total / max + 0.5), then shares the characters
                // evenly among the parts. For 50 characters and a max of 20: 2.5 + 0.5 rounds to 3
                // parts, and 50 / 3 rounds to a target of 17.
                val partLength =
                    (corrugated.toFloat() / (corrugated.toFloat() / lineMaxLength + 0.5).roundToInt())
                        .roundToLong() // target length of each part
                var l = LyricSentence()
                l.words = ArrayList()
                l.sex = line.sex
                var countCharacters = 0
                // words is non-null here whenever lineMaxLength is non-negative, because
                // corrugated stays 0 without words.
                val size = words!!.size
                for (i in 0 until size) {
                    val w = words[i]
                    countCharacters += w.text!!.length
                    // The last word always closes the current part, so no words are lost.
                    if (i == words.size - 1) {
                        l.words.add(w)
                        result.lines.add(l)
                        continue
                    }
                    // A cut happens only at a space boundary once the target is reached. With no
                    // space nearby, a part keeps growing past the target.
                    if (countCharacters >= partLength) {
                        // cut at space
                        if (w.text!!.endsWith(" ") ||
                            words[i + 1].text!!.startsWith(" ")
                        ) { // next-word start with space
                            l.words.add(w)
                            result.lines.add(l)
                            l = LyricSentence()
                            l.sex = line.sex
                            l.words = ArrayList()
                            countCharacters = 0
                            continue
                        }
                    }
                    l.words.add(w)
                }
                // The split parts replace the original line.
                continue
            }
            // Lines within the limit are added as the same object, not copied.
            result.lines.add(line)
        }
        return result
    }
}
