/*
 * Fetches a set of pattern requests for one video while reporting progress to a download
 * collector. Each request gets the video id put into its templated parameters, is turned into a
 * repository flow, and all flows are combined so their results are emitted together.
 */
package app.di.source

import kotlinx.coroutines.flow.collect
import app.data.firebase.DownloadState
import app.data.firebase.Resource
import app.model.data.request.HttpRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import okhttp3.ResponseBody

internal suspend fun FlowCollector<DownloadState.Progress<Array<Resource<ResponseBody>>>>.fetchYtPatterns(ytPatternRequest: List<HttpRequest>, videoId: String, repositoryImpl: Repository){
    emit((DownloadState.Progress(10)))
    val fetchList = mutableListOf<Flow<Resource<ResponseBody>>>()
    ytPatternRequest.forEach {http->
        // Put the video id into templated request parameters
        http.params.keys.forEach {key->
            http.params[key]?.apply {
                if (this.contains("<YOUTUBEID>")) {
                    http.params[key] = this.replace("<YOUTUBEID>", videoId)
                }
            }
        }
        fetchList.add(
                repositoryImpl.getYtPattern(
                        http.method,
                        http.url,
                        http.headers,
                        http.params
                )
        )
    }

    // combine waits until every flow has emitted once, then emits the array of latest values
    // whenever any flow emits, so progress 20 can be sent more than once.
    combine(fetchList) {
        it
    }.collect {
        emit(DownloadState.Progress(20, it))
    }
}
