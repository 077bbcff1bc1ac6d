/*
 * Opens a recording screen from a JSON request passed in the launch extras. onCreate deserializes
 * the request and picks the song: from the duet's recording when the performance type is "DUET",
 * otherwise from the request itself. It then stores link, device and language values in the shared
 * spUtils store and applies the request's app language to the resources. Only after that does it
 * inflate the layout and set the recording nav graph, whose start destination depends on the
 * stored language value. A request that is missing or fails to parse shows a message and closes
 * the screen.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.record

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.res.AnimationIds
import app.res.NavGraphIds
import app.res.ViewIds
import app.constants.JsonKeys
import app.model.ClientInfo
import app.model.Recording
import app.model.RecordingRequest
import app.model.Song
import app.model.User
import app.ui.binding.ActivityRecordBinding
import app.di.AppComponentHolder
import app.inject.fragment.InjectingFragment
import app.common.animation.DisplayUtils
import co.zalrirex.stream.GsonUtils
import java.util.Locale

class RecordActivity : InjectingFragment() {

    lateinit var song: Song
    lateinit var user: User
    private lateinit var binding: ActivityRecordBinding
    lateinit var deviceInfo: ClientInfo
    var recordingIDLocal: Long = 0
    var theVoiceId: Long = 0
    var recording: Recording? = null
    var openToRecord: RecordingRequest? = null
    var performanceType: String? = null
    private var spUtils = AppComponentHolder.appComponent.spUtils
    /**
     * Copies the device and language fields from openToRecord into spUtils and switches the
     * default locale and resource configuration to the request's app language. Every access uses
     * !!, so this must run only after openToRecord has been set.
     */
    private fun getDeviceInfo() {
        deviceInfo = openToRecord!!.deviceInfo
        spUtils.version = openToRecord!!.version
        spUtils.deviceId = openToRecord!!.deviceInfo.userId
        spUtils.platform = openToRecord!!.deviceInfo.platform
        spUtils.packageName = openToRecord!!.deviceInfo.packageName
        spUtils.language = openToRecord!!.deviceInfo.language
        val configuration = resources.configuration
        val myLocale = Locale(openToRecord!!.appLanguage)
        spUtils.localeString = openToRecord!!.appLanguage
        Locale.setDefault(myLocale)
        configuration.setLocale(myLocale)
        resources.configuration.locale = myLocale
        // The context that createConfigurationContext returns is not kept, so the
        // updateConfiguration call below is what changes these resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration)
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)

    }

    /**
     * Adds an exit animation to the close, so every finish path animates out, including the
     * missing-data branch.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimationIds.nothing, AnimationIds.right_to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras!!
        val data = extras.getString(JsonKeys.RECORD_JSON)
        performanceType = extras.getString(JsonKeys.PERFORMANCE_TYPE)
        openToRecord =
            GsonUtils.deserialize(data, RecordingRequest::class.java)
        if (openToRecord != null) {
            user = openToRecord!!.user
            song = if (performanceType == "DUET") {
                recording = openToRecord!!.recording
                openToRecord!!.recording.song
            } else {
                openToRecord!!.song
            }
            val yDirectLink = openToRecord!!.getYtDirectLink
            if (yDirectLink != null) {
                spUtils.yDirectLink = yDirectLink
                spUtils.yPatternRequest = openToRecord!!.yTPatternRequests

            }
            // recordingIDLocal is always converted from the request, while theVoiceId keeps its
            // previous value, 0 by default, when the request has none.
            recordingIDLocal = openToRecord!!.recordingIDLocal.toLong()
            val theVoiceId = openToRecord?.theVoiceId
            if (theVoiceId != null) {
                this.theVoiceId = theVoiceId.toLong()
            }
            // Settings and locale are applied before inflation so that the inflated views pick up
            // the request's language.
            getDeviceInfo()
            AppComponentHolder.appComponent.inject(this)
            binding = ActivityRecordBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val navHostFragment =
                supportFragmentManager.findFragmentById(ViewIds.nav_main) as NavHostFragment
            val navController = navHostFragment.navController
            val inflater = navController.navInflater
            val navGraph =
                inflater.inflate(NavGraphIds.record_graph)
            // Known languages get their own start screen; others keep the graph's default
            when (spUtils.language) {
                "vi" -> {
                    // For "vi" the song's videoId is cleared before the lyric screen is made the
                    // start destination.
                    song.videoId = null
                    navGraph.setStartDestination(ViewIds.recordWithLyricFragment)
                }
                "tl.okara" -> navGraph.setStartDestination(ViewIds.recordWithGpuvFragment)
                "lo.okara" -> navGraph.setStartDestination(ViewIds.recordWithGpuvFragment)
                "en.yokara" -> navGraph.setStartDestination(ViewIds.recordWithBrarelioFragment)
            }
            // The graph is assigned only after its start destination is chosen, because assigning
            // it navigates to that start destination.
            navController.graph = navGraph
        } else {
            DisplayUtils.displayMessage(this, "Data bị thiếu")
            finish()
        }
    }
}
