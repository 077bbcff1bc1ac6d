/*
 * Turns a chat room's repository flows into LiveData that screens can observe. Each observe method
 * opens a liveData builder whose block collects one repository flow. It hands every value to a
 * small FlowCollector class, which re-emits it through the builder's LiveDataScope. Streams share
 * no state, and each call builds a new LiveData and collector, so callers should keep and observe
 * the returned instance. Values pass through unchanged and in order.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.chatroom.viewmodel

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.data.firebase.ApiState
import app.data.firebase.Resource
import app.inject.fragment.BaseViewModel
import app.model.Comment
import app.model.Song
import app.model.User
import app.model.UserProfile
import kotlinx.coroutines.flow.FlowCollector

/**
 * The class keeps no fields of its own, and each stream runs inside its own liveData builder
 * block.
 */
class BaseRoomViewModel : BaseViewModel() {

    //region LIVE OBSERVER===================
    fun getListSongsObserve(roomId: Long) = liveData<Resource<List<Song>>> { getRepository().getListSongs(roomId).collect(ListSongsEmitter(this)) }

    /**
     * Unlike the other streams, values here are wrapped in ApiState rather than Resource, so
     * observers must handle that type instead.
     */
    fun getTopUsersGiftItemLiveObserve(roomId: Long) = liveData<ApiState<User>> { getRepository().getTopUsersGiftItemLive(roomId).collect(TopUsersGiftEmitter(this)) }

    /**
     * Room and user ids are Strings here and in roomEntryEffectObserve, while the other streams
     * key rooms by Long.
     */
    fun infoUserObserve(roomId: String, facebookId: String) = liveData<Resource<User>> { getRepository().getInfoUser(roomId, facebookId).collect(UserInfoEmitter(this)) }

    fun roomBulletinObserve(roomId: Long) = liveData<Resource<String>> { getRepository().getRoomBulletin(roomId).collect(BulletinEmitter(this)) }

    fun roomCommentObserve(roomId: Long) = liveData<Resource<List<Comment>>> { getRepository().getRoomAllComment(roomId).collect(CommentEmitter(this)) }

    fun roomEntryEffectObserve(roomId: String, userFacebookId: String) = liveData<Resource<UserProfile>> { getRepository().getRoomEntryEffect(roomId, userFacebookId).collect(EntryEffectEmitter(this)) }

    fun roomIsLuckyGiftObserve(roomId: Long) = liveData<Resource<Boolean>> { getRepository().getRoomIsLuckyGift(roomId).collect(LuckyGiftEmitter(this)) }
    //endregion

    //region EMITTER COLLECTOR===================
    class ListSongsEmitter(private val liveData: LiveDataScope<Resource<List<Song>>>) : FlowCollector<Resource<List<Song>>> {
        /**
         * Flow collection is sequential, so the next value is only taken from the repository flow
         * after this emit returns.
         */
        override suspend fun emit(value: Resource<List<Song>>) {
            liveData.emit(value)
        }
    }

    class TopUsersGiftEmitter(private val liveData: LiveDataScope<ApiState<User>>) : FlowCollector<ApiState<User>> {
        override suspend fun emit(value: ApiState<User>) {
            liveData.emit(value)
        }
    }

    class UserInfoEmitter(private val liveData: LiveDataScope<Resource<User>>) : FlowCollector<Resource<User>> {
        override suspend fun emit(value: Resource<User>) {
            liveData.emit(value)
        }
    }

    class BulletinEmitter(private val liveData: LiveDataScope<Resource<String>>) : FlowCollector<Resource<String>> {
        override suspend fun emit(value: Resource<String>) {
            liveData.emit(value)
        }
    }

    class CommentEmitter(private val liveData: LiveDataScope<Resource<List<Comment>>>) : FlowCollector<Resource<List<Comment>>> {
        /**
         * A whole comment list arrives per value, so each emission replaces the LiveData's list
         * rather than appending to it.
         */
        override suspend fun emit(value: Resource<List<Comment>>) {
            liveData.emit(value)
        }
    }

    class EntryEffectEmitter(private val liveData: LiveDataScope<Resource<UserProfile>>) : FlowCollector<Resource<UserProfile>> {
        override suspend fun emit(value: Resource<UserProfile>) {
            liveData.emit(value)
        }
    }

    class LuckyGiftEmitter(private val liveData: LiveDataScope<Resource<Boolean>>) : FlowCollector<Resource<Boolean>> {
        override suspend fun emit(value: Resource<Boolean>) {
            liveData.emit(value)
        }
    }

    /**
     * Same types and body as LuckyGiftEmitter, so either one can collect any Resource<Boolean>
     * flow.
     */
    class BooleanEmitter(private val liveData: LiveDataScope<Resource<Boolean>>) : FlowCollector<Resource<Boolean>> {
        override suspend fun emit(value: Resource<Boolean>) {
            liveData.emit(value)
        }
    }
    //endregion
}
