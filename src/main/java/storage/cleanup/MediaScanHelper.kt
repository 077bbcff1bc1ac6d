/*
 * Asks the media scanner to index one file once the connection opened in the constructor is ready,
 * passes the resulting content uri to the callback, then disconnects.
 */
package storage.cleanup

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScanHelper(
  context: Context,
  private val mFile: File,
  private val onScanCompleted: (Uri) -> Unit
) : MediaScannerConnection.MediaScannerConnectionClient {

  private val scanner = MediaScannerConnection(context, this)

  init {
    scanner.connect()
  }

  override fun onMediaScannerConnected() {
    scanner.scanFile(mFile.absolutePath, null)
  }

  override fun onScanCompleted(path: String, uri: Uri?) {
    if (uri != null) {
      onScanCompleted.invoke(uri)
    }
    scanner.disconnect()
  }
}
