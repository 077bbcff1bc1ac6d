/*
 * Rescales incoming download progress into the 21 to 100 range and forwards it, dropping any value
 * not above the highest one already sent, which is kept in the shared percent counter. Errors are
 * passed on by their message; all other states are discarded.
 */
package app.di.source

import app.data.firebase.DownloadState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class PercentCapCollector(
    private val percent: Ref.IntRef,
    private val collector: FlowCollector<DownloadState <*>>
) : FlowCollector<DownloadState<*>> {
    override suspend fun emit(value: DownloadState<*>) {
        when (value) {
            is DownloadState.Progress -> {
                value.percent.let {
                    // For example, 0 maps to 21, 50 to 61, 98 to 99, and 99 or 100 reach the cap.
                    val newPercent = 20 + (it * 80 / 100) + 1

                    // This branch leaves percent unchanged, so every value at or past the cap
                    // emits 100 again.
                    if (newPercent >= 100) {
                        collector.emit(DownloadState.Progress<Any>(100))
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
