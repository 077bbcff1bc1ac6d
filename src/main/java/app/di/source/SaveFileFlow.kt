/*
 * Streams an HTTP response body into the file folderUrl plus recordingId plus .mp3, creating the
 * folder first. After each read of up to 1 KB it emits progress scaled to the range 0–50.
 */
package app.di.source

import app.data.firebase.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Функция для сохранения полученного стрима с данными
 */
fun saveFileFromUrl(responseBody: ResponseBody, folderUrl: String, recordingId: String): Flow<DownloadState<out Any>> = flow{
    var total = 0
    var count: Int

    val data = ByteArray(1024)
    val fileSize = responseBody.contentLength()
    val file = File(folderUrl)
    // mkdir creates only the last folder level, and its result is ignored.
    file.mkdir()
    val output = "$folderUrl$recordingId.mp3"

    val `is`: InputStream = responseBody.byteStream()
    `is`.use {
        val os = FileOutputStream(output)
        os.use {
            while (`is`.read(data).also { count = it } != -1) {
                total += count
                // When the content length is unknown, no progress is emitted; for example, 512 of
                // 2048 bytes gives 512*50/2048 = 12.
                if (fileSize > 0) {
                    val progress = total * 50L / fileSize
                    emit(
                        DownloadState.Progress(progress.toInt()))
                }
                os.write(data, 0, count)
            }

            os.flush()
            os.close()
        }
        `is`.close()
    }
}
