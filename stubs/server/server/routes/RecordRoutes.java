// Local server (see server.LocalServer): the routes of the record/play screens that the shared
// ApiRoutes does not answer: one song, its lyric, bpm/key and beat links, the duet invitations of a song,
// blocking a user and removing a comment. Songs and lyrics come from Store ("songs", "lyrics"), as a test
// or the start puts them there; a YouTube song's beat is the songUrl (and mp4link) stored with its videoId.
package server.routes;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import server.LocalServer;
import server.LocalServer.Response;
import server.Routes;
import server.Store;

public class RecordRoutes implements Routes {
    private static final int PAGE = 20;

    @Override
    public void register() {
        LocalServer.route("/v4.GetSong", r -> {
            JsonObject song = song(str(r.parameters(), "songId"));
            if (song == null) return Response.error(404, "Song not found");
            JsonObject out = new JsonObject();
            out.add("song", song);
            return Response.json(out);
        });
        LocalServer.route("/v25.GetAsk4DuetRecordingsOfSong", r -> {
            JsonObject p = r.parameters();
            String songId = str(p, "songId");
            List<JsonObject> all = Store.find("recordings", rec -> "ASK4DUET".equals(str(rec, "performanceType"))
                    && rec.has("song") && rec.get("song").isJsonObject() && songId != null && songId.equals(str(rec.getAsJsonObject("song"), "_id")));
            int from = 0;
            try {
                if (str(p, "cursor") != null) from = Integer.parseInt(str(p, "cursor"));
            } catch (NumberFormatException e) {
                return Response.error(400, "Bad cursor");
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + PAGE); i++) page.add(server.ApiRoutes.owned(all.get(i)));
            JsonObject out = new JsonObject();
            out.add("recordings", page);
            out.addProperty("cursor", String.valueOf(from + page.size()));
            return Response.json(out);
        });
        LocalServer.route("/v4.GetLyric", r -> {
            String key = str(r.parameters(), "lyricKey");
            JsonObject lyric = key == null ? null : Store.first("lyrics", l -> key.equals(str(l, "key")));
            if (lyric == null && key != null) {
                for (JsonObject song : Store.find("songs", s -> s.has("lyrics") && s.get("lyrics").isJsonArray())) {
                    for (JsonElement l : song.getAsJsonArray("lyrics")) {
                        if (l.isJsonObject() && key.equals(str(l.getAsJsonObject(), "key"))) lyric = l.getAsJsonObject();
                    }
                }
            }
            if (lyric == null || str(lyric, "content") == null) return Response.error(404, "Lyric not found");
            JsonObject out = new JsonObject();
            out.addProperty("content", str(lyric, "content"));
            return Response.json(out);
        });
        LocalServer.route("/v22.GetBpmAndKeySong", r -> {
            JsonObject p = r.parameters();
            JsonObject song = song(str(p, "songId"));
            if (song == null && str(p, "youtubeId") != null) song = Store.first("songs", s -> str(p, "youtubeId").equals(str(s, "videoId")));
            if (song == null) return Response.error(404, "Song not found");
            JsonObject out = new JsonObject();
            if (song.has("bpm")) out.add("bpm", song.get("bpm"));
            if (song.has("key")) out.add("key", song.get("key"));
            return Response.json(out);
        });
        LocalServer.route("/v28.GetYoutubeMp3Link", r -> {
            String videoId = str(r.parameters(), "videoId");
            JsonObject song = videoId == null ? null : Store.first("songs", s -> videoId.equals(str(s, "videoId")));
            if (song == null || str(song, "songUrl") == null) return Response.error(404, "No beat for this video");
            JsonObject out = new JsonObject();
            out.addProperty("url", str(song, "songUrl"));
            out.addProperty("youtubeId", videoId);
            return Response.json(out);
        });
        LocalServer.route("/v28.GetYtDirectLinks", r -> {
            // the video id comes as a form field (AuthenticationRestApi), or in "parameters": Base64
            // JSON (UploadFileRestApi) or plain JSON (the SDK's direct-link call, GetMp4LinkService)
            String parameters = r.form.get("parameters");
            String videoId = r.form.get("videoId") != null || parameters == null ? r.form.get("videoId")
                    : str(parameters.trim().startsWith("{") ? JsonParser.parseString(parameters).getAsJsonObject() : r.parameters(), "videoId");
            JsonArray videos = new JsonArray();
            JsonObject song = videoId == null ? null : Store.first("songs", s -> videoId.equals(str(s, "videoId")));
            if (song != null && str(song, "mp4link") != null) {
                JsonObject video = new JsonObject();
                video.addProperty("ext", "mp4");
                video.addProperty("url", str(song, "mp4link"));
                video.addProperty("type", "video/mp4");
                video.addProperty("quality", "medium");
                videos.add(video);
            }
            JsonObject out = new JsonObject();
            out.add("videos", videos);
            return Response.json(out);
        });
        LocalServer.route("/v25.BlockNick", r -> {
            JsonObject p = r.parameters();
            String userId = str(p, "userId"), blocked = str(p, "blockedUserId");
            if (userId == null || blocked == null) return Response.error(400, "Missing user");
            if (userId.equals(blocked)) return Response.error(400, "You cannot block yourself");
            if (Store.first("blocks", b -> userId.equals(str(b, "userId")) && blocked.equals(str(b, "blockedUserId"))) == null) {
                JsonObject block = new JsonObject();
                block.addProperty("userId", userId);
                block.addProperty("blockedUserId", blocked);
                Store.add("blocks", block);
            }
            return status("OK", null);
        });
        LocalServer.callable("v5-RemoveCommentRecording", data -> {
            JsonObject p = JsonParser.parseString(LocalServer.decodeParameters(data.getAsJsonObject().get("parameters").getAsString())).getAsJsonObject();
            String recordingId = str(p, "recordingId"), firebaseId = str(p, "firebaseId");
            JsonObject rec = recordingId == null ? null : Store.first("recordings", x -> recordingId.equals(str(x, "_id")) || recordingId.equals(str(x, "recordingId")));
            if (rec == null || firebaseId == null) return statusObject("ERROR", "Comment not found");
            FirebaseDatabase.getInstance().getReference("zalrirex/recordingComments").child(recordingId).child(firebaseId).removeValue();
            long count = Math.max(0, (rec.has("noComment") ? rec.get("noComment").getAsLong() : 0) - 1);
            rec.addProperty("noComment", count);
            FirebaseDatabase.getInstance().getReference("zalrirex/recordings").child(recordingId).child("commentCounter").setValue(count);
            return statusObject("OK", null);
        });
    }

    private static JsonObject song(String id) {
        return id == null ? null : Store.first("songs", s -> id.equals(str(s, "_id")));
    }

    private static Response status(String status, String message) {
        return Response.json(statusObject(status, message));
    }

    private static JsonObject statusObject(String status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        if (message != null) out.addProperty("message", message);
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
