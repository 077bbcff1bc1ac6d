/*
 * Builds directory path strings once, when the companion object is first initialized, from
 * RecordingFiles.pathFileDir and from the external storage root plus KaraokeSdk.applicationId.
 * Each directory path ends in a separator, so a file name can be appended directly.
 */
package app.constants

import android.os.Environment
import app.common.animation.RecordingFiles
import app.res.KaraokeSdk
import java.io.File

annotation class StoragePaths {
    companion object {
        //Folder names
        private var BEAT_FOR_SOLO: String = "beatforsolo"
        private var BEAT_FOR_DUET: String = "beatforduet"
        private var VIDEO: String = "video"
        private var STREAM: String = "stream"
        private var VOCAL: String = "vocal"
        private var IMAGE: String = "image"

        //Application Root File Directory Paths (Local App)
        var BEAT_FOR_SOLO_APP_DIR: String = RecordingFiles.pathFileDir + BEAT_FOR_SOLO + File.separator
        var BEAT_FOR_DUET_APP_DIR: String = RecordingFiles.pathFileDir + BEAT_FOR_DUET + File.separator
        var VIDEO_APP_DIR: String = RecordingFiles.pathFileDir + VIDEO + File.separator
        var STREAM_APP_DIR: String = RecordingFiles.pathFileDir + STREAM + File.separator
        var VOCAL_APP_DIR: String = RecordingFiles.pathFileDir + VOCAL + File.separator
        var IMAGE_APP_DIR: String = RecordingFiles.pathFileDir + IMAGE + File.separator

        //External Storage Directory Paths
        var FORDERSDCARD: String = Environment.getExternalStorageDirectory().path+"${File.separator}${KaraokeSdk.applicationId}${File.separator}"
        /**
         * Both external beat folders sit under FORDERSDCARD, but the solo folder is named
         * tempYoutubeMP3, not beatforsolo.
         */
        var BEATFORSOLO: String = FORDERSDCARD+"tempYoutubeMP3${File.separator}"
        var BEATFORDUET: String = FORDERSDCARD+"beatforduet${File.separator}"

        /**
         * This is a relative path, the Music folder name plus applicationId. DIRECTORYMUSIC_PATH
         * below prefixes it with the external storage root.
         */
        var DIRECTORYMUSIC: String = Environment.DIRECTORY_MUSIC+"${File.separator}${KaraokeSdk.applicationId}${File.separator}"
        var DIRECTORYMUSIC_PATH: String = Environment.getExternalStorageDirectory().path +"${File.separator}${DIRECTORYMUSIC}"

        //External Music Storage Dir
        var DIRECTORYMUSIC_BEATFORSOLO_PATH: String = DIRECTORYMUSIC_PATH+"tempYoutubeMP3${File.separator}"
        var DIRECTORYMUSIC_BEATFORDUET_PATH: String = DIRECTORYMUSIC_PATH+"beatforduet${File.separator}"
    }
}
