/*
 * Shows a PIN screen that guards entry to a live room and sends the user on to the room once the
 * PIN matches. onAttach injects the fragment, and onCreate copies the room and user from the
 * hosting ChatRoomActivity. initViews then reads liveRoom.password and the navController from that
 * same activity. The PIN completion callback picks the destination from liveRoom.kind; on a wrong
 * PIN it clears the input so the user can retry. Both close controls finish the whole activity.
 */
package zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import zalroria.zalrirex.ikarasdk.R
import app.inject.fragment.BaseFragment
import app.model.LiveRoom
import app.model.User
import app.ui.binding.FragmentPassWordBinding
import app.di.AppComponentHolder
import app.common.animation.AppUtils
import zalroria.zalrirex.ikarasdk.utils.getNavBarHeight
import zalroria.zalrirex.ikarasdk.utils.getStatusBarHeight
import zalroria.zalrirex.ikarasdk.utils.hideSoftInput
import zalroria.zalrirex.ikarasdk.utils.showSoftInput

class PassWordFragment : BaseFragment<FragmentPassWordBinding>() {
    /**
     * This flag keeps the content resize to a single run, even if the layout callback fires again
     * before the listener is removed.
     */
    var isSetHeightScreen = false
    lateinit var liveRoom: LiveRoom
    lateinit var user: User

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val bindingInflater: (LayoutInflater) -> FragmentPassWordBinding
        get() = { inflater ->
            FragmentPassWordBinding.inflate(
                inflater
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so that factory is set before any later lifecycle step can read it.
        AppComponentHolder.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity. liveRoom and user are
        // lateinit, so reading them before this point throws.
        liveRoom = (requireActivity() as ChatRoomActivity).liveRoom
        user = (requireActivity() as ChatRoomActivity).user
    }

    override fun subscribeUI() {}
    override fun initViews() {
        // Size the content once to the screen height minus the system bars
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            if (!isSetHeightScreen) {
                isSetHeightScreen = true
                // For example, a root height of 2400 with a nav bar of 120 and a status bar of 80
                // gives a content height of 2200.
                val heightScreen: Int =
                    binding.contentView.rootView.height - (requireActivity().getNavBarHeight() + requireActivity().getStatusBarHeight())
                val params = RelativeLayout.LayoutParams(
                    AppUtils.getSize(requireActivity())!!.x,
                    heightScreen
                )
                binding.rlContent.layoutParams = params
            }
            // The listener removes itself after its first callback, so later layout passes keep
            // the size set above.
            binding.contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.background.setBackgroundResource(R.drawable.phonghat_bg_3)

        binding.pinView.requestFocus()
        binding.pinView.setOtpCompletionListener { otp ->
            if (otp == liveRoom.password) {
                binding.pinView.hideSoftInput()
                // Only a kind of exactly "TALK" opens the talk room; null or any other kind opens
                // the chat room.
                if (liveRoom.kind != null && liveRoom.kind == "TALK") {
                    val navController =
                        (requireActivity() as ChatRoomActivity).navController ?: return@setOtpCompletionListener
                    navController.navigate(R.id.action_passwordFragment_to_talkRoomFragment)
                } else {
                    val navController =
                        (requireActivity() as ChatRoomActivity).navController ?: return@setOtpCompletionListener
                    navController.navigate(R.id.action_passwordFragment_to_chatRoomFragment)
                }
            } else {
                // Clearing the input and reopening the keyboard lets the user retry. The error
                // label stays visible from then on.
                binding.pinView.setText("")
                binding.pinView.showSoftInput()
                binding.tvWrongPass.visibility = View.VISIBLE
            }
        }

        // The two close controls behave the same way: hide the keyboard, then finish the activity.
        binding.rlClosePassword.setOnClickListener {
            binding.pinView.hideSoftInput()
            requireActivity().finish()
        }

        binding.tvClosePassword.setOnClickListener {
            binding.pinView.hideSoftInput()
            requireActivity().finish()
        }
    }
}
