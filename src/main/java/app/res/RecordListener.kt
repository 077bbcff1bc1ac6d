/*
 * Host callbacks for saving, drafting, publishing or processing recordings, and opening VIP.
 */
package app.res

import app.model.Recording

interface RecordListener {
    fun saveRecording(recording: Recording?)
    fun saveRecordingDraft(recording: Recording?)
    fun recordReadyToPublic(recording: Recording?)
    fun processRecording(idLocal: String)
    fun openVip()
}
