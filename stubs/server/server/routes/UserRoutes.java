// Local server (see LocalServer): the routes of the user screens that ApiRoutes does not answer:
// duets of a recording, ask-for-duet lists and search, top and nearby users, other apps, contest
// entries, avatar frames, referral codes, account edits, unblocking, chat pushes, and the private
// chat and album callables. Lists are paged 20 at a time; the cursor counts the items after the page
// (an empty page after the last one).
// Callables that name no caller (the album ones, "mark read") act for the signed-in Firebase user
// that the Functions stand-in names; with none they answer UNAUTHENTICATED, as the real functions
// would. Phone sign-in: the Auth stand-in's ID token (unsigned, naming uid and phone number) gives
// the account of that phone, whose facebookId is the Firebase uid, made on first sign-in; signing out
// takes it off the device.
package server.routes;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.LocalServer;
import server.LocalServer.Response;
import server.Store;

public class UserRoutes implements server.Routes {

    @Override
    public void register() {
        // duets of one recording: hot by views, new by time
        LocalServer.route("/v24.GetHotDuetRecordingsOfRecording", r -> {
            JsonObject p = r.parameters();
            List<JsonObject> duets = duetsOf(str(p, "recordingId"));
            duets.sort((a, b) -> Long.compare(num(b, "viewCounter"), num(a, "viewCounter")));
            return page("recordings", duets, p);
        });
        LocalServer.route("/v24.GetNewDuetRecordingsOfRecording", r -> {
            JsonObject p = r.parameters();
            return page("recordings", duetsOf(str(p, "recordingId")), p);
        });
        // ask-for-duet recordings
        LocalServer.route("/v29.SearchAsk4DuetRecordings", r -> {
            JsonObject p = r.parameters();
            String query = lower(str(p, "query"));
            return page("recordings", Store.find("recordings", rec -> isAsk4Duet(rec) && !query.isEmpty()
                    && (lower(str(obj(rec, "song"), "songName")).contains(query)
                    || lower(str(obj(rec, "owner"), "name")).contains(query))), p);
        });
        LocalServer.route("/v25.GetAsk4DuetRecordings", r -> {
            JsonObject p = r.parameters();
            String user = str(p, "userId");
            JsonObject answer = server.ApiRoutes.pageObject(p, "recordings", Store.find("recordings", rec -> isAsk4Duet(rec)
                    && user != null && user.equals(str(obj(rec, "owner"), "facebookId"))));
            JsonObject known = user(user);
            if (known != null) answer.add("user", known);
            return Response.json(answer);
        });
        LocalServer.route("/v25.GetMyAsk4DuetRecordings", r -> {
            JsonObject p = r.parameters();
            String user = str(p, "userId");
            return page("recordings", Store.find("recordings", rec -> isAsk4Duet(rec) && user != null
                    && (user.equals(str(rec, "ownerId")) || user.equals(str(obj(rec, "owner"), "userId")))), p);
        });
        // users
        LocalServer.route("/v32.TopUsers", r -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : Store.find("users", u -> true)) users.add(server.ApiRoutes.user(u));
            users.sort((a, b) -> Long.compare(num(b, "totalScore"), num(a, "totalScore")));
            return page("users", users, r.parameters());
        });
        // each other user with a last /v16.UpdateLocation (HomeRoutes keeps them), at its distance in metres from the
        // caller's coordinates (else the caller's own last one), nearest first; its place: the account's, else those coordinates
        LocalServer.route("/v22.GetNearbyUsers", r -> {
            JsonObject p = r.parameters();
            String me = str(p, "userId");
            JsonObject at = str(p, "latitude") != null && str(p, "longitude") != null ? p : lastLocation(me);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : Store.find("users", u -> me == null || !me.equals(str(u, "userId")))) {
                JsonObject there = lastLocation(str(u, "userId"));
                if (at == null || there == null) continue;
                JsonObject near = server.ApiRoutes.user(u);
                near.addProperty("distance", metres(at, there));
                if (str(near, "location") == null) near.addProperty("location", String.format(Locale.ROOT, "%.4f, %.4f",
                        there.get("latitude").getAsDouble(), there.get("longitude").getAsDouble()));
                users.add(near);
            }
            users.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            return page("users", users, p);
        });
        // other apps, less the ones the app asks to leave out
        LocalServer.route("/v12.GetOtherApps", r -> {
            JsonObject p = r.parameters();
            List<String> excluded = new ArrayList<>();
            if (p.has("exclusions") && p.get("exclusions").isJsonArray()) {
                for (JsonElement e : p.getAsJsonArray("exclusions")) excluded.add(e.getAsString());
            }
            JsonArray apps = new JsonArray();
            for (JsonObject app : Store.find("otherApps", a -> !excluded.contains(str(a, "bundleId")))) apps.add(app);
            JsonObject out = new JsonObject();
            out.add("apps", apps);
            return Response.json(out);
        });
        // contest entries
        LocalServer.route("/v13.RemoveRecordingFromContest", r -> {
            JsonObject p = r.parameters();
            String contest = str(p, "contestId"), recording = str(p, "recordingId");
            return Store.remove("contestRecordings", e -> String.valueOf(contest).equals(str(e, "contestId"))
                    && String.valueOf(recording).equals(str(e, "recordingId")))
                    ? reply("OK", null) : Response.error(404, "The recording is not in this contest");
        });
        LocalServer.route("/v20.MyRecordingsForContest", r -> {
            JsonObject p = r.parameters();
            String user = str(p, "userId"), facebookId = str(p, "facebookId");
            return page("recordings", Store.find("recordings", rec -> (user != null && user.equals(str(rec, "ownerId")))
                    || (facebookId != null && facebookId.equals(str(obj(rec, "owner"), "facebookId")))), p);
        });
        // avatar frames
        LocalServer.route("/v22.GetAllAvatarFrames", r -> {
            JsonArray frames = new JsonArray();
            for (JsonObject frame : Store.find("avatarFrames", f -> true)) frames.add(frame);
            JsonObject out = new JsonObject();
            out.add("frames", frames);
            return Response.json(out);
        });
        LocalServer.route("/v22.SetAvatarFrame", r -> {
            JsonObject p = r.parameters();
            String url = str(p, "frameUrl");
            if (url != null && !url.isEmpty() && Store.first("avatarFrames", f -> url.equals(str(f, "url"))) == null) {
                return Response.error(404, "No such avatar frame");
            }
            JsonObject me = ownUser(str(p, "userId"));
            me.addProperty("frameUrl", url == null ? "" : url);
            return reply("OK", "Avatar frame changed");
        });
        // referral code: another user's id, set once
        LocalServer.route("/v27.SetReferralCode", r -> {
            JsonObject p = r.parameters();
            String code = str(p, "referralCode"), userId = str(p, "userId");
            JsonObject referrer = code == null ? null : Store.first("users", u -> code.equals(str(u, "uid")));
            if (referrer == null) return reply("FAILED", "This code does not exist");
            JsonObject me = ownUser(userId);
            if (code.equals(str(me, "uid"))) return reply("FAILED", "You cannot enter your own code");
            if (str(me, "referralCode") != null) return reply("FAILED", "You have already entered a code");
            me.addProperty("referralCode", code);
            return reply("OK", "Code accepted");
        });
        // account edits
        LocalServer.route("/v28.UpdateAccountInfo", r -> {
            JsonObject p = r.parameters();
            String name = str(p, "name");
            if (name != null && name.trim().isEmpty()) return reply("FAILED", "The name is empty");
            // A phone number comes as the Firebase ID token of its verification.
            JsonObject phone = str(p, "firebaseAccessToken") == null ? null : idToken(str(p, "firebaseAccessToken"));
            if (str(p, "firebaseAccessToken") != null && phone == null) return reply("FAILED", "The phone number could not be verified");
            JsonObject me = ownUser(str(p, "userId"));
            if (phone != null) me.addProperty("phoneNumber", str(phone, "phone_number"));
            for (String field : new String[]{"name", "gender", "signature", "profileImageLink"}) {
                if (str(p, field) != null) me.addProperty(field, str(p, field));
            }
            if (p.has("showLocation") && !p.get("showLocation").isJsonNull()) me.add("showLocation", p.get("showLocation"));
            return reply("OK", "Saved");
        });
        LocalServer.route("/v25.UnblockNick", r -> {
            JsonObject p = r.parameters();
            String userId = str(p, "userId"), unblocked = str(p, "unblockedUserId");
            return Store.remove("blocks", b -> String.valueOf(userId).equals(str(b, "userId"))
                    && String.valueOf(unblocked).equals(str(b, "blockedUserId")))
                    ? reply("OK", null) : Response.error(404, "This user is not blocked");
        });
        LocalServer.route("/v19.PushNotification", r -> {
            Store.add("notifications", r.parameters());
            return reply("OK", null);
        });
        // a lyric's rating, one per user (answered as a plain JSON string)
        LocalServer.route("/v4.RateLyrics", r -> {
            JsonObject p = r.parameters();
            String key = str(p, "lyricKey"), userId = str(p, "userId");
            if (key == null) return Response.error(404, "No such lyric");
            Store.remove("lyricRatings", x -> key.equals(str(x, "lyricKey")) && String.valueOf(userId).equals(str(x, "userId")));
            Store.add("lyricRatings", p);
            return Response.json("OK");
        });
        // a Facebook access token (from the web sign-in page): no Facebook here can vouch for one
        LocalServer.route("/v27.ConnectUsingFacebook", r -> reply("FAILED", "The Facebook sign-in could not be verified"));
        // phone sign-in: the account of the verified number, made on first sign-in
        LocalServer.route("/v27.ConnectUsingFirebaseAuthen", r -> {
            JsonObject p = r.parameters(), claims = idToken(str(p, "accessToken"));
            if (claims == null) return reply("FAILED", "The phone number could not be verified");
            String uid = str(claims, "sub");
            JsonObject account = user(uid);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("facebookId", uid);
                account.addProperty("uid", Store.nextId());
                account.addProperty("name", str(claims, "phone_number"));
                account.addProperty("phoneNumber", str(claims, "phone_number"));
                account.addProperty("level", 1); // a new account starts at the first level
                account.addProperty("authenticationMethod", "FIREBASE-PHONENUMBER");
                account.addProperty("password", java.util.UUID.randomUUID().toString());
                Store.add("users", account);
            }
            account.addProperty("userId", str(p, "userId")); // the device the account now uses
            JsonObject out = status("OK", null);
            out.add("user", account);
            return Response.json(out);
        });
        // the name and gender chosen after a phone sign-in, for the account's id and password
        LocalServer.route("/v22.UpdateAccountKitInfo", r -> {
            JsonObject p = r.parameters();
            JsonObject account = user(str(p, "facebookId")), given = obj(p, "user");
            if (account == null || !String.valueOf(str(account, "password")).equals(str(p, "password"))) {
                return reply("FAILED", "This account could not be confirmed");
            }
            String name = str(given, "name");
            if (name == null || name.trim().isEmpty()) return reply("FAILED", "The name is empty");
            account.addProperty("name", name);
            account.addProperty("gender", str(given, "gender"));
            return reply("OK", "Saved");
        });
        // signing in as one of the accounts related to the one just connected: its id and password
        LocalServer.route("/v24.ConfirmConnectUsingFacebook", r -> {
            JsonObject p = r.parameters();
            JsonObject account = user(str(p, "facebookId"));
            if (account == null || !String.valueOf(str(account, "password")).equals(str(p, "password"))) {
                return reply("FAILED", "This account could not be confirmed");
            }
            JsonObject out = status("OK", null);
            out.add("user", account);
            return Response.json(out);
        });
        // signing out: the account leaves the device that it was signed in on
        LocalServer.route("/v22.DisconnectUsingFacebook", r -> {
            JsonObject p = r.parameters(), account = user(str(p, "facebookId"));
            if (account == null) return reply("FAILED", "No such account");
            if (String.valueOf(str(p, "userId")).equals(str(account, "userId"))) account.remove("userId");
            return reply("OK", null);
        });
        // private chat: zalrirex/privateChats/<smaller id>-<larger id>, and each side's list
        // zalrirex/users/<id>/privateChats/<other id>
        LocalServer.callable("v5-SendMessage", data -> {
            JsonObject p = parameters(data);
            JsonObject from = obj(p, "fromUser"), to = obj(p, "toUser");
            String message = str(p, "message"), fromId = str(from, "facebookId"), toId = str(to, "facebookId");
            if (fromId == null || toId == null) return status("FAILED", "Missing user").toString();
            if (message == null || message.trim().isEmpty()) return status("FAILED", "Empty message").toString();
            DatabaseReference room = chats().child(roomId(fromId, toId));
            DatabaseReference node = room.push();
            Map<String, Object> chat = new HashMap<>();
            chat.put("dateTime", ServerValue.TIMESTAMP);
            chat.put("message", message);
            chat.put("userId", fromId);
            chat.put("status", "SENT");
            chat.put("idRef", node.getKey());
            node.setValue(chat);
            conversation(fromId, toId, message, fromId, to, true);
            conversation(toId, fromId, message, fromId, from, false);
            return status("OK", null).toString();
        });
        LocalServer.callable("v5-SetPushNotification", data -> {
            JsonObject p = parameters(data);
            String id = str(p, "privateChatId");
            if (id == null || id.isEmpty()) return status("FAILED", "No chat").toString();
            chats().child(id).child("properties").child("open").setValue(str(p, "message"));
            return status("OK", null).toString();
        });
        LocalServer.callable("v5-RemoveConversation", data -> {
            JsonObject p = parameters(data);
            String id = str(p, "privateChatId"), other = str(p, "toFacebookId");
            String me = caller(id, other);
            if (me == null) return status("FAILED", "No chat with this user").toString();
            // The caller's side only: older messages are hidden from the caller and the entry leaves the list.
            chats().child(id).child("properties").child("readLimit").child(me).setValue(System.currentTimeMillis());
            FirebaseDatabase.getInstance().getReference("zalrirex/users").child(me).child("privateChats").child(other).removeValue();
            return status("OK", "Conversation deleted").toString();
        });
        LocalServer.callable("v5-ChangeStatusMessage", data -> {
            JsonObject p = parameters(data);
            String id = str(p, "privateChatId"), firebaseId = str(p, "firebaseId");
            if (id == null || firebaseId == null) return status("FAILED", "No such message").toString();
            chats().child(id).child(firebaseId).child("status").setValue("READ");
            return status("OK", null).toString();
        });
        // Presence is written by the app itself (users/<id>/onlineStatus); nothing to refresh here.
        LocalServer.callable("v3-UpdateOnlineStatus", data -> str(parameters(data), "facebookId") == null
                ? status("FAILED", "No user").toString() : status("OK", null).toString());
        // the caller's conversation with toFacebookId, marked read in the caller's list
        LocalServer.callable("v5-ChangeIsReadConversation", data -> {
            String me = LocalServer.caller(), other = str(parameters(data), "toFacebookId");
            if (me == null) throw new IllegalStateException("UNAUTHENTICATED: no signed-in user");
            if (other == null) return status("FAILED", "No chat").toString();
            FirebaseDatabase.getInstance().getReference("zalrirex/users").child(me).child("privateChats").child(other).child("isRead").setValue(true);
            return status("OK", null).toString();
        });
        // the caller's own album, zalrirex/users/<uid>/images
        LocalServer.callable("v5-AddImageToAlbumUser", data -> {
            DatabaseReference album = album();
            String url = str(parameters(data), "imageUrl");
            if (url == null || url.isEmpty()) return status("FAILED", "No image").toString();
            Map<String, Object> image = new HashMap<>();
            image.put("imageUrl", url);
            image.put("dateTime", ServerValue.TIMESTAMP);
            album.push().setValue(image);
            return status("OK", "Image added to your album").toString();
        });
        LocalServer.callable("v5-RemoveImageFromAlbumUser", data -> {
            DatabaseReference album = album();
            String id = str(parameters(data), "firebaseId");
            if (id == null || id.isEmpty()) return status("FAILED", "No image").toString();
            album.child(id).removeValue();
            return status("OK", "Image removed from your album").toString();
        });
    }

    // ---- helpers ----

    static String roomId(String a, String b) {
        return a.compareTo(b) > 0 ? b + "-" + a : a + "-" + b;
    }

    /** The side of the chat that is not other, when other is one of its two ids. */
    static String caller(String roomId, String other) {
        if (roomId == null || other == null) return null;
        if (roomId.startsWith(other + "-")) return roomId.substring(other.length() + 1);
        if (roomId.endsWith("-" + other)) return roomId.substring(0, roomId.length() - other.length() - 1);
        return null;
    }

    /** The album of the signed-in Firebase user that called; none signed in: UNAUTHENTICATED. */
    private static DatabaseReference album() {
        String me = LocalServer.caller();
        if (me == null) throw new IllegalStateException("UNAUTHENTICATED: no signed-in user");
        return FirebaseDatabase.getInstance().getReference("zalrirex/users").child(me).child("images");
    }

    /** The claims of a Firebase ID token from the Auth stand-in (a JWT; no key here signs one), or null. */
    private static JsonObject idToken(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        try {
            JsonObject claims = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            return str(claims, "sub") != null && str(claims, "phone_number") != null ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static DatabaseReference chats() {
        return FirebaseDatabase.getInstance().getReference("zalrirex/privateChats");
    }

    private static void conversation(String owner, String friend, String message, String lastUserId, JsonObject friendUser, boolean isRead) {
        Map<String, Object> item = new HashMap<>();
        item.put("dateTime", ServerValue.TIMESTAMP);
        item.put("isRead", isRead);
        item.put("lastMessage", message);
        item.put("lastUserId", lastUserId);
        item.put("userName", str(friendUser, "name"));
        item.put("userProfile", str(friendUser, "profileImageLink"));
        FirebaseDatabase.getInstance().getReference("zalrirex/users").child(owner).child("privateChats").child(friend).setValue(item);
    }

    private static JsonObject parameters(JsonElement data) {
        String text = str(data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(), "parameters");
        return text == null ? new JsonObject() : JsonParser.parseString(LocalServer.decodeParameters(text)).getAsJsonObject();
    }

    private static List<JsonObject> duetsOf(String recordingId) {
        return Store.find("recordings", rec -> recordingId != null && "DUET".equals(str(rec, "performanceType"))
                && recordingId.equals(str(rec, "originalRecording")));
    }

    private static boolean isAsk4Duet(JsonObject rec) {
        return "ASK4DUET".equals(str(rec, "performanceType"));
    }

    private static JsonObject lastLocation(String userId) {
        return userId == null ? null : Store.first("locations", l -> userId.equals(str(l, "userId")) && str(l, "latitude") != null && str(l, "longitude") != null);
    }

    /** The great-circle distance between two places' latitude and longitude, in metres. */
    private static double metres(JsonObject a, JsonObject b) {
        double la = Math.toRadians(a.get("latitude").getAsDouble()), lb = Math.toRadians(b.get("latitude").getAsDouble());
        double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject user(String facebookId) {
        return facebookId == null ? null : Store.first("users", u -> facebookId.equals(str(u, "facebookId")));
    }

    /** The Store entry of the app user with this userId, made on first use. */
    private static JsonObject ownUser(String userId) {
        String id = String.valueOf(userId);
        JsonObject me = Store.first("users", u -> id.equals(str(u, "userId")));
        if (me == null) {
            me = new JsonObject();
            me.addProperty("userId", id);
            Store.add("users", me);
        }
        return me;
    }

    private static Response page(String field, List<JsonObject> items, JsonObject p) {
        return Response.json(server.ApiRoutes.pageObject(p, field, items));
    }

    private static Response reply(String status, String message) {
        return Response.json(status(status, message));
    }

    private static JsonObject status(String status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        if (message != null) out.addProperty("message", message);
        return out;
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static long num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? 0 : e.getAsLong();
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
