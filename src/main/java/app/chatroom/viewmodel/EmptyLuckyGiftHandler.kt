/*
 * An error callback for lucky gift loading that ignores the failure entirely.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.LuckyGiftData

object EmptyLuckyGiftHandler : (Resource.Error<LuckyGiftData>) -> Unit {

    override fun invoke(resultError: Resource.Error<LuckyGiftData>) {
        // Nothing to do
    }
}
