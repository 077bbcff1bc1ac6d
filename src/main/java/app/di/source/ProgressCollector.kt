/*
 * Rescales download progress the same way as PercentCapCollector, forwarding only values above the
 * shared percent counter and passing errors on by message. On reaching the cap it sets the counter
 * to 100 and attaches a VideoList holding one VideoSource whose url is song.videoUrl, so the final
 * update also carries the song's video link.
 */
package app.di.source

import app.data.firebase.DownloadState
import app.model.Song
import app.model.data.video.VideoList
import app.model.data.video.VideoSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class ProgressCollector(
    private val percent: Ref.IntRef,
    private val collector: FlowCollector<DownloadState <*>>,
    private val song: Song
) : FlowCollector<DownloadState<*>> {
    override suspend fun emit(value: DownloadState<*>) {
        when (value) {
            is DownloadState.Progress -> {
                value.percent.let {
                    val newPercent = 20 + (it * 80 / 100) + 1

                    // Example: an input of 99 gives 20 + 79 + 1 = 100, which takes this branch.
                    if (newPercent >= 100) {
                        // With the counter at 100, every later value below the cap fails the
                        // newPercent > percent check.
                        percent.element = 100
                        collector.emit(
                            DownloadState.Progress<Any>(
                                percent.element,
                                VideoList().also { videoList ->
                                    videoList.videos = ArrayList()
                                    // videos was just set to a new ArrayList, so after this add
                                    // the list holds exactly this one source.
                                    videoList.videos.add(
                                        VideoSource().also { videoSource ->
                                            videoSource.url = song.videoUrl
                                        }
                                    )
                                }
                            )
                        )
                    } else if (newPercent > percent.element) {
                        percent.element = newPercent
                        collector.emit(DownloadState.Progress<Any>(newPercent))
                    }
                }
            }

            is DownloadState.Error -> {
                collector.emit(
                    DownloadState.Error<Any>(value.message)
                )
            }

            else -> {}
        }
    }
}
