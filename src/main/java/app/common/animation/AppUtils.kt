/*
 * Collects Android UI helpers for animated gift playback, karaoke lyric timing, number and time
 * formatting, animated gradient names, VIP and level badges, and a coroutine timer. Gift
 * animations are played from files kept under the local image folder. When a file is missing,
 * saveAnimationUrl downloads it and then calls loadAnimationFile again with cached set to true,
 * and a failed download finishes through the same completion callback. Lyric data moves from
 * LyricLines through splitTooLongLine into shorter sentences, or through
 * convertLyricsInObjectToRKL into timed LyricLine objects. The object holds shared state: one
 * coroutine scope, one PrettyTime formatter and a weak map of animators keyed by TextView.
 */
package app.common.animation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.R
import app.constants.UserRoles
import app.di.AppComponentHolder
import app.media.player.GradientColorSpan
import app.model.Comment
import app.model.LevelRange
import app.model.LyricLine
import app.model.LyricLines
import app.model.LyricSentence
import app.model.LyricWord
import app.model.TimedText
import app.net.karaoke.rpc.view.VipUserViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.ocpsoft.prettytime.PrettyTime
import oupson.apng.decoder.ApngDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

object AppUtils {

    /**
     * Polls every 100 ms on the main looper by reposting itself until the drawable's current frame
     * is its last frame, then hides the view, clears its background, runs the callback and only
     * then clears the image. It keeps reposting for as long as the last frame is not showing. A
     * thrown exception is logged and ends the polling without running the callback.
     */
    fun checkIfAnimationDone(
        drawable: AnimationDrawable,
        view: ImageView,
        loadAnimationDone: () -> Unit
    ) {
        //Check if the last frame has been reached with the current frame
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // The frame comparison is by reference, so it matches only when getFrame returns
                // the same Drawable object that is currently shown.
                if (drawable.current != drawable.getFrame(drawable.numberOfFrames - 1)) {
                    checkIfAnimationDone(drawable,view,loadAnimationDone)
                } else {
                    //Last frame has been reached, hide the view
                    view.visibility = View.GONE
                    view.background = null
                    loadAnimationDone.invoke()
                    view.setImageResource(0)
                }
            } catch (e: Exception){
                Log.d("checkError", "checkIfAnimationDone ${e.message}")
            }
        },100)
    }

    /**
     * Turns each line into a LyricLine with a start, an end, a sex label and per-word start/end
     * times. Returns null when lyrics or its lines are null. Any exception while converting a
     * line, such as a null line or null words, is printed and that line is left out, while the
     * rest are still converted.
     */
    fun convertLyricsInObjectToRKL(lyrics: LyricLines?): ArrayList<LyricLine>? {
        if (lyrics?.lines == null) return null
        val timedLyric: ArrayList<LyricLine> = ArrayList()
        val lyricLines = lyrics.lines
        val size = lyricLines!!.size

        // Words of the following line, read ahead to find where the current line ends
        var nextWords: ArrayList<TimedText?>? = null
        for (i in 0 until size) {
            try {
                val lyric = LyricLine()
                // Lyric words
                val words: ArrayList<TimedText?>? = if (nextWords == null) {
                    lyricLines[i]!!.words
                } else {
                    nextWords
                }

                // The read-ahead runs before the empty-line skip below, so a skipped line still
                // advances the look-ahead. On the last line nextWords is not updated, and the
                // index check at the line end excludes it from use.
                if (i < lyricLines.size - 1) {
                    nextWords = lyricLines[i + 1]!!.words
                }

                if (words != null && words.size == 0) {
                    continue
                }
                // Null maps to "both", and "b", "f" and "m" map to both, female and male. Any
                // other value leaves lyric.sex at whatever LyricLine holds by default.
                val timedSex: String? = lyricLines[i]!!.sex
                if (timedSex == null) {
                    lyric.sex = "both"
                } else {
                    if ("b" == timedSex) {
                        lyric.sex = "both"
                    }

                    if ("f" == timedSex) {
                        lyric.sex = "female"
                    }
                    if ("m" == timedSex) {
                        lyric.sex = "male"
                    }
                }

                lyric.start = words!![0]!!.startTime
                // Despite its name, this is the start time of the last word, which is the latest
                // time the line itself records.
                val lastWordEnd = words[words.size - 1]!!.startTime!!
                val nextLyricStart = nextWords?.firstOrNull()?.startTime
                // A line ends at the next line's first start time when that start comes less than
                // 2 units after the last word's start, and otherwise 2 units after the last word's
                // start. Example: last word at 10.0 and next line at 11.5 gives an end of 11.5;
                // next line at 15.0 gives an end of 12.0. The last line always gets lastWordEnd +
                // 2.
                lyric.end = if (i < lyricLines.size - 1 && nextLyricStart != null) {
                    if ((nextLyricStart - lastWordEnd < 2.0f)) {
                        nextLyricStart
                    } else {
                        lastWordEnd + 2
                    }
                } else {
                    lastWordEnd + 2
                }


                val lyricWords = java.util.ArrayList<LyricWord>()
                for (wordIndex in words.indices) {
                    val lyricWord = LyricWord()
                    // Each word ends where the following word starts, and the final word ends at
                    // the line's end, so the words cover the line with no gaps.
                    lyricWord.end = if (wordIndex == words.size - 1) {
                        lyric.end
                    } else {
                        words[wordIndex + 1]!!.startTime
                    }
                    lyricWord.start = words[wordIndex]!!.startTime
                    lyricWord.text = words[wordIndex]!!.text
                    lyricWords.add(lyricWord)
                }
                lyric.line = lyricWords
                timedLyric.add(lyric)
            } catch (e: Exception){
                e.printStackTrace()
            }
        }

        return timedLyric

    }

    /**
     * Formats as mm:ss with minutes taken modulo 60, so hours are dropped. Example: 125000 gives
     * "02:05", and 3725000 also gives "02:05". Each field is zero-padded to two digits.
     */
    fun convertMilisecond2String(milliseconds: Int): String {
        val second = (milliseconds / 1000) % 60
        val minute = (milliseconds / (1000 * 60)) % 60
        var secondStr = ""
        var minuteStr = ""
        if (minute < 10) {
            minuteStr = "0$minute"
        } else {
            minuteStr = "" + minute
        }
        if (second < 10) {
            secondStr = "0$second"
        } else {
            secondStr = "" + second
        }
        return "$minuteStr:$secondStr"
    }

    /**
     * Counts down from now to timeFuture. Minutes are not wrapped at 60, so 125 minutes gives
     * "125:00". A time already past makes both fields negative, and each is clamped to 0, which
     * gives "00:00". Example: 95 seconds ahead gives minute 1 and second 35, shown as "01:35".
     */
    fun convertMilisecond2StringWithDuration(timeFuture: Long): String {
        val totalSeconds = ((timeFuture - Date().time) / 1000).toInt()
        val minute = (totalSeconds / 60).takeIf { it > 0 } ?: 0
        val second = (totalSeconds - minute * 60).takeIf { it > 0 } ?: 0
        var secondStr = ""
        var minuteStr = ""
        minuteStr = if (minute < 10) {
            "0$minute"
        } else {
            "" + minute
        }
        secondStr = if (second < 10) {
            "0$second"
        } else {
            "" + second
        }
        return "$minuteStr:$secondStr"
    }


    /**
     * Uses the pattern 24-hour time, then day/month with no year, in the device's default time
     * zone and locale. A new SimpleDateFormat is built on each call.
     */
    fun convertTimestamp2DateTime(timestamp: Long): String {
        return SimpleDateFormat(
            "HH:mm dd/MM", Locale.getDefault()
        ).format(Date(timestamp))
    }


    /**
     * A SupervisorJob means one failing timer coroutine does not cancel the others launched in
     * this scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * One shared formatter that produces relative "time ago" phrases in the "vi" locale.
     */
    private  val prettyTime = PrettyTime(Locale("vi"))

    /**
     * Keys are TextViews, so renderNameComment can find and cancel the animator it started earlier
     * on the same view before starting a new one.
     */
    private val nameCommentAnimators = WeakHashMap<TextView, ObjectAnimator>()


    fun createTimeAgo(addTime: Date): String? {
        return prettyTime.format(addTime)
    }

    /**
     * The file is written as id.fileType in RecordingFiles.getImageFolder(), so a later
     * checkAnimationExist/getPathAnimation call with the same name finds it. Work runs on the io
     * scheduler, and the callbacks run on the main thread. The subscription is not kept, so the
     * download cannot be disposed from here.
     */
    @SuppressLint("CheckResult")
    private fun saveAnimationUrl(id:String,url:String,fileType:String,saveAnimationFailed:()->Unit,saveAnimationDone:()->Unit){
        // The block returns false after a caught failure, so saveAnimationDone runs only when the
        // download succeeded, and saveAnimationFailed otherwise.
        Observable.fromCallable {
            var file: File? = null
            try {
                val u: URL = URL(url)
                val c: URLConnection = FirebasePerfUrlConnection.instrument(u.openConnection()) as URLConnection

                // Asking for identity encoding requests the body as stored rather than compressed.
                c.setRequestProperty("Accept-Encoding", "identity")

                c.connect()

                val inputStream = BufferedInputStream(FirebasePerfUrlConnection.openStream(u))
               val mCurrentFile = id+"."+fileType
            val data = ByteArray(1024)
            var count: Int


                // file is assigned before writing starts, so the catch block can delete a partly
                // written file.
                file = File(RecordingFiles.getImageFolder(), mCurrentFile)

                inputStream.use {
                    FileOutputStream(file).use { fos ->
                        while ((inputStream.read(data).also { count = it }) != -1) {
                            fos.write(data, 0, count)
                        }

                        fos.flush()
                    }
                }
                true
            }catch (e: Exception) {
                Log.d("checkError", "showIntoAnimation ${e.message}")
                file?.delete()
                false
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { saved ->
            if (saved) saveAnimationDone.invoke() else saveAnimationFailed.invoke()
        }
    }

    /**
     * Divides by 1000 until the value is below 1000 and appends a unit letter for each division.
     * Example: 1234567 becomes 1234.567, then 1.234567 with two divisions, shown as "1.2M". Values
     * below 1000 get no unit, so 999 gives "999". The "###.#" pattern keeps at most one decimal,
     * and the decimal separator follows the default locale.
     */
    fun pretty(number: Double): String {
        var d = number
        var numDiv: Int
        val format = DecimalFormat("###.#")
        numDiv = 0
        while (d >= 1000) {
            d /= 1000.0
            numDiv += 1
        }
        return try {
            format.format(d) + getUnit(numDiv)
        } catch (e: Exception) {
            format.format(0L) + getUnit(0)
        }
    }

    /**
     * Maps the number of thousand-divisions to a suffix. Counts of 7 or more all share "Z".
     */
    private fun getUnit(count: Int): String {
        return when (count) {
            0 -> ""
            1 -> "K"
            2 -> "M"
            3 -> "G"
            4 -> "T"
            5 -> "P"
            6 -> "E"
            else -> "Z"
        }
    }

    /**
     * Picks the power of a thousand from the floor of log10 and shows about three significant
     * digits. Example: 1234 gives value 3 and base 1, and "#0" of 1.234 is "1" (one digit), so it
     * shows "1.23K". 12345 shows "12.3K" and 123456 shows "123K". Below 1000 it shows a grouped
     * whole number. For 0, log10 is negative infinity, and for negatives it is NaN. Both fail the
     * value >= 3 test and go to the plain format.
     */
    fun prettyCount(number: Number): String {
        val suffix = charArrayOf(' ', 'K', 'M', 'B', 'T', 'P', 'E')
        val numValue = number.toLong()
        val value = Math.floor(Math.log10(numValue.toDouble())).toInt()
        val base = value / 3
        // base is at least 1 here, so the space at suffix[0] is never appended. The largest Long
        // has 19 digits, which gives base 6 ('E'), so every Long stays inside the array.
        return if (value >= 3 && base < suffix.size) {
            val doubleValue1 = numValue / 10.0.pow((base * 3).toDouble())
            val decimalFormat = DecimalFormat("#0.0")
            val doubleValue = numValue / 10.0.pow((base * 3).toDouble())
            val numberString1 = decimalFormat.format(doubleValue1)
            val decimalFormat1 = DecimalFormat("#0")
            val decimalFormat2 = DecimalFormat("#0.00")
            val numberString = decimalFormat1.format(doubleValue)
            val numberString2 = decimalFormat2.format(doubleValue)
            (if (numberString.length == 1) {
                numberString2 + suffix[base]
            } else if (numberString.length == 2) {
                numberString1 + suffix[base]
            } else {
                numberString + suffix[base]
            })
        } else {
            DecimalFormat("#,##0").format(numValue)
        }
    }

    /**
     * Copies lines whose total word text length fits maxLength unchanged. Longer lines are broken
     * into several LyricSentence pieces that keep the line's sex. A null line makes the whole
     * result null, and lines with null words count as length 0 and are copied as they are.
     */
    fun splitTooLongLine(lyrics: LyricLines?, maxLength: Int): LyricLines? {
        if (lyrics?.lines == null) return null
        val resultLines = lyrics.lines
        val result = LyricLines()
        result.lines = ArrayList()
        for (line in resultLines!!) {
            if (line == null) return null
            val length: Int = if (line.words != null) line.words!!
                .sumOf { it.text.length } else 0
            if (length > maxLength) {
                // Example: length 50 with maxLength 20 gives 2.5 + 0.5 = 3.0, which rounds to 3
                // groups. Each group then aims for 50 / 3 ≈ 16.67, rounded to 17 characters.
                val numOfGroup =
                    ((length.toFloat() / maxLength) + roundingNumber).roundToInt()
                val maxGroupLength =
                    (length.toFloat() / numOfGroup).roundToLong()
                var currentLength = 0
                var timedLine = LyricSentence()
                timedLine.words = ArrayList()
                timedLine.sex = line.sex
                for (i in line.words!!.indices) {
                    val word = line.words!![i]
                    currentLength += word.text.length
                    // The last word always closes the current piece, so every word ends up in
                    // exactly one piece.
                    if (i == line.words!!.size - 1) {
                        // Last
                        timedLine.words!!.add(word)
                        result.lines!!.add(timedLine)
                    } else if (currentLength >= maxGroupLength && (word.text.endsWith(" ")
                                || line.words!![i + 1].text.startsWith(" "))
                    ) {
                        // Start new line
                        timedLine.words!!.add(word)
                        result.lines!!.add(timedLine)
                        timedLine = LyricSentence()
                        timedLine.sex = line.sex
                        timedLine.words = ArrayList()
                        currentLength = 0
                    } else {
                        // Add to current line
                        timedLine.words!!.add(word)
                    }
                }
            } else {
                result.lines!!.add(line)
            }
        }
        return result
    }

    /**
     * Added before rounding the group count in splitTooLongLine.
     */
    private const val roundingNumber = 0.5

    /**
     * Treats both an active call and a ringing phone as a call in progress, judged only from the
     * audio mode.
     */
    fun isIncomingCall(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return if (audioManager.mode == AudioManager.MODE_IN_CALL
            || audioManager.mode == AudioManager.MODE_RINGTONE
        ) {
            true
        } else false
    }

    /**
     * Decodes the SVGA asset and shows it in viewSvga. When decoding reports an error, it hides
     * viewSvga and plays the Lottie view instead. The parse callback can run after this method
     * returns, so the catch covers only exceptions thrown while starting the decode.
     */
    fun showRipple(
        context: Context,
        item: String,
        viewSvga: SVGAImageView,
        viewLottie: LottieAnimationView
    ) {
        val parser = SVGAParser(context)
        try {
        parser.decodeFromAssets(item, object : SVGAParser.ParseCompletion {
            override fun onError() {
                viewSvga.visibility = View.GONE
                viewLottie.visibility = View.VISIBLE
                viewLottie.playAnimation()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                viewLottie.visibility = View.GONE
                viewSvga.visibility = View.VISIBLE
                viewSvga.setVideoItem(videoItem)
                viewSvga.startAnimation()
            }
        })
        }
       catch (e: Exception) {
           e.printStackTrace()
       }
    }


    /**
     * Loads the asset into viewSvga without starting it. Both views stay hidden whether decoding
     * succeeds or fails.
     */
    fun showRippleMc(
        context: Context,
        item: String,
        viewSvga: SVGAImageView,
        viewLottie: LottieAnimationView
    ) {
        val parser = SVGAParser(context)
        try {
        parser.decodeFromAssets(item, object : SVGAParser.ParseCompletion {
            override fun onError() {
                viewSvga.visibility = View.GONE
                viewLottie.visibility = View.GONE
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                viewLottie.visibility = View.GONE
                viewSvga.visibility = View.GONE
                viewSvga.setVideoItem(videoItem)
            }
        })
        }

        catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel. Example: 10 dp at
     * density 2.75 gives 27.5 + 0.5, which is 28 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Returns the display size in pixels as x = width and y = height.
     */
    fun getSize(context: Activity): Point {
        val display = Point()
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics)
        // Indexed assignment calls Point.set(x, y), so this stores the width in x and the height
        // in y.
        display[metrics.widthPixels] = metrics.heightPixels
        return display
    }

    /**
     * Plays a gift animation picked by the URL's extension: svga, webp or png. With cached true it
     * plays from the local file, or downloads it first and calls itself again. With cached false
     * it plays straight from the URL.
     */
    fun loadAnimationFile(mContext: Context,
                          idGift:String,
                          urlImage: String,
                          viewWebpPng:ImageView,
                          viewSvga:SVGAImageView,
                          cached:Boolean,
                          loadAnimationDone:()->Unit){
        Log.d("checkLink", "id gift $idGift $urlImage")
        if(cached){
            // Spaces are removed so the id can be used as the local file name.
            val id = idGift.replace(" ","")

            // The three extension checks are separate ifs, but a URL has only one extension, so at
            // most one of them runs.
            if (getMimeType(
                    urlImage,
                    "svga"
                )) {

                viewWebpPng.visibility = View.GONE

                if(RecordingFiles.checkAnimationExist("$id.svga")){
                    val parser = SVGAParser(mContext)

                    val path = RecordingFiles.getPathAnimation("$id.svga")


                    // The stream is closed in both parse callbacks rather than with use, because
                    // decoding finishes asynchronously.
                    val svgaStream = FileInputStream(path)
                    parser.decodeFromInputStream(
                        svgaStream,
                        "",
                        object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                svgaStream.close()
                                viewSvga.visibility = View.VISIBLE
                                val drawable = SVGADrawable(videoItem)
                                viewSvga.setImageDrawable(drawable)
                                // Plays once, so onFinished fires after a single pass and hides
                                // the view before reporting completion.
                                viewSvga.setLoops(1)
                                viewSvga.callback = object : SVGACallback {
                                    override fun onPause() {
                                    }

                                    override fun onFinished() {
                                        viewSvga.visibility = View.GONE
                                        viewSvga.stopAnimation()
                                        viewSvga.clearAnimation()
                                        viewSvga.stopAnimation(true)
                                        viewSvga.callback = null
                                        loadAnimationDone()

                                    }

                                    override fun onRepeat() {}

                                    override fun onStep(
                                        frame: Int,
                                        percentage: Double
                                    ) {
                                    }
                                }
                                viewSvga.startAnimation()
                            }

                            override fun onError() {
                                svgaStream.close()
                            }
                        })
                }else{
                    // A failed download reports completion through loadAnimationDone. A successful
                    // one calls this method again with cached set to true, and the file is then
                    // found.
                    saveAnimationUrl(id,urlImage,"svga",loadAnimationDone){
                        loadAnimationFile(mContext,idGift,urlImage,viewWebpPng,viewSvga,true,loadAnimationDone)
                    }
                }
            }
            if (getMimeType(
                    urlImage,
                    "webp"
                )) {
                viewWebpPng.background = null
                viewSvga.visibility = View.GONE
                val transformation = CenterInside()
                val webpTransformation = WebpDrawableTransformation(transformation)
                if(RecordingFiles.checkAnimationExist("$id.webp")){

                    Glide.with(mContext).load(RecordingFiles.getPathAnimation("$id.webp"))
                        .listener(object : RequestListener<Drawable> {
                            // Returning false lets Glide carry on with its default failure
                            // handling.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                viewWebpPng.visibility = View.VISIBLE
                                (resource as WebpDrawable).setLoopCount(1)

                                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                    override fun onAnimationEnd(drawable: Drawable) {
                                        super.onAnimationEnd(drawable)


                                        viewWebpPng.background = null
                                        viewWebpPng.visibility = View.GONE
                                            loadAnimationDone()
                                    }
                                })
                                // Returning false lets Glide still set the drawable into
                                // viewWebpPng.
                                return false
                            }

                        })
                        .optionalTransform(transformation)
                        .optionalTransform(WebpDrawable::class.java, webpTransformation)
                        .into(viewWebpPng)
                }else{
                    viewWebpPng.background = null

                    saveAnimationUrl(id,urlImage,"webp",loadAnimationDone){
                        loadAnimationFile(mContext,idGift,urlImage,viewWebpPng,viewSvga,true,loadAnimationDone)
                    }
                }


            }
            if (getMimeType(urlImage, "png")) {

                viewWebpPng.visibility = View.GONE
                viewWebpPng.background = null
                viewWebpPng.setImageResource(0)
                viewSvga.visibility = View.GONE

                // Set only when the local file exists. The sizing block below therefore runs only
                // for a png already on disk, and it sets the layout while the decode is still in
                // progress.
                var fileUri:Uri? =null
                if(RecordingFiles.checkAnimationExist("$id.png")){

                    val path = RecordingFiles.getPathAnimation("$id.png")

                    val f = File(path)

                    ApngDecoder.decodeApngAsyncInto(
                        mContext,
                        Uri.fromFile(f).also {
                            fileUri = it
                        },
                        viewWebpPng,
                        object : ApngDecoder.Callback {
                            override fun onSuccess(drawable: Drawable) {

                                viewWebpPng.background = null
                                viewWebpPng.visibility = View.VISIBLE

                                // An animated png is polled until its last frame before completion
                                // is reported. A static result completes at once.
                                if (drawable is AnimationDrawable) {
                                    checkIfAnimationDone(drawable, viewWebpPng,loadAnimationDone)
                                } else {
                                    loadAnimationDone()
                                }
                            }

                            override fun onError(error: Exception) {

                                viewWebpPng.visibility = View.GONE
                                viewWebpPng.background = null
                                loadAnimationDone()
                                viewWebpPng.setImageResource(0)

                            }
                        })
                }else{
                    saveAnimationUrl(id,urlImage,"png",loadAnimationDone){
                        loadAnimationFile(mContext,idGift,urlImage,viewWebpPng,viewSvga,true,loadAnimationDone)
                    }
                }

                fileUri?.let { uri ->
                    val factory = BitmapFactory.Options()
                    // Reads only the image bounds, without decoding pixels.
                    factory.inJustDecodeBounds = true
                    val imageStream  = mContext.contentResolver.openInputStream(uri)
                    imageStream.use { BitmapFactory.decodeStream(it, null, factory) }

                    val height = factory.outHeight
                    val width  = factory.outWidth

                    // Scale the image to the screen width, keeping its aspect ratio
                    val imageHeight  = height*getSize(mContext as ChatRoomActivity).x/width
                    val params = RelativeLayout.LayoutParams(getSize(mContext).x,imageHeight)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    viewWebpPng.layoutParams = params
                }


            }

        }else{



            // This branch streams SVGA straight from the URL and loads webp/png through Glide with
            // full disk caching. It does not call loadAnimationDone.
            if (getMimeType(
                    urlImage,
                    "svga"
                )) {
                viewWebpPng.visibility = View.GONE
                viewSvga.visibility = View.VISIBLE
                val parser = SVGAParser(mContext)
                parser.decodeFromURL(URL(urlImage), object : SVGAParser.ParseCompletion {
                    override fun onError() {}
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        viewSvga.setVideoItem(videoItem)
                        viewSvga.startAnimation()
                    }
                })
            }
            if (getMimeType(
                    urlImage,
                    "webp"
                ) || getMimeType(urlImage, "png")) {
                viewWebpPng.visibility = View.VISIBLE
                viewSvga.visibility = View.GONE

                val requestOptions = RequestOptions()
                Glide.with(mContext).load(urlImage)
                    .apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(viewWebpPng)
            }
        }
    }

    /**
     * Puts an animated GradientColorSpan over the "userName:" prefix inside message, which
     * spannableString is expected to contain. The span's property runs from 0 to 100 over three
     * minutes and repeats forever, and each update reassigns the text so the span is redrawn.
     */
    fun renderNameComment(
        context: Context,
        message: String,
        comment:Comment,
        spannableString: SpannableStringBuilder,
        nameUser: TextView,
        colorId: Int
    ) {
        val spannablePart: GradientColorSpan = GradientColorSpan(
            context,
            colorId
        )

        val findString: String = comment.userName+":"
        // The false argument makes this search case-sensitive.
        val startIndex: Int = message.indexOf(findString, 0, false).toInt()

        val endIndex: Int = startIndex + findString.length
        spannableString.setSpan(spannablePart, startIndex, endIndex, 0)
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            spannablePart,
            GradientColorSpan.ANIMATED_COLOR_SPAN_FLOAT_PROPERTY,
            0.0F, 100.0F
        )
        animator.setEvaluator(FloatEvaluator())
        animator.addUpdateListener {
            nameUser.text = spannableString
        }
        animator.interpolator = LinearInterpolator()
        animator.duration = (60 * 1000 * 3).toLong()

        // Repeat forever
        animator.repeatCount = -1
        // put returns the animator stored earlier for this TextView. Cancelling it leaves only one
        // gradient animator running on a reused view.
        nameCommentAnimators.put(nameUser, animator)?.cancel()
        animator.start()
    }

    /**
     * Shows the VIP icon for VIP levels 2–8 and hides it for any other level or when vipInfo is
     * null. It then picks a level background from listBgLevel.
     */
    fun showLevelVip(
        mContext: Context,
        showLevelVipInvoke: VipUserViewHolder,
        listBgLevel: ArrayList<LevelRange>
    ) {
        //show Ic_vip
        val requestOptions = RequestOptions()
        if (showLevelVipInvoke.user != null && showLevelVipInvoke.user!!.vipInfo != null) {
            showLevelVipInvoke.icVip.visibility = View.VISIBLE
            val builder = when (showLevelVipInvoke.user!!.vipInfo!!.vipLevel) {
                2 -> {
                    Glide.with(mContext)
                        .load(R.drawable.ic_vip_2)
                }
                3 -> {
                    Glide.with(mContext)
                        .load(R.drawable.ic_vip_3)
                }
                4 -> {
                    Glide.with(mContext)
                        .load(R.drawable.ic_vip_4)
                }
                5 -> {
                    Glide.with(mContext)
                        .load(R.drawable.ic_vip_5)
                }
                6 -> {
                    Glide.with(mContext)
                        .load(R.drawable.ic_vip_6)
                }
                7 -> {
                    Glide.with(mContext)
                        .load(R.drawable.ic_vip_7)
                }
                8 -> {
                    Glide.with(mContext)
                        .load(R.drawable.ic_vip_8)
                }
                else -> null
            }
            if (builder != null) {
                builder.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(showLevelVipInvoke.icVip)
            } else {
                showLevelVipInvoke.icVip.visibility = View.GONE
            }
        } else {
            showLevelVipInvoke.icVip.visibility = View.GONE
        }
        //show listBgLevel
        if (showLevelVipInvoke.user != null && showLevelVipInvoke.user!!.level != null) {
            // The loop does not stop at the first match, so the last matching item wins. If
            // nothing matches, both level layouts keep their earlier visibility. Example: level 25
            // in a 20–29 range shows lnLessUser with "Lv25".
            for (item in listBgLevel) {
                if (item.minLevel!!.toInt() <= showLevelVipInvoke.user!!.level!!
                        .toLong() && showLevelVipInvoke.user!!.level!!
                        .toLong() <= item.maxLevel!!.toInt()
                ) {
                    // Ranges ending at or below 39 use the small layout with an "Lv" prefix.
                    // Higher ranges use the large layout with the bare number.
                    if (item.maxLevel!!.toInt() <= 39) {
                        showLevelVipInvoke.lnLessUser.background = mContext
                            .getDrawable(item.bgLevel!!.toInt())
                        showLevelVipInvoke.lessLevel.text =
                            "Lv" + showLevelVipInvoke.user!!.level
                        showLevelVipInvoke.lnLessUser.visibility = View.VISIBLE
                        showLevelVipInvoke.lnMoreUser.visibility = View.GONE
                    } else {
                        showLevelVipInvoke.lnMoreUser.background = mContext
                            .getDrawable(item.bgLevel!!.toInt())
                        showLevelVipInvoke.moreLevel.text =
                            showLevelVipInvoke.user!!.level.toString()
                        showLevelVipInvoke.lnLessUser.visibility = View.GONE
                        showLevelVipInvoke.lnMoreUser.visibility = View.VISIBLE
                    }
                }
                // Any level of 190 or above also takes the background of the item whose minLevel
                // is 190, even when no item's maxLevel covers that level.
                if (showLevelVipInvoke.user!!.level!!
                        .toLong() >= 190 && item.minLevel != null && item.minLevel!!.toInt() == 190
                ) {
                    showLevelVipInvoke.lnMoreUser.background = mContext
                        .getDrawable(item.bgLevel!!.toInt())
                    showLevelVipInvoke.moreLevel.text =
                        showLevelVipInvoke.user!!.level.toString()
                    showLevelVipInvoke.lnLessUser.visibility = View.GONE
                    showLevelVipInvoke.lnMoreUser.visibility = View.VISIBLE
                }
            }
        } else {
            showLevelVipInvoke.lnLessUser.visibility = View.GONE
            showLevelVipInvoke.lnMoreUser.visibility = View.GONE
        }
    }

    /**
     * Matches only when the URL's extension equals type exactly, so the check is case-sensitive.
     * getFileExtensionFromUrl drops any query or fragment, so a name ending in ".svga?v=2" still
     * matches "svga". A URL with no extension yields an empty string and matches nothing.
     */
    private fun getMimeType(filename: String, type: String?): Boolean {
        val extension: String = MimeTypeMap.getFileExtensionFromUrl(filename)
        val compare: Int = extension.compareTo(type!!)
        return compare == 0
    }

    /**
     * Applies the same endless three-minute gradient as renderNameComment, but the animator is not
     * stored in nameCommentAnimators. An animator started earlier on the same view is therefore
     * not cancelled here.
     */
    fun showNameGradient(
        context: Context,
        name: String,
        myname: TextView,
        idColor: Int
    ) {
        val spannablePart: GradientColorSpan = GradientColorSpan(
            context,
            idColor
        )

        val spannableString: SpannableStringBuilder = SpannableStringBuilder(name)
        val findString: String = name.lowercase(Locale.getDefault())

        // The string is searched for its own lowercase form, so the index is 0 and the span covers
        // the whole name.
        val startIndex: Int = name.lowercase(Locale.getDefault()).indexOf(findString, 0, false)

        val endIndex: Int = startIndex + findString.length
        spannableString.setSpan(spannablePart, startIndex, endIndex, 0)
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            spannablePart,
            GradientColorSpan.ANIMATED_COLOR_SPAN_FLOAT_PROPERTY,
            0.0F, 100.0F
        )
        animator.setEvaluator(FloatEvaluator())
        animator.addUpdateListener {
            myname.setText(spannableString)
        }
        animator.interpolator = LinearInterpolator()
        animator.duration = (60 * 1000 * 3).toLong()

        // Repeat forever
        animator.repeatCount = -1
        animator.start()
    }

    /**
     * Returns the launched Job, and cancelling it is the only way to stop a repeating timer. After
     * delayMillis, actionIO runs on the IO dispatcher and actionMain is posted to Main without
     * waiting for it. A repeatMillis above 0 repeats this forever, with each delay starting after
     * actionIO returns. Example: 1000 and 5000 first run at about 1 s, then every 5 s plus the
     * time actionIO takes.
     */
    fun startCoroutineTimer(
        delayMillis: Long = 0, repeatMillis: Long = 0,
        actionIO: () -> Unit, actionMain: () -> Unit
    ) =
        scope.launch(Dispatchers.IO) {
            delay(delayMillis)
            if (repeatMillis > 0) {
                while (true) {
                    actionIO()
                    scope.launch(Dispatchers.Main) {
                        actionMain()
                    }
                    delay(repeatMillis)
                }
            } else {
                actionIO()
                scope.launch(Dispatchers.Main) {
                    actionMain()
                }
            }
        }

    /**
     * Every role other than UserRoles.USER counts as a tester.
     */
    fun isTester() : Boolean {
        val spUtils = AppComponentHolder.appComponent.spUtils
        return spUtils.roleUser != UserRoles.USER
    }
}
