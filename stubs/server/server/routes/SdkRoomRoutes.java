// Local server (see server.LocalServer): the callables and REST routes of the karaoke SDK's live rooms
// (app.chatroom.viewmodel's LiveRoomViewModel/TalkRoomViewModel, LiveRoomService). The SDK's
// rooms share the app's room data (RoomRoutes answers the MC, queue and role callables they both call);
// this adds the v10/v6 callables and the REST routes that only the SDK calls. State lives in the
// Realtime Database stand-in at the paths the SDK listens to: livestream/roomUserOnline/<room>/<id>,
// livestream/roomComments/<room>, livestream/roomChair/<room>/<chairN> (talk-room seats),
// livestream/rooms/<room>/{roomName,unlucky}, livestream/roomUserScore/<room>/<id> (the user's profile).
// Callables answer a JSON string (the SDK parses result.data.toString()). Nobody has paid: gifts and
// lucky gifts need coins that nobody has. A lucky-gift package stored without a picture is answered
// with a plain PNG of this server (the package shows its texts once its picture loaded).
package server.routes;

import static server.routes.RoomRoutes.map;
import static server.routes.RoomRoutes.params;
import static server.routes.RoomRoutes.ref;
import static server.routes.RoomRoutes.status;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.LocalServer;
import server.LocalServer.Response;
import server.Routes;
import server.Store;

public class SdkRoomRoutes implements Routes {
    private static final Map<String, Map<String, String>> seats = new ConcurrentHashMap<>();
    private static final java.util.Set<String> opened = ConcurrentHashMap.newKeySet();
    private static final java.util.Set<String> talkRooms = ConcurrentHashMap.newKeySet();

    @Override
    public void register() {
        callable("v10-AddUserOnline", data -> join(params(data)));
        callable("v10-RemoveUserOnline", data -> {
            JsonObject p = params(data);
            JsonObject user = obj(p, "user"), room = obj(p, "liveRoom");
            String roomId = room != null ? str(room, "id") : str(p, "roomId");
            // The room screen names only the room: the user is this device's user in it.
            JsonObject mine = roomId == null ? null : Store.first("p7RoomUsers", u -> roomId.equals(str(u, "room")));
            String id = user != null ? str(user, "facebookId") : str(p, "facebookId") != null ? str(p, "facebookId") : str(mine, "facebookId");
            if (roomId == null || id == null) return status("FAILED", "No room or user");
            ref("livestream/roomUserOnline", roomId).child(id).removeValue();
            RoomRoutes.online(roomId).remove(id);
            Store.remove("p7RoomUsers", u -> roomId.equals(str(u, "room")) && id.equals(str(u, "facebookId")));
            return status("OK", null);
        });
        // The room service's keep-alive (every 10 s): the user of this device stays online, seen now.
        callable("v10-DoNothing", data -> {
            String room = str(params(data), "roomId");
            JsonObject last = room == null ? null : Store.first("p7RoomUsers", u -> room.equals(str(u, "room")));
            if (last == null) return status("FAILED", "Not in this room");
            ref("livestream/roomUserOnline", room).child(str(last, "facebookId")).child("dateTime").setValue(System.currentTimeMillis());
            return status("OK", null);
        });
        callable("v10-AddComment", data -> {
            JsonObject p = params(data);
            String room = str(p, "roomId"), message = str(p, "message");
            if (room == null || message == null || message.trim().isEmpty()) return status("FAILED", "Empty comment");
            DatabaseReference comments = ref("livestream/roomComments", room);
            String id = str(p, "commentId") != null ? str(p, "commentId") : comments.push().getKey();
            JsonObject comment = new JsonObject();
            comment.addProperty("message", message);
            comment.addProperty("targetId", str(p, "targetId"));
            comment.addProperty("roomType", "COMMENT");
            comment.addProperty("idFirebase", id);
            comment.addProperty("dateTime", System.currentTimeMillis());
            JsonObject last = Store.first("p7RoomUsers", u -> room.equals(str(u, "room")));
            if (last != null) {
                comment.addProperty("userId", str(last, "facebookId"));
                comment.addProperty("userName", str(last, "name"));
                comment.addProperty("userProfile", str(last, "profileImageLink"));
            }
            comments.child(id).setValue(map(comment));
            return status("OK", null);
        });
        callable("v10-AddConversationRoomChair", data -> {
            JsonObject p = params(data);
            String room = str(p, "roomId"), chair = str(p, "chair");
            JsonObject user = obj(p, "user");
            if (room == null || chair == null || user == null || str(user, "facebookId") == null) return status("FAILED", "No seat or user");
            String id = str(user, "facebookId");
            Map<String, String> seats = seats(room);
            String holder = seats.get(chair);
            if (holder != null && !holder.equals(id)) return status("FAILED", "This seat is taken.");
            for (Map.Entry<String, String> e : seats.entrySet()) {
                if (id.equals(e.getValue()) && !e.getKey().equals(chair)) {
                    seats.remove(e.getKey());
                    emptySeat(room, e.getKey());
                }
            }
            seats.put(chair, id);
            JsonObject seat = new JsonObject();
            seat.addProperty("chairId", chair);
            seat.addProperty("status", "ON");
            seat.addProperty("isSpeaking", false);
            seat.add("user", user);
            ref("livestream/roomChair", room).child(chair).setValue(map(seat));
            return status("OK", null);
        });
        callable("v10-RemoveConversationRoomChair", data -> {
            JsonObject p = params(data);
            String room = str(p, "roomId"), chair = str(p, "chair");
            if (room == null || chair == null || seats(room).remove(chair) == null) return status("FAILED", "Nobody is in this seat");
            emptySeat(room, chair);
            return status("OK", null);
        });
        speaking("v10-StartSpeaking", true);
        speaking("v10-StopSpeaking", false);
        callable("v10-RemoveUnluckyUser", data -> {
            String room = str(params(data), "roomId");
            if (room == null) return status("FAILED", "No room");
            ref("livestream/rooms", room).child("unlucky").removeValue();
            return status("OK", null);
        });
        callable("v6-InviteMemberForUser", data -> {
            JsonObject p = params(data);
            return str(p, "facebookId") == null && str(p, "targetId") == null
                    ? status("FAILED", "No user to invite") : status("OK", "The invitation is sent.");
        });

        // REST routes of the SDK's rooms (AuthenticationRestApi's paths of ikarasdk RetrofitService)
        LocalServer.route("/v28.GetFriendsStatus", r -> {
            JsonObject p = r.parameters();
            String me = facebookIdOf(str(p, "userId"));
            JsonArray out = new JsonArray();
            JsonElement friends = p.get("friends");
            if (friends != null && friends.isJsonArray()) {
                for (JsonElement f : friends.getAsJsonArray()) {
                    String to = f.getAsString();
                    out.add(me != null && Store.first("follows", x -> me.equals(str(x, "from")) && to.equals(str(x, "to"))) != null
                            ? "FRIEND" : "NOTFRIEND");
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("friendsStatus", out);
            return Response.json(answer);
        });
        LocalServer.route("/v34.AddFriend", r -> {
            JsonObject p = r.parameters();
            String from = str(p, "fromFacebookId"), to = str(p, "toFacebookId");
            if (from == null || to == null || from.equals(to)) return Response.json(status("FAILED", "No user to follow"));
            Store.remove("follows", f -> from.equals(str(f, "from")) && to.equals(str(f, "to")));
            JsonObject follow = new JsonObject();
            follow.addProperty("from", from);
            follow.addProperty("to", to);
            Store.add("follows", follow);
            return Response.json(status("OK", "You follow this user."));
        });
        LocalServer.route("/v34.RemoveFriend", r -> {
            JsonObject p = r.parameters();
            String from = str(p, "fromFacebookId"), to = str(p, "toFacebookId");
            boolean removed = from != null && to != null
                    && Store.remove("follows", f -> from.equals(str(f, "from")) && to.equals(str(f, "to")));
            return Response.json(removed ? status("OK", "You no longer follow this user.") : status("FAILED", "Not following this user"));
        });
        LocalServer.route("/v35.GetGiftsForLiveRoom", r -> {
            JsonObject out = new JsonObject();
            JsonArray gifts = new JsonArray();
            Store.find("gifts", g -> true).forEach(gifts::add);
            out.add("gifts", gifts);
            return Response.json(out);
        });
        LocalServer.route("/v35.GetAllLuckyGifts", r -> {
            JsonObject out = new JsonObject();
            JsonArray gifts = new JsonArray();
            for (JsonObject stored : Store.find("luckyGifts", g -> true)) {
                // a package shows its texts once its picture loaded: one without a picture gets a plain one here
                JsonObject gift = stored.deepCopy();
                if (str(gift, "backgroundUrl") == null) gift.addProperty("backgroundUrl", background(str(gift, "id")));
                gifts.add(gift);
            }
            out.add("luckyGifts", gifts);
            return Response.json(out);
        });
        for (String path : new String[]{"/v33.SendGiftInLiveRoom", "/v35.SendLuckyGift"}) {
            LocalServer.route(path, r -> Response.json(status("NOTENOUGH", "Not enough iCoin")));
        }
        LocalServer.route("/v35.TakeLuckyGift", r -> Response.json(status("FAILED", "There is no lucky gift to take.")));
        LocalServer.route("/v35.GetLuckyGiftsHistory", r -> {
            JsonObject out = new JsonObject();
            out.add("luckyGiftsHistory", new JsonArray());
            return Response.json(out);
        });
        LocalServer.route("/v35.GetAllLuckyGiftsGave", r -> {
            JsonObject out = new JsonObject();
            out.add("luckyGiftsGave", new JsonArray());
            return Response.json(out);
        });
        // The room's top givers of the day, week or month (type 0, 1, 2): the gifts that the server
        // recorded in the room (Store "roomGifts": room, facebookId, name, profileImageLink, score,
        // dateTime), summed by giver, most first.
        LocalServer.route("/v30.TopUsersInLiveRoom", r -> {
            JsonObject p = r.parameters();
            String room = str(p, "liveRoomId");
            int type = p.has("type") ? p.get("type").getAsInt() : 0;
            long since = System.currentTimeMillis() - (type == 2 ? 30L : type == 1 ? 7L : 1L) * 24 * 3600 * 1000;
            Map<String, JsonObject> givers = new java.util.LinkedHashMap<>();
            for (JsonObject g : Store.find("roomGifts", x -> room != null && room.equals(str(x, "room")) && x.get("dateTime").getAsLong() >= since)) {
                JsonObject u = givers.computeIfAbsent(str(g, "facebookId"), id -> {
                    JsonObject giver = new JsonObject();
                    giver.addProperty("facebookId", id);
                    giver.addProperty("name", str(g, "name"));
                    giver.addProperty("profileImageLink", str(g, "profileImageLink"));
                    giver.addProperty("totalScore", 0L);
                    return giver;
                });
                u.addProperty("totalScore", u.get("totalScore").getAsLong() + g.get("score").getAsLong());
            }
            java.util.List<JsonObject> users = new java.util.ArrayList<>(givers.values());
            users.sort((a, b) -> Long.compare(b.get("totalScore").getAsLong(), a.get("totalScore").getAsLong()));
            return Response.json(server.ApiRoutes.pageObject(p, "users", users));
        });
        for (String path : new String[]{"/v32.Promoted", "/v32.Degraded", "/v32.AcceptInviteJoinFamily", "/v32.ExpelFromFamily"}) {
            LocalServer.route(path, r -> Response.json(status("FAILED", "The room has no family.")));
        }
        LocalServer.route("/v25.GetAndroidLatency", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("channelCount", 1);
            out.addProperty("sampleRate", 44100);
            out.addProperty("streamType", 0);
            out.addProperty("latencyDefault", 0);
            out.addProperty("latencyPlug", 0);
            out.addProperty("earback", 0);
            out.addProperty("featureEarback", 0);
            return Response.json(out);
        });
    }

    /** The URL of a plain PNG on this server for the lucky-gift package, its colour from the package's id. */
    private static String background(String id) {
        return server.ApiRoutes.picture("luckyGifts/" + (id == null ? "package" : id.replaceAll("[^A-Za-z0-9._-]", "_")) + ".png",
                64, 32, 0x404040 | (String.valueOf(id).hashCode() & 0x7f7f7f));
    }

    private static void callable(String name, LocalServer.Callable callable) {
        LocalServer.jsonCallable(name, callable);
    }

    /** Puts the user in the room's online list and answers their role, the stream address and expiry. */
    private static JsonObject join(JsonObject p) throws Exception {
        JsonObject room = obj(p, "liveRoom"), user = obj(p, "user");
        String roomId = room == null ? null : str(room, "id"), id = user == null ? null : str(user, "facebookId");
        if (roomId == null || id == null) return status("FAILED", "No room or user");
        if (Store.first("roomFlags", f -> roomId.equals(str(f, "room")) && "blocked".equals(str(f, "list")) && id.equals(str(f, "user"))) != null) {
            return status("FAILED", "You are blocked in this room.");
        }
        String type = "USER";
        JsonObject owner = obj(room, "owner");
        if (owner != null && id.equals(str(owner, "facebookId"))) type = "OWNER";
        else if (flag(roomId, "admins", id)) type = "ADMIN";
        else if (flag(roomId, "vips", id)) type = "VIP";
        JsonObject online = user.deepCopy();
        online.addProperty("roomUserType", type);
        online.addProperty("dateTime", System.currentTimeMillis());
        ref("livestream/roomUserOnline", roomId).child(id).setValue(map(online));
        RoomRoutes.online(roomId).add(id);
        // The user's profile in the room (read by the room's user info), keeping their score and equips.
        JsonObject profile = user.deepCopy();
        profile.addProperty("roomUserType", type);
        @SuppressWarnings("unchecked") Map<String, Object> fields = (Map<String, Object>) map(profile);
        ref("livestream/roomUserScore", roomId).child(id).updateChildren(fields);
        if (opened.add(roomId)) {
            // The room's node as the room screens read it: name, bulletin, MC and lucky-gift switches.
            DatabaseReference node = ref("livestream/rooms", roomId);
            node.child("roomName").setValue(str(room, "name") == null ? "" : str(room, "name"));
            node.child("bulletin").setValue(str(room, "bulletin") == null ? "" : str(room, "bulletin"));
            node.child("isMC").setValue(false);
            node.child("isLuckyGift").setValue(false);
        }
        if ("TALK".equals(str(room, "kind"))) openTalkRoom(roomId);
        Store.remove("p7RoomUsers", u -> roomId.equals(str(u, "room")));
        JsonObject last = user.deepCopy();
        last.addProperty("room", roomId);
        last.addProperty("device", str(p, "userId"));
        Store.add("p7RoomUsers", last);
        JsonObject out = status("OK", null);
        out.addProperty("roomUserType", type);
        out.addProperty("domain", "127.0.0.1");
        out.addProperty("port", LocalServer.livePort());
        out.addProperty("dateTime", System.currentTimeMillis());
        JsonElement expired = room.get("expiredDate");
        out.addProperty("roomIsExpired", expired != null && !expired.isJsonNull() && expired.getAsLong() < System.currentTimeMillis());
        return out;
    }

    /**
     * A talk room has its eight seats from its start (the room reads chair1..chair8 at once, so they
     * are written in one go): the host's server made them when it made the room.
     */
    public static void openTalkRoom(String roomId) {
        if (!talkRooms.add(roomId)) return;
        Map<String, Object> chairs = new java.util.LinkedHashMap<>();
        for (int i = 1; i <= 8; i++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("chairId", "chair" + i);
            seat.addProperty("status", "OFF");
            seat.addProperty("isSpeaking", false);
            chairs.put("chair" + i, map(seat));
        }
        ref("livestream/roomChair", roomId).setValue(chairs);
    }

    private static void speaking(String name, boolean on) {
        callable(name, data -> {
            JsonObject p = params(data);
            String room = str(p, "roomId"), chair = str(p, "chair");
            if (room == null || chair == null || !seats(room).containsKey(chair)) return status("FAILED", "Nobody is in this seat");
            ref("livestream/roomChair", room).child(chair).child("isSpeaking").setValue(on);
            return status("OK", null);
        });
    }

    private static void emptySeat(String room, String chair) {
        JsonObject seat = new JsonObject();
        seat.addProperty("chairId", chair);
        seat.addProperty("status", "OFF");
        seat.addProperty("isSpeaking", false);
        ref("livestream/roomChair", room).child(chair).setValue(map(seat));
    }

    /** The talk-room seats of a room: chair name to the facebookId sitting there. */
    private static Map<String, String> seats(String room) {
        return seats.computeIfAbsent(room, k -> new ConcurrentHashMap<>());
    }

    /** The facebookId of the user that last joined a room from this device id. */
    private static String facebookIdOf(String device) {
        JsonObject u = device == null ? null : Store.first("p7RoomUsers", x -> device.equals(str(x, "device")));
        return u == null ? null : str(u, "facebookId");
    }

    private static boolean flag(String room, String list, String user) {
        return Store.first("roomFlags", f -> room.equals(str(f, "room")) && list.equals(str(f, "list")) && user.equals(str(f, "user"))) != null;
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
