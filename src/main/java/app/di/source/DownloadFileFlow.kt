/*
 * Drives a beat download as a stream of DownloadState values sent to the caller's collector. It
 * resolves a URL, downloads and saves the file only when needed, then runs the WAV conversion.
 * Every state from the save and conversion flows is forwarded as it arrives. A failure while
 * resolving the URL or downloading emits one Error and returns before the conversion starts.
 */
package app.di.source

import android.content.Context
import app.common.animation.RecordingFiles
import app.data.firebase.DownloadState
import app.data.firebase.Resource
import app.model.data.YoutubeVideo
import app.res.StringRes
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import okhttp3.ResponseBody

internal suspend fun Repository.downloadFileFlow(
    collector: FlowCollector<DownloadState <*>>,
    url: String?,
    isDuet: Boolean,
    context: Context,
    mp3param: String,
    folderUrl: String,
    songId: String,
    isNeedResample: Boolean
) {
    // A null url means the link must be fetched using mp3param; a duet song or an empty mp3param
    // cannot be resolved, so it ends with an error.
    val finalUrl = url ?: run {
        if (isDuet || mp3param.length <= 0) {
            collector.emit(
                DownloadState.Error<Any>(
                    context.getString(StringRes.msg_error_beat_is_not_existed_yokara)
                )
            )
            return
        } else {
            when(val urlResource = remoteSource.getYtMp3Link(mp3param)) {
                is Resource.Success<YoutubeVideo> -> {
                    try {
                        // Reading the url inside try means any exception while getting it becomes
                        // the same not-existed error instead of escaping the flow.
                        val songUrl: String = urlResource.data.url
                        songUrl
                    } catch (e: Exception) {
                        collector.emit(
                            DownloadState.Error<Any>(
                                context.getString(StringRes.msg_error_beat_is_not_existed_yokara)
                            )
                        )
                        return
                    }
                }

                is Resource.Error -> {
                    collector.emit(
                        DownloadState.Error<Any>(urlResource.message)
                    )
                    return
                }

                else -> ""
            }
        }
    }

    // When changed is true the file is downloaded even if the solo or duet record check already
    // passes; with changed false, only a missing record triggers a download.
    val changed = isLocalFileChange(finalUrl, "$folderUrl$songId.mp3")
    val shouldDownload = if (isDuet) {
        !RecordingFiles.checkBeatDuetMp3Record(songId) || changed
    } else {
        !RecordingFiles.checkBeatSoloMp3Record(songId) || changed
    }

    if (shouldDownload) {
        when(val downloadResult = remoteSource.downloadFile(finalUrl)) {
            is Resource.Success<ResponseBody> -> {
                saveFileFromUrl(downloadResult.data, songId, folderUrl).collect { newDownloadState ->
                    collector.emit(newDownloadState)
                }
            }

            is Resource.Error -> {
                collector.emit(
                    DownloadState.Error<Any>(downloadResult.message)
                )
                return
            }

            else -> {

            }
        }
    } else {
        // Skipping the download reports 50 percent directly in place of the save progress.
        collector.emit(DownloadState.Progress<Any>(50))
    }

    // convertMp3ToWAV receives !shouldDownload, which is true exactly when the download was
    // skipped.
    convertMp3ToWAV(isNeedResample, songId, isDuet, !shouldDownload).collect { newDownloadState ->
        collector.emit(newDownloadState)
    }
}
