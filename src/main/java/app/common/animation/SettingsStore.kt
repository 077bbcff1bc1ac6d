/*
 * Keeps the karaoke settings in one private SharedPreferences file named "karaoke-sdk", with one
 * property per setting whose getter reads its key with a fixed default and whose setter writes
 * straight back. Most setters use commit(), which blocks until the value is written; the latency,
 * mp4 link map and request pattern properties use apply() and store JSON produced by GsonUtils. No
 * setting is cached in the class, so every read goes back to the preferences and reflects the
 * latest write. clear() resets only four keys; everything else survives it.
 */
package app.common.animation

import android.annotation.SuppressLint
import android.content.Context
import app.constants.UserRoles
import app.model.LatencyInfo
import app.model.data.request.HttpRequest
import com.google.gson.reflect.TypeToken
import co.zalrirex.stream.GsonUtils

class SettingsStore(context: Context) {
    /**
     * Every property shares this one file, so changing its name or mode would make all stored
     * settings unreachable and every getter fall back to its default.
     */
    private val preferences = context.getSharedPreferences("karaoke-sdk", Context.MODE_PRIVATE)

    /**
     * Subclassing TypeToken keeps the generic HashMap parameter types at runtime so Gson can
     * rebuild the map with its key and value types, which a plain class literal would erase.
     */
    class Mp4LinkMapTypeToken : TypeToken<HashMap<String?, String?>?>()
    /**
     * Holds the same type as the token above and is used only by the hashMapMp4Link setter.
     */
    class Mp4LinkMapSetTypeToken : TypeToken<HashMap<String?, String?>?>()

    /**
     * Removes only ear-back, beat volume, vocal volume and echo, so their next reads return false,
     * 80, 100 and 80; the seekbar volume, bass, treble, ear-back-user and all other keys keep
     * their stored values. apply() writes in the background.
     */
    fun clear() {
        preferences.edit().remove(KEY_EAR_BACK)
            .remove(KEY_BEAT_VOLUME)
            .remove(KEY_VOCAL_VOLUME)
            .remove(KEY_ECHO_VALUE)
            .apply()
    }

    var earBackUser: Boolean
        get() = preferences.getBoolean(KEY_EAR_BACK_USER, false)
        /**
         * The lint warning is suppressed because commit() writes synchronously on the calling
         * thread; its boolean result is ignored, so a failed write goes unnoticed.
         */
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_EAR_BACK_USER, value).commit()
        }


    var earBack: Boolean
        get() = preferences.getBoolean(KEY_EAR_BACK, false)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_EAR_BACK, value).commit()
        }

    var beatVolume: Int
        get() = preferences.getInt(KEY_BEAT_VOLUME, 80)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putInt(KEY_BEAT_VOLUME, value).commit()
        }

    /**
     * Stored under its own key, separate from vocalVolume, so the two can differ and clear()
     * resets only vocalVolume.
     */
    var vocalVolumeSeekbar: Int
        get() = preferences.getInt(KEY_VOCAL_VOLUME_SEEKBAR, 100)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putInt(KEY_VOCAL_VOLUME_SEEKBAR, value).commit()
        }

    var vocalVolume: Int
        get() = preferences.getInt(KEY_VOCAL_VOLUME, 100)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putInt(KEY_VOCAL_VOLUME, value).commit()
        }

    var echoValue: Int
        get() = preferences.getInt(KEY_ECHO_VALUE, 80)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putInt(KEY_ECHO_VALUE, value).commit()
        }

    var bassValue: Int
        get() = preferences.getInt(KEY_BASS_VALUE, 20)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putInt(KEY_BASS_VALUE, value).commit()
        }

    var trebleValue: Int
        get() = preferences.getInt(KEY_TREBLE_VALUE, 20)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putInt(KEY_TREBLE_VALUE, value).commit()
        }

    var presetEffect: String
        get() = preferences.getString(KEY_PRESET_EFFECT_VALUE, "NONE") ?: "NONE"
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_PRESET_EFFECT_VALUE, value).commit()
        }

    /**
     * A property despite its get-style name; the Kotlin getter is therefore
     * getGetBestServerDomain.
     */
    var getBestServerDomain: String
        get() = preferences.getString(KEY_BEST_SERVER_DOMAIN, "data.server.example").toString()
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_BEST_SERVER_DOMAIN, value).commit()
        }

    var latency: LatencyInfo?
        @JvmName("getLatencyInfo") get() {
            val latencyInfoString = preferences.getString(KEY_LATENCY, null).orEmpty()
            return if (latencyInfoString.isBlank()) null else GsonUtils.deserialize(
                latencyInfoString,
                LatencyInfo::class.java
            )
        }
        /**
         * The JvmName pair renames the JVM accessors to getLatencyInfo/setLatencyInfo, because the
         * default getter name getLatency() would clash with the getLatency() function below. The
         * write uses apply(), unlike most setters.
         */
        @JvmName("setLatencyInfo") set(value) = preferences.edit().putString(KEY_LATENCY, GsonUtils.serialize(value)).apply()

    /**
     * Picks the stored hardware latency when it is non-zero, otherwise the default latency, and 0
     * when nothing is stored; for example hardware 0 and default 120 gives 120.
     */
    fun getLatency(): Long {
        val latency = this.latency
        return if (latency != null) {
            if (latency.getHardwareLatency() != 0) {
                latency.getHardwareLatency().toLong()
            } else {
                latency.getLatencyDefault().toLong()
            }
        } else 0L
    }

    /**
     * Defaults are 360 for height and 640 for width when nothing has been stored.
     */
    var videoHeight: Long
        get() = preferences.getLong(KEY_VIDEO_HEIGHT, 360)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putLong(KEY_VIDEO_HEIGHT, value).commit()
        }

    var videoWidth: Long
        get() = preferences.getLong(KEY_VIDEO_WIDTH, 640)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putLong(KEY_VIDEO_WIDTH, value).commit()
        }

    /**
     * Returns -1 until a value has been stored; the channel count and stream type below follow the
     * same rule.
     */
    var sampleRateFromServer: Long
        get() = preferences.getLong(KEY_SAMPLE_RATE_SERVER, -1)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putLong(KEY_SAMPLE_RATE_SERVER, value).commit()
        }

    var channelCountFromServer: Long
        get() = preferences.getLong(KEY_CHANNEL_COUNT_SERVER, -1)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putLong(KEY_CHANNEL_COUNT_SERVER, value).commit()
        }

    var streamTypeFromServer: Long
        get() = preferences.getLong(KEY_STREAM_TYPE_SERVER, -1)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putLong(KEY_STREAM_TYPE_SERVER, value).commit()
        }

    var hashMapMp4Link: HashMap<String, String>?
        get() {
            val json = preferences.getString(KEY_HASHMAP_MP4LINK, null) ?: ""
            return if (json.isBlank()) HashMap() else GsonUtils.deserialize(
                    json,
                    Mp4LinkMapTypeToken().type
                ) as HashMap<String, String>

        }
        set(map: HashMap<String, String>?) {
            // The setter merges rather than replaces: it reads the stored map, overwrites or adds
            // each given entry and writes the result back. Stored {a:1, c:5} set with {a:2, b:3}
            // becomes {a:2, b:3, c:5}; entries can never be removed this way, and null or an empty
            // map rewrites the stored map unchanged.
            val json = preferences.getString(KEY_HASHMAP_MP4LINK, null) ?: ""
            val retMap =
                if (json.isBlank()) HashMap() else GsonUtils.deserialize(
                    json,
                    Mp4LinkMapSetTypeToken().type
                ) as HashMap<String, String>
            for (entry in map.orEmpty().entries) {
                retMap[entry.key] = entry.value
            }
            preferences
                .edit()
                .putString(KEY_HASHMAP_MP4LINK, GsonUtils.serialize(retMap))
                .apply()
        }

    /**
     * Defaults to "10.1.1" when no version has been stored.
     */
    var version: String
        get() = preferences.getString(KEY_VERSION, "10.1.1").toString()
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_VERSION, value).commit()
        }

    var platform: String
        get() = preferences.getString(KEY_PLATFORM, "ANDROID").toString()
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_PLATFORM, value).commit()
        }

    /**
     * Defaults to 1 when no server has been stored.
     */
    var defaultServer: Int
        get() = preferences.getInt(KEY_DEFAULT_SERVER, 1)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putInt(KEY_DEFAULT_SERVER, value).commit()
        }

    /**
     * Returns an empty string until a device id has been stored.
     */
    var deviceId: String
        get() = preferences.getString(KEY_DEVICE_ID, "").toString()
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_DEVICE_ID, value).commit()
        }

    /**
     * Has its own key, separate from localeString, although both default to "vi".
     */
    var language: String
        get() = preferences.getString(KEY_LANGUAGE, "vi").toString()
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_LANGUAGE, value).commit()
        }

    var packageName: String
        get() = preferences.getString(KEY_PACKAGE_NAME, "com.example.karaoke").toString()
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_PACKAGE_NAME, value).commit()
        }

    var isCamera: Boolean
        get() = preferences.getBoolean(KEY_IS_CAMERA, false)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_IS_CAMERA, value).commit()
        }

    var yPatternRequest: List<HttpRequest>?
        get() {
            // Returns null, not an empty list, when the key is missing or blank; otherwise
            // GsonUtils rebuilds a list of HttpRequest.
            val retString = preferences.getString(KEY_YOUTUBE_PATTERN, null) ?: ""
            return if (retString.isBlank()) null
            else GsonUtils.deserializeArrayList(retString, HttpRequest::class.java)
        }
        set(youtubeInfo) {
            // Serialized with GsonUtils and written with apply(), so the write happens in the
            // background.
            preferences.edit().putString(KEY_YOUTUBE_PATTERN, GsonUtils.serialize(youtubeInfo))
                .apply()
        }

    var yDirectLink: String
        get() = preferences.getString(KEY_DIRECT_LINK, "").toString()
        @SuppressLint("ApplySharedPref")
        set(directLink) {
            preferences.edit().putString(KEY_DIRECT_LINK, directLink).commit()
        }

    /**
     * The elvis fallback guarantees a non-null role, falling back to UserRoles.USER whenever the
     * stored value is missing.
     */
    var roleUser: String
        get() = preferences.getString(KEY_ROLE_USER, UserRoles.USER) ?: UserRoles.USER
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_ROLE_USER, value).commit()
        }

    var isConnectToBlueTooth: Boolean
        get() = preferences.getBoolean(KEY_IS_CONNECT_TO_BLUETOOTH, false)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_IS_CONNECT_TO_BLUETOOTH, value).commit()
        }

    var isProcessRecording: Boolean
        get() = preferences.getBoolean(KEY_IS_PROCESS_RECORDING, false)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_IS_PROCESS_RECORDING, value).commit()
        }

    var isGetAndroidLatency: Boolean
        get() = preferences.getBoolean(KEY_IS_GET_ANDROID_LATENCY, false)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_IS_GET_ANDROID_LATENCY, value).commit()
        }


    var isLogCatInDev: Boolean
        get() = preferences.getBoolean(KEY_IS_LOG_CAT_IN_DEV, false)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_IS_LOG_CAT_IN_DEV, value).commit()
        }

    var isLiveRoomServiceDestroy: Boolean
        get() = preferences.getBoolean(KEY_IS_LIVE_ROOM_SERVICE_DESTROY, false)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_IS_LIVE_ROOM_SERVICE_DESTROY, value).commit()
        }

    /**
     * The only boolean here that defaults to true when unset.
     */
    var isUseExternalCameraTexture: Boolean
        get() = preferences.getBoolean(KEY_IS_USE_EXTERNAL_CAMERA_TEXTURE, true)
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putBoolean(KEY_IS_USE_EXTERNAL_CAMERA_TEXTURE, value).commit()
        }

    /**
     * Read and written independently of language; setting one does not change the other.
     */
    var localeString: String
        get() = preferences.getString(KEY_LOCALE_STRING, "vi").toString()
        @SuppressLint("ApplySharedPref")
        set(value) {
            preferences.edit().putString(KEY_LOCALE_STRING, value).commit()
        }

    /**
     * Each constant names the preferences key of one property; changing a string makes values
     * stored under the old key invisible, and the getter returns its default.
     */
    companion object {

        private const val KEY_BEAT_VOLUME = "pref_key_beat_volume"
        private const val KEY_VOCAL_VOLUME = "pref_key_vocal_volume"
        private const val KEY_VOCAL_VOLUME_SEEKBAR = "pref_key_vocal_volume_seekbar"
        private const val KEY_BASS_VALUE = "pref_key_bass_value"
        private const val KEY_TREBLE_VALUE = "pref_key_treble_value"
        private const val KEY_VIDEO_HEIGHT = "pref_key_video_height"
        private const val KEY_VIDEO_WIDTH = "pref_key_video_width"
        private const val KEY_PRESET_EFFECT_VALUE = "pref_key_preset_effect_value"
        private const val KEY_ECHO_VALUE = "pref_key_echo_value"
        private const val KEY_EAR_BACK = "pref_key_ear_back"
        private const val KEY_EAR_BACK_USER = "pref_key_ear_back_user"
        private const val KEY_VERSION = "pref_version"
        private const val KEY_PLATFORM = "pref_platform"
        private const val KEY_DEFAULT_SERVER = "pref_key_default_server"
        private const val KEY_BEST_SERVER_DOMAIN = "pref_key_best_server_domain"
        private const val KEY_DEVICE_ID = "pref_key_device_id"
        private const val KEY_LATENCY = "pref_key_latency"
        private const val KEY_LANGUAGE = "pref_language"
        private const val KEY_PACKAGE_NAME = "pref_package_name"
        private const val KEY_IS_CAMERA = "pref_key_is_camera"
        private const val KEY_IS_CONNECT_TO_BLUETOOTH = "pref_key_is_connect_to_bluetooth"
        private const val KEY_IS_PROCESS_RECORDING = "pref_key_is_process_recording"
        private const val KEY_IS_GET_ANDROID_LATENCY = "pref_key_is_get_android_latency"
        private const val KEY_IS_LOG_CAT_IN_DEV = "pref_key_is_log_cat_in_dev"
        private const val KEY_IS_LIVE_ROOM_SERVICE_DESTROY = "pref_key_is_live_room_service_destroy"
        private const val KEY_IS_USE_EXTERNAL_CAMERA_TEXTURE = "pref_key_is_use_external_camera_texture"
        private const val KEY_HASHMAP_MP4LINK = "pref_key_hashmap_mp4link"
        private const val KEY_SAMPLE_RATE_SERVER = "pref_key_sample_rate_from_server"
        private const val KEY_CHANNEL_COUNT_SERVER = "pref_key_channel_count_from_server"
        private const val KEY_STREAM_TYPE_SERVER = "pref_key_stream_type_from_server"
        private const val KEY_YOUTUBE_PATTERN = "pref_key_youtube_pattern"
        private const val KEY_DIRECT_LINK = "pref_key_direct_link"
        private const val KEY_ROLE_USER = "pref_key_role_user"
        private const val KEY_LIST_WAITING_SONG = "pref_key_list_waiting_song"
        private const val KEY_LOCALE_STRING = "pref_locale_string"
    }
}
