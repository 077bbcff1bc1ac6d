/*
 * Role and room action strings, each equal to its constant name and read through the companion
 * object of an annotation class.
 */
package app.constants

annotation class RoomPermissions {
    companion object {
        /**
         * USER holds the same string as UserRoles.USER, so comparing against either constant gives
         * the same result.
         */
        var USER: String = "USER"
        var ADMIN: String = "ADMIN"
        var VIP: String = "VIP"
        var OWNER: String = "OWNER"
        var EVERYONE: String = "EVERYONE"
        var BLOCK: String = "BLOCK"
        var CHANGETYPEROOM: String = "CHANGETYPEROOM"
        var SERVERREMOVEUSER: String = "SERVERREMOVEUSER"
        var INVITEFAMILY: String = "INVITEFAMILY"
        var SWITCHUSER: String = "SWITCHUSER"
        var BLOCKCOMMENT: String = "BLOCKCOMMENT"
        var REMOVESONG: String = "REMOVESONG"
        var NOTADDCOMMENT: String = "NOTADDCOMMENT"
        var CANDIDATES: String = "CANDIDATES"
        var NOTCANDIDATES: String = "NOTCANDIDATES"
        var SHOWPKCONTESTRESULT: String = "SHOWPKCONTESTRESULT"
        var REMOVE15SNOTSTART: String = "REMOVE15SNOTSTART"
    }
}
