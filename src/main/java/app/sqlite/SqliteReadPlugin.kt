/*
 * Reads recording, lyric and song rows from a content provider and sends them to Flutter as
 * JSON-array strings. onMethodCall picks a provider URI from the method name and, for recordings
 * and songs, from the package string passed as the argument. It queries that URI through the
 * application context's ContentResolver and converts the cursor with one of three row mappers,
 * each of which closes its cursor. The song mapper keeps its de-duplication state in fields that
 * are reset at the start of each call.
 */
package app.sqlite

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.annotation.NonNull
import com.example.inmobi_read_sqlite.db.ZalrirexContentProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class SqliteReadPlugin : FlutterPlugin,
    MethodCallHandler {
    private lateinit var channel: MethodChannel
    /**
     * Set on attach, and every query goes through its resolver, so calls depend on
     * onAttachedToEngine having run first.
     */
    private lateinit var context: Context
    override fun onMethodCall(methodCall: MethodCall, result: Result) {
        when (methodCall.method) {
            "getAllRecording" -> {
                // The argument is stringified, so a null argument becomes "null" and falls to the
                // else branch. For recordings, an unrecognised package ends the call before any
                // query.
                val tempUri: Uri = when (methodCall.arguments.toString()) {
                    "com.yokara.dev.v1" -> {
                        ZalrirexContentProvider.DEV_RECORDINGS_URI
                    }
                    "co.zalrirex.v2" -> {
                        ZalrirexContentProvider.CO_V2_RECORDINGS_URI
                    }
                    "com.yokara.v2" -> {
                        ZalrirexContentProvider.V2_RECORDINGS_URI
                    }
                    "la.unitel.okara" -> {
                        ZalrirexContentProvider.LA_RECORDINGS_URI
                    }
                    "tl.telemor.okara" -> {
                        ZalrirexContentProvider.TL_RECORDINGS_URI
                    }
                    else -> {
                        // Unknown package: answer with an empty string
                        result.success("")
                        return
                    }
                }
                val resolver: ContentResolver = context.contentResolver
                // With null projection, selection and selection args the query returns every
                // column of every row, so the mappers below rely on column positions, not names.
                val cursor: Cursor? = resolver.query(
                    tempUri,
                    null,
                    null,
                    null,
                    ""
                )
                // A null cursor gets the same empty-string reply as an unknown package.
                cursor?.let {
                    val records = cursorToJsonArray(it)
                    result.success(records.toString())
                } ?: result.success("")
            }
            "getAllLyric" -> {
                val resolver: ContentResolver = context.contentResolver
                val cursor: Cursor? = resolver.query(
                    ZalrirexContentProvider.CO_V2_LYRICS_URI,
                    null,
                    null,
                    null,
                    ""
                )
                cursor?.let {
                    val lyrics = JSONArray()
                    // Unlike the other mappers, this one types each cell from the cursor: integer
                    // cells become Long and all others are read with getString, so this path does
                    // not depend on column order.
                    while (it.moveToNext()) lyrics.put(JSONObject().apply {
                        for (i in 0 until it.columnCount) put(it.getColumnName(i), if (it.getType(i) == Cursor.FIELD_TYPE_INTEGER) it.getLong(i) else it.getString(i))
                    })
                    it.close()
                    result.success(lyrics.toString())
                } ?: result.success("")
            }
            "getAllSong" -> {
                // Unlike getAllRecording, an unknown or missing package does not end the call and
                // falls back to the V2 song URI.
                val tempUri: Uri = when (methodCall.arguments.toString()) {
                    "com.yokara.dev.v1" -> {
                        ZalrirexContentProvider.DEV_SONGS_URI
                    }
                    "co.zalrirex.v2" -> {
                        ZalrirexContentProvider.CO_V2_SONGS_URI
                    }
                    "com.yokara.v2" -> {
                        ZalrirexContentProvider.V2_SONGS_URI
                    }
                    "la.unitel.okara" -> {
                        ZalrirexContentProvider.LA_SONGS_URI
                    }
                    "tl.telemor.okara" -> {
                        ZalrirexContentProvider.TL_SONGS_URI
                    }
                    else -> {
                        ZalrirexContentProvider.V2_SONGS_URI
                    }
                }
                val resolver: ContentResolver = context.contentResolver
                val cursor: Cursor? = resolver.query(
                    tempUri,
                    null,
                    null,
                    null,
                    ""
                )
                cursor?.let {
                    val songs = cursorToJsonArrayDedup(it)
                    result.success(songs.toString())
                } ?: result.success("")
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Only cursorToJsonArrayDedup uses this field, because cursorToJsonArray declares a local
     * skipRow that hides it.
     */
    private var skipRow = false
    /**
     * Column-11 values already accepted during the current dedup call, checked by a linear
     * contains.
     */
    private var seenValues: MutableList<String> = mutableListOf()

    /**
     * Maps recording rows by position: columns 0, 4, 7, 8 and 13 are read as ints, column 5 is
     * replaced by the current UTC time, and all other columns are read as strings. A row whose
     * column 2 is non-zero is dropped only after all its columns are read. For example, column 2 =
     * 1 excludes the row, while 0 keeps it with that 0 stored.
     */
    private fun cursorToJsonArray(cursor: Cursor): JSONArray {
        val rows = JSONArray()
        val columnCount = cursor.columnCount

        while (cursor.moveToNext()) {
            val row = JSONObject()
            var skipRow = false
            for (i in 0 until columnCount) {
                when (i) {
                    0, 2, 13, 4 -> {
                        if (i == 2 && cursor.getInt(i) != 0) {
                            skipRow = true
                        } else {
                            row.put(cursor.getColumnName(i), cursor.getInt(i))
                        }
                    }
                    5 -> {
                        // The time comes from Date() at conversion time, not from the row, so all
                        // rows in one reply carry nearly the same value, written without
                        // milliseconds or a zone suffix.
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        val utcTimeString: String = format.format(Date())
                        row.put(cursor.getColumnName(i), utcTimeString)
                    }
                    7, 8 -> {
                        row.put(cursor.getColumnName(i), cursor.getInt(i))
                    }
                    else -> {
                        row.put(cursor.getColumnName(i), cursor.getString(i))
                    }
                }
            }
            if (!skipRow) rows.put(row)
        }
        cursor.close()
        return rows
    }

    /**
     * Maps song rows by position, reading columns 0, 10, 18 and 19 as ints and the rest as
     * strings. It keeps only the first row for each column-11 value and drops rows whose column 11
     * is null. For example, column-11 values "a", null, "b", "a" give two rows, for "a" and "b",
     * in cursor order.
     */
    private fun cursorToJsonArrayDedup(cursor: Cursor): JSONArray {
        val rows = JSONArray()
        val columnCount = cursor.columnCount
        seenValues.clear() // each call answers all of its songs, once per videoId

        while (cursor.moveToNext()) {

            skipRow = false // Reset flag for each row
            val row = JSONObject()

            for (i in 0 until columnCount) {
                when (i) {
                    0, 10 -> {
                        row.put(cursor.getColumnName(i), cursor.getInt(i))
                    }
                    11 -> {
                        val value = cursor.getString(i)
                        if (value != null) {
                            row.put(cursor.getColumnName(i), value)
                            if (!seenValues.contains(value)) {
                                seenValues.add(value)
                            } else {
                                skipRow = true
                            }
                        } else {
                            skipRow = true
                        }
                    }
                    18, 19 -> {
                        row.put(cursor.getColumnName(i), cursor.getInt(i))
                    }
                    else -> {
                        row.put(cursor.getColumnName(i), cursor.getString(i))
                    }
                }
            }
            if (!skipRow) {
                rows.put(row)
            }
        }
        cursor.close()
        return rows
    }

    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // This is the application context, not an activity, so queries do not need an attached
        // activity.
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "inmobi_read_sqlite")
        channel.setMethodCallHandler(this);
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null);
    }
}
