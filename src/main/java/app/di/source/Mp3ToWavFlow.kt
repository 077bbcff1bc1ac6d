/*
 * Decodes a recording's solo or duet beat MP3 into 16-bit stereo PCM and writes the same samples
 * to two WAV files, one in the beat folder and one at the SoundTouch path. Progress is emitted
 * after each decoded block, spanning 0–100 when reCountZero is true and 50–100 otherwise. A
 * stalled decoder ends the loop with either an error or 100. The decoder and writers are kept in
 * locals so the finally block can close whatever is still open after a return, an exception or a
 * normal end.
 */
package app.di.source

import app.audio.AudioSamples
import app.common.animation.RecordingFiles
import app.data.firebase.DownloadState
import zalroria.zalrirex.common.WavFile as WavWriter
import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import co.zalrirex.codec.MP3Decoder
import java.io.File

/**
 * Функция преобразования из mp3 в wav для соло и дуэта
 */
fun Repository.convertMP3toWAV(
    isDuet: Boolean,
    recordingId: String,
    isNeedResample: Boolean,
    reCountZero: Boolean
): Flow<DownloadState<out Any>> = flow {
    // Set only after open returns and reset to null after the normal close, so the finally block
    // skips a decoder already closed on the normal path.
    var decoderToClose: MP3Decoder? = null
    val writersToClose = ArrayList<WavWriter>()
    try {
        val pathBeatDuetMp3Record = if (isDuet) RecordingFiles.getPathBeatDuetMp3Record(recordingId)
        else RecordingFiles.getPathBeatSoloMp3Record(recordingId)
        val mp3Decoder = MP3Decoder()
        val outPutFileName: String
        // Resampling selects 48000 Hz instead of 44100 Hz, both stereo, and the output file name
        // keeps the two results apart.
        if (isNeedResample) {
            mp3Decoder.open(File(pathBeatDuetMp3Record), 48000, 2)
            outPutFileName = "Resample.wav"
        } else {
            mp3Decoder.open(File(pathBeatDuetMp3Record), 44100, 2)
            outPutFileName = "Sample.wav"
        }
        decoderToClose = mp3Decoder
        // A file that cannot be read opens with no samples; it is reported like one that never decodes.
        if (mp3Decoder.lengthSample() <= 0) {
            emit(DownloadState.Error("The beat file is not in MP3 format."))
            return@flow
        }
        val pathBeatDuetWavRecord =
            (if (isDuet) RecordingFiles.getBeatDuetFolder() else RecordingFiles.getBeatSoloFolder()) +
                    recordingId + outPutFileName
        val pathBeatDuetWavRecordForSoundTouch =
            if (isDuet) RecordingFiles.getFileDuetSoundTouch(recordingId) else RecordingFiles.getFileSoloSoundTouch(
                recordingId
            )
        // The WAV header rate is kept equal to the rate the decoder was opened with, so the
        // written samples play at their decoded speed.
        val sampleFilterBlurry: Long = if (isNeedResample) {
            48000
        } else {
            44100
        }
        val outputStream =
            WavWriter.newWavFile(
                File(pathBeatDuetWavRecord),
                2,
                mp3Decoder.lengthSample().toLong(),
                16,
                sampleFilterBlurry
            )
        writersToClose.add(outputStream)

        val outputStreamForSoundTouch =
            WavWriter.newWavFile(
                File(pathBeatDuetWavRecordForSoundTouch),
                2,
                mp3Decoder.lengthSample().toLong(),
                16,
                sampleFilterBlurry
            )
        writersToClose.add(outputStreamForSoundTouch)
        // One 4096-byte decode yields 2048 16-bit samples, exactly the size of outputSample, which
        // is 1024 stereo frames.
        val size = 4096
        val buffer = ByteArray(size)
        val outputSample = IntArray(2048)
        // Starts at -1 so the stall check cannot fire on the first pass.
        var oldOffset = -1
        var readBytes: Int
        var offset: Int = mp3Decoder.positionSample()
        val lengthSample: Int = mp3Decoder.lengthSample()
        while (offset < lengthSample) {

            // The decoder did not advance since the previous step
            if (oldOffset == offset) {
                // A decoder stuck at position 0 never produced audio and is reported as an error;
                // if it is stuck later, the file is treated as finished.
                if (offset == 0) {
                    emit(DownloadState.Error("The beat file is not in MP3 format."))
                }else {
                    emit(DownloadState.Progress(100))
                }
                break
            }
            readBytes = mp3Decoder.decode(buffer)
            if (readBytes > 0) {
                var i = 0
                while (i < (readBytes shr 1)) {
                    val index = i shl 1

                    val b0: Byte = buffer[index]
                    val b1: Byte = buffer[index + 1]
                    outputSample[i] = AudioSamples.byteToShortLE(b0, b1).toInt()
                    i++
                }
                // Four bytes make one stereo frame, so a full 4096-byte block writes 1024 frames
                // to each file.
                outputStream.writeFrames(outputSample, readBytes shr 2)
                outputStreamForSoundTouch.writeFrames(outputSample, readBytes shr 2)
            }
            oldOffset = offset
            // The arithmetic is done in Long to avoid Int overflow; at offset 5000 of 10000 this
            // gives 50, or 5000*50/10000+50 = 75 when reCountZero is false.
            if (reCountZero) {
                emit(DownloadState.Progress((offset * 100L / lengthSample).toInt()))
            } else {
                emit(DownloadState.Progress((oldOffset * 50L / lengthSample + 50).toInt()))
            }
            offset = mp3Decoder.positionSample()
        }

        // After the normal close the list is emptied so the finally block does not close these
        // writers again.
        outputStream.close()
        outputStreamForSoundTouch.close()
        writersToClose.clear()

        mp3Decoder.close()
        decoderToClose = null
    } catch (e: Exception) {
        // A failure ends the flow with an Error state, so the caller drops the beat and reports it.
        Log.d("ssssss", "e " + e.message)
        emit(DownloadState.Error(e.message))
    } finally {
        writersToClose.forEach { runCatching { it.close() } }
        runCatching { decoderToClose?.close() }
    }
}
