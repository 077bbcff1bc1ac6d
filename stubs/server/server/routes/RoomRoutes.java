// Local server (see server.LocalServer): the live-room and PK-room callables of the app's rooms and
// the REST routes of those screens that ApiRoutes does not answer. Room state lives in the Realtime Database
// stand-in, at the paths the rooms listen to: livestream/roomUserOnline/<room>/<facebookId> (users, each
// with their score in the room: that of the gifts given to them there), livestream/roomUserScore/<room>/<facebookId>/totalScore
// (that score again, written as a gift is given: the stage reads the singer's there),
// livestream/roomComments/<room> (comments), livestream/roomQueueSong/<room> (queue, by dateTime: the song on
// stage stays its first row until it is done),
// livestream/roomShowTime/<room> (the song on stage: status 4 = get ready, 5 = singing),
// livestream/rooms/<room>/{mcInfo (the MC: the user of this device that took the seat),isMC (MC's microphone),bulletin,backgroundId},
// livestream/{roomAdminUser,roomVipUser,roomBlockUser,roomBlockComment}/<room>/<facebookId> (the room's lists).
// The first queued song goes on stage when the stage is free; done/stopped songs make way for the next.
// Joining answers the address of a local live-stream server. Nobody has paid: renewing a room needs coins
// that nobody has. The search-suggestion service (/complete/search) answers the stored room and song names.
package server.routes;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.LocalServer;
import server.LocalServer.Response;
import server.Routes;
import server.Store;

public class RoomRoutes implements Routes {
    /** Songs waiting in each room's queue and the one on stage, by room id. */
    private static final Map<String, List<JsonObject>> queues = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> stage = new ConcurrentHashMap<>();
    /** Who joined each room through this server and has not left it (facebookIds), by room id: its online list
     *  (livestream/roomUserOnline/<room>), whose count the room lists answer (ApiRoutes). */
    private static final Map<String, java.util.Set<String>> online = new ConcurrentHashMap<>();

    @Override
    public void register() {
        callable("v4-AddUserOnline", data -> join(params(data)));
        // Leaving names only the room: the user who leaves is this device's user in it.
        callable("v1_RemoveUserOnline", data -> {
            String room = str(params(data), "roomId");
            JsonObject me = room == null ? null : Store.first("p7RoomUsers", u -> room.equals(str(u, "room")));
            if (me == null) return status("FAILED", "You are not in this room.");
            ref("livestream/roomUserOnline", room).child(str(me, "facebookId")).removeValue();
            online(room).remove(str(me, "facebookId"));
            Store.remove("p7RoomUsers", me::equals);
            return status("OK", null);
        });
        // A comment is sent by this device's user in the room, with their role.
        callable("v2_AddComment", data -> {
            JsonObject p = params(data);
            String room = str(p, "roomId"), id = str(p, "commentId");
            if (room == null || id == null || str(p, "message") == null) return status("FAILED", "Empty comment");
            JsonObject me = Store.first("p7RoomUsers", u -> room.equals(str(u, "room")));
            if (me == null) return status("FAILED", "You are not in this room.");
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", str(me, "facebookId"));
            comment.addProperty("userName", str(me, "name"));
            comment.addProperty("userProfile", str(me, "profileImageLink"));
            comment.addProperty("frameUrl", str(me, "frameUrl"));
            comment.addProperty("userType", str(me, "roomUserType"));
            if (me.has("uid")) comment.add("userUid", me.get("uid"));
            comment.addProperty("message", str(p, "message"));
            comment.addProperty("targetId", str(p, "targetId"));
            comment.addProperty("roomType", "COMMENT");
            comment.addProperty("dateTime", System.currentTimeMillis());
            ref("livestream/roomComments", room).child(id).setValue(map(comment));
            return status("OK", null);
        });
        for (String name : new String[]{"v4-AddSong", "v3-AddSongPK"}) {
            callable(name, data -> addSong(params(data)));
        }
        for (String name : new String[]{"v1_RemoveSong", "v3-RemoveSongPK", "v3-RemoveSongTempPK"}) {
            callable(name, data -> removeSong(params(data), false));
        }
        for (String name : new String[]{"v1_DoneSong", "v3-StopSong", "v3-DoneSongPK", "v3-StopSongPK"}) {
            callable(name, data -> removeSong(params(data), true));
        }
        for (String name : new String[]{"v1_SetTopSongInQueue", "v3-SetTopSongInPKQueue"}) {
            callable(name, data -> {
                JsonObject p = params(data);
                String room = str(p, "roomId");
                JsonObject song = p.has("song") && p.get("song").isJsonObject() ? p.getAsJsonObject("song") : null;
                List<JsonObject> queue = queue(room);
                JsonObject found = song == null ? null : find(queue, str(song, "firebaseId"));
                if (found == null) return status("FAILED", "Song not in the queue");
                long first = queue.stream().mapToLong(s -> num(s, "dateTime")).min().orElse(System.currentTimeMillis());
                // first of the waiting songs, still after the song on stage (the queue's first row)
                JsonObject on = stage.get(room);
                found.addProperty("dateTime", on == null ? first - 1 : Math.max(first - 1, num(on, "dateTime")));
                ref("livestream/roomQueueSong", room).child(str(found, "firebaseId")).setValue(map(found));
                JsonObject out = status("OK", "The song is first in the queue.");
                out.addProperty("position", 0);
                return out;
            });
        }
        for (String name : new String[]{"v1_UpdateSong", "v3-UpdateSongPK"}) {
            callable(name, data -> {
                JsonObject p = params(data);
                String room = str(p, "roomId");
                JsonObject on = room == null ? null : stage.get(room);
                if (on == null) return status("FAILED", "Nobody is on stage");
                on.addProperty("status", 5);
                ref("livestream/roomShowTime", room).setValue(map(on));
                return status("OK", null);
            });
        }
        role("v1_SetAdminForUser", "admins", true, "ADMIN");
        role("v1_CancelAdminForUser", "admins", false, "USER");
        role("v1_SetVipForUser", "vips", true, "VIP");
        role("v1_CancelVipForUser", "vips", false, "USER");
        role("v1_BlockUser", "blocked", true, null);
        role("v1_UnblockUser", "blocked", false, null);
        role("v1_BlockComment", "blockedComment", true, null);
        role("v1_UnblockComment", "blockedComment", false, null);
        // The MC seat: AddMC seats the caller (the user of this device in the room) as mcInfo,
        // RemoveMC empties it; StartMC/StopMC switch the MC's microphone (isMC).
        callable("v1_AddMC", data -> {
            String room = str(params(data), "roomId");
            JsonObject me = room == null ? null : Store.first("p7RoomUsers", u -> room.equals(str(u, "room")));
            if (me == null) return status("FAILED", "You are not in this room.");
            JsonObject mc = new JsonObject();
            for (String f : new String[]{"facebookId", "name", "profileImageLink", "frameUrl"}) mc.addProperty(f, str(me, f));
            ref("livestream/rooms", room).child("mcInfo").setValue(map(mc));
            ref("livestream/rooms", room).child("isMC").setValue(false);
            return status("OK", null);
        });
        for (String name : new String[]{"v3-StartMC", "v3-StopMC", "v1_RemoveMC"}) {
            callable(name, data -> {
                String room = str(params(data), "roomId");
                if (room == null) return status("FAILED", "No room");
                ref("livestream/rooms", room).child("isMC").setValue(name.equals("v3-StartMC"));
                if (name.equals("v1_RemoveMC")) ref("livestream/rooms", room).child("mcInfo").removeValue();
                return status("OK", null);
            });
        }
        callable("v1_RemoveStatus", data -> status("OK", null));
        callable("v3-UpdateLiveRoomProperty", data -> {
            JsonObject p = params(data);
            JsonObject room = p.has("liveRoom") && p.get("liveRoom").isJsonObject() ? p.getAsJsonObject("liveRoom") : null;
            if (room == null || str(room, "id") == null) return status("FAILED", "No room");
            DatabaseReference node = ref("livestream/rooms", str(room, "id"));
            if (str(p, "backgroundId") != null) node.child("backgroundId").setValue(str(p, "backgroundId"));
            if (str(room, "bulletin") != null) node.child("bulletin").setValue(str(room, "bulletin"));
            return status("OK", "The room is updated.");
        });
        callable("v1_DeleteLiveRoom", data -> {
            String room = roomId(params(data));
            if (room == null) return status("FAILED", "No room");
            for (String path : new String[]{"livestream/rooms", "livestream/roomUserOnline", "livestream/roomComments",
                    "livestream/roomQueueSong", "livestream/roomShowTime", "livestream/roomAdminUser", "livestream/roomVipUser",
                    "livestream/roomBlockUser", "livestream/roomBlockComment"}) {
                ref(path, room).removeValue();
            }
            queues.remove(room);
            stage.remove(room);
            online.remove(room);
            return status("OK", null);
        });
        callable("v3-StartPK", data -> {
            String room = roomId(params(data));
            if (room == null) return status("FAILED", "No room");
            ref("livestream/rooms", room).child("statusPk").setValue("START");
            return status("OK", "The PK starts.");
        });
        callable("v4-CreateContest", data -> {
            JsonObject p = params(data);
            JsonObject contest = p.has("liveRoomContest") && p.get("liveRoomContest").isJsonObject() ? p.getAsJsonObject("liveRoomContest") : null;
            if (contest == null) return status("FAILED", "No contest");
            return status("OK", "The contest is created.");
        });
        callable("v4-DeleteContest", data -> status("OK", "The contest is deleted."));
        callable("v4-RegisterCandidates", data -> status("OK", "You are registered."));
        callable("v4-UnregisterCandidates", data -> status("OK", "Your registration is cancelled."));

        // REST routes of the room screens
        LocalServer.route("/v28.RenewLiveRoom", r -> {
            JsonObject out = status("NOTENOUGH", "Not enough coins to renew the room.");
            return Response.json(out);
        });
        LocalServer.route("/v28.UpdateLiveRoomProperty", r -> {
            JsonObject p = r.parameters();
            JsonObject sent = p.has("liveRoom") && p.get("liveRoom").isJsonObject() ? p.getAsJsonObject("liveRoom") : null;
            String id = sent == null ? null : str(sent, "id");
            JsonObject room = id == null ? null : Store.first("rooms", x -> id.equals(str(x, "id")));
            if (room == null) return Response.error(404, "Room not found");
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                if (!e.getValue().isJsonNull()) room.add(e.getKey(), e.getValue());
            }
            JsonObject out = status("OK", null);
            out.add("liveRoom", room);
            return Response.json(out);
        });
        // the search-suggestion service (NetworkModule sends its absolute URL here): [query, [names that contain it]]
        LocalServer.route("/complete/search", r -> {
            String q = r.query.getOrDefault("q", "").toLowerCase();
            com.google.gson.JsonArray names = new com.google.gson.JsonArray();
            for (String[] of : new String[][]{{"rooms", "name"}, {"songs", "songName"}}) {
                for (JsonObject item : Store.find(of[0], x -> str(x, of[1]) != null && str(x, of[1]).toLowerCase().contains(q))) {
                    if (names.size() < 10) names.add(str(item, of[1]));
                }
            }
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            out.add(q);
            out.add(names);
            return Response.json(out);
        });
        // the room's top givers of the day, week or month (type 0, 1, 2): the score of the gifts that the room
        // recorded (ApiRoutes), by giver
        LocalServer.route("/v29.TopUsersInLiveRoom", r -> {
            JsonObject p = r.parameters();
            String room = str(p, "liveRoomId");
            long since = System.currentTimeMillis() - new long[]{1, 7, 30}[(int) Math.max(0, Math.min(2, num(p, "type")))] * 86_400_000L;
            Map<String, Long> scores = new java.util.HashMap<>();
            for (JsonObject g : Store.find("roomGifts", g -> String.valueOf(room).equals(str(g, "liveRoomId")) && num(g, "dateTime") >= since)) {
                scores.merge(str(g, "fromFacebookId") != null ? str(g, "fromFacebookId") : str(g, "userId"), num(g, "score"), Long::sum);
            }
            List<JsonObject> users = new java.util.ArrayList<>();
            for (Map.Entry<String, Long> e : scores.entrySet()) {
                JsonObject known = Store.first("users", u -> e.getKey().equals(str(u, "facebookId")) || e.getKey().equals(str(u, "userId")));
                JsonObject u = known != null ? known.deepCopy() : new JsonObject();
                u.remove("password");
                if (known == null) u.addProperty("userId", e.getKey());
                u.addProperty("totalScore", e.getValue());
                users.add(u);
            }
            users.sort((a, b) -> Long.compare(num(b, "totalScore"), num(a, "totalScore")));
            return Response.json(server.ApiRoutes.pageObject(p, "users", users));
        });
    }

    private static void callable(String name, LocalServer.Callable callable) {
        LocalServer.jsonCallable(name, callable);
    }

    /** Adds the user to the room's online list and tells the client its role and the stream address. */
    private static JsonObject join(JsonObject p) throws Exception {
        JsonObject room = p.has("liveRoom") && p.get("liveRoom").isJsonObject() ? p.getAsJsonObject("liveRoom") : null;
        String user = str(p, "facebookId");
        if (room == null || str(room, "id") == null || user == null) return status("FAILED", "No room or user");
        String id = str(room, "id");
        if (flag(id, "blocked", user)) return status("FAILED", "You are blocked in this room.");
        String type = "USER";
        JsonObject owner = room.has("owner") && room.get("owner").isJsonObject() ? room.getAsJsonObject("owner") : null;
        if (owner != null && user.equals(str(owner, "facebookId"))) type = "OWNER";
        else if (flag(id, "admins", user)) type = "ADMIN";
        else if (flag(id, "vips", user)) type = "VIP";
        JsonObject online = new JsonObject();
        online.addProperty("facebookId", user);
        online.addProperty("name", str(p, "name"));
        online.addProperty("profileImageLink", str(p, "profileImageLink"));
        online.addProperty("frameUrl", str(p, "frameUrl"));
        if (p.has("uid") && !p.get("uid").isJsonNull()) online.add("uid", p.get("uid"));
        online.addProperty("roomUserType", type);
        // the user's score in this room: the gifts that the room recorded for them
        online.addProperty("totalScore", roomScore(id, user));
        online.addProperty("dateTime", System.currentTimeMillis());
        ref("livestream/roomUserOnline", id).child(user).setValue(map(online));
        online(id).add(user);
        // This device's user in the room (as SdkRoomRoutes keeps it for the SDK's rooms): the MC seat's caller.
        Store.remove("p7RoomUsers", u -> id.equals(str(u, "room")));
        JsonObject me = online.deepCopy();
        me.addProperty("room", id);
        Store.add("p7RoomUsers", me);
        JsonObject out = status("OK", null);
        out.addProperty("roomUserType", type);
        out.addProperty("domain", "127.0.0.1");
        out.addProperty("port", LocalServer.livePort());
        out.addProperty("dateTime", System.currentTimeMillis());
        out.addProperty("roomIsExpired", false);
        return out;
    }

    private static JsonObject addSong(JsonObject p) {
        String room = str(p, "roomId");
        JsonObject song = p.has("song") && p.get("song").isJsonObject() ? p.getAsJsonObject("song").deepCopy() : null;
        if (room == null || song == null) return status("FAILED", "No song");
        String key = ref("livestream/roomQueueSong", room).push().getKey();
        song.addProperty("firebaseId", key);
        song.addProperty("dateTime", System.currentTimeMillis());
        queue(room).add(song);
        ref("livestream/roomQueueSong", room).child(key).setValue(map(song));
        nextOnStage(room);
        return status("OK", null);
    }

    /** Takes a song out of the queue, or off the stage when done, and puts the next one on stage. */
    private static JsonObject removeSong(JsonObject p, boolean done) {
        String room = str(p, "roomId");
        JsonObject song = p.has("song") && p.get("song").isJsonObject() ? p.getAsJsonObject("song") : null;
        if (room == null) return status("FAILED", "No room");
        String key = song == null ? null : str(song, "firebaseId");
        JsonObject on = stage.get(room);
        if (done || (on != null && key != null && key.equals(str(on, "firebaseId")))) {
            stage.remove(room);
            ref("livestream/roomShowTime", room).removeValue();
            if (on != null) ref("livestream/roomQueueSong", room).child(str(on, "firebaseId")).removeValue();
        } else {
            JsonObject found = find(queue(room), key);
            if (found == null) return status("FAILED", "Song not in the queue");
            queue(room).remove(found);
            ref("livestream/roomQueueSong", room).child(key).removeValue();
        }
        nextOnStage(room);
        return status("OK", done ? "The song is over." : "The song is taken out of the queue.");
    }

    private static void nextOnStage(String room) {
        List<JsonObject> queue = queue(room);
        if (stage.containsKey(room) || queue.isEmpty()) return;
        JsonObject next = queue.stream().min((a, b) -> Long.compare(num(a, "dateTime"), num(b, "dateTime"))).get();
        queue.remove(next);
        next.addProperty("status", 4);
        // the stage's clock counts from the moment that the song goes on stage (server time, in ms)
        next.addProperty("createdAt", System.currentTimeMillis());
        stage.put(room, next);
        ref("livestream/roomShowTime", room).setValue(map(next));
    }

    /** The score of a user in a room: that of the gifts given to them there (Store "roomGifts", ApiRoutes). */
    public static long roomScore(String room, String user) {
        long score = 0;
        for (JsonObject g : Store.find("roomGifts", g -> String.valueOf(room).equals(str(g, "liveRoomId")) && String.valueOf(user).equals(str(g, "toFacebookId")))) {
            score += num(g, "score");
        }
        return score;
    }

    /** A gift given to the user in the room was recorded: their score there goes where the stage reads it,
     *  livestream/roomUserScore/<room>/<user>/totalScore (as SdkRoomRoutes writes that path for the SDK's rooms),
     *  and into their online entry while they are in the room. */
    public static void giftReceived(String room, String user) {
        if (room == null || user == null) return;
        long score = roomScore(room, user);
        Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("totalScore", score);
        ref("livestream/roomUserScore", room).child(user).updateChildren(fields);
        if (online(room).contains(user)) ref("livestream/roomUserOnline", room).child(user).child("totalScore").setValue(score);
    }

    public static java.util.Set<String> online(String room) {
        return online.computeIfAbsent(room, k -> ConcurrentHashMap.newKeySet());
    }

    /** A callable that adds the target user to (or removes them from) one of the room's lists. */
    private static void role(String name, String list, boolean add, String type) {
        callable(name, data -> {
            JsonObject p = params(data);
            String room = str(p, "roomId"), user = str(p, "facebookId");
            if (room == null || user == null) return status("FAILED", "No room or user");
            DatabaseReference node = ref(LISTS.get(list), room).child(user);
            if (add) {
                JsonObject u = new JsonObject();
                u.addProperty("facebookId", user);
                u.addProperty("name", str(p, "name"));
                u.addProperty("profileImageLink", str(p, "profileImageLink"));
                node.setValue(map(u));
                Store.add("roomFlags", flagOf(room, list, user));
                if (list.equals("blocked")) {
                    // the room's notice to the blocked user, whose phone leaves the room on reading it
                    JsonObject notice = new JsonObject();
                    notice.addProperty("userId", user);
                    notice.addProperty("userType", "BLOCK");
                    notice.addProperty("message", "You are blocked in this room.");
                    notice.addProperty("dateTime", System.currentTimeMillis());
                    DatabaseReference comments = ref("livestream/roomComments", room);
                    comments.child(comments.push().getKey()).setValue(map(notice));
                }
            } else {
                node.removeValue();
                Store.remove("roomFlags", f -> flagOf(room, list, user).equals(f));
            }
            if (type != null) ref("livestream/roomUserOnline", room).child(user).child("roomUserType").setValue(type);
            return status("OK", add ? "The user is added to the room's list." : "The user is removed from the room's list.");
        });
    }

    /** Where the rooms read each list: livestream/<node>/<room>/<facebookId>. */
    private static final Map<String, String> LISTS = Map.of("admins", "livestream/roomAdminUser",
            "vips", "livestream/roomVipUser", "blocked", "livestream/roomBlockUser", "blockedComment", "livestream/roomBlockComment");

    private static JsonObject flagOf(String room, String list, String user) {
        JsonObject f = new JsonObject();
        f.addProperty("room", room);
        f.addProperty("list", list);
        f.addProperty("user", user);
        return f;
    }

    private static boolean flag(String room, String list, String user) {
        return Store.first("roomFlags", f -> flagOf(room, list, user).equals(f)) != null;
    }

    private static List<JsonObject> queue(String room) {
        return queues.computeIfAbsent(room, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private static JsonObject find(List<JsonObject> songs, String firebaseId) {
        if (firebaseId == null) return null;
        for (JsonObject s : songs) if (firebaseId.equals(str(s, "firebaseId"))) return s;
        return null;
    }

    private static String roomId(JsonObject p) {
        if (str(p, "roomId") != null) return str(p, "roomId");
        if (p.has("liveRoom") && p.get("liveRoom").isJsonObject()) return str(p.getAsJsonObject("liveRoom"), "id");
        return null;
    }

    static DatabaseReference ref(String path, String room) {
        return FirebaseDatabase.getInstance().getReference(path).child(room);
    }

    @SuppressWarnings("unchecked")
    static Object map(JsonObject o) {
        return LocalServer.GSON.fromJson(o, Map.class);
    }

    static JsonObject params(JsonElement data) {
        JsonElement p = data != null && data.isJsonObject() ? data.getAsJsonObject().get("parameters") : null;
        if (p == null || !p.isJsonPrimitive()) return new JsonObject();
        return JsonParser.parseString(LocalServer.decodeParameters(p.getAsString())).getAsJsonObject();
    }

    static JsonObject status(String status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        if (message != null) out.addProperty("message", message);
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}
