package karaokehost;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.LiveRoom;
import app.model.Recording;
import app.model.User;
import app.res.ChatRoomListener;
import app.res.KaraokeSdk;
import app.res.MixingListener;
import app.res.RecordListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * The karaoke SDK's example host (README): plays the part of the app that embeds the SDK. It calls
 * KaraokeSdk.initSDK, then the entry point named by -Dsdk (solo, duet, ask4duet, edit, download,
 * room; solo by default) with the JSON of -Djson (a small request otherwise; for edit a recording
 * made as EditActivityTest.request makes it) and its own listeners,
 * which print what the SDK reports. The screen the SDK starts is run and its texts printed; the
 * device's part (the services that it starts, the frames) is start.Device's, as in the start. The host is another app: a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KaraokeHost {

    public static final String REQUEST = "{\"user\":{\"facebookId\":\"host-user\",\"name\":\"Host User\",\"accountType\":\"NORMAL\"},"
            + "\"deviceInfo\":{\"platform\":\"ANDROID\",\"packageName\":\"host.example\",\"language\":\"en.yokara\",\"userId\":\"device-1\"},"
            + "\"song\":{\"_id\":7,\"songName\":\"Host Song\"},\"recordingIDLocal\":1,\"version\":\"1.0\",\"appLanguage\":\"en\"}";

    /** The room that -Dsdk=room opens (a LivePlayRequest); %1$d is the local live-stream port, %2$s the local
     *  server, whose page of the room is the room's link (its share row sends it). */
    static final String ROOM = "{\"user\":{\"facebookId\":\"host-user\",\"name\":\"Host User\",\"role\":\"USER\",\"password\":\"pw\"},"
            + "\"liveRoom\":{\"id\":9001,\"uid\":9001,\"name\":\"Host Room\",\"kind\":\"KARA\",\"privacyLevel\":\"PUBLIC\",\"thumbnail\":\"\","
            + "\"onlineLiveRoomUrl\":\"%2$s/liveroom/9001\",\"totalGiftScore\":0,\"domain\":\"127.0.0.1\",\"port\":%1$d,\"owner\":{\"facebookId\":\"room-owner\",\"name\":\"Room Owner\"}},"
            + "\"deviceInfo\":{\"platform\":\"ANDROID\",\"packageName\":\"host.example\",\"language\":\"en.yokara\",\"userId\":\"device-1\"},"
            + "\"version\":\"1.0\",\"currentLiveRoomPlayId\":\"\"}";

    /** What the SDK reported to the host's listeners, in order ("saveRecording 1", "openVip", ...). */
    public final List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();

    void hear(String call, Object value) {
        String line = value == null ? call : call + " " + value;
        heard.add(line);
        System.out.println("host <- " + line);
    }

    /** The recordings the SDK handed to saveRecording, in order. */
    public final List<Recording> saved = new java.util.concurrent.CopyOnWriteArrayList<>();

    public final RecordListener recordListener = new RecordListener() {
        @Override public void saveRecording(Recording recording) { saved.add(recording); hear("saveRecording", recording == null ? null : recording.recordingIDLocal); }
        @Override public void saveRecordingDraft(Recording recording) { hear("saveRecordingDraft", recording == null ? null : recording.recordingIDLocal); }
        @Override public void recordReadyToPublic(Recording recording) { hear("recordReadyToPublic", recording == null ? null : recording.recordingIDLocal); }
        @Override public void processRecording(String idLocal) { hear("processRecording", idLocal); }
        @Override public void openVip() { hear("openVip", null); }
    };

    public final MixingListener mixingListener = new MixingListener() {
        @Override public void recordFinish(String idLocal) { hear("recordFinish", idLocal); }
        @Override public void recordFailWithError(String idLocal) { hear("recordFailWithError", idLocal); }
        @Override public void getMixingProgress(String progress, String idLocal) { hear("mixing " + progress, idLocal); }
    };

    public final ChatRoomListener chatRoomListener = new ChatRoomListener() {
        @Override public void openListRankUsers(User user) { hear("openListRankUsers", user.facebookId); }
        @Override public void openPerson(User user) { hear("openPerson", user.facebookId); }
        @Override public void openWallet() { hear("openWallet", null); }
        @Override public void onStart() { hear("onStart", null); }
        @Override public void onFinish() { hear("onFinish", null); }
        @Override public void onHide(LiveRoom room, boolean isBeForceStream) { hear("onHide", room.id); }
        @Override public void getCurrentPosition(String currentPosition) { }
        @Override public void deleteLiveRoom() { hear("deleteLiveRoom", null); }
        @Override public void openWaitingBeatForUser(User user, LiveRoom room) { hear("openWaitingBeatForUser", user.facebookId); }
        @Override public void openWaitingSong(User user, LiveRoom room) { hear("openWaitingSong", user.facebookId); }
        @Override public void openChoiceSong(User user, LiveRoom room) { hear("openChoiceSong", user.facebookId); }
        @Override public void openRoomInfo(User user, LiveRoom room, String jsonString) { hear("openRoomInfo", room.id); }
        @Override public void openRoomFamilyDetail(long familyId) { hear("openRoomFamilyDetail", familyId); }
        @Override public void getFirebaseToken() { }
    };

    /** Calls one SDK entry point from a host activity and returns that activity. */
    public Activity call(String sdk, String json) {
        Application app = RuntimeEnvironment.getApplication();
        KaraokeSdk.INSTANCE.initSDK(app, "host.example");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        switch (sdk) {
            case "duet": KaraokeSdk.INSTANCE.openRecordDuet(host, json, recordListener, mixingListener); break;
            case "ask4duet": KaraokeSdk.INSTANCE.openRecordAsk4Duet(host, json, recordListener, mixingListener); break;
            case "edit": KaraokeSdk.INSTANCE.openEditRecord(host, json, recordListener, mixingListener); break;
            case "download": KaraokeSdk.INSTANCE.startDownloadBeat(host, json, false); break;
            case "room":
                // a talk room was made, with its eight seats, by the host's server before the host opens it
                app.model.LiveRoom room = co.zalrirex.stream.GsonUtils.deserialize(json, app.model.LivePlayRequest.class).liveRoom;
                if ("TALK".equals(room.kind)) server.routes.SdkRoomRoutes.openTalkRoom(String.valueOf(room.id));
                KaraokeSdk.INSTANCE.openChatRoomActivity(host, json, chatRoomListener);
                break;
            default: KaraokeSdk.INSTANCE.openRecordSolo(host, json, recordListener, mixingListener);
        }
        return host;
    }

    @Test
    public void run() throws Exception {
        String base = start.Device.setUp();
        server.ApiRoutes.seedGifts();
        System.out.println("local server " + base);
        String sdk = property("sdk", "solo");
        String request = sdk.equals("room") ? String.format(ROOM, Integer.getInteger("karaoke.live.port", 0), base)
                : sdk.equals("edit") ? zalroria.zalrirex.ikarasdk.ui.mainComponent.edit.EditActivityTest.request("NORMAL", "AUDIO") : REQUEST;
        // the host's server made its room, whose page the room's link names
        if (sdk.equals("room") && property("json", null) == null) {
            server.Store.add("rooms", com.google.gson.JsonParser.parseString(request).getAsJsonObject().getAsJsonObject("liveRoom"));
        }
        Activity host = call(sdk, property("json", request));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        if (service != null) System.out.println("== service " + service.getComponent().getClassName() + " " + service.getExtras());
        Intent screen = shadowOf(host).getNextStartedActivity();
        Activity activity = null;
        if (screen != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, screen).setup().get();
        }
        // the device's part: the services run, the frames and the server's answers
        start.Device.frames(10);
        if (activity != null) {
            System.out.println("== " + activity.getClass().getName() + " ==");
            print(activity.getWindow().getDecorView());
        }
    }

    static String property(String name, String fallback) {
        String value = System.getProperty(name, "");
        return value.isEmpty() || value.startsWith("$") ? fallback : value;
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
