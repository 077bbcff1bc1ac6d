package app.di.source

import app.data.firebase.ApiState
import app.model.User

/**
 * Ignores its argument and reports ChildRemoved with an empty User().
 */
private object EmptySongResult: (j.l.c.y.c) -> ApiState<out User> {
    override fun invoke(it: j.l.c.y.c): ApiState<User> =
        ApiState.ChildRemoved(User())
}
