/*
 * Current audio and video type strings, then the older strings used for the same two types.
 */
package app.constants

annotation class RecordingTypes {
    companion object {
        var AUDIO_RECORDING: String = "AUDIO"
        var VIDEO_RECORDING: String = "VIDEO"

        //older type names
        var AUDIO_RECORDING_OLD: String = "AUDIO_RECORDING"
        var VIDEO_RECORDING_OLD: String = "CAMERA_RECORDING"
    }
}
