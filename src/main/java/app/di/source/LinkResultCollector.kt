package app.di.source

import app.data.firebase.DownloadState
import app.data.firebase.Resource
import app.model.data.video.VideoList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a link result to the collector as progress or as an error
 */
internal class LinkResultCollector (private val collector: FlowCollector<DownloadState<out Any>>) : FlowCollector<Resource<out VideoList>> {
    /**
     * Success becomes a finished Progress of 100 carrying the data; Error passes its message on;
     * any other state emits nothing.
     */
    override suspend fun emit(value: Resource<out VideoList>) = if (value is Resource.Success) {
        collector.emit(DownloadState.Progress(100, value.data))
    } else {
        if (value is Resource.Error) collector.emit(DownloadState.Error(value.message))
        else Unit
    }
}
