/*
 * Manages the audio, video and image files of a recording feature by building paths under fixed
 * folders from StoragePaths, checking whether files exist, copying, deleting and measuring them.
 * All behaviour sits in the companion object, so the two fields set by the constructor are shared
 * by every caller, and an instance must be built before the record checks run. The record checks
 * decide which WAV source to use from isNeedResample, copy it to a SoundTouch WAV, and compare its
 * length with the MP3 beat. Every folder getter creates its directory on demand.
 */
package app.common.animation

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import app.constants.StoragePaths
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.GZIPOutputStream

/**
 * Building an instance only copies its two arguments into the companion fields, so the most
 * recently constructed instance sets the values every static call sees.
 */
class RecordingFiles(pathFileDirString: String, isNeedResampleBoolean: Boolean) {

    init {
        pathFileDir = pathFileDirString
        isNeedResample = isNeedResampleBoolean
    }

    companion object {

        /**
         * Set by each construction and shared process-wide.
         */
        var pathFileDir: String? = null
        /**
         * True selects the "Resample.wav" variant and false the "Sample.wav" variant in the record
         * and live-duration methods; it stays null until an instance is built.
         */
        var isNeedResample: Boolean? = null

        /**
         * Returns true only when the chosen WAV, the MP3 beat and the SoundTouch WAV all exist and
         * the MP3 is not more than 1000 ms longer than the WAV. It copies the WAV to the
         * SoundTouch file as a side effect.
         */
        fun checkBeatSoloForRecord(mContext: Context, songId: String?): Boolean {
            // The !! throws if no RecordingFiles has been constructed yet.
            if (isNeedResample!!) {
                // A null songId yields false here, unlike the duet check, which throws.
                if (songId == null) return false
                var durationWav = 0
                if (checkBeatSoloResample(songId)) {
                    try {
                        // The copy runs before the final existence test, so
                        // checkBeatSoloSoundTouch passes whenever this copy succeeded. A failure
                        // is only logged and leaves durationWav at 0.
                        copy(getFileSoloResample(songId), getFileSoloSoundTouch(songId))
                        val randomAccessFile = RandomAccessFile(getFileSoloResample(songId), "r")
                        // Milliseconds from the whole file length, header included: 176,400 bytes
                        // gives 176400*1000/44100/4 = 1000 ms.
                        durationWav = randomAccessFile.use { ((it.length() * 1000) / 44100 / 4).toInt() }
                        Log.e("ssssss", "durationWav $durationWav")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                // Starts at 1, so if the MP3 cannot be measured the gap test below becomes 1 -
                // durationWav, which never exceeds 1000.
                var durationMp3 = 1
                //Check if solo mp3 file is exist?
                if (checkBeatSoloMp3Record(songId)) {
                    try {
                        val uri = Uri.parse(getPathBeatSoloMp3Record(songId))
                        try {
                            // MediaPlayer.create returns null when it cannot open the source;
                            // reading duration then throws, and control falls to the
                            // MediaMetadataRetriever fallback.
                            val mp = MediaPlayer.create(mContext, uri)
                            durationMp3 = mp.duration
                            mp.release()
                        } catch (e: Exception) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(mContext, uri)
                                // If the duration key is missing, the !! throws, the outer catch
                                // logs it, and durationMp3 keeps its previous value.
                                durationMp3 =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                            } finally {
                                retriever.release()
                            }
                        }

                        Log.e("ssssss", "durationMp3 $durationMp3")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                // Example: with an MP3 of 5200 ms and a WAV of 4100 ms the gap is 1100 > 1000, so
                // the result is false. A WAV longer than the MP3 gives a negative gap and passes.
                if (!checkBeatSoloResample(songId) || !checkFileExists(getPathBeatSoloMp3Record(songId)) || durationMp3 - durationWav > 1000 || !checkBeatSoloSoundTouch(
                        songId
                    )
                )
                    return false
            } else {
                // Same flow as above, but it reads and copies "Sample.wav" instead of
                // "Resample.wav".
                if (songId == null) return false
                var durationWav = 0
                if (checkBeatSoloSample(songId)) {
                    try {
                        copy(getFileSoloSample(songId), getFileSoloSoundTouch(songId))
                        val randomAccessFile = RandomAccessFile(getFileSoloSample(songId), "r")
                        durationWav = randomAccessFile.use { ((it.length() * 1000) / 44100 / 4).toInt() }
                        Log.e("ssssss", "durationWav $durationWav")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                var durationMp3 = 1
                //Check if solo mp3 file is exist?
                if (checkBeatSoloMp3Record(songId)) {
                    try {
                        val uri = Uri.parse(getPathBeatSoloMp3Record(songId))
                        try {
                            val mp = MediaPlayer.create(mContext, uri)
                            durationMp3 = mp.duration
                            mp.release()
                        } catch (e: Exception) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(mContext, uri)
                                durationMp3 =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                            } finally {
                                retriever.release()
                            }
                        }

                        Log.e("ssssss", "durationMp3 $durationMp3")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                if (!checkBeatSoloSample(songId) || !checkFileExists(getPathBeatSoloMp3Record(songId)) || durationMp3 - durationWav > 1000 || !checkBeatSoloSoundTouch(
                        songId
                    )
                )
                    return false
            }

            return true
        }

        /**
         * The SoundTouch file is the copy target written by the record checks.
         */
        fun checkBeatSoloSoundTouch(songId: String): Boolean {
            return checkFileExists(getBeatSoloFolder() + songId + "SoundTouch.wav")
        }

        fun getFileSoloSoundTouch(songId: String): String {
            return getBeatSoloFolder() + songId + "SoundTouch.wav"
        }

        /**
         * Private, because only the record checks choose between the Resample and Sample variants.
         */
        private fun checkBeatSoloResample(songId: String): Boolean {
            return checkFileExists(getBeatSoloFolder() + songId + "Resample.wav")
        }

        fun getFileSoloResample(songId: String): String {
            return getBeatSoloFolder() + songId + "Resample.wav"
        }

        /**
         * Duet counterpart of checkBeatSoloForRecord, with the same copy, duration and 1000 ms gap
         * rules applied to the duet folder.
         */
        fun checkBeatDuetForRecord(mContext: Context, songId: String?): Boolean {
            if (isNeedResample!!) {
                // Throws NullPointerException on a null songId instead of returning false.
                songId!!
                var durationWav = 0
                if (checkBeatDuetResample(songId)) {
                    try {
                        copy(getFileDuetResample(songId), getFileDuetSoundTouch(songId))
                        val randomAccessFile = RandomAccessFile(getFileDuetResample(songId), "r")
                        durationWav = randomAccessFile.use { ((it.length() * 1000) / 44100 / 4).toInt() }
                        Log.e("ssssss", "durationWav $durationWav")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                var durationMp3 = 1
                //Check if duet mp3 file is exist?
                if (checkBeatDuetMp3Record(songId)) {
                    try {
                        val uri = Uri.parse(getPathBeatDuetMp3Record(songId))
                        try {
                            val mp = MediaPlayer.create(mContext, uri)
                            durationMp3 = mp.duration
                            mp.release()
                        } catch (e: Exception) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(mContext, uri)
                                durationMp3 =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                            } finally {
                                retriever.release()
                            }
                        }

                        Log.e("ssssss", "durationMp3 $durationMp3")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                // The Resample WAV must exist, the MP3 must exist, the gap must be at most 1000
                // ms, and the SoundTouch copy must exist.
                if (!checkBeatDuetResample(songId) || !checkFileExists(getPathBeatDuetMp3Record(songId)) || durationMp3 - durationWav > 1000 || !checkBeatDuetSoundTouch(
                        songId
                    )
                )
                    return false
            } else {
                // Non-resample branch: identical steps on "Sample.wav".
                songId!!
                var durationWav = 0
                if (checkBeatDuetSample(songId)) {
                    try {
                        copy(getFileDuetSample(songId), getFileDuetSoundTouch(songId))
                        val randomAccessFile = RandomAccessFile(getFileDuetSample(songId), "r")
                        durationWav = randomAccessFile.use { ((it.length() * 1000) / 44100 / 4).toInt() }
                        Log.e("ssssss", "durationWav $durationWav")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                var durationMp3 = 1
                //Check if duet mp3 file is exist?
                if (checkBeatDuetMp3Record(songId)) {
                    try {
                        val uri = Uri.parse(getPathBeatDuetMp3Record(songId))
                        try {
                            val mp = MediaPlayer.create(mContext, uri)
                            durationMp3 = mp.duration
                            mp.release()
                        } catch (e: Exception) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(mContext, uri)
                                durationMp3 =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                            } finally {
                                retriever.release()
                            }
                        }

                        Log.e("ssssss", "durationMp3 $durationMp3")
                    } catch (e: Exception) {
                        Log.e("ssssss", "exe " + e.message)
                    }

                }
                if (!checkBeatDuetSample(songId) || !checkFileExists(getPathBeatDuetMp3Record(songId)) || durationMp3 - durationWav > 1000 || !checkBeatDuetSoundTouch(
                        songId
                    )
                )
                    return false
            }

            return true
        }

        fun checkBeatDuetSoundTouch(songId: String): Boolean {
            return checkFileExists(getBeatDuetFolder() + songId + "SoundTouch.wav")
        }

        fun getFileDuetSoundTouch(songId: String): String {
            return getBeatDuetFolder() + songId + "SoundTouch.wav"
        }

        private fun checkBeatDuetResample(songId: String): Boolean {
            return checkFileExists(getBeatDuetFolder() + songId + "Resample.wav")
        }

        fun getFileDuetResample(songId: String): String {
            return getBeatDuetFolder() + songId + "Resample.wav"
        }

        /**
         * Returns the WAV length in milliseconds with the same byte formula as the record checks,
         * for example 352,800 bytes gives 2000 ms. It throws IOException if the file is absent.
         */
        @Throws(IOException::class)
        fun getDurationDuetForLive(songId: String): Int {
            val randomAccessFile: RandomAccessFile
            // Compares with == true, so a null flag falls back to the Sample file instead of
            // throwing.
            if (isNeedResample == true) {
                randomAccessFile = RandomAccessFile(getFileDuetResample(songId), "r")
            } else {
                randomAccessFile = RandomAccessFile(getFileDuetSample(songId), "r")
            }
            return randomAccessFile.use { ((it.length() * 1000) / 44100 / 4).toInt() }
        }

        /**
         * Solo counterpart of getDurationDuetForLive, with the same formula and the same null
         * handling.
         */
        @Throws(IOException::class)
        fun getDurationSoloForLive(songId: String): Int {
            val randomAccessFile: RandomAccessFile
            if (isNeedResample == true) {
                randomAccessFile = RandomAccessFile(getFileSoloResample(songId), "r")
            } else {
                randomAccessFile = RandomAccessFile(getFileSoloSample(songId), "r")
            }
            return randomAccessFile.use { ((it.length() * 1000) / 44100 / 4).toInt() }
        }

        /**
         * Byte-for-byte copy in 4096-byte chunks. FileOutputStream truncates or creates dst, and
         * both streams are closed by the nested use blocks even when an exception is thrown, which
         * then propagates to the caller.
         */
        fun copy(src: String, dst: String) {
            Log.e("ssssss", "startTime " + Date().time)
            val `in` = File(src)
            val out = File(dst)
            FileInputStream(`in`).use { fis ->
                FileOutputStream(out).use { fos ->
                    val buf = ByteArray(4096)
                    // Seeded with 1 so the loop runs at least once; it ends when read returns -1
                    // at end of file.
                    var bytesRead = 1
                    while (bytesRead > 0) {
                        bytesRead = fis.read(buf)
                        if (bytesRead > 0)
                            fos.write(buf, 0, bytesRead)
                    }
                }
                Log.e("ssssss", "endTime " + Date().time)
            }
        }

        fun getFileDuetSample(songId: String): String {
            return getBeatDuetFolder() + songId + "Sample.wav"
        }

        private fun checkBeatDuetSample(songId: String): Boolean {
            return checkFileExists(getBeatDuetFolder() + songId + "Sample.wav")
        }

        fun getFileSoloSample(songId: String): String {
            return getBeatSoloFolder() + songId + "Sample.wav"
        }

        private fun checkBeatSoloSample(songId: String): Boolean {
            return checkFileExists(getBeatSoloFolder() + songId + "Sample.wav")

        }

        /**
         * Builds "VID_" plus a second-resolution timestamp and ".mp4" in the video folder, so two
         * calls within the same second share a name.
         */
        @SuppressLint("SimpleDateFormat")
        fun getOutputMediaFile(): File? {
            // To be safe, you should check that the SDCard is mounted
            // using Environment.getExternalStorageState() before doing this.

            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val folder = File(getVideoFolder())
            val mediaFile = File(folder.path + File.separator + "VID_" + timeStamp + ".mp4")

            // Returns null only when the folder is missing and cannot be created. getVideoFolder
            // has normally created it already.
            if (!folder.exists() && !folder.mkdirs()) {

                Log.d("MyCameraApp", "failed to create directory")
                return null
            }
            // An IOException is ignored, and the File is returned whether or not it was created;
            // createNewFile leaves an existing file untouched.
            try {
                mediaFile.createNewFile()
            } catch (e: IOException) {
            }

            return mediaFile
        }

        /**
         * A null songId is concatenated as the text "null", so the check looks for "null.mp3".
         */
        fun checkBeatDuetMp3Record(songId: String?): Boolean {
            return checkFileExists(getBeatDuetFolder() + songId + ".mp3")
        }

        /**
         * When recordingMigrate is true, the folder is one of two StoragePaths constants chosen by
         * whether the device runs Android Q or later. Otherwise it is the app duet folder, the
         * same one the record checks use.
         */
        fun checkBeatDuetMp3Edit(recordingMigrate: Boolean, songId: String?): Boolean {
            val pathFolder: String

            if (recordingMigrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    pathFolder = StoragePaths.DIRECTORYMUSIC_BEATFORDUET_PATH
                else
                    pathFolder = StoragePaths.BEATFORDUET
            } else {
                pathFolder = getBeatDuetFolder()
            }

            return checkFileExists(pathFolder + songId + ".mp3")
        }

        /**
         * The file name is appended as given, so it must include its extension.
         */
        fun checkAnimationExist(fileName:String):Boolean{
            return checkFileExists(getImageFolder() + fileName)
        }

        fun getPathAnimation(fileName:String):String{
            return getImageFolder() + fileName

        }

        /**
         * Solo counterpart of checkBeatDuetMp3Edit, with the same migrate and Android Q selection.
         */
        fun checkBeatSoloMp3Edit(recordingMigrate: Boolean, songId: String?): Boolean {
            val pathFolder: String

            if (recordingMigrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    pathFolder = StoragePaths.DIRECTORYMUSIC_BEATFORSOLO_PATH
                else
                    pathFolder = StoragePaths.BEATFORSOLO
            } else {
                pathFolder = getBeatSoloFolder()
            }
            return checkFileExists(pathFolder + songId + ".mp3")
        }

        fun checkBeatSoloMp3Record(songId: String?): Boolean {
            return checkFileExists(getBeatSoloFolder() + songId + ".mp3")
        }

        /**
         * Encodes the string as UTF-8 (Kotlin's toByteArray default) and gzips it. The initial
         * buffer size is only a capacity hint and grows as needed.
         */
        @Throws(IOException::class)
        fun compress(string: String): ByteArray {
            val output = ByteArrayOutputStream(string.length)
            val gzip = GZIPOutputStream(output)
            gzip.write(string.toByteArray())
            // Closing the gzip stream writes the trailer; reading the buffer before this would
            // give incomplete data.
            gzip.close()
            val res = output.toByteArray()
            output.close()
            return res
        }

        /**
         * Any exception, such as the NullPointerException File throws for a null path, is reported
         * as false rather than propagated.
         */
        fun checkFileExists(filePath: String?): Boolean {
            try {
                val rtcpFile = File(filePath)
                return rtcpFile.exists()
            } catch (e: Exception) {
                return false
            }

        }

        /**
         * Same path that checkBeatDuetMp3Record tests, used to open the MP3 in the duet record
         * check.
         */
        fun getPathBeatDuetMp3Record(songId: String?): String {

            return getBeatDuetFolder() + songId + ".mp3"

        }

        fun getPathBeatSoloMp3Record(songId: String?): String {
            return getBeatSoloFolder() + songId + ".mp3"

        }

        /**
         * Path counterpart of checkBeatDuetMp3Edit; it must use the same folder selection so a
         * check and the later open refer to the same file.
         */
        fun getPathBeatDuetMp3Edit(recordingMigrate: Boolean, songId: String?): String {
            val pathFolder: String

            if (recordingMigrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    pathFolder = StoragePaths.DIRECTORYMUSIC_BEATFORDUET_PATH
                else
                    pathFolder = StoragePaths.BEATFORDUET
            } else {
                pathFolder = getBeatDuetFolder()
            }
            return pathFolder + songId + ".mp3"
        }

        /**
         * Path counterpart of checkBeatSoloMp3Edit, with the same folder rules.
         */
        fun getPathBeatSoloMp3Edit(recordingMigrate: Boolean, songId: String?): String {

            val pathFolder: String

            if (recordingMigrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    pathFolder = StoragePaths.DIRECTORYMUSIC_BEATFORSOLO_PATH
                else
                    pathFolder = StoragePaths.BEATFORSOLO
            } else {
                pathFolder = getBeatSoloFolder()
            }
            return pathFolder + songId + ".mp3"
        }

        /**
         * These removers take a recordingId but build the same names as the songId-based paths
         * above, so they delete the files those checks look for.
         */
        fun removeFileFromBeatDuetMp3(recordingId: String) {

            removeFileFromSdcard(getBeatDuetFolder() + recordingId + ".mp3")
        }

        fun removeFileFromBeatSoloMp3(recordingId: String) {

            removeFileFromSdcard(getBeatSoloFolder() + recordingId + ".mp3")
        }

        fun removeFileFromBeatDuetResample(recordingId: String) {
            removeFileFromSdcard(getBeatDuetFolder() + recordingId + "Resample.wav")
        }

        fun removeFileFromBeatDuetSample(recordingId: String) {
            removeFileFromSdcard(getBeatDuetFolder() + recordingId + "Sample.wav")
        }

        fun removeFileFromBeatSoloResample(recordingId: String) {
            removeFileFromSdcard(getBeatSoloFolder() + recordingId + "Resample.wav")
        }

        fun removeFileFromBeatSoloSample(recordingId: String) {
            removeFileFromSdcard(getBeatSoloFolder() + recordingId + "Sample.wav")
        }

        /**
         * A null path returns before any File is built; the boolean from delete is ignored, so a
         * missing or locked file fails silently.
         */
        fun removeFileFromSdcard(src: String?) {
            Log.e("removeFileFromSdcard", "removeFileFromSdcard " + src)
            val `in` = File(src ?: return)
            `in`.delete()
        }

        /**
         * Each folder getter creates its directory if absent, ignoring the mkdirs result, and
         * returns the constant unchanged. Every path built in this class therefore touches the
         * file system.
         */
        fun getStreamFolder():String{
            if (!File(StoragePaths.STREAM_APP_DIR).exists())
                File(StoragePaths.STREAM_APP_DIR).mkdirs()
            return StoragePaths.STREAM_APP_DIR
        }

        fun getVocalFolder():String{
            if (!File(StoragePaths.VOCAL_APP_DIR).exists())
                File(StoragePaths.VOCAL_APP_DIR).mkdirs()
            return StoragePaths.VOCAL_APP_DIR
        }

        fun getVideoFolder():String{
            if (!File(StoragePaths.VIDEO_APP_DIR).exists())
                File(StoragePaths.VIDEO_APP_DIR).mkdirs()
            return StoragePaths.VIDEO_APP_DIR
        }

        /**
         * Base for every duet path: the MP3, Sample, Resample and SoundTouch files all sit
         * directly in this folder.
         */
        fun getBeatDuetFolder():String{
            if (!File(StoragePaths.BEAT_FOR_DUET_APP_DIR).exists())
                File(StoragePaths.BEAT_FOR_DUET_APP_DIR).mkdirs()
            return StoragePaths.BEAT_FOR_DUET_APP_DIR
        }

        /**
         * Base for every solo path, mirroring the duet folder.
         */
        fun getBeatSoloFolder():String{
            if (!File(StoragePaths.BEAT_FOR_SOLO_APP_DIR).exists())
                File(StoragePaths.BEAT_FOR_SOLO_APP_DIR).mkdirs()
            return StoragePaths.BEAT_FOR_SOLO_APP_DIR
        }

        /**
         * Base folder for checkAnimationExist and getPathAnimation.
         */
        fun getImageFolder():String{
            if (!File(StoragePaths.IMAGE_APP_DIR).exists())
                File(StoragePaths.IMAGE_APP_DIR).mkdirs()
            return StoragePaths.IMAGE_APP_DIR
        }




    }
}
