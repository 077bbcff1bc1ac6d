package app.data.firebase

/**
 * State of a download: its percent (and what it has produced so far), its result or its failure.
 */
sealed class DownloadState<out T> {
    class Progress<out T>(val percent: Int, val data: T? = null) : DownloadState<T>() {
        val progress: Int get() = percent
    }
    class Success<out T>(val data: T) : DownloadState<T>()
    class Error<out T>(val message: String?) : DownloadState<T>()
}
