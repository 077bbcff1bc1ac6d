/*
 * Opens a live room screen from a JSON LivePlayRequest passed in the intent extras. onCreate
 * copies the request's user, room and device data into fields and shared settings before inflating
 * the layout. It then picks the start screen of the chat room navigation graph from the room's
 * privacy level, owner and the play id that is already active. showProgress and hideProgress share
 * one lazily built spinner.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.sdk.core.R
import app.model.ClientInfo
import app.model.LivePlayRequest
import app.model.LiveRoom
import app.model.User
import app.ui.binding.ActivityChatRoomBinding
import app.di.AppComponentHolder
import app.sdk.core.ui.base.BaseActivity
import app.constants.JsonKeys

import com.kaopiz.kprogresshud.KProgressHUD

import co.zalrirex.stream.GsonUtils

class ChatRoomActivity : BaseActivity() {

    private val spUtils = AppComponentHolder.appComponent.spUtils
    var navController: NavController? = null
    var currentLiveRoomPlayId = ""

    /**
     * Any kind other than "TALK", including null, opens the chat room fragment.
     */
    private fun getStartNavigation(roomType: String?): Int {
        return when (roomType) {
            "TALK" -> R.id.talkRoomFragment
            else -> R.id.chatRoomFragment
        }
    }


    /**
     * Built on the first showProgress call and kept for reuse afterwards.
     */
    var hud: KProgressHUD? = null
    lateinit var liveRoom: LiveRoom
    lateinit var deviceInfo: ClientInfo
    lateinit var user: User

    private lateinit var binding: ActivityChatRoomBinding

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.nothing, R.anim.right_to_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the intent has no extras; the request must be stored under CHATROOM_JSON.
        val liveStreamRequest = GsonUtils.deserialize(intent.extras!!.getString(JsonKeys.CHATROOM_JSON), LivePlayRequest::class.java)
        user = liveStreamRequest.user
        liveRoom = liveStreamRequest.liveRoom
        deviceInfo = liveStreamRequest.deviceInfo
        spUtils.version = liveStreamRequest.version
        currentLiveRoomPlayId = liveStreamRequest.currentLiveRoomPlayId
        // Both values are stored only when the direct link is non-null; otherwise spUtils keeps
        // whatever it held before.
        liveStreamRequest.getYtDirectLink?.let {
            spUtils.yDirectLink = liveStreamRequest.getYtDirectLink
            spUtils.yPatternRequest = liveStreamRequest.yTPatternRequests
        }
        spUtils.roleUser = user.role
        AppComponentHolder.appComponent.inject(this)
        binding = ActivityChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // nav_main must be a NavHostFragment or this cast throws.
        val root = (supportFragmentManager.findFragmentById(R.id.nav_main) as NavHostFragment).navController
        navController = root
        val navGraph = navController?.navInflater?.inflate(R.xml.chatroom_graph)
        // Private rooms ask for the password unless the user owns the room or is already playing it
        when {
            liveRoom.privacyLevel.equals("PRIVATE") -> {
                when {
                    liveRoom.owner.facebookId == user.facebookId -> {
                        navGraph?.startDestination = getStartNavigation(liveRoom.kind)
                    }
                    // With play id "42" and room id 42 the ids match, so the else branch opens the
                    // room directly; "" or "41" shows the password screen.
                    currentLiveRoomPlayId.isEmpty() || currentLiveRoomPlayId.compareTo(liveRoom.id.toString()) != 0 -> {
                        navGraph?.startDestination = R.id.passwordFragment
                    }
                    else -> {
                        navGraph?.startDestination = getStartNavigation(liveRoom.kind)
                    }
                }
            }
            else -> {
                navGraph?.startDestination = getStartNavigation(liveRoom.kind)
            }
        }
        // Assigning the graph navigates to the start destination, so it must be chosen first.
        navController?.graph = navGraph!!
    }

    /**
     * The spinner is cancellable and dims the screen by half; later calls only re-show it if it
     * was dismissed.
     */
    fun showProgress() {
        if (hud == null) {
            hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
            hud!!.show()
        } else if (hud !=null && !hud!!.isShowing) {
            hud!!.show()
        }
    }

    /**
     * Does nothing when no spinner exists or it is already hidden.
     */
    fun hideProgress() {
        if (hud != null  && hud!!.isShowing) {
            hud!!.dismiss()
        }
    }
}
