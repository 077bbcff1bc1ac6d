/*
 * Pairs a download state with a video-list resource unchanged; its two-argument suspend shape
 * yields exactly the Pair that ProgressPairCollector consumes.
 */
package app.di.source

import app.data.firebase.DownloadState
import app.data.firebase.Resource
import app.model.data.video.VideoList

private object CombineProgressPair : suspend (DownloadState<*>, Resource<out VideoList>) -> Pair<DownloadState<*>, Resource<out VideoList>> {
    override suspend fun invoke(
        copyState: DownloadState<*>,
        result: Resource<out VideoList>
    ): Pair<DownloadState<*>, Resource<out VideoList>> = Pair(copyState, result)
}
