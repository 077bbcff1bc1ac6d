/*
 * Room command strings, each equal to its name; only ENTER_ROOM states its String type explicitly.
 */
package app.constants

annotation class RoomCommands {
    companion object {
        var ENTER_ROOM: String = "ENTER_ROOM"
        var ACCEPT_JOIN_FAMILY = "ACCEPT_JOIN_FAMILY"
        var MC_REMOVE_CONVERSATION_ROOM_CHAIR = "MC_REMOVE_CONVERSATION_ROOM_CHAIR"
        var CANCEL_MC = "CANCEL_MC"
    }
}
