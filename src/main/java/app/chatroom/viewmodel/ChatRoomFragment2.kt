package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.RoomPermissions
import app.data.firebase.ApiState
import app.data.firebase.Resource
import app.live.dialog.LuckyGiftDialog
import app.model.LatencyInfo
import app.model.LuckyGiftLog
import app.model.User
import app.model.data.GiftResponse
import app.model.data.LuckyGiftHistory
import app.model.data.LuckyGiftsResponse
import app.model.data.ResponseBase
import app.model.data.StreamConfig
import app.net.karaoke.rpc.request.BaseRequest
import app.net.karaoke.rpc.request.LuckyGiftGiveRequest
import app.net.karaoke.rpc.request.LuckyGiftRequest
import app.res.StringRes
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class ChatRoomFragment2 {

    /**
     * These shared singletons fill callback slots where a result or action must be accepted but
     * needs no handling.
     */
    object NoOpAction : (() -> Unit) {
        override fun invoke() {
            // No operation - empty implementation
        }
    }

    object IgnoreResultConsumer : (ApiState.ChildChanged) -> Unit {
        override fun invoke(value: ApiState.ChildChanged) {
            // Do nothing on result
        }
    }

    object IgnoreEventConsumer : (Resource.Success<*>) -> Unit {
        override fun invoke(success: Resource.Success<*>) {
            // Do nothing
        }
    }

    object NoOpRefreshAction : () -> Unit {
        override fun invoke() {
            // No operation - empty implementation
        }
    }

    inner class AllLuckyGiftsConsumer : (BaseRequest) -> Unit {
        override fun invoke(param: BaseRequest) {
            viewModel.getAllLuckyGifts(param)
        }
    }

    inner class SendLuckyGiftConsumer : (LuckyGiftRequest) -> Unit {
        override fun invoke(param: LuckyGiftRequest) {
            viewModel.sendLuckyGift(param)
        }
    }

    object IgnoreChoiceConsumer : (Resource.Loading<*>) -> Unit {
        override fun invoke(it: Resource.Loading<*>) {
            // Do nothing
        }
    }

    inner class BlockUserResultConsumer(private val userBlock: User) : (ResponseBase) -> Unit {
        override fun invoke(res: ResponseBase) {
            (requireActivity() as ChatRoomActivity).hideProgress()
            longToast(res.message)
            // Removes the first element equal to userBlock and leaves the list unchanged if none
            // is equal.
            arrayUser.remove(userBlock)
            updateUserOnline(arrayUser)
        }
    }

    inner class BlockUserAction(private val userInfo: User, private val userBlock: User) : (() -> Unit) {
        override fun invoke() {
            // The result handler hides the progress, removes userBlock from the online list and
            // redraws it.
            viewModel.setBlockUserObservable.observe(viewLifecycleOwner, BlockUserResultConsumer(userBlock))
            viewModel.setBlockUser(liveRoom.id.toString(), userInfo.facebookId)
        }
    }

    inner class LatencySettingsConsumer : (Resource.Success<StreamConfig>) -> Unit {
        override fun invoke(data: Resource.Success<StreamConfig>) {
            spUtils.getAndroidLatency = true
            // An earback value of exactly 1 means on. Any other value turns it off, and both the
            // device setting and the user setting are overwritten with the server value.
            spUtils.earBack = data.data.earback == 1L
            spUtils.earBackUser = data.data.earback == 1L
            spUtils.sampleRateFromServer = data.data.sampleRate.toLong()
            spUtils.channelCountFromServer = data.data.channelCount.toLong()
            spUtils.streamTypeFromServer = data.data.streamType.toLong()
            val currentLatency = spUtils.latency
            // Only the server's plug and default latencies are replaced. The measured hardware
            // latency is kept from the stored value, and it starts at 0 when nothing was stored
            // before.
            val newLatency: LatencyInfo = if (currentLatency != null) {
                LatencyInfo(
                    data.data.latencyPlug.toInt(),
                    data.data.latencyDefault.toInt(),
                    currentLatency.hardwareLatency
                )
            } else {
                LatencyInfo(
                    data.data.latencyPlug.toInt(),
                    data.data.latencyDefault.toInt(),
                    0
                )
            }
            spUtils.latency = newLatency
        }
    }

    object IgnoreLatencyConsumer : (Resource.Error<StreamConfig>) -> Unit {
        override fun invoke(error: Resource.Error<StreamConfig>) {
            // Do nothing
        }
    }

    inner class GiftAdapterConsumer : (Resource.Success<LuckyGiftHistory>) -> Unit {
        override fun invoke(it: Resource.Success<LuckyGiftHistory>) {
            userGiveLuckyGiftDialog?.setAdapter(data = it.data)
        }
    }

    object IgnoreGiftListConsumer : (Resource.Error<LuckyGiftHistory>) -> Unit {
        override fun invoke(it: Resource.Error<LuckyGiftHistory>) {
            // Do nothing
        }
    }

    inner class GiftDetailConsumer : (Resource.Success<GiftResponse>) -> Unit {
        override fun invoke(gift: Resource.Success<GiftResponse>) {
            requireActivity().let { (it as ChatRoomActivity).hideProgress() }
            // The cast yields null when the last take request is not a LuckyGiftGiveRequest.
            // History is then requested with a null gift id.
            val mRequest = viewModel.takeLuckyGiftRequest.value as? LuckyGiftGiveRequest
            viewModel.getLuckyGiftsHistory(luckyGiftFacebookId = mRequest?.luckyGiftGaveId)
            // Throws if the dialog was never created by RandomGiftConsumer.
            userGiveLuckyGiftDialog!!.showDetail(gift.data)
        }
    }

    object IgnoreGiftDetailConsumer : (Resource.Error<GiftResponse>) -> Unit {
        override fun invoke(p1: Resource.Error<GiftResponse>) {
            // Do nothing
        }
    }

    inner class RandomGiftActionListener(private val randomElement: LuckyGiftLog) : LuckyGiftDialog.LuckyGiftListener {
        override fun onAddFriend() {
            // The toast appears before the request is sent, whatever the result turns out to be.
            longToast(StringRes.user_following)
            viewModel.addFriend(user.facebookId, user.password, randomElement.user.facebookId)
        }

        override fun onSeeHistoryLuckyGift() {
            viewModel.getLuckyGiftsHistory(luckyGiftFacebookId = randomElement.id)
        }

        override fun onTakeLuckyGift() {
            viewModel.takeLuckyGift(id = randomElement.id.toLong())
        }
    }

    inner class RandomGiftConsumer : (Resource.Success<LuckyGiftsResponse>) -> Unit {
        override fun invoke(data: Resource.Success<LuckyGiftsResponse>) {
            // Only the first result after the flag is raised opens a dialog. The flag is cleared
            // before the list is checked, so an empty list also uses it up.
            if (isOpenLucky) {
                isOpenLucky = false

                val luckyGiftsGave = data.data.luckyGiftsGave
                // random() throws on an empty list, so null and empty both fall through to the
                // "gift ended" toast.
                if (!luckyGiftsGave.isNullOrEmpty()) {
                    val randomElement = luckyGiftsGave.random()

                    userGiveLuckyGiftDialog = LuckyGiftDialog(
                        context = requireContext(),
                        userTaker = user,
                        userGive = randomElement.user,
                        listener = RandomGiftActionListener(randomElement = randomElement)
                    )

                    userGiveLuckyGiftDialog!!.show()

                    // Friend status is looked up only for the user who gave the chosen gift.
                    val listSearch = ArrayList<String>()
                    listSearch.add(randomElement.user.facebookId)

                    viewModel.getFriendsStatusUserGiveLuckyGift(listSearch)
                } else {
                    longToast(StringRes.sorry_gift_end)
                }
            }
        }
    }

    object IgnoreRandomGiftConsumer : (Resource.Error<LuckyGiftsResponse>) -> Unit {
        override fun invoke(err: Resource.Error<LuckyGiftsResponse>) {
            // Do nothing
        }
    }

    inner class UserAdminConsumer(private val userAdmin: User) : (Resource.Success<ResponseBase>) -> Unit {
        override fun invoke(res: Resource.Success<ResponseBase>) {
            (requireActivity() as ChatRoomActivity).hideProgress()
            longToast(res.data.message)

            // Find the admin and turn them back into a regular user
            arrayUser.firstOrNull { it.facebookId == userAdmin.facebookId }?.apply {
                roomUserType = RoomPermissions.USER
            }

            updateUserOnline(arrayUser)
        }
    }

    object IgnoreAdminConsumer : (Resource.Error<ResponseBase>) -> Unit {
        override fun invoke(p1: Resource.Error<ResponseBase>) {
            // Do nothing
        }
    }

    inner class AdminResultConsumer(private val userAdmin: User) : (Resource<ResponseBase>) -> Unit {
        override fun invoke(resResult: Resource<ResponseBase>) {
            // Only a success changes the user list. Errors are passed to a consumer that does
            // nothing.
            handleNetworkResult(
                result = resResult,
                onSuccess = UserAdminConsumer(userAdmin),
                onError = IgnoreAdminConsumer
            )
        }
    }

    inner class DegradedRequestAction(private val userAdmin: User) : (() -> Unit) {
        override fun invoke() {
            (requireActivity() as ChatRoomActivity).showProgress()

            viewModel.degradedRequestObserver.observe(
                viewLifecycleOwner,
                AdminResultConsumer(userAdmin)
            )

            viewModel.degraded(userAdmin.facebookId)
        }
    }

}
