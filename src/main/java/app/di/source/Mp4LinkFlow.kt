@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.di.source

import app.data.firebase.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Gets the mp4 link and emits it as a download state
 */
fun Repository.getMp4Link(param: String?, mp4url: String): Flow<DownloadState<out Any>> = flow {
    (param?.let { getYtMP4Link(mp4url, it) })?.collect(LinkResultCollector(this))
}
