/*
 * String keys, each equal to its own constant name, reached through the companion object of an
 * annotation class, as in JsonKeys.RECORD_JSON.
 */
package app.constants

annotation class JsonKeys {
    companion object {
        var RECORD_JSON: String = "RECORD_JSON"
        var PERFORMANCE_TYPE: String = "PERFORMANCE_TYPE"
        var RECORDING_JSON: String = "RECORDING_JSON"
        var USER_JSON: String = "USER_JSON"
        var RECORDING_MIGRATE: String = "RECORDING_MIGRATE"
        var CHATROOM_JSON: String = "CHATROOM_JSON"
        var EDIT_RECORD_JSON: String = "EDIT_RECORD_JSON"
    }
}
