package app.chatroom.viewmodel

import androidx.lifecycle.LiveDataScope
import app.data.firebase.Resource
import app.inject.fragment.BaseViewModel
import app.model.RoomUserKey
import app.model.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each observer ties one room to one repository stream and forwards that stream's values into a
 * LiveData builder scope.
 */
class LiveRoomViewModel : BaseViewModel() {

    inner class RoomIsMcObserver(val roomId: Long) {
        /**
         * Suspends for as long as the repository flow keeps emitting; cancelling the calling
         * coroutine ends the collection.
         */
        suspend fun observe(liveDataScope: LiveDataScope<Resource<Boolean>>) {
            repository.getRoomIsMC(roomId).collect(BooleanEmitter(liveDataScope))
        }

        inner class BooleanEmitter(private val liveDataScope: LiveDataScope<Resource<Boolean>>) :
            FlowCollector<Resource<Boolean>> {
            /**
             * Every Resource passes through unchanged, whatever its state, so observers see
             * exactly what the repository sends.
             */
            override suspend fun emit(value: Resource<Boolean>) {
                liveDataScope.emit(value)
            }

        }
    }

    inner class RoomMcInfoObserver(val roomId: Long) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<User>>) {
            repository.getRoomMCInfo(roomId).collect(RoomMcInfoEmitter(liveDataScope))
        }

        inner class RoomMcInfoEmitter(private val liveDataScope: LiveDataScope<Resource<User>>) :
            FlowCollector<Resource<User>> {
            override suspend fun emit(value: Resource<User>) {
                liveDataScope.emit(value)
            }

        }
    }

    inner class RoomNameObserver(private val roomId: Long) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<String>>) {
            repository.getRoomName(roomId).collect(RoomNameEmitter(liveDataScope))
        }

        inner class RoomNameEmitter(private val liveDataScope: LiveDataScope<Resource<String>>) :
            FlowCollector<Resource<String>> {
            override suspend fun emit(value: Resource<String>) {
                liveDataScope.emit(value)
            }

        }
    }

    inner class TopUsersGiftObserver(private val roomId: Long) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<List<User>>>) {
            repository.getTopUsersGiftLive(roomId).collect(TopUsersGiftEmitter(liveDataScope)) }
        inner class TopUsersGiftEmitter(private val liveDataScope: LiveDataScope<Resource<List<User>>>) :
                FlowCollector<Resource<List<User>>> {
            override suspend fun emit(value: Resource<List<User>>) {
                liveDataScope.emit(value)
            }
        }
    }

    /**
     * The score belongs to one user within one room, so both ids from the key select the stream.
     */
    inner class TotalGiftScoreObserver(private val key: RoomUserKey) {
        suspend fun observe(liveDataScope: LiveDataScope<Resource<Long>>) {
            repository.getRoomUserScore(key.roomId, key.facebookId)
                .collect(TotalGiftScoreEmitter(liveDataScope))
        }

        inner class TotalGiftScoreEmitter(private val liveDataScope: LiveDataScope<Resource<Long>>) :
            FlowCollector<Resource<Long>> {
            override suspend fun emit(value: Resource<Long>) {
                liveDataScope.emit(value)
            }

        }
    }

}
