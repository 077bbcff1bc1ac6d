package app.data.firebase

/**
 * A change of one child under a watched database node.
 */
sealed class ApiState<T> {
    class ChildAdded<T>(val data: T?) : ApiState<T>()
    class ChildRemoved<T>(val data: T?) : ApiState<T>()
    class ChildChanged<T>(val data: T?) : ApiState<T>()
}
