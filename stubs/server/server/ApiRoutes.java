// Local server (see LocalServer): the routes of the app's REST API (AuthenticationRestApi,
// UploadFileRestApi), the S3 uploads of WasabiFileUploader and the remote-logcat callable. State
// lives in Store: recordings, songs, comments, likes, follows, gifts, contests, rooms. Songs, gifts
// and contests come from Store as a test (or the start: seedGifts, each gift with a plain picture) puts
// them there; the app never posts those. A recording is answered with its owner's level as the owner's
// account has it (owned), a room with its count of users online (online). Lists are paged 20 at a time
// (the cursor counts the items after the page; an empty page ends them).
// Nobody has paid: accounts are NORMAL with 0 iCoin (selling gifts a test gave earns some, which buy VIP
// and gifts in rooms and to recordings), and purchases with money are refused. The rank board scores the
// recordings (score) and puts its top where the Live tab reads it (publishTop). A recording stored gets its
// page's link (link); its MP4 is made from its stored MP3 on request (createVideo).
package server;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import server.LocalServer.Request;
import server.LocalServer.Response;

public final class ApiRoutes {
    /** Files posted to the upload servers and to S3, by path. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static final int PAGE = 20;
    static final int RANK_CLOSES_AT = 14;
    /** How many recordings the rank board's Live tab lists (ikara/top100Recording). */
    static final int BOARD = 100;

    private ApiRoutes() {
    }

    static void register() {
        // the hour (UTC) at which the day's rank board closes; the rank screen counts down to it
        FirebaseDatabase.getInstance().getReference("ikara/top100Recording/timeExpired").setValue(RANK_CLOSES_AT);
        // recordings
        LocalServer.route("/v25.UploadRecording", ApiRoutes::uploadRecording);
        LocalServer.route("/v25.UpdateRecording", r -> updateRecording(r.parameters()));
        LocalServer.route("/v22.UpdateRecordingInformation", r -> updateInformation(r.parameters()));
        LocalServer.route("/v13.DeleteRecording", r -> {
            String id = string(r.parameters(), "recordingId");
            if (!Store.remove("recordings", rec -> id != null && id.equals(string(rec, "recordingId")))) {
                return Response.error(404, "Recording not found");
            }
            publishTop();
            return status("OK");
        });
        LocalServer.route("/v25.GetRecording", r -> {
            JsonObject recording = recording(string(r.parameters(), "recordingId"));
            if (recording == null) return Response.error(404, "Recording not found");
            // its owner as the viewer sees it (friendStatus, as the suggested users are answered)
            recording = owned(recording);
            if (recording.has("owner") && recording.get("owner").isJsonObject()) {
                JsonObject owner = recording.getAsJsonObject("owner");
                owner.addProperty("friendStatus", server.routes.HomeRoutes.friendStatus(string(r.parameters(), "userId"), string(owner, "facebookId")));
            }
            JsonObject out = new JsonObject();
            out.add("recording", recording);
            return Response.json(out);
        });
        LocalServer.route("/v23.CreateVideo", ApiRoutes::createVideo);
        LocalServer.route("/v25.GetNewFeeds", r -> page(r.parameters(), "recordings", Store.find("recordings", rec -> true)));
        // a user's page: that user's recordings, by the owner's facebookId (or, for one uploaded by nobody
        // signed in, by the userId that uploaded it)
        LocalServer.route("/v26.GetRecordings", r -> {
            String facebookId = string(r.parameters(), "ownerFacebookId"), key = string(r.parameters(), "ownerKey");
            return page(r.parameters(), "recordings", Store.find("recordings", rec -> {
                JsonObject owner = rec.has("owner") && rec.get("owner").isJsonObject() ? rec.getAsJsonObject("owner") : new JsonObject();
                String by = string(owner, "facebookId");
                return by != null ? by.equals(facebookId) : key != null && (key.equals(string(rec, "ownerId")) || key.equals(string(owner, "userId")));
            }));
        });
        // type 1 asks for the duets only
        LocalServer.route("/v24.TrendRecordings", r -> {
            boolean duets = number(r.parameters(), "type") == 1;
            return page(r.parameters(), "recordings", Store.find("recordings", rec -> !duets || "DUET".equals(string(rec, "performanceType"))));
        });
        // the rank board: the recordings by score (see score), highest first, each answered with its score
        LocalServer.route("/v32.TopRecordings", r -> page(r.parameters(), "recordings", byScore()));
        LocalServer.route("/v27.GetMyRecordings", r -> {
            String userId = string(r.parameters(), "userId");
            JsonObject answer = pageObject(r.parameters(), "recordings", Store.find("recordings", x -> userId != null && userId.equals(string(x, "ownerId"))));
            // the account of this phone, as the "me" page shows it (level, coins)
            JsonObject me = userId == null ? null : Store.first("users", u -> userId.equals(string(u, "userId")));
            if (me != null) {
                JsonObject u = user(me);
                for (Map.Entry<String, JsonElement> e : accountInfo(userId).entrySet()) u.add(e.getKey(), e.getValue());
                answer.add("user", u);
            }
            return Response.json(answer);
        });
        LocalServer.route("/v24.GetRecordingsOfSong", r -> {
            String songId = string(r.parameters(), "songId");
            return page(r.parameters(), "recordings", Store.find("recordings", rec -> rec.has("song") && rec.get("song").isJsonObject()
                    && songId != null && songId.equals(string(rec.getAsJsonObject("song"), "_id"))));
        });
        // songs and search
        // the top songs page by "properties" (the app hands back the map the last page answered)
        LocalServer.route("/v32.TopSongs", r -> {
            List<JsonObject> songs = Store.find("songs", s -> true);
            songs.sort((a, b) -> Long.compare(number(b, "viewCounter"), number(a, "viewCounter")));
            JsonObject p = r.parameters(), at = p.has("properties") && p.get("properties").isJsonObject() ? p.getAsJsonObject("properties") : new JsonObject();
            p.addProperty("cursor", string(at, "cursor"));
            JsonObject out = pageObject(p, "songs", songs), next = new JsonObject();
            next.addProperty("cursor", string(out, "cursor"));
            out.add("properties", next);
            return Response.json(out);
        });
        LocalServer.route("/v17.SearchSongs", r -> {
            String query = lower(string(r.parameters(), "query", "keyword", "searchText"));
            return page(r.parameters(), "songs", Store.find("songs", s -> lower(string(s, "songName")).contains(query)
                    || lower(string(s, "singerName")).contains(query)));
        });
        LocalServer.route("/v13.SearchUsers", r -> {
            String query = lower(string(r.parameters(), "query"));
            return page(r.parameters(), "users", Store.find("users", u -> !query.isEmpty() && lower(string(u, "name")).contains(query)));
        });
        // comments, likes, views
        LocalServer.route("/v24.SendComment", ApiRoutes::sendComment);
        LocalServer.route("/v24.SendLike", ApiRoutes::sendLike);
        LocalServer.route("/v13.IncreaseViewCounter", ApiRoutes::increaseView);
        LocalServer.route("/v29.IncreaseSimpleViewCounter", ApiRoutes::increaseView);
        // follow and friends
        LocalServer.route("/v16.AddFriend", r -> {
            JsonObject p = r.parameters();
            String from = follower(p), to = string(p, "toFacebookId");
            if (to == null || to.isEmpty()) return Response.error(400, "No user to follow");
            Store.remove("follows", f -> from.equals(string(f, "from")) && to.equals(string(f, "to")));
            JsonObject follow = new JsonObject();
            follow.addProperty("from", from);
            follow.addProperty("to", to);
            Store.add("follows", follow);
            return status("OK");
        });
        LocalServer.route("/v16.RemoveFriend", r -> {
            JsonObject p = r.parameters();
            String from = follower(p), to = string(p, "toFacebookId");
            return Store.remove("follows", f -> from.equals(string(f, "from")) && String.valueOf(to).equals(string(f, "to")))
                    ? status("OK") : Response.error(404, "Not following this user");
        });
        LocalServer.route("/v22.GetFollowingUsers", r -> follows(r.parameters(), true));
        LocalServer.route("/v29.GetAllFollowingUsers", r -> follows(r.parameters(), true));
        LocalServer.route("/v22.GetFollowedUsers", r -> follows(r.parameters(), false));
        // gifts and iCoin
        LocalServer.route("/v29.GetAllGifts", r -> list("gifts", Store.find("gifts", g -> true)));
        // a user's gifts are Store "userGifts" items {userId, facebookId, giftId, noItem} (only a test's own
        // data gives some, as nobody buys): each answered as its catalogue gift with the number held
        LocalServer.route("/v22.GetAllUserGifts", r -> {
            String facebookId = string(r.parameters(), "facebookId");
            List<JsonObject> held = new java.util.ArrayList<>();
            for (JsonObject g : Store.find("userGifts", g -> facebookId != null && facebookId.equals(string(g, "facebookId")))) {
                JsonObject gift = Store.first("gifts", c -> String.valueOf(string(g, "giftId")).equals(string(c, "id")));
                if (gift == null) continue;
                gift = gift.deepCopy();
                gift.addProperty("noItem", number(g, "noItem"));
                held.add(gift);
            }
            return list("gifts", held);
        });
        LocalServer.route("/v29.SellGift", ApiRoutes::sellGift);
        // the account's coins and what changed them (its sales and spendings), newest first
        LocalServer.route("/global.v2.GetIcoinHistory", r -> {
            String userId = string(r.parameters(), "userId");
            JsonObject out = accountInfo(userId);
            out.add("history", array(Store.find("icoinHistory", h -> String.valueOf(userId).equals(string(h, "userId")))));
            return Response.json(out);
        });
        for (String path : new String[]{"/v29.SendGiftInLiveRoom", "/v29.SendGiftInPKRoom"}) {
            LocalServer.route(path, ApiRoutes::sendGiftInRoom);
        }
        LocalServer.route("/v22.SendGiftInRecording", ApiRoutes::sendGiftInRecording);
        // account and VIP: nobody has paid
        LocalServer.route("/global.v2.GetAccountInfo", r -> Response.json(accountInfo(string(r.parameters(), "userId"))));
        // VIP for coins: a week, a month or three months at the prices that the VIP screen shows
        LocalServer.route("/global.v2.BuyVip", r -> {
            String userId = string(r.parameters(), "userId");
            long days = number(r.parameters(), "dayToExtend"), price = days == 7 ? 100 : days == 30 ? 300 : days == 90 ? 800 : -1;
            JsonObject out = accountInfo(userId);
            if (price < 0 || number(out, "totalIcoin") < price) {
                out.addProperty("status", price < 0 ? "FAILED" : "NOTENOUGHICOIN");
                out.addProperty("message", price < 0 ? "No such VIP package" : "Not enough iCoin");
                return Response.json(out);
            }
            JsonObject account = ownAccount(userId);
            Date until = date(account, "expiredDate");
            long from = Math.max(System.currentTimeMillis(), until == null ? 0 : until.getTime());
            account.addProperty("accountType", "VIP");
            account.addProperty("expiredDate", utc(new Date(from + days * 86_400_000L)));
            changeCoins(account, -price, "BUYVIP", "VIP for " + days + " days");
            out = accountInfo(userId);
            out.addProperty("status", "OK");
            return Response.json(out);
        });
        // the card gateway: no card of this user is waiting (READY), and every card sent is refused
        LocalServer.route("/web.v4.CardPaymentStatus", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", "READY");
            return Response.json(out);
        });
        LocalServer.route("/web.v4.CardPayment", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", "FAILED");
            out.addProperty("message", "The card could not be verified.");
            return Response.json(out);
        });
        for (String path : new String[]{"/v22.SubcribeIAPVipAccount", "/v22.BuyIAPProduct", "/web.BankPayment", "/web.VisaPayment"}) {
            LocalServer.route(path, r -> Response.error(402, "Payment not verified"));
        }
        // contests
        LocalServer.route("/v20.GetContests", r -> {
            long now = System.currentTimeMillis();
            JsonObject out = new JsonObject();
            JsonArray future = new JsonArray(), current = new JsonArray(), past = new JsonArray();
            for (JsonObject stored : Store.find("contests", c -> true)) {
                JsonObject c = contest(stored, string(r.parameters(), "userId"));
                Date start = date(c, "startDate"), end = date(c, "endDate");
                if (start != null && start.getTime() > now) future.add(c);
                else if (end != null && end.getTime() < now) past.add(c);
                else current.add(c);
            }
            out.add("futureContests", future);
            out.add("currentContest", current);
            out.add("pastContests", past);
            return Response.json(out);
        });
        LocalServer.route("/v20.GetContest", r -> {
            String id = string(r.parameters(), "contestId");
            JsonObject contest = Store.first("contests", c -> id != null && id.equals(string(c, "contestId", "_id", "id")));
            if (contest == null) return Response.error(404, "Contest not found");
            JsonObject out = new JsonObject();
            out.add("contest", contest(contest, string(r.parameters(), "userId")));
            return Response.json(out);
        });
        LocalServer.route("/v20.JoinToContest", r -> {
            JsonObject p = r.parameters();
            String id = string(p, "contestId");
            JsonObject contest = Store.first("contests", c -> id != null && id.equals(string(c, "contestId", "_id", "id")));
            if (contest == null) return Response.error(404, "Contest not found");
            JsonObject join = new JsonObject();
            join.addProperty("contestId", id);
            join.addProperty("userId", string(p, "userId"));
            Store.add("contestMembers", join);
            // The answer is the member's status: JOIN (may post now) or WAITFORSTART (not started yet).
            Date start = date(contest, "startDate");
            boolean waiting = start != null && start.getTime() > System.currentTimeMillis();
            JsonObject out = new JsonObject();
            out.addProperty("status", waiting ? "WAITFORSTART" : "JOIN");
            out.addProperty("message", waiting ? "You joined. The contest has not started yet." : "You joined the contest.");
            return Response.json(out);
        });
        LocalServer.route("/v13.AddRecordingToContest", r -> {
            JsonObject p = r.parameters();
            JsonObject entry = new JsonObject();
            entry.addProperty("contestId", string(p, "contestId"));
            entry.addProperty("recordingId", string(p, "recordingId"));
            Store.add("contestRecordings", entry);
            return status("OK");
        });
        LocalServer.route("/v24.GetRecordingsForContest", r -> {
            String id = string(r.parameters(), "contestId");
            List<JsonObject> entries = Store.find("contestRecordings", e -> String.valueOf(id).equals(string(e, "contestId")));
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject e : entries) {
                JsonObject rec = recording(string(e, "recordingId"));
                if (rec != null) out.add(rec);
            }
            return page(r.parameters(), "recordings", out);
        });
        // live rooms
        LocalServer.route("/v29.CreateLiveRoom", ApiRoutes::createRoom);
        for (String path : new String[]{"/v29.GetTopLiveRooms", "/v29.GetHotLiveRooms"}) {
            LocalServer.route(path, r -> page(r.parameters(), "rooms", online(Store.find("rooms", room -> !"DELETED".equals(string(room, "status"))))));
        }
        // the rooms this user created (their owner's userId) and the recent rooms whose ids the app sends
        LocalServer.route("/v29.GetMyAndRecentLiveRooms", r -> {
            JsonObject p = r.parameters();
            String userId = string(p, "userId");
            List<String> recent = new java.util.ArrayList<>();
            if (p.has("recentLiveRooms") && p.get("recentLiveRooms").isJsonArray()) {
                for (JsonElement id : p.getAsJsonArray("recentLiveRooms")) recent.add(id.getAsString());
            }
            JsonObject out = new JsonObject();
            out.add("myLiveRooms", array(online(Store.find("rooms", room -> !"DELETED".equals(string(room, "status")) && userId != null
                    && room.has("owner") && room.get("owner").isJsonObject() && userId.equals(string(room.getAsJsonObject("owner"), "userId"))))));
            out.add("recentLiveRooms", array(online(Store.find("rooms", room -> !"DELETED".equals(string(room, "status"))
                    && recent.contains(string(room, "id"))))));
            return Response.json(out);
        });
        // a recording's page (its link, onlineRecordingUrl, see link): its song, singer, message and sound
        LocalServer.route("/recording/*", r -> {
            JsonObject rec = recording(r.path.substring("/recording/".length()));
            if (rec == null) return Response.error(404, "Recording not found");
            JsonObject song = rec.has("song") && rec.get("song").isJsonObject() ? rec.getAsJsonObject("song") : new JsonObject();
            JsonObject owner = rec.has("owner") && rec.get("owner").isJsonObject() ? rec.getAsJsonObject("owner") : new JsonObject();
            String page = "<html><head><title>" + html(string(song, "songName")) + "</title></head><body><h1>" + html(string(song, "songName"))
                    + "</h1><p>" + html(string(owner, "name")) + "</p><p>" + html(string(rec, "message")) + "</p><audio src=\""
                    + html(string(rec, "onlineMp3Recording")) + "\"></audio></body></html>";
            return new Response(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // a room's page (its link, onlineLiveRoomUrl): its name, description and owner
        LocalServer.route("/liveroom/*", r -> {
            String id = r.path.substring("/liveroom/".length());
            JsonObject room = Store.first("rooms", x -> id.equals(string(x, "id")) && !"DELETED".equals(string(x, "status")));
            if (room == null) return Response.error(404, "Room not found");
            JsonObject owner = room.has("owner") && room.get("owner").isJsonObject() ? room.getAsJsonObject("owner") : new JsonObject();
            String page = "<html><head><title>" + html(string(room, "name")) + "</title></head><body><h1>" + html(string(room, "name"))
                    + "</h1><p>" + html(string(room, "description")) + "</p><p>" + html(string(owner, "name")) + "</p></body></html>";
            return new Response(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        LocalServer.route("/v28.SearchLiveRooms", r -> {
            String query = lower(string(r.parameters(), "query"));
            return list("rooms", online(Store.find("rooms", room -> !"DELETED".equals(string(room, "status"))
                    && lower(string(room, "name")).contains(query))));
        });
        LocalServer.route("/v28.DeleteLiveRoom", r -> {
            String id = string(r.parameters(), "liveRoomId", "roomId", "id");
            JsonObject room = Store.first("rooms", x -> id != null && id.equals(string(x, "id")));
            if (room == null) return Response.error(404, "Room not found");
            room.addProperty("status", "DELETED");
            return status("OK");
        });
        // uploads: the file is kept and its URL answered, as the upload servers do
        for (String path : new String[]{"/uploadweb/FileUpload", "/uploadweb/FileUploadForIos", "/uploadweb/FileUploadForMp4"}) {
            LocalServer.route(path, ApiRoutes::fileUpload);
        }
        LocalServer.route("/uploadweb/", r -> new Response(200, "text/plain", "OK".getBytes()));
        LocalServer.route("/files/*", r -> {
            byte[] file = files.get(r.path);
            return file == null ? Response.error(404, "No file " + r.path) : new Response(200, "application/octet-stream", file);
        });
        // S3 (path style: /<bucket>/<key>)
        LocalServer.route("/zalrirex-data/*", r -> {
            if ("PUT".equals(r.method) || "POST".equals(r.method)) {
                byte[] content = unchunk(r.body);
                files.put(r.path, content);
                Response stored = new Response(200, "text/plain", new byte[0]);
                // S3 answers the MD5 of what it stored; the client checks it against what it sent.
                stored.headers.put("ETag", "\"" + md5(content) + "\"");
                return stored;
            }
            byte[] file = files.get(r.path);
            return file == null ? Response.error(404, "NoSuchKey") : new Response(200, "application/octet-stream", file);
        });
        // remote logcat (LogService through the Functions stand-in)
        LocalServer.callable("v5-SetLogCat", data -> {
            JsonObject log = data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            Store.add("logcat", log);
            return "{\"status\":\"OK\"}";
        });
    }

    // ---- handlers ----

    private static Response uploadRecording(Request r) {
        JsonObject p = r.parameters();
        if (!p.has("recording") || !p.get("recording").isJsonObject()) return Response.error(400, "No recording");
        JsonObject rec = p.getAsJsonObject("recording").deepCopy();
        long id = Store.nextId();
        rec.addProperty("_id", id);
        rec.addProperty("recordingId", "rec" + id);
        rec.addProperty("ownerId", string(p, "userId"));
        rec.addProperty("message", string(p, "message"));
        rec.addProperty("recordingTime", utc(new Date()));
        rec.addProperty("viewCounter", 0);
        rec.addProperty("noLike", 0);
        rec.addProperty("noComment", 0);
        // a take mixed on the device is done (2, played from its mix); a VIP's vocal waits for a mix that
        // nobody here makes (1, processing: a VIP's player mixes it as it plays)
        rec.addProperty("statusOfProcessing", string(rec, "onlineMp3Recording") != null || string(rec, "mixedRecordingVideoUrl") != null ? 2 : 1);
        JsonObject owner = rec.has("owner") && rec.get("owner").isJsonObject() ? rec.getAsJsonObject("owner") : new JsonObject();
        owner.addProperty("userId", string(p, "userId"));
        // the account signed in on that device
        JsonObject me = Store.first("users", u -> String.valueOf(string(p, "userId")).equals(string(u, "userId")));
        if (me != null && string(me, "facebookId") != null) owner.addProperty("facebookId", string(me, "facebookId"));
        if (string(p, "yourName") != null) owner.addProperty("name", string(p, "yourName"));
        rec.add("owner", owner);
        Store.add("recordings", rec);
        JsonObject out = new JsonObject();
        out.add("recording", owned(rec));
        return Response.json(out);
    }

    /** The recording's MP4, its stored MP3 as the sound (nothing here encodes a picture), kept as its
     *  mixedRecordingVideoUrl; its status, CREATED with the link, at zalrirex/recordings/<_id>/createVideo. */
    private static Response createVideo(Request r) throws Exception {
        JsonObject rec = recording(string(r.parameters(), "recordingId"));
        String mp3 = rec == null ? null : string(rec, "onlineMp3Recording");
        byte[] sound = mp3 == null || !mp3.startsWith(LocalServer.baseUrl() + "/") ? null : files.get(java.net.URI.create(mp3).getPath());
        if (sound == null) return Response.error(404, "The recording has no mixed sound");
        com.googlecode.mp4parser.authoring.Movie movie = new com.googlecode.mp4parser.authoring.Movie();
        movie.addTrack(new com.googlecode.mp4parser.authoring.tracks.MP3TrackImpl(new com.googlecode.mp4parser.MemoryDataSourceImpl(sound)));
        java.io.ByteArrayOutputStream mp4 = new java.io.ByteArrayOutputStream();
        new com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder().build(movie).writeContainer(java.nio.channels.Channels.newChannel(mp4));
        String path = "/zalrirex-data/videos/" + string(rec, "recordingId") + ".mp4";
        files.put(path, mp4.toByteArray());
        rec.addProperty("mixedRecordingVideoUrl", LocalServer.baseUrl() + path);
        Map<String, Object> status = new HashMap<>();
        status.put("status", "CREATED");
        status.put("message", "The video is ready");
        status.put("mp4", LocalServer.baseUrl() + path);
        status.put("dateTime", ServerValue.TIMESTAMP);
        FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(String.valueOf(string(rec, "_id"))).child("createVideo").setValue(status);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("message", "The video is being made");
        return Response.json(out);
    }

    private static Response updateRecording(JsonObject p) {
        JsonObject update = p.has("recording") && p.get("recording").isJsonObject() ? p.getAsJsonObject("recording") : p;
        JsonObject rec = recording(string(update, "recordingId", "_id"));
        if (rec == null) return Response.error(404, "Recording not found");
        for (Map.Entry<String, JsonElement> e : update.entrySet()) {
            if (!e.getValue().isJsonNull() && !"_id".equals(e.getKey())) rec.add(e.getKey(), e.getValue());
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("recording", owned(rec));
        return Response.json(out);
    }

    private static Response updateInformation(JsonObject p) {
        JsonObject rec = recording(string(p, "recordingId"));
        if (rec == null) return Response.error(404, "Recording not found");
        if (string(p, "message") != null) rec.addProperty("message", string(p, "message"));
        if (string(p, "privacyLevel") != null) rec.addProperty("privacyLevel", string(p, "privacyLevel"));
        return status("OK");
    }

    /** Keeps the comment and puts it where the app lists comments: zalrirex/recordingComments/<recording _id>. */
    private static Response sendComment(Request r) {
        JsonObject p = r.parameters();
        String content = string(p, "commentContent");
        if (content == null || content.trim().isEmpty()) return Response.error(400, "Empty comment");
        JsonObject rec = recording(string(p, "recordingId"));
        if (rec == null) return Response.error(404, "Recording not found");
        long count = number(rec, "noComment") + 1;
        rec.addProperty("noComment", count);
        JsonObject user = Store.first("users", u -> String.valueOf(string(p, "userId")).equals(string(u, "userId")));
        Map<String, Object> comment = new HashMap<>();
        // the player names a comment's author by facebookId and shows the author's picture
        comment.put("userId", user != null && string(user, "facebookId") != null ? string(user, "facebookId") : string(p, "userId"));
        comment.put("userName", user != null ? string(user, "name") : string(p, "userId"));
        comment.put("userProfile", user != null && string(user, "profileImageLink") != null ? string(user, "profileImageLink") : "");
        comment.put("message", content);
        comment.put("parentCommentId", string(p, "level1CommentId"));
        comment.put("dateTime", ServerValue.TIMESTAMP);
        // a reply goes under its comment's "childs", where the player lists replies
        com.google.firebase.database.DatabaseReference comments = FirebaseDatabase.getInstance()
                .getReference("zalrirex/recordingComments").child(string(rec, "_id"));
        String parent = string(p, "level1CommentId");
        com.google.firebase.database.DatabaseReference node = parent == null ? comments.push() : comments.child(parent).child("childs").push();
        comment.put("idFirebase", node.getKey());
        node.setValue(comment);
        Map<String, Object> told = new HashMap<>();
        told.put("message", content);
        told.put("parentCommentId", parent);
        notifyOwner("userComments", rec, string(p, "userId"), told);
        FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(string(rec, "_id"))
                .child("commentCounter").setValue(count);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("commentCounter", count);
        return Response.json(out);
    }

    /** Hands what a user did to a recording on to its owner, where the Messages tab and its lists read it:
     *  zalrirex/<feed>/<owner's facebookId>/<push key>, with who did it (facebookId, name, picture), the
     *  recording (id, song name), the time (dateTime) and the feed's own fields (a comment's, a gift's). */
    private static void notifyOwner(String feed, JsonObject rec, String userId, Map<String, Object> entry) {
        String owner = rec.has("owner") && rec.get("owner").isJsonObject() ? string(rec.getAsJsonObject("owner"), "facebookId") : null;
        if (owner == null) return;
        JsonObject user = Store.first("users", u -> String.valueOf(userId).equals(string(u, "userId")));
        entry.put("recordingId", string(rec, "recordingId", "_id"));
        entry.put("recordingName", rec.has("song") && rec.get("song").isJsonObject() ? string(rec.getAsJsonObject("song"), "songName") : null);
        entry.put("userId", user != null && string(user, "facebookId") != null ? string(user, "facebookId") : userId);
        entry.put("userName", user != null ? string(user, "name") : userId);
        entry.put("userProfile", user != null && string(user, "profileImageLink") != null ? string(user, "profileImageLink") : "");
        entry.put("dateTime", ServerValue.TIMESTAMP);
        FirebaseDatabase.getInstance().getReference("zalrirex/" + feed).child(owner).push().setValue(entry);
    }

    /** A like from a user counts once; liking again takes it back. */
    private static Response sendLike(Request r) {
        JsonObject p = r.parameters();
        String userId = string(p, "userId"), id = string(p, "recordingId");
        JsonObject rec = recording(id);
        if (rec == null) return Response.error(404, "Recording not found");
        boolean removed = Store.remove("likes", l -> String.valueOf(userId).equals(string(l, "userId")) && id.equals(string(l, "recordingId")));
        if (!removed) {
            JsonObject like = new JsonObject();
            like.addProperty("userId", userId);
            like.addProperty("recordingId", id);
            Store.add("likes", like);
        }
        long likes = Store.find("likes", l -> id.equals(string(l, "recordingId"))).size();
        rec.addProperty("noLike", likes);
        // the player reads who liked (by facebookId) and the counter from the Realtime Database
        JsonObject user = Store.first("users", u -> String.valueOf(userId).equals(string(u, "userId")));
        String liker = user != null && string(user, "facebookId") != null ? string(user, "facebookId") : String.valueOf(userId);
        com.google.firebase.database.DatabaseReference node = FirebaseDatabase.getInstance().getReference("zalrirex/recordingLikes").child(string(rec, "_id", "recordingId")).child(liker);
        if (removed) {
            node.removeValue();
        } else {
            Map<String, Object> like = new HashMap<>();
            like.put("userName", user != null ? string(user, "name") : userId);
            like.put("userProfile", user != null && string(user, "profileImageLink") != null ? string(user, "profileImageLink") : "");
            like.put("dateTime", ServerValue.TIMESTAMP);
            node.setValue(like);
            notifyOwner("userLikes", rec, userId, new HashMap<>());
        }
        FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(string(rec, "_id", "recordingId")).child("likeCounter").setValue(likes);
        rec.addProperty("isLiked", !removed);
        publishTop();
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("likeCounter", likes);
        return Response.json(out);
    }

    /** A gift given to a recording, paid as in a room (sendGiftInRoom): its buy price times the number given,
     *  from the giver's coins (else NOTENOUGH), kept in the coin history. The recording keeps it: Store
     *  "recordingGifts", its giftScore (the gift's score times the number, which its rank board score
     *  counts), and zalrirex/recordingGifts/<recording _id>, where the player lists a recording's givers. */
    private static Response sendGiftInRecording(Request r) {
        JsonObject p = r.parameters();
        String userId = string(p, "userId"), giftId = string(p, "giftId");
        long count = number(p, "noItem");
        JsonObject gift = Store.first("gifts", c -> String.valueOf(giftId).equals(string(c, "id")));
        JsonObject rec = recording(string(p, "recordingId"));
        JsonObject out = new JsonObject();
        long price = gift == null ? 0 : number(gift, "buyPrice") * count;
        if (gift == null || rec == null || count < 1 || number(accountInfo(userId), "totalIcoin") < price) {
            out.addProperty("status", gift == null || rec == null || count < 1 ? "FAILED" : "NOTENOUGH");
            out.addProperty("message", rec == null ? "Recording not found" : gift == null || count < 1 ? "No such gift" : "Not enough iCoin");
            return Response.json(out);
        }
        changeCoins(ownAccount(userId), -price, "SENDGIFT", "You gave " + count + " " + string(gift, "name"));
        JsonObject giver = Store.first("users", u -> String.valueOf(userId).equals(string(u, "userId")));
        long score = number(gift, "score") * count;
        JsonObject given = new JsonObject();
        given.addProperty("recordingId", string(rec, "recordingId", "_id"));
        given.addProperty("userId", userId);
        given.addProperty("fromFacebookId", giver == null ? null : string(giver, "facebookId"));
        given.addProperty("toFacebookId", string(p, "toFacebookId"));
        given.addProperty("giftId", giftId);
        given.addProperty("noItem", count);
        given.addProperty("score", score);
        given.addProperty("relativeTime", number(p, "relativeTime"));
        given.addProperty("dateTime", System.currentTimeMillis());
        Store.add("recordingGifts", given);
        rec.addProperty("giftScore", number(rec, "giftScore") + score);
        publishGifts(rec);
        Map<String, Object> told = new HashMap<>();
        told.put("giftId", giftId);
        told.put("giftName", string(gift, "name"));
        told.put("giftUrl", string(gift, "url"));
        told.put("giftNoItem", count);
        notifyOwner("userGifts", rec, userId, told);
        publishTop();
        out.addProperty("status", "OK");
        return Response.json(out);
    }

    /** A recording's gifts where the player lists them, zalrirex/recordingGifts/<recording _id>: their total
     *  score and number, and each giver (by facebookId) with name, picture, totals and the gifts given, by gift. */
    private static void publishGifts(JsonObject rec) {
        String id = string(rec, "recordingId", "_id");
        JsonObject node = new JsonObject(), users = new JsonObject();
        for (JsonObject g : Store.find("recordingGifts", g -> String.valueOf(id).equals(string(g, "recordingId")))) {
            String by = string(g, "fromFacebookId") != null ? string(g, "fromFacebookId") : String.valueOf(string(g, "userId"));
            if (!users.has(by)) {
                JsonObject known = Store.first("users", u -> by.equals(string(u, "facebookId")) || by.equals(string(u, "userId")));
                JsonObject user = new JsonObject();
                user.addProperty("userName", known != null && string(known, "name") != null ? string(known, "name") : by);
                user.addProperty("userProfile", known != null && string(known, "profileImageLink") != null ? string(known, "profileImageLink") : "");
                user.add("gifts", new JsonObject());
                users.add(by, user);
            }
            JsonObject user = users.getAsJsonObject(by), gifts = user.getAsJsonObject("gifts");
            String giftId = string(g, "giftId");
            if (!gifts.has(giftId)) {
                JsonObject gift = Store.first("gifts", c -> giftId.equals(string(c, "id")));
                JsonObject first = new JsonObject();
                first.addProperty("name", gift == null ? giftId : string(gift, "name"));
                if (gift != null && string(gift, "url") != null) first.addProperty("url", string(gift, "url"));
                // the store lists the newest first: the time of the last one given
                first.addProperty("relativeTime", number(g, "relativeTime"));
                first.addProperty("addTime", number(g, "dateTime"));
                gifts.add(giftId, first);
            }
            JsonObject kind = gifts.getAsJsonObject(giftId);
            add(node, "totalScore", number(g, "score"));
            add(node, "totalGift", number(g, "noItem"));
            add(user, "totalScore", number(g, "score"));
            add(user, "totalGift", number(g, "noItem"));
            add(kind, "totalScore", number(g, "score"));
            add(kind, "noItem", number(g, "noItem"));
        }
        node.add("users", users);
        FirebaseDatabase.getInstance().getReference("zalrirex/recordingGifts").child(string(rec, "_id", "recordingId")).setValue(node);
    }

    /** Adds n to the object's number of that name. */
    private static void add(JsonObject o, String name, long n) {
        o.addProperty(name, number(o, name) + n);
    }

    /** A recording's score on the rank board: its views, 10 for each like, and the score of the gifts given
     *  to it (each gift's catalogue score times the number given). */
    static long score(JsonObject rec) {
        return number(rec, "viewCounter") + 10 * number(rec, "noLike") + number(rec, "giftScore");
    }

    /** The stored recordings by score, highest first (the newest first among equals), each a copy with its score. */
    static List<JsonObject> byScore() {
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject rec : Store.find("recordings", rec -> true)) {
            JsonObject scored = rec.deepCopy();
            scored.addProperty("score", score(rec));
            all.add(scored);
        }
        all.sort((a, b) -> Long.compare(number(b, "score"), number(a, "score")));
        return all;
    }

    /** A recording stored gets its page's link, /recording/<recordingId>. */
    static void link(JsonObject rec) {
        if (string(rec, "onlineRecordingUrl") == null && string(rec, "recordingId") != null)
            rec.addProperty("onlineRecordingUrl", LocalServer.baseUrl() + "/recording/" + string(rec, "recordingId"));
    }

    /** Puts the top BOARD recordings, with their scores, where the rank board's Live tab reads them:
     *  ikara/top100Recording/<flavour>/<recordingId>, for both flavours (zalrirex, yokara). Called when the
     *  server starts, when a recording is stored (an upload: Store.add) or the store cleared, when a view, like
     *  or gift changes a score, and when a recording is deleted. */
    static void publishTop() {
        JsonObject board = new JsonObject();
        for (JsonObject rec : byScore()) {
            String key = string(rec, "recordingId", "_id");
            if (key != null && board.size() < BOARD) board.add(key, treeValue(rec));
        }
        for (String flavour : new String[]{"zalrirex", "yokara"}) {
            FirebaseDatabase.getInstance().getReference("ikara/top100Recording").child(flavour).setValue(board);
        }
    }

    /** A recording as the Realtime Database stand-in can hand it back as the app's Recording: lists dropped
     *  (the tree keeps them as keyed objects, which no list field reads) and dates in the app's form given
     *  a zone (the form that the stand-in's reader takes). */
    private static JsonElement treeValue(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonArray()) out.add(field.getKey(), treeValue(field.getValue()));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && isDate(e.getAsString())) {
            return new com.google.gson.JsonPrimitive(e.getAsString() + "Z");
        }
        return e;
    }

    private static Response increaseView(Request r) {
        JsonObject rec = recording(string(r.parameters(), "recordingId"));
        if (rec == null) return Response.error(404, "Recording not found");
        long views = number(rec, "viewCounter") + 1;
        rec.addProperty("viewCounter", views);
        FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(string(rec, "_id", "recordingId")).child("viewCounter").setValue(views);
        notifyOwner("userViews", rec, string(r.parameters(), "userId"), new HashMap<>());
        publishTop();
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("viewCounter", views);
        return Response.json(out);
    }

    private static Response createRoom(Request r) {
        JsonObject p = r.parameters();
        JsonObject room = p.has("liveRoom") && p.get("liveRoom").isJsonObject() ? p.getAsJsonObject("liveRoom").deepCopy() : new JsonObject();
        String name = string(room, "name");
        if (name == null || name.trim().isEmpty()) return Response.error(400, "The room needs a name");
        long id = Store.nextId();
        room.addProperty("id", id);
        // the room's number that the room screens show ("Room ID: …", an Integer in LiveRoom) and its link,
        // which the share rows send: this server's page of the room
        room.addProperty("uid", (int) id);
        room.addProperty("onlineLiveRoomUrl", LocalServer.baseUrl() + "/liveroom/" + id);
        room.addProperty("status", "NEW");
        room.addProperty("domain", "127.0.0.1");
        room.addProperty("port", Integer.getInteger("karaoke.live.port", 0));
        // a new room is open to all, to sing and to listen, and empty, as the room screens show it; its term is not known here (0)
        if (string(room, "privacyLevel") == null) room.addProperty("privacyLevel", "PUBLIC");
        room.addProperty("noOnlineMembers", 0);
        room.addProperty("expiredDate", 0);
        if (string(room, "whoCanSing") == null) room.addProperty("whoCanSing", "EVERYONE");
        if (string(room, "queueLimit") == null) room.addProperty("queueLimit", 1);
        // the creator as the app sends it (its user), known by this phone's userId too
        JsonObject owner = room.has("owner") && room.get("owner").isJsonObject() ? room.getAsJsonObject("owner") : new JsonObject();
        owner.addProperty("userId", string(p, "userId"));
        room.add("owner", owner);
        Store.add("rooms", room);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.add("liveRoom", room);
        return Response.json(out);
    }

    /** A stored user as the app reads one: its score (0 when none is kept), and whether it has yet to connect
     *  an account (no facebookId) or a phone number. */
    public static JsonObject user(JsonObject stored) {
        JsonObject u = stored.deepCopy();
        if (string(u, "totalScore") == null) u.addProperty("totalScore", 0L);
        if (string(u, "isFirstLogin") == null) u.addProperty("isFirstLogin", string(u, "facebookId") == null);
        if (string(u, "isFirstRegisterPhoneNumber") == null) u.addProperty("isFirstRegisterPhoneNumber", string(u, "phoneNumber") == null);
        return u;
    }

    /** The contest as this user sees it: its status END (past its end), JUDGE (past the end of submissions),
     *  JOIN or WAITFORSTART (joined, started or not yet) or NEW (not joined). */
    private static JsonObject contest(JsonObject stored, String userId) {
        JsonObject c = stored.deepCopy();
        long now = System.currentTimeMillis();
        Date start = date(c, "startDate"), end = date(c, "endDate"), submit = date(c, "endDateOfSubmit");
        String id = string(c, "contestId", "_id", "id");
        boolean joined = Store.first("contestMembers", m -> String.valueOf(id).equals(string(m, "contestId"))
                && String.valueOf(userId).equals(string(m, "userId"))) != null;
        String status = end != null && end.getTime() < now ? "END" : submit != null && submit.getTime() < now ? "JUDGE"
                : !joined ? "NEW" : start != null && start.getTime() > now ? "WAITFORSTART" : "JOIN";
        c.addProperty("status", status);
        return c;
    }

    /** Sells gifts that the user holds at the catalogue's sell price; the coins go to the user's account. */
    private static Response sellGift(Request r) {
        JsonObject p = r.parameters();
        String userId = string(p, "userId"), giftId = string(p, "giftId");
        long count = number(p, "noItem");
        JsonObject gift = Store.first("gifts", c -> String.valueOf(giftId).equals(string(c, "id")));
        JsonObject held = Store.first("userGifts", g -> String.valueOf(userId).equals(string(g, "userId")) && String.valueOf(giftId).equals(string(g, "giftId")));
        JsonObject out = new JsonObject();
        if (gift == null || held == null || count < 1 || count > number(held, "noItem")) {
            out.addProperty("status", "FAILED");
            out.addProperty("message", "You do not have that many of this gift.");
            return Response.json(out);
        }
        if (count == number(held, "noItem")) Store.remove("userGifts", held::equals);
        else held.addProperty("noItem", number(held, "noItem") - count);
        JsonObject account = ownAccount(userId);
        long coins = number(gift, "sellPrice") * count;
        changeCoins(account, coins, "SELLGIFT", "You sold " + count + " " + string(gift, "name"));
        out.addProperty("status", "OK");
        out.addProperty("message", "You sold " + count + " " + string(gift, "name") + " for " + coins + " iCoin.");
        out.addProperty("totalIcoin", number(account, "totalIcoin"));
        return Response.json(out);
    }

    /** A gift given in a room, paid with the giver's coins (its buy price times the number given); the room
     *  keeps it, with its score, for its top givers and its receiver's score there (RoomRoutes). */
    private static Response sendGiftInRoom(Request r) {
        JsonObject p = r.parameters();
        String userId = string(p, "userId"), giftId = string(p, "giftId");
        long count = number(p, "noItem");
        JsonObject gift = Store.first("gifts", c -> String.valueOf(giftId).equals(string(c, "id")));
        JsonObject out = new JsonObject();
        long price = gift == null ? 0 : number(gift, "buyPrice") * count;
        if (gift == null || count < 1 || number(accountInfo(userId), "totalIcoin") < price) {
            out.addProperty("status", gift == null || count < 1 ? "FAILED" : "NOTENOUGH");
            out.addProperty("message", gift == null || count < 1 ? "No such gift" : "Not enough iCoin");
            return Response.json(out);
        }
        changeCoins(ownAccount(userId), -price, "SENDGIFT", "You gave " + count + " " + string(gift, "name"));
        JsonObject giver = Store.first("users", u -> String.valueOf(userId).equals(string(u, "userId")));
        JsonObject given = new JsonObject();
        given.addProperty("liveRoomId", string(p, "liveRoomId"));
        given.addProperty("userId", userId);
        given.addProperty("fromFacebookId", giver == null ? null : string(giver, "facebookId"));
        given.addProperty("toFacebookId", string(p, "toFacebookId"));
        given.addProperty("giftId", giftId);
        given.addProperty("noItem", count);
        given.addProperty("score", number(gift, "score") * count);
        given.addProperty("dateTime", System.currentTimeMillis());
        Store.add("roomGifts", given);
        // the receiver's score in the room rises where the stage reads it
        server.routes.RoomRoutes.giftReceived(string(p, "liveRoomId"), string(p, "toFacebookId"));
        out.addProperty("status", "OK");
        return Response.json(out);
    }

    /** The default gift catalogue (name, buy price, sell price, the colour of its plain picture on this
     *  server), put in an empty store as the songs are seeded. */
    public static void seedGifts() {
        if (Store.first("gifts", g -> true) != null) return;
        String[][] catalogue = {{"Rose", "10", "5", "d81b60"}, {"Heart", "20", "10", "e53935"}, {"Cake", "50", "25", "fbc02d"},
                {"Guitar", "100", "50", "6d4c41"}, {"Microphone", "200", "100", "1e88e5"}, {"Crown", "500", "250", "43a047"}};
        for (String[] g : catalogue) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", g[0].toUpperCase(Locale.ROOT));
            gift.addProperty("name", g[0]);
            gift.addProperty("url", picture("gifts/" + g[0] + ".png", 64, 64, Integer.parseInt(g[3], 16)));
            gift.addProperty("type", "NORMAL");
            gift.addProperty("tag", "STATIC");
            gift.addProperty("buyPrice", Long.parseLong(g[1]));
            gift.addProperty("sellPrice", Long.parseLong(g[2]));
            gift.addProperty("score", Long.parseLong(g[1]));
            Store.add("gifts", gift);
        }
    }

    /** The URL of a plain picture on this server (a PNG of one colour, kept under /zalrirex-data/), made once. */
    public static String picture(String name, int width, int height, int rgb) {
        String path = "/zalrirex-data/" + name;
        if (!files.containsKey(path)) {
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) picture.setRGB(x, y, rgb);
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(picture, "png", png);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            files.put(path, png.toByteArray());
        }
        return LocalServer.baseUrl() + path;
    }

    public static Response fileUpload(Request r) {
        if (r.files.isEmpty()) return Response.error(400, "No file");
        Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
        String name = r.fileNames.getOrDefault(file.getKey(), "file");
        String path = "/files/" + Store.nextId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, file.getValue());
        return new Response(200, "text/plain; charset=utf-8", (LocalServer.baseUrl() + path).getBytes());
    }

    // ---- helpers ----

    /** The content of an "aws-chunked" body (hex size;chunk-signature=..CRLF data CRLF ... 0;..), or the body itself. */
    private static byte[] unchunk(byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (!text.matches("(?s)^[0-9a-fA-F]+;chunk-signature=.*")) return body;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int pos = 0;
        while (pos < text.length()) {
            int semi = text.indexOf(';', pos), eol = text.indexOf("\r\n", pos);
            if (semi < 0 || eol < 0) break;
            int size = Integer.parseInt(text.substring(pos, semi), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            pos = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) throws java.security.NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static JsonObject account() {
        JsonObject out = new JsonObject();
        out.addProperty("accountType", "NORMAL");
        out.addProperty("totalIcoin", 0);
        out.addProperty("autoRenew", false);
        return out;
    }

    /** The account of this device as GetAccountInfo answers it: NORMAL with 0 iCoin, or the fields that
     *  the store holds for it (a test's own data, coins of gifts sold and spent). */
    static JsonObject accountInfo(String userId) {
        JsonObject out = account(), known = userId == null ? null : Store.first("accounts", a -> userId.equals(string(a, "userId")));
        if (known != null) for (Map.Entry<String, JsonElement> e : known.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** The store's account of this device, made (NORMAL, 0 iCoin) when its coins first change. */
    private static JsonObject ownAccount(String userId) {
        JsonObject account = Store.first("accounts", a -> String.valueOf(userId).equals(string(a, "userId")));
        if (account == null) {
            account = account();
            account.addProperty("userId", userId);
            Store.add("accounts", account);
        }
        return account;
    }

    /** Changes the account's coins by change (less than 0: spent) and keeps the change in its history. */
    private static void changeCoins(JsonObject account, long change, String type, String message) {
        long old = number(account, "totalIcoin");
        account.addProperty("totalIcoin", old + change);
        JsonObject history = new JsonObject();
        history.addProperty("userId", string(account, "userId"));
        history.addProperty("addTime", utc(new Date()));
        history.addProperty("type", type);
        history.addProperty("changedIcoin", change);
        history.addProperty("oldIcoin", old);
        history.addProperty("newIcoin", old + change);
        history.addProperty("message", message);
        Store.add("icoinHistory", history);
    }

    private static String follower(JsonObject p) {
        String from = string(p, "fromFacebookId", "facebookId", "userId");
        return from == null ? "" : from;
    }

    private static Response follows(JsonObject p, boolean following) {
        String user = follower(p);
        List<JsonObject> users = new java.util.ArrayList<>();
        for (JsonObject f : Store.find("follows", x -> user.equals(string(x, following ? "from" : "to")))) {
            String other = string(f, following ? "to" : "from");
            JsonObject known = Store.first("users", u -> other.equals(string(u, "facebookId")) || other.equals(string(u, "userId")));
            JsonObject u = known != null ? known : new JsonObject();
            if (known == null) u.addProperty("facebookId", other);
            users.add(u);
        }
        return page(p, "users", users);
    }

    /** One page of 20 from where the cursor names (none: the first); the cursor answered is the number
     *  of items after the page, so the page asked for after the last one is empty. */
    public static JsonObject pageObject(JsonObject p, String field, List<JsonObject> items) {
        int from = 0;
        try {
            // counted from the end, so a list that grows at its front (newest first) goes on where it was
            if (string(p, "cursor") != null) from = Math.max(0, items.size() - Integer.parseInt(string(p, "cursor")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray array = new JsonArray();
        // a page of recordings answers each owner with the account's level (owned)
        for (int i = from; i < items.size() && i < from + PAGE; i++) array.add("recordings".equals(field) ? owned(items.get(i)) : items.get(i));
        JsonObject out = new JsonObject();
        out.add(field, array);
        out.addProperty("cursor", String.valueOf(Math.max(0, items.size() - from - PAGE)));
        return out;
    }

    private static Response page(JsonObject p, String field, List<JsonObject> items) {
        return Response.json(pageObject(p, field, items));
    }

    /** The recording as answered: a copy whose owner carries the level and levelColor that the owner's
     *  account (Store "users", by facebookId or userId) has stored, as the user routes answer them. */
    public static JsonObject owned(JsonObject rec) {
        JsonObject out = rec.deepCopy(), owner = out.has("owner") && out.get("owner").isJsonObject() ? out.getAsJsonObject("owner") : new JsonObject();
        String facebookId = string(owner, "facebookId"), userId = string(owner, "userId");
        JsonObject account = Store.first("users", u -> facebookId != null && facebookId.equals(string(u, "facebookId"))
                || userId != null && userId.equals(string(u, "userId")));
        for (String f : new String[]{"level", "levelColor"}) if (account != null && account.has(f)) owner.add(f, account.get(f));
        return out;
    }

    /** The rooms as answered: copies, each with its count of users online (noOnlineMembers), as its online
     *  list counts them (RoomRoutes). */
    private static List<JsonObject> online(List<JsonObject> rooms) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject room : rooms) {
            JsonObject seen = room.deepCopy();
            seen.addProperty("noOnlineMembers", server.routes.RoomRoutes.online(String.valueOf(string(room, "id"))).size());
            out.add(seen);
        }
        return out;
    }

    static JsonObject recording(String id) {
        if (id == null) return null;
        return Store.first("recordings", rec -> id.equals(string(rec, "recordingId")) || id.equals(string(rec, "_id")));
    }

    private static Response list(String field, List<JsonObject> items) {
        JsonObject out = new JsonObject();
        out.add(field, array(items));
        return Response.json(out);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private static Response status(String status) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return Response.json(out);
    }

    /** The first of the fields that is present, as text. */
    static String string(JsonObject o, String... names) {
        for (String name : names) {
            JsonElement e = o.get(name);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    private static long number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static Date date(JsonObject o, String name) {
        String s = string(o, name);
        if (s == null) return null;
        try {
            return format().parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** Whether the text is a date in the app's form, whole (nothing after the seconds). */
    private static boolean isDate(String s) {
        java.text.ParsePosition at = new java.text.ParsePosition(0);
        return format().parse(s, at) != null && at.getIndex() == s.length();
    }

    private static String utc(Date date) {
        return format().format(date);
    }

    /** The app's date form (GsonUtils): UTC, without zone or milliseconds. */
    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }
}
