package app.di.source

import app.data.firebase.DownloadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every collected download state to the outer collector
 */
internal class PassThroughCollector(private val collector: FlowCollector<DownloadState<out Any>>) : FlowCollector<DownloadState<out Any>> {
    /**
     * Emits each state unchanged, suspending until the outer collector accepts it.
     */
    override suspend fun emit(value: DownloadState<out Any>) {
        collector.emit(value)
    }
}
