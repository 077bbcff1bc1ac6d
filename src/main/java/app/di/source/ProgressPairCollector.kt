/*
 * Rescales the progress half of each state and resource pair like the other progress collectors,
 * using the shared percent counter to suppress values that do not increase. The Resource half is
 * read only once the rescaled value reaches 100: Success sends Progress(100) with its VideoList,
 * Error sends that error's message, and other resource states send nothing. An Error in the state
 * half is forwarded whatever the resource holds.
 */
package app.di.source

import app.data.firebase.DownloadState
import app.data.firebase.Resource
import app.model.data.video.VideoList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class ProgressPairCollector(
    private val percent: Ref.IntRef,
    private val collector: FlowCollector<DownloadState <*>>
) : FlowCollector<Pair<DownloadState<*>, Resource<out VideoList>>> {
    override suspend fun emit(value: Pair<DownloadState<*>, Resource<out VideoList>>) {
        val copyState = value.first
        val result = value.second
        when (copyState) {
            is DownloadState.Progress -> {
                copyState.percent.let {
                    val newPercent = 20 + (it * 80 / 100) + 1

                    if (newPercent >= 100) {
                        percent.element = 100
                        // Below the cap the resource is ignored, so a Resource.Error paired with
                        // progress 50, rescaled to 61, emits only Progress(61).
                        when(result) {
                            is Resource.Success -> {
                                collector.emit(
                                    DownloadState.Progress<Any>(
                                        percent.element,
                                        result.data
                                    )
                                )
                            }
                            is Resource.Error -> {
                                collector.emit(
                                    DownloadState.Error<Any>(result.message)
                                )
                            }

                            else -> {

                            }
                        }
                    } else if (newPercent > percent.element) {
                        percent.element = newPercent
                        collector.emit(DownloadState.Progress<Any>(newPercent))
                    }
                }
            }

            is DownloadState.Error -> {
                collector.emit(
                    DownloadState.Error<Any>(copyState.message)
                )
            }

            else -> {}
        }
    }
}
