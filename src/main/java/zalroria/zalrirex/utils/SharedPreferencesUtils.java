/*
 * Keeps the app's persisted settings and cached data in one private SharedPreferences file,
 * reached through a lazily created, process-wide instance. Every typed setter goes through one of
 * four generic writers that commit each value at once. Every getter reads through the matching
 * generic reader with its own default for that key. Lists and objects are stored as JSON text:
 * most setters take text the caller has already serialized, and the getters turn it back into
 * model types through GsonUtils with a TypeToken, so a setter and its getter must agree on the
 * element type. Empty or missing JSON gives null from some getters and an empty list or a fresh
 * object from others.
 */
package zalroria.zalrirex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import co.zalrirex.stream.GsonUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.lannelor.ikarateam.audio.parms.LatencyInfo;

import java.io.IOException;
import java.util.ArrayList;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.YoutubePatternRequest;
import zalroria.zalrirex.data.session.response.AcademyResponse;
import zalroria.zalrirex.data.session.response.Banner;
import zalroria.zalrirex.data.session.response.CommentNotification;
import zalroria.zalrirex.data.session.response.ContestRules;
import zalroria.zalrirex.data.session.response.GetLastestVersionResponse;
import zalroria.zalrirex.data.session.response.GiftNotification;
import zalroria.zalrirex.data.session.response.ListChatPrivateItem;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.SpecialDevice;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.ViewNotification;

public class SharedPreferencesUtils {
    /**
     * Application context captured once in the constructor; every read and write goes through it,
     * so it must already be non-null when the first instance is built.
     */
    public Context context;
    /**
     * The single instance, created on the first call to getSharedPreferencesUtils and kept for the
     * rest of the process.
     */
    private static SharedPreferencesUtils sharedPreferencesUtils;

    /**
     * Private, so instances come only from the factory below; it copies MyApplication.context at
     * construction time, so the factory must not be called before that field is set, or every
     * later preference access will dereference a null context.
     */
    private SharedPreferencesUtils() {
        this.context = MyApplication.context;
    }

    public static SharedPreferencesUtils getSharedPreferencesUtils() {
        // Locking on the class object makes the null check and the creation one atomic step, so
        // threads racing on the first call all get the same instance.
        synchronized (SharedPreferencesUtils.class) {
            if (sharedPreferencesUtils == null) {
                sharedPreferencesUtils = new SharedPreferencesUtils();
            }
            return sharedPreferencesUtils;
        }
    }

    /**
     * Looks up the same named, app-private file on each call; the platform keeps one
     * SharedPreferences object per name, so every method here reads and writes the same in-memory
     * data.
     */
    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("yokara", Context.MODE_PRIVATE);
    }

    /**
     * commit() writes to disk synchronously before returning, so a caller on the main thread waits
     * for the I/O; the int, long and boolean writers below follow the same pattern, so every
     * setter is a separate write.
     */
    public void setStringSharedPreference(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public void setIntSharedPreference(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    public void setLongSharedPreference(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).commit();
    }

    public void setBooleanSharedPreference(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * Each reader returns valueDefault when the key is absent; reading a key that was stored with
     * a different type makes the platform throw ClassCastException.
     */
    public long getLongSharedPreference(String key, long valueDefault) {
        return getSharedPreferences().getLong(key, valueDefault);
    }

    public String getStringSharedPreference(String key, String valueDefault) {
        return getSharedPreferences().getString(key, valueDefault);
    }

    public int getIntSharedPreference(String key, int valueDefault) {
        return getSharedPreferences().getInt(key, valueDefault);
    }

    public boolean getBooleanSharedPreference(String key, boolean valueDefault) {
        return getSharedPreferences().getBoolean(key, valueDefault);
    }

    /**
     * is_need_earback is one of four separate earback flags here, along with feature_earback,
     * set_earback_by_user and the live-stream "earback" key; each is stored and read on its own.
     */
    public void setIsNeedEarback(boolean value) {
        setBooleanSharedPreference("is_need_earback", value);
    }

    public boolean getIsNeedEarback() {
        return getBooleanSharedPreference("is_need_earback", false);
    }

    public void setIsConnectYokaraTV(boolean value) {
        setBooleanSharedPreference("isConnectYokaraTV", value);
    }

    public boolean getIsConnectYokaraTV() {
        return getBooleanSharedPreference("isConnectYokaraTV", false);
    }

    public void setDefaultServer(int value) {
        setIntSharedPreference("defaultServer", value);
    }

    /**
     * Returns 3 when nothing was stored; setDefaultServer stores any int with no range check.
     */
    public int getDefaultServer() {
        return getIntSharedPreference("defaultServer", 3);
    }

    public void setDefaultVipServer(int value) {
        setIntSharedPreference("defaultVipServer", value);
    }

    /**
     * Returns 1 when nothing was stored.
     */
    public int getDefaultVipServer() {
        return getIntSharedPreference("defaultVipServer", 1);
    }

    public void setFeatureEarback(boolean value) {
        setBooleanSharedPreference("feature_earback", value);
    }

    /**
     * Unlike the other earback flags, this one defaults to true.
     */
    public boolean getFeatureEarback() {
        return getBooleanSharedPreference("feature_earback", true);
    }

    public void setIsAutoPlay(boolean value) {
        setBooleanSharedPreference("isAutoPlay", value);
    }

    public boolean getIsAutoPlay() {
        return getBooleanSharedPreference("isAutoPlay", false);
    }

    /**
     * This method can only store true; getEarbackByUser reads the same key and returns false until
     * it has been called.
     */
    public void setEerbackByUser() {
        setBooleanSharedPreference("set_earback_by_user", true);
    }

    public boolean getEarbackByUser() {
        return getBooleanSharedPreference("set_earback_by_user", false);
    }

    /**
     * Unlike most setters here, this one serializes the object itself; getLatencyInfo reads it
     * back by class.
     */
    public void setLatencyInfo(LatencyInfo latencyInfo) {
        setStringSharedPreference("key_latency_info", GsonUtils.serialize(latencyInfo));
    }

    /**
     * From here on, list setters store the caller's JSON text as it is; the matching getter parses
     * it with a fixed element type, so the text must hold that type.
     */
    public void setTrendRecording(String list) {
        setStringSharedPreference("trendRecording", list);
    }

    public void setAcademy(String list) {
        setStringSharedPreference("academyResponses", list);
    }

    public void setDiscover(String list) {
        setStringSharedPreference("discover", list);
    }

    public void setDiscoverType(String discoverType) {
        setStringSharedPreference("discoverType", discoverType);
    }

    public void setMainUser(String user) {
        setStringSharedPreference("facebookUser", user);
    }

    public void setLastFacebookId(String id) {
        setStringSharedPreference("lastFacebookId", id);
    }

    public void setGetLastestVersionResponse(String getLastestVersionResponse) {
        setStringSharedPreference("GetLastestVersionResponse", getLastestVersionResponse);
    }

    public void setSuggestUsers(String suggestUsers) {
        setStringSharedPreference("suggestUsers", suggestUsers);
    }

    public void setBanners(String banners) {
        setStringSharedPreference("banners", banners);
    }

    /**
     * Missing or empty text returns null, so callers must check for it; the anonymous TypeToken
     * subclass keeps the generic list type at runtime, which lets Gson build Banner elements
     * rather than plain maps.
     */
    public ArrayList<Banner> getBanners() {
        String json = getStringSharedPreference("banners", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<Banner>>() {
        }.getType());
    }

    public ArrayList<User> getSuggestUsers() {
        String json = getStringSharedPreference("suggestUsers", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<User>>() {
        }.getType());
    }

    public void setSuggestLiveRoom(String liveRooms) {
        setStringSharedPreference("suggestLiveRoom", liveRooms);
    }

    public ArrayList<LiveRoom> getSuggestLiveRoom() {
        String json = getStringSharedPreference("suggestLiveRoom", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<LiveRoom>>() {
        }.getType());
    }

    public String getLastFacebookId() {
        // Returns an empty string, not null, when no id was stored.
        return getStringSharedPreference("lastFacebookId", "");
    }

    /**
     * The value lives under an int key; the long returned is widened from it, and setLastLevel
     * narrows its argument to int before storing.
     */
    public long getLastLevel() {
        return getIntSharedPreference("lastLevel", 0);
    }

    public void setLastLevel(long level) {
        setIntSharedPreference("lastLevel", (int) level);
    }

    public boolean getPlayThough() {
        return getBooleanSharedPreference("isPlaythough", false);
    }

    /**
     * Returns "old" until setTypeRecord stores something else under type_record.
     */
    public String getTypeRecord() {
        return getStringSharedPreference("type_record", "old");
    }

    /**
     * Reads the "facebookUser" key that setMainUser writes; null when no user was saved.
     */
    public User getMainUser() {
        String json = getStringSharedPreference("facebookUser", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<User>() {
        }.getType());
    }

    /**
     * Holds the cached version-check response; null when none has been stored.
     */
    public GetLastestVersionResponse getGetLastestVersionResponse() {
        String json = getStringSharedPreference("GetLastestVersionResponse", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<GetLastestVersionResponse>() {
        }.getType());
    }

    public ArrayList<Song> getSongList() {
        String json = getStringSharedPreference("songList", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<Song>>() {
        }.getType());
    }

    /**
     * Parsed back as ListChatPrivateItem elements; setChatList must be given JSON of that shape.
     */
    public ArrayList<ListChatPrivateItem> getChatList() {
        String json = getStringSharedPreference("chatList", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<ListChatPrivateItem>>() {
        }.getType());
    }

    public void setChatList(String chatList) {
        setStringSharedPreference("chatList", chatList);
    }

    public ArrayList<AcademyResponse> getAcademy() {
        String json = getStringSharedPreference("academyResponses", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<AcademyResponse>>() {
        }.getType());
    }

    /**
     * Returns "ALL" when no type has been stored.
     */
    public String getDiscoverType() {
        return getStringSharedPreference("discoverType", "ALL");
    }

    public ArrayList<Recording> getDiscover() {
        String json = getStringSharedPreference("discover", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<Recording>>() {
        }.getType());
    }

    /**
     * Same Recording element type as getDiscover, but under its own key, so the two caches are
     * filled and read separately.
     */
    public ArrayList<Recording> getTrendRecording() {
        String json = getStringSharedPreference("trendRecording", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<Recording>>() {
        }.getType());
    }

    /**
     * The default is "" rather than null, but TextUtils.isEmpty treats both as missing, so the
     * result is null either way.
     */
    public LatencyInfo getLatencyInfo() {
        String key = "key_latency_info";
        String json = getStringSharedPreference(key, "");
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, LatencyInfo.class);
    }

    /**
     * Prefers the measured hardware latency and treats 0 as not measured, falling back to the
     * default from the same info; for example hardware 0 with default 120 gives 120, and hardware
     * 85 gives 85. With no stored info it returns 0.
     */
    public long getLatency() {
        LatencyInfo latencyInfo = getLatencyInfo();
        if (latencyInfo != null) {
            return latencyInfo.getHardwareLatency() != 0 ? latencyInfo.getHardwareLatency() : latencyInfo.getLatencyDefault();
        }
        return 0;
    }

    public void setSamplerateFromServer(int samplerate) {
        setIntSharedPreference("key_samplerate_from_server", samplerate);
    }

    /**
     * -1 means no sample rate has been received from the server.
     */
    public int getSamplerateFromServer() {
        return getIntSharedPreference("key_samplerate_from_server", -1);
    }

    public void setAudioStreamType(int audioStreamType) {
        setIntSharedPreference("key_audio_stream_type", audioStreamType);
    }

    public int getAudioStreamType() {
        // Falls back to AudioManager.STREAM_MUSIC when no stream type has been stored.
        return getIntSharedPreference("key_audio_stream_type", AudioManager.STREAM_MUSIC);
    }

    public void setAudioRecorderChannelCount(int mono_or_stereo) {
        setIntSharedPreference("key_audio_recorder_channel_count", mono_or_stereo);
    }

    public int getAudioRecoderChannelCount() {
        // Defaults to 1 channel when nothing has been stored.
        return getIntSharedPreference("key_audio_recorder_channel_count", 1);
    }

    public void setRecordingConfigure(String recInfo) {
        setStringSharedPreference("RecordingConfigure", recInfo);
    }

    /**
     * Parses by class rather than TypeToken because SpecialDevice is not a generic type; null when
     * nothing has been stored.
     */
    public SpecialDevice getRecordingConfigure() {
        String json = getStringSharedPreference("RecordingConfigure", "");
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, SpecialDevice.class);
    }

    public boolean getUpdateLocation() {
        return getBooleanSharedPreference("updateLocation", false);
    }

    public void setUpdateLocation(boolean isUpdate) {
        setBooleanSharedPreference("updateLocation", isUpdate);
    }

    /**
     * Each of the three instruction keys has a getter below, and each reads false until its setter
     * stores true.
     */
    public void setShowedHowToRecordingTitle(boolean enable) {
        setBooleanSharedPreference("instruction2131689694", enable);
    }

    public void setShowedHowToSynchVocalAndMusicTitle(boolean enable) {
        setBooleanSharedPreference("instruction2131689695", enable);
    }

    public void setShowedHowToUpdateTitle(boolean enable) {
        setBooleanSharedPreference("instruction2131689696", enable);
    }

    public boolean getShowedHowToRecordingTitle() {
        return getBooleanSharedPreference("instruction2131689694", false);
    }

    public void setShowedHowToUseBeatYoutube(boolean enable) {
        setBooleanSharedPreference("use_beat_youtube", enable);
    }

    public boolean getShowedHowToUseBeatYoutube() {
        return getBooleanSharedPreference("use_beat_youtube", false);
    }

    public boolean getShowedHowToSynchVocalAndMusicTitle() {
        return getBooleanSharedPreference("instruction2131689695", false);
    }

    public boolean getShowedHowToUpdateTitle() {
        return getBooleanSharedPreference("instruction2131689696", false);
    }

    /**
     * Uses the named package's versionName as the preference key, so the flag is kept per version:
     * it is true until setPackageInfo stores false for that exact version, and true again once the
     * version name changes. If the package cannot be found, the exception goes to Crashlytics and
     * true is returned.
     */
    public boolean getPackageInfo(MainActivity activity, String packageName) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            return getBooleanSharedPreference(versionName, true);
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Stores false under the current versionName, which getPackageInfo then returns for that
     * version; if the lookup fails, it reports the error and writes nothing.
     */
    public void setPackageInfo(MainActivity activity, String packageName) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            setBooleanSharedPreference(versionName, false);
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public void setVideoQuality(int qualityLevel) {
        setIntSharedPreference("recording_quality_camera", qualityLevel);
    }

    /**
     * Returns 0 when no quality level has been stored.
     */
    public int getVideoQuality() {  // CamcorderProfile.QUALITY_LOW
        return getIntSharedPreference("recording_quality_camera", 0);
    }

    public void setTypeRecord(String typeRecord) {
        setStringSharedPreference("type_record", typeRecord);
    }

    public void setIsPlaythough(boolean isPlaythough) {
        setBooleanSharedPreference("isPlaythough", isPlaythough);
    }

    public void setSongList(String songList) {
        setStringSharedPreference("songList", songList);
    }


    /**
     * The four VIP purchase fields sit under separate keys and are written by separate commits;
     * the getters below return null for any field never stored.
     */
    public void setLastProductIdForVip(String lastProductIdForVip) {
        this.setStringSharedPreference("productIdForVip", lastProductIdForVip);
    }

    public void setLastOrderIdForVip(String lastOrderIdForVip) {
        this.setStringSharedPreference("orderIdForVip", lastOrderIdForVip);
    }

    public void setLastPurchaseTokenForVip(String purchaseToken) {
        this.setStringSharedPreference("purchaseTokenForVip", purchaseToken);
    }

    public void setLastSignatureForVip(String signature) {
        this.setStringSharedPreference("signatureForVip", signature);
    }

    public String getLastProductIdForVip() {
        return this.getStringSharedPreference("productIdForVip", null);
    }

    public String getLastOrderIdForVip() {
        return this.getStringSharedPreference("orderIdForVip", null);
    }

    public String getLastPurchaseTokenForVip() {
        return this.getStringSharedPreference("purchaseTokenForVip", null);
    }

    public String getLastSignatureForVip() {
        return this.getStringSharedPreference("signatureForVip", null);
    }

    /**
     * Icoin purchase fields follow the same pattern as the VIP ones, under their own keys, with
     * null for any field never stored.
     */
    public void setLastProductIdForIcoin(String lastProductIdForIcoin) {
        this.setStringSharedPreference("productIdForIcoin", lastProductIdForIcoin);
    }

    public void setLastOrderIdForIcoin(String lastOrderIdForIcoin) {
        this.setStringSharedPreference("orderIdForIcoin", lastOrderIdForIcoin);
    }

    public void setLastPurchaseTokenForIcoin(String purchaseToken) {
        this.setStringSharedPreference("purchaseTokenForIcoin", purchaseToken);
    }

    public void setLastSignatureForIcoin(String lastSignatureForIcoin) {
        this.setStringSharedPreference("signatureForIcoin", lastSignatureForIcoin);
    }

    public String getLastProductIdForIcoin() {
        return this.getStringSharedPreference("productIdForIcoin", null);
    }

    public String getLastOrderIdForIcoin() {
        return this.getStringSharedPreference("orderIdForIcoin", null);
    }

    public String getLastPurchaseTokenForIcoin() {
        return this.getStringSharedPreference("purchaseTokenForIcoin", null);
    }

    public String getLastSignatureForIcoin() {
        return this.getStringSharedPreference("signatureForIcoin", null);
    }

    public void setShowSmsPayment(boolean show) {
        this.setBooleanSharedPreference("showSmsPayment", show);
    }

    public void setShowCardPayment(boolean show) {
        this.setBooleanSharedPreference("showCardPayment", show);
    }

    public void setShowExtraPayment(boolean show) {
        this.setBooleanSharedPreference("showExtraPayment", show);
    }

    /**
     * All three payment-visibility flags default to true, so a payment option shows until a setter
     * stores false.
     */
    public boolean getShowSmsPayment() {
        return this.getBooleanSharedPreference("showSmsPayment", true);
    }

    public boolean getShowCardPayment() {
        return this.getBooleanSharedPreference("showCardPayment", true);
    }

    public boolean getShowExtraPayment() {
        return this.getBooleanSharedPreference("showExtraPayment", true);
    }

    public void setFirstLike(String firstLike) {
        this.setStringSharedPreference("firstLike", firstLike);
    }

    /**
     * firstLike and firstView are both parsed as ViewNotification; getFirstGift and
     * getFirstComment use their own types.
     */
    public ViewNotification getFirstLike() {

        String json = getStringSharedPreference("firstLike", "");
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, ViewNotification.class);
    }


    public void setFirstGift(String firstGift) {
        this.setStringSharedPreference("firstGift", firstGift);
    }

    /**
     * Parsed as GiftNotification; null when nothing is stored.
     */
    public GiftNotification getFirstGift() {

        String json = getStringSharedPreference("firstGift", "");
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, GiftNotification.class);
    }

    public void setFirstView(String firstView) {
        this.setStringSharedPreference("firstView", firstView);
    }

    public ViewNotification getFirstView() {

        String json = getStringSharedPreference("firstView", "");
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, ViewNotification.class);
    }

    public void setFirstComment(String firstComment) {
        this.setStringSharedPreference("firstComment", firstComment);
    }

    public boolean getForceOldTech() {
        return this.getBooleanSharedPreference("forceOldTech", false);
    }

    public void setForceOldTech(boolean forceOldTech) {
        this.setBooleanSharedPreference("forceOldTech", forceOldTech);
    }

    /**
     * Reads the firstComment JSON as CommentNotification; null when nothing is stored.
     */
    public CommentNotification getFirstComment() {

        String json = getStringSharedPreference("firstComment", "");
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, CommentNotification.class);
    }

    public void setLastPositionPlayerForSwitch(int position) {
        setIntSharedPreference("lastPositionPlayer", position);
    }

    public int getLastPositionPlayerForSwitch() {
        // -1 means no player position has been saved.
        return getIntSharedPreference("lastPositionPlayer", -1);
    }

    /**
     * The lyric colors default to hex strings; whatever text a setter stores comes back unchanged,
     * with no format check.
     */
    public String getColorOfMale() {
        return getStringSharedPreference("color_of_male_lyric", "#065BC4");
    }

    public void setColorOfMale(String color) {
        setStringSharedPreference("color_of_male_lyric", color);
    }

    public String getColorOfFemale() {
        return getStringSharedPreference("color_of_female_lyric", "#ff00ff");
    }

    public void setColorOfFemale(String color) {
        setStringSharedPreference("color_of_female_lyric", color);
    }

    public String getColorOfDuet() {
        return getStringSharedPreference("color_of_duet_lyric", "#4CB749");
    }

    public void setColorOfDuet(String color) {
        setStringSharedPreference("color_of_duet_lyric", color);
    }

    public boolean getIsShowNewFeatures() {
        // Defaults to true, so the new-features flag reads as set until setIsShowNewFeatures
        // stores false.
        return this.getBooleanSharedPreference("isShowNewFeatures", true);
    }

    public void setIsShowNewFeatures(boolean isShowNewFeatures) {
        this.setBooleanSharedPreference("isShowNewFeatures", isShowNewFeatures);
    }

    public String getLinkMarket() {
        // Returns a built-in store URI until setLinkMarket stores another one.
        return this.getStringSharedPreference("linkMarket", "market://details?id=com.example.karaoke");
    }

    public void setLinkMarket(String linkmarket) {
        this.setStringSharedPreference("linkMarket", linkmarket);
    }

    public void setSendLogcat(boolean isor) {
        this.setBooleanSharedPreference("sendLogcat", isor);
    }

    public boolean getSendLogcat() {
        return this.getBooleanSharedPreference("sendLogcat", false);
    }

    /**
     * Reads the same key that setReloadAvatarUser writes; false when it has never been set.
     */
    public boolean reloadAvatarUser() {
        return this.getBooleanSharedPreference("reloadAvatarUser", false);
    }

    public void setReloadAvatarUser(boolean isor) {
        this.setBooleanSharedPreference("reloadAvatarUser", isor);
    }

    public void setCounterLogin(int value) {
        this.setIntSharedPreference("counterLogin", value);
    }

    /**
     * Starts at 0; this class only stores the value it is given and never counts by itself.
     */
    public int getCounterLogin() {
        return this.getIntSharedPreference("counterLogin", 0);
    }

    public void setShowDialog(boolean isor) {
        this.setBooleanSharedPreference("showDialog", isor);
    }

    public boolean getShowDialog() {
        return this.getBooleanSharedPreference("showDialog", false);
    }

    public boolean getIsUpdateContacts() {
        return this.getBooleanSharedPreference("isUpdateContacts", false);
    }

    public void setIsUpdateContacts(boolean isUpdate) {
        this.setBooleanSharedPreference("isUpdateContacts", isUpdate);
    }

    public void setShowInviteFriendDialogAfterLogin(boolean isor) {
        this.setBooleanSharedPreference("showInviteFriendDialogAfterLogin", isor);
    }

    public boolean getShowInviteFriendDialogAfterLogin() {
        return this.getBooleanSharedPreference("showInviteFriendDialogAfterLogin", false);
    }

    /**
     * Both a missing key and an empty string come back as null, unlike getLastFacebookId, which
     * returns "".
     */
    public String getUserId() {
        String uid = getStringSharedPreference("userId", "");
        if (TextUtils.isEmpty(uid)) return null;
        return uid;
    }

    public void setUserId(String uid) {
        setStringSharedPreference("userId", uid);
    }

    public void setIsReviewing(boolean isor) {
        this.setBooleanSharedPreference("isReviewing", isor);
    }

    public boolean getIsReviewing() {
        return this.getBooleanSharedPreference("isReviewing", false);
    }

    public void setLanguage(String lang) {
        // The key is spelled "languagge" here and in getLanguage; changing it on one side only
        // would make saved languages unreadable.
        this.setStringSharedPreference("languagge", lang);
    }

    public String getLanguage() {
        // Returns "vi" when no language has been stored.
        return this.getStringSharedPreference("languagge", "vi");
    }

    public void setIsYoutubeError(boolean error) {
        this.setBooleanSharedPreference("isYoutubeError", error);
    }

    public boolean getIsYoutubeError() {
        return this.getBooleanSharedPreference("isYoutubeError", false);
    }

    public void setYoutubeApiKey(String youtubeApiKey) {
        this.setStringSharedPreference("youtubeApiKey", youtubeApiKey);
    }

    /**
     * A stored value wins; the embedded Base64 constant is decoded as UTF-8 on every call, only to
     * serve as the default. The catch handles the UnsupportedEncodingException that the charset
     * name can raise, and in that case an empty string is returned.
     */
    public String getYoutubeApiKey() {
        try {
            String md5Base64 = "QUl6YVN5Q0RFRDg0RzJwMm1RbGVNVWkwLXlDdWZQSHBvZ0FBejRZ";
            byte[] details = Base64.decode(md5Base64, Base64.DEFAULT);
            String youtubeApiKey = new String(details, "UTF-8");
            return getStringSharedPreference("youtubeApiKey", youtubeApiKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setYoutubePatternRequest(String patternList) {
        this.setStringSharedPreference("youtubePatternRequest", patternList);
    }

    /**
     * Returns null when nothing has been stored.
     */
    public ArrayList<YoutubePatternRequest> getYoutubePatternRequest() {
        String json = getStringSharedPreference("youtubePatternRequest", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<YoutubePatternRequest>>() {
        }.getType());
    }

    public void setBlockedUsers(String blockedUsers) {
        setStringSharedPreference("blockedUsers", blockedUsers);
    }

    public void setAllFollowingUsers(String followingUsers) {
        setStringSharedPreference("allFollowingUsers", followingUsers);
    }

    public void setSimplifiedAllFollowingUsersName(String simplifiedFollowingUsers) {
        setStringSharedPreference("simplifiedAllFollowingUsersName", simplifiedFollowingUsers);
    }

    /**
     * Names come back as plain strings in the order they were serialized; null when nothing is
     * stored.
     */
    public ArrayList<String> getSimplifiedAllFollowingUsersName() {
        String json = getStringSharedPreference("simplifiedAllFollowingUsersName", null);
        if (TextUtils.isEmpty(json)) return null;

        return GsonUtils.deserialize(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void setSimplifiedAllFollowingUsersUID(String simplifiedFollowingUsersUID) {
        setStringSharedPreference("simplifiedAllFollowingUsersUID", simplifiedFollowingUsersUID);
    }

    /**
     * The TypeToken makes Gson build Integer elements from the stored JSON numbers; null when
     * nothing is stored.
     */
    public ArrayList<Integer> getSimplifiedAllFollowingUsersUID() {
        String json = getStringSharedPreference("simplifiedAllFollowingUsersUID", null);
        if (TextUtils.isEmpty(json)) return null;

        return GsonUtils.deserialize(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    /**
     * Returns null when nothing has been stored, unlike getBlockedUsers, which returns an empty
     * list.
     */
    public ArrayList<User> getAllFollowingUsers() {
        String json = getStringSharedPreference("allFollowingUsers", null);
        if (TextUtils.isEmpty(json)) return null;

        return GsonUtils.deserialize(json, new TypeToken<ArrayList<User>>() {
        }.getType());
    }

    public ArrayList<User> getBlockedUsers() {
        String json = getStringSharedPreference("blockedUsers", null);
        // an empty list before the first block: the block screens add to it
        if (TextUtils.isEmpty(json)) return new ArrayList<>();

        return GsonUtils.deserialize(json, new TypeToken<ArrayList<User>>() {
        }.getType());
    }

    public void setListRecentLiveRooms(String key) {
        setStringSharedPreference("recentLiveRooms", key);
    }

    /**
     * Recent room ids come back as Long values; it returns null when empty, unlike the room-list
     * getters below.
     */
    public ArrayList<Long> getListRecentLiveRooms() {
        String json = getStringSharedPreference("recentLiveRooms", null);
        if (TextUtils.isEmpty(json)) return null;
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<Long>>() {
        }.getType());
    }

    public void setHotRoom(String hotRoom) {
        setStringSharedPreference("hotRoom", hotRoom);
    }


    /**
     * The hot, top, own and recent room getters return an empty list when nothing is stored, so
     * callers can iterate without a null check.
     */
    public ArrayList<LiveRoom> getHotRoom() {
        String json = getStringSharedPreference("hotRoom", null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<LiveRoom>>() {
        }.getType());
    }

    public void setTopRoom(String topRoom) {
        setStringSharedPreference("topRoom", topRoom);
    }


    public ArrayList<LiveRoom> getTopRoom() {
        String json = getStringSharedPreference("topRoom", null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<LiveRoom>>() {
        }.getType());
    }


    public ArrayList<LiveRoom> getMyLiveRoom() {
        String json = getStringSharedPreference("myRoom", null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<LiveRoom>>() {
        }.getType());
    }

    /**
     * Writes the "myRoom" key that getMyLiveRoom reads.
     */
    public void setMyLiveRoom(String hotRooms) {
        setStringSharedPreference("myRoom", hotRooms);
    }

    public ArrayList<LiveRoom> getRecentRoom() {
        String json = getStringSharedPreference("recentRoom", null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<LiveRoom>>() {
        }.getType());
    }

    public void setRecentRoom(String recentRooms) {
        setStringSharedPreference("recentRoom", recentRooms);
    }

    /**
     * The default grows with the screen diagonal in pixels: diagonal / 7 / 3, truncated. For
     * 1080x1920, the sum of squares is 4,852,800, its root is about 2202.9, /7 is about 314.7, /3
     * is about 104.9, giving 104. Once a size is stored, it replaces this default on any screen.
     */
    public int getSizeLyric(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int scrWidth = displaymetrics.widthPixels;
        int scrHeight = displaymetrics.heightPixels;

        // The squares are computed in int arithmetic, which holds them for any side under 46341
        // pixels.
        int defaultSizeLyric = (int) ((Math.sqrt(scrWidth * scrWidth + scrHeight * scrHeight) / 7) / 3);
        return getIntSharedPreference("sizeLyric", defaultSizeLyric);
    }

    public void setSizeLyric(int sizeLyric) {
        setIntSharedPreference("sizeLyric", sizeLyric);
    }

    public int getSizeLyricChatRoom(Activity activity) {
        // Fixed default of 60 that does not depend on the screen, unlike getSizeLyric.
        int defaultValue = 60;

        return getIntSharedPreference("sizeLyricChatRoom", defaultValue);
    }

    public void setSizeLyricChatRoom(int sizeLyric) {
        setIntSharedPreference("sizeLyricChatRoom", sizeLyric);
    }

    public int getSizeLyricPKRoom(Activity activity) {
        // Fixed default of 40 for the PK room lyric size.
        int defaultValue = 40;

        return getIntSharedPreference("sizeLyricPKRoom", defaultValue);
    }

    public void setSizeLyricPKRoom(int sizeLyric) {
        setIntSharedPreference("sizeLyricPKRoom", sizeLyric);
    }


    public int getNumberOfLine() {
        // Shows 5 lines when nothing has been stored.
        return getIntSharedPreference("numberOfLine", 5);
    }

    public void setNumberOfLine(int lineNumber) {
        setIntSharedPreference("numberOfLine", lineNumber);
    }

    public int getBeatVolumeLiveStream() {
        // The live-stream volumes default to 50 for beat, 80 for vocal and 70 for echo; the
        // setters store any int with no clamping.
        return getIntSharedPreference("beatVolume", 50);
    }

    public void setBeatVolumeLiveStream(int beatVolume) {
        setIntSharedPreference("beatVolume", beatVolume);
    }

    public int getVocalVolumeLiveStream() {
        return getIntSharedPreference("vocalVolume", 80);
    }

    public void setVocalVolumeLiveStream(int vocalVolume) {
        setIntSharedPreference("vocalVolume", vocalVolume);
    }

    public int getEchoVolumeLiveStream() {
        return getIntSharedPreference("echoVolume", 70);
    }

    public void setEchoVolumeLiveStream(int echoVolume) {
        setIntSharedPreference("echoVolume", echoVolume);
    }

    public boolean getEarbackLiveStream() {
        // This live-stream flag has its own "earback" key and does not share a value with
        // is_need_earback.
        return getBooleanSharedPreference("earback", false);
    }

    public void setEarbackLiveStream(boolean earback) {
        setBooleanSharedPreference("earback", earback);
    }

    public long getTimeUseApp() {
        // Both app-use times are stored as long and default to 0 until their setters run.
        return getLongSharedPreference("timeUseApp", 0L);
    }

    public void setTimeUseApp(long time) {
        setLongSharedPreference("timeUseApp", time);
    }

    public long getTimeStartUseApp() {
        return getLongSharedPreference("timeStartUseApp", 0);
    }

    public void setTimeStartUseApp(long time) {
        setLongSharedPreference("timeStartUseApp", time);
    }

    public String getLastUID() {
        // The default is computed by Utils.getUserId on every call, even when a value is stored,
        // because Java evaluates the argument before the lookup; the key is spelled "lasUID" here
        // and in setLastUID.
        return getStringSharedPreference("lasUID", Utils.getUserId(MyApplication.activity));
    }

    /**
     * The parameter named time holds the UID string to store.
     */
    public void setLastUID(String time) {
        setStringSharedPreference("lasUID", time);
    }


    public void setBackgroundMode(int backgroundMode) {
        setIntSharedPreference("backgroundMode", backgroundMode);
    }

    public int getBackgroundMode() {
        // Returns 0 when no mode has been stored.
        return getIntSharedPreference("backgroundMode", 0);
    }

    public void setCopyrightedSong(String songIds) {
        setStringSharedPreference("copyrightedSong", songIds);
    }

    /**
     * Returns an empty list when nothing is stored, so a membership check on it simply finds
     * nothing.
     */
    public ArrayList<String> getCopyrightedSong() {
        String json = getStringSharedPreference("copyrightedSong", null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return GsonUtils.deserialize(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void setTopRecordingsRules(String rule) {
        setStringSharedPreference("topRecordingsRules", rule);
    }

    /**
     * Returns a newly built ContestRules, not null, when nothing is stored, so callers always get
     * an object; otherwise it parses the stored JSON as a single ContestRules.
     */
    public ContestRules getTopRecordingsRules() {
        String json = getStringSharedPreference("topRecordingsRules", null);
        if (TextUtils.isEmpty(json)) return new ContestRules();
        return GsonUtils.deserialize(json, new TypeToken<ContestRules>() {
        }.getType());
    }

}
