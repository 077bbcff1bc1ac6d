/*
 * Opens the recording editor from a JSON request passed in the launching intent. It copies the
 * client and version details into the settings store and forces the requested app locale. It then
 * builds the edit nav graph, choosing its start fragment from the recording type and the account
 * type. Legacy audio or video types are first rewritten to their current values. If the request
 * comes back null, a message is shown and the activity closes.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.edit

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import zalroria.zalrirex.ikarasdk.R
import zalroria.zalrirex.ikarasdk.base.activity.BaseActivity
import app.constants.JsonKeys
import app.constants.RecordingTypes
import app.model.ClientInfo
import app.model.Recording
import app.model.RecordingRequest
import app.model.User
import app.ui.binding.ActivityEditBinding
import app.di.AppComponentHolder
import app.common.animation.DisplayUtils
import app.common.animation.SettingsStore
import java.util.Locale
import co.zalrirex.stream.GsonUtils

class EditActivity : BaseActivity() {
    private val spUtils: SettingsStore = AppComponentHolder.appComponent.spUtils
    lateinit var user: User
    lateinit var recording: Recording
    lateinit var deviceInfo: ClientInfo
    /**
     * Becomes true only when onCreate rewrote a legacy recording type.
     */
    var recordingMigrate = false
    private lateinit var binding: ActivityEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        var recordingRequest: RecordingRequest? = null
        // The !! throws when the intent has no extras at all; only a null result from deserialize
        // reaches the else branch that finishes the activity.
        recordingRequest = GsonUtils.deserialize(
            intent.extras!!.getString(JsonKeys.EDIT_RECORD_JSON),
            RecordingRequest::class.java
        )
        if (recordingRequest != null) {
            user = recordingRequest.user
            recording = recordingRequest.recording
            // The local ID travels beside the recording in the request, so it is copied onto the
            // recording object here.
            recording.recordingIDLocal = recordingRequest.recordingIDLocal
            deviceInfo = recordingRequest.deviceInfo
            spUtils.version = recordingRequest.version
            spUtils.deviceId = recordingRequest.deviceInfo.userId
            spUtils.platform = recordingRequest.deviceInfo.platform
            spUtils.packageName = recordingRequest.deviceInfo.packageName
            spUtils.language = recordingRequest.deviceInfo.language

            val configuration: Configuration = resources.configuration
            // The locale is applied as the default and on the resources configuration before
            // setContentView, so strings resolved during inflation use the requested language.
            val locale = Locale(recordingRequest.appLanguage)
            spUtils.localeString = recordingRequest.appLanguage
            Locale.setDefault(locale)
            configuration.setLocale(locale)
            resources.configuration.locale = locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createConfigurationContext(configuration)
            }
            resources.updateConfiguration(configuration, resources.displayMetrics)

            // The direct-link settings are overwritten only when the request carries a link;
            // otherwise the stored values stay as they were.
            if (recordingRequest.getYtDirectLink != null) {
                spUtils.yDirectLink = recordingRequest.getYtDirectLink
                spUtils.yPatternRequest = recordingRequest.yTPatternRequests
            }

            val comp = AppComponentHolder.appComponent
            // Injection runs only after the settings store has been filled from the request.
            comp.inject(this)

            binding = ActivityEditBinding.inflate(layoutInflater)
            setContentView(binding.root)

            val selectRecordingFragment: NavHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_main) as NavHostFragment
            val navController: NavController = selectRecordingFragment.navController
            val inflater: NavInflater = navController.navInflater
            val navGraph: NavGraph = inflater.inflate(R.xml.edit_graph)
            // Convert legacy recording types to their current values
            if (recording.recordingType == RecordingTypes.AUDIO_RECORDING_OLD) {
                recordingMigrate = true
                recording.recordingType = RecordingTypes.AUDIO_RECORDING
            } else if (recording.recordingType == RecordingTypes.VIDEO_RECORDING_OLD) {
                recordingMigrate = true
                recording.recordingType = RecordingTypes.VIDEO_RECORDING
            }
            // A VIDEO_RECORDING whose account type is exactly "VIP" starts at
            // editForVideoVipFragment, and any other video starts at editForVideoFragment. Every
            // non-video type, including migrated audio, picks editForVipFragment or
            // editForNormalFragment by the same check.
            navGraph.setStartDestination(if (recording.recordingType == RecordingTypes.VIDEO_RECORDING) if (user.accountType == "VIP") R.id.editForVideoVipFragment else R.id.editForVideoFragment else if (user.accountType == "VIP") R.id.editForVipFragment else R.id.editForNormalFragment)

            // Assigning the graph after its start destination is set is what displays the first
            // fragment.
            navController.graph = navGraph

        } else {
            DisplayUtils.displayMessage(this, "Data bị thiếu")

            finish()
        }
    }

    /**
     * Every finish, including the one on missing data, plays the right_to_left exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.right_to_left)
    }
}
