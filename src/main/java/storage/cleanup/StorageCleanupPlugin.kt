/*
 * Answers calls on a Flutter method channel that report and free the storage used by the app's
 * folders. Size totals add up the direct children of each folder and skip any absolute path that
 * the Dart side listed as excluded. Deletions outside filesDir on Android 10 and later go into
 * pendingFiles. The head of that queue is currentPath: it is scanned to get a MediaStore uri and
 * deleted through the content resolver, while cleanupRunnable polls every second on the main
 * looper and moves to the next entry. The activity must be set by onAttachedToActivity before any
 * call that builds a path.
 */
package storage.cleanup

import android.app.Activity
import android.app.RecoverableSecurityException
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File

class StorageCleanupPlugin: FlutterPlugin, MethodCallHandler, ActivityAware {

  private lateinit var channel : MethodChannel
  private lateinit var activity: Activity
  /**
   * Replaced as a whole by allFileRecordingDraftAndroid and matched exactly against absolutePath,
   * so entries must use that same form.
   */
  private val excludedPaths = mutableListOf<String>()
  /**
   * FIFO queue whose index 0 is the file in progress; enqueueDelete never adds the same path
   * twice.
   */
  val pendingFiles = arrayListOf<String>()
  /**
   * Null means no queued deletion is running, and only then does enqueueDelete start the loop.
   */
  var currentPath: String? = null
  /**
   * Counts one-second re-checks spent on the current file and is reset to 0 for each new file.
   */
  var retryCount = 0
  val handler = Handler(Looper.getMainLooper())

  // Waits for the current file to disappear (up to three retries), then moves on to the next queued file.
  private val cleanupRunnable = object : Runnable {
    override fun run() {
      // The file is still there on runs 1 to 3, so it is re-checked after a second each time. On
      // run 4 retryCount is 3, so control falls through and the file is dropped from the queue
      // anyway, about four seconds after its scan began.
      if (File(currentPath!!).exists()) {
        if (retryCount < 3) {
          retryCount++
          handler.postDelayed(this, 1000)
          return
        }
      } else {
        // Keeps removeAt(0) below from throwing when the queue is already empty.
        if (pendingFiles.size <= 0) {
          handler.removeCallbacks(this)
          return
        }
      }
      // Drops the head, whether it was deleted or retries ran out.
      pendingFiles.removeAt(0)
      retryCount = 0
      if (pendingFiles.isEmpty()) {
        currentPath = null
        handler.removeCallbacks(this)
        return
      }
      currentPath = pendingFiles[0]
      scanAndDeleteCurrent()
      // Reposted to watch the newly started file.
      handler.postDelayed(this, 1000)
    }
  }
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The channel name must match the one used on the Dart side.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "inmobi_clean")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    // Stops the queue and any pending poll. A scan that has already started still reaches its
    // callback and can still delete its file.
    if (call.method == "onBack") {
      retryCount = 0;
      currentPath = null
      pendingFiles.clear();
      handler.removeCallbacks(cleanupRunnable);
      result.success(null)
    } else if (call.method == "getPathMusic") {
      result.success(musicPath());
    } else if (call.method == "deleteBeatFileAndroid") {

      deleteBeatFiles()
      result.success(null)
    } else if (call.method == "checkMemory") {
      result.success(isStorageLow())
    } else if (call.method == "getSizeBeatFile") {
      result.success(getBeatFileSize());
    } else if (call.method == "removeFile") {
      enqueueDelete(call.arguments.toString())
      result.success(null)
    } else if (call.method == "getSizeOtherFile") {

      result.success(getOtherFileSize());
    } else if (call.method == "getPathBeatDuet") {
      result.success(duetPath());
    } else if (call.method == "getPathBeatSolo") {
      result.success(soloPath());
    } else if (call.method == "allFileRecordingDraftAndroid") {

      // Splits on commas without trimming, so "a, b" yields "a" and " b".
      val allFile = call.arguments.toString();
      excludedPaths.clear();
      excludedPaths.addAll(allFile.split(","));
      result.success(null)
    } else {
      result.notImplemented()
    }
  }

  fun isStorageLow(): Boolean {
    // Free space on the volume that holds the app's external files directory; the !! throws if
    // that directory is unavailable.
    val freeBytes = activity.getExternalFilesDir(null)!!.getUsableSpace()  // Lấy dung lượng trống của bộ nhớ trong
    // 100 × 1,048,576 = 104,857,600 bytes.
    val threshold = 100 * 1048576 // Ngưỡng - 100MB
    return freeBytes < threshold
  }

  fun getBeatFileSize(): Int{
    var libSize: Int = 0;

    val fileSolo = File(soloPath());
    if (fileSolo.exists()) {
      val files = fileSolo.listFiles();
      // Solo and duet children are counted whether they are files or directories, while the music
      // and draft loops skip directories.
      files?.forEach { fileLib ->
        if (!excludedPaths.contains(fileLib.absolutePath)) {
          libSize += fileLib.length().toInt();
        }
      }
    }
    val fileDuet = File(duetPath());
    if (fileDuet.exists()) {
      val files = fileDuet.listFiles();
      files?.forEach {fileLib ->
        if (!excludedPaths.contains(fileLib.absolutePath)) {
          libSize += fileLib.length().toInt();
        }
      }
    }
    val fileMusic = File(musicPath());
    if (fileMusic.exists()) {
      fileMusic.listFiles()?.forEach {fileLib ->
        if (!fileLib.isDirectory && !excludedPaths.contains(fileLib.absolutePath)) {
          libSize += fileLib.length().toInt();
        }
      }
    }
    val fileDraft = File(draftPath());
    if (fileDraft.exists()) {
      fileDraft.listFiles()?.forEach {fileLib ->
        if (!fileLib.isDirectory && !excludedPaths.contains(fileLib.absolutePath)) {
          libSize += fileLib.length().toInt();
        }
      }
    }
    return libSize;
  }

  /**
   * Adds up the direct children of cacheDir and applies no exclusions.
   */
  fun getOtherFileSize(): Int {
    var libSize: Int = 0;
    val fileLib = File(otherPath());
    if (fileLib.exists()) {
      fileLib.listFiles()?.forEach {fileSong ->
        libSize += fileSong.length().toInt();
      }
    }

    return libSize;
  }
  fun enqueueDelete(path: String) {
    // From Android 10 deletes outside private storage go through a queue handled one file at a time;
    // older versions and private files are deleted directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !path.startsWith(activity.filesDir.path)) {
      // A path already waiting is not queued again.
      if (!pendingFiles.contains(path)) {
        pendingFiles.add(path);
      }
      // Starts only when idle; otherwise the file waits behind the current one. The poll is posted
      // before the scan, so the queue advances even if the scan callback never fires.
      if (currentPath == null && pendingFiles.size > 0) {
        retryCount = 0
        currentPath = pendingFiles[0]
        handler.postDelayed(cleanupRunnable, 1000)
        scanAndDeleteCurrent()
      }
    } else {
      // Used below Android 10 and for anything under filesDir; the Boolean result is ignored.
      val file = File(path);
      file.delete();
    }
  }

  /**
   * Solo, duet and draft sit under filesDir, so enqueueDelete deletes them directly. Only music
   * entries go through the queue on Android 10 and later, and directories there are not filtered
   * out.
   */
  fun deleteBeatFiles() {
    val fileSolo = File(soloPath());
    if (fileSolo.exists()) {
      val files = fileSolo.listFiles();
      files?.forEach {fileLib ->
        if (!excludedPaths.contains(fileLib.absolutePath)) {
          enqueueDelete(fileLib.path);
        }
      }
    }
    val fileDuet = File(duetPath());
    if (fileDuet.exists()) {
      val files = fileDuet.listFiles();
      files?.forEach {fileLib ->
        if (!excludedPaths.contains(fileLib.absolutePath)) {
          enqueueDelete(fileLib.path);
        }
      }
    }
    val fileMusic = File(musicPath());
    if (fileMusic.exists()) {
      val files = fileMusic.listFiles();
      files?.forEach {fileLib ->
        if (!excludedPaths.contains(fileLib.absolutePath)) {
          enqueueDelete(fileLib.path);
        }
      }
    }
    val fileDraft = File(draftPath());
    if (fileDraft.exists()) {
      val files = fileDraft.listFiles();
      files?.forEach {
        if (!excludedPaths.contains(it.absolutePath)) {
          enqueueDelete(it.path);
        }
      }
    }
  }

  // On Android 10+ the file is deleted through its MediaStore uri; the user is asked for consent when required.
  fun scanAndDeleteCurrent() {
    // Does nothing below Android 10, where enqueueDelete never uses the queue.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val file = File(currentPath.toString())
      MediaScanHelper(activity, file) { uri ->
        try {
          // If consent is needed, the user prompt runs on its own, while cleanupRunnable keeps
          // counting retries and moves on after about four seconds.
          activity.contentResolver.delete(uri, null, null)
        } catch (securityException: Exception) {
          // Any other exception is swallowed and the file is simply left for the poll to give up
          // on.
          if (securityException is RecoverableSecurityException) {
            // Request code 11 identifies this consent prompt in the activity's result.
            ActivityCompat.startIntentSenderForResult(
              activity,
              securityException.userAction.actionIntent.intentSender,
              11,
              null,
              0,
              0,
              0,
              null
            )
          }
        }
      }
    }
  }
  // The folders of the recording app: beats for solo and duet, drafts (unsent vocals) and other
  // files in its private storage, and its folder in the shared Music directory.
  fun musicPath(): String = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC), activity.packageName).path
  /**
   * This folder and the two below live under filesDir, so deletes there bypass the queue.
   */
  fun soloPath(): String = File(activity.filesDir, "beatforsolo").path
  fun duetPath(): String = File(activity.filesDir, "beatforduet").path
  fun draftPath(): String = File(activity.filesDir, "vocal").path
  fun otherPath(): String = activity.cacheDir.path

  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    print("Not yet implemented")
    // activity is lateinit, so channel calls that need paths throw until this has run.
    activity = binding.activity;
  }

  override fun onDetachedFromActivityForConfigChanges() {
    print("Not yet implemented")
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    print("Not yet implemented")
    // Picks up the new activity instance after a configuration change.
    activity = binding.activity
  }

  override fun onDetachedFromActivity() {
    print("Not yet implemented")
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Detaches the handler so the channel no longer delivers calls to this plugin.
    channel.setMethodCallHandler(null)
  }
}
