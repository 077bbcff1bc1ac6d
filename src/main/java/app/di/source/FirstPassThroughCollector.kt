package app.di.source

import app.data.firebase.DownloadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every collected download state to the outer collector
 */
internal class FirstPassThroughCollector(private val collector: FlowCollector<DownloadState<out Any>>) : FlowCollector<DownloadState<out Any>> {
    /**
     * Forwards each state unchanged and in order; nothing is filtered or buffered.
     */
    override suspend fun emit(value: DownloadState<out Any>) {
        collector.emit(value)
    }
}
