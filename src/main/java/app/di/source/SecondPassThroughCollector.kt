package app.di.source

import app.data.firebase.DownloadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every collected download state to the outer collector
 */
internal class SecondPassThroughCollector(private val collector: FlowCollector<DownloadState<out Any>>) : FlowCollector<DownloadState<out Any>> {
    override suspend fun emit(value: DownloadState<out Any>) {
        // Each state reaches the outer collector unchanged, in the order it arrives.
        collector.emit(value)
    }
}
