/*
 * Host callbacks for mix completion, failure and progress, keyed by local id.
 */
package app.res

interface MixingListener {
    fun recordFinish(idLocal: String)
    fun recordFailWithError(idLocal: String)
    fun getMixingProgress(progress: String, idLocal: String)
}
