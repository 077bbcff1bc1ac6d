// Local server (see LocalServer): the routes of the shell's screens (start, home tabs, settings,
// notifications, TV pairing, services) that ApiRoutes does not answer, and seedSongs(), the small
// song library that the start command puts in the store (the app has no call that adds songs).
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import server.LocalServer;
import server.LocalServer.Response;
import server.Store;

public class HomeRoutes implements server.Routes {

    /** name, singer, views */
    static final String[][] LIBRARY = {
            {"Amazing Grace", "Traditional", "1520"},
            {"Auld Lang Syne", "Traditional", "1310"},
            {"Danny Boy", "Traditional", "980"},
            {"Greensleeves", "Traditional", "870"},
            {"Scarborough Fair", "Traditional", "760"},
    };

    @Override
    public void register() {
        LocalServer.route("/v32.TopAsk4DuetRecordings", r -> {
            List<JsonObject> asks = Store.find("recordings", rec -> "ASK4DUET".equals(str(rec, "performanceType")));
            asks.sort((a, b) -> Long.compare(num(b, "viewCounter"), num(a, "viewCounter")));
            return page("recordings", asks, r.parameters());
        });
        LocalServer.route("/v30.GetSuggestedSongs", r -> Response.json(list("songs", Store.find("suggestedSongs", s -> true))));
        LocalServer.route("/v22.GetNotifications", r -> {
            String userId = str(r.parameters(), "userId");
            return page("notifications", Store.find("notifications", n -> userId != null && userId.equals(str(n, "toUserId"))), r.parameters());
        });
        // suggested users, each with its friendStatus as the asker sees it (FRIEND once followed)
        LocalServer.route("/v27.GetRickestUsers", r -> {
            String me = str(r.parameters(), "userId");
            List<JsonObject> users = new java.util.ArrayList<>();
            for (JsonObject user : Store.find("users", u -> true)) {
                JsonObject seen = user.deepCopy();
                seen.addProperty("friendStatus", friendStatus(me, str(user, "facebookId")));
                users.add(seen);
            }
            users.sort((a, b) -> Long.compare(num(b, "totalIcoin"), num(a, "totalIcoin")));
            return page("users", users, r.parameters());
        });
        // the TV remote: a code sent pairs the user with the TV that shows it (the TVs' codes are in
        // "tvPairings"); without a code, the code of the TV paired with this user; none if no TV
        LocalServer.route("/v14.CheckPairingCode", r -> {
            String userId = str(r.parameters(), "userId");
            String code = str(r.parameters(), "pairingCode");
            JsonObject pairing = Store.first("tvPairings", p -> code != null ? code.equals(str(p, "pairingCode"))
                    : userId != null && userId.equals(str(p, "userId")));
            JsonObject out = new JsonObject();
            if (pairing != null) {
                if (code != null) pairing.addProperty("userId", userId);
                out.addProperty("pairingCode", str(pairing, "pairingCode"));
            }
            return Response.json(out);
        });
        // per-device settings, when the server knows the model; none by default
        LocalServer.route("/v4.GetRecordingConfigure", r -> Response.json(byModel("specialDevices", r.parameters())));
        LocalServer.route("/v24.GetAndroidLatency", r -> Response.json(byModel("latencies", r.parameters())));
        LocalServer.route("/v32.GetLastestVersion", r -> {
            JsonObject out = new JsonObject();
            out.add("banners", list("banners", Store.find("banners", b -> true)).get("banners"));
            // the pages that the app fetches for a video whose direct link is not found at once
            out.add("youtubePatternRequests", SdkEditorRoutes.patternRequests());
            // the rank board's rules and prizes, as the server keeps them
            JsonObject rules = Store.first("topRecordingsRules", x -> true);
            if (rules != null) out.add("topRecordingsRules", rules);
            return Response.json(out);
        });
        LocalServer.route("/v15.GetHotApps", r -> Response.json(list("apps", Store.find("hotApps", a -> true))));
        LocalServer.route("/v4.GetBackgroundUrls", r -> Response.json(list("urls", new java.util.ArrayList<>())));
        // what the app reports is kept
        LocalServer.route("/v24.StoreGcmId", r -> keep("gcmIds", r.parameters(), null));
        LocalServer.route("/v16.UpdateLocation", r -> keep("locations", r.parameters(), null));
        LocalServer.route("/v28.ReportIssue", r -> keep("issues", r.parameters(), "Thank you, your report was sent."));
    }

    /** The user of that facebookId as the asker (this userId) sees it: FRIEND once followed by the asker
     *  (by its userId or its facebookId), else NOTFRIEND. */
    public static String friendStatus(String me, String facebookId) {
        JsonObject asker = Store.first("users", u -> me != null && me.equals(str(u, "userId")));
        String myFacebookId = asker == null ? null : str(asker, "facebookId");
        boolean followed = facebookId != null && Store.first("follows", f -> facebookId.equals(str(f, "to")) && str(f, "from") != null
                && (str(f, "from").equals(me) || str(f, "from").equals(myFacebookId))) != null;
        return followed ? "FRIEND" : "NOTFRIEND";
    }

    /** Adds the library's songs to an empty song store. */
    public static void seedSongs() {
        if (Store.first("songs", s -> true) != null) return;
        byte[] beat = beat(70);
        for (int i = 0; i < LIBRARY.length; i++) {
            JsonObject song = new JsonObject();
            song.addProperty("_id", 1001 + i);
            // this build keys songs by their video id (Utils.isYokara()): beat cache, MP3/MP4 links, the TV
            song.addProperty("videoId", "yt" + (1001 + i));
            // each song's beat is on the local server's bucket, where the prepare screen downloads it
            String path = "/zalrirex-data/beats/" + (1001 + i) + ".mp3";
            server.ApiRoutes.files.put(path, beat);
            song.addProperty("songUrl", LocalServer.baseUrl() + path);
            // and its video (as long as the beat), which the direct-link services answer as its MP4 link
            String video = "/zalrirex-data/videos/yt" + (1001 + i) + ".mp4";
            server.ApiRoutes.files.put(video, beat);
            song.addProperty("mp4link", LocalServer.baseUrl() + video);
            song.addProperty("songName", LIBRARY[i][0]);
            song.addProperty("singerName", LIBRARY[i][1]);
            song.addProperty("viewCounter", Long.parseLong(LIBRARY[i][2]));
            Store.add("songs", song);
        }
    }

    /** A beat of the given length: a silent 16-bit mono WAV at 8000 Hz. */
    public static byte[] beat(int seconds) {
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + seconds * 16000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + seconds * 16000).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(seconds * 16000);
        return wav.array();
    }

    private static Response keep(String collection, JsonObject parameters, String message) {
        Store.add(collection, parameters);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        if (message != null) out.addProperty("message", message);
        return Response.json(out);
    }

    private static JsonObject byModel(String collection, JsonObject p) {
        String model = str(p, "model");
        JsonObject found = Store.first(collection, d -> model != null && model.equals(str(d, "model")));
        return found == null ? new JsonObject() : found;
    }

    private static JsonObject list(String field, List<?> items) {
        JsonArray array = new JsonArray();
        for (Object item : items) array.add(item instanceof JsonElement ? (JsonElement) item : LocalServer.GSON.toJsonTree(item));
        JsonObject out = new JsonObject();
        out.add(field, array);
        return out;
    }

    /** One page of 20; the cursor counts the items after the page (an empty page after the last one). */
    private static Response page(String field, List<JsonObject> items, JsonObject p) {
        return Response.json(server.ApiRoutes.pageObject(p, field, items));
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static long num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : e.getAsLong();
    }
}
