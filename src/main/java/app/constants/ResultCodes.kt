/*
 * Three result status strings, each equal to its constant name.
 */
package app.constants

annotation class ResultCodes {
    companion object {
        var FAILED: String = "FAILED"
        var OK: String = "OK"
        var NOTENOUGH: String = "NOTENOUGH"
    }
}
