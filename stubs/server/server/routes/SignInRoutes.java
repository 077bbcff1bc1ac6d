// Local server (see LocalServer): the sign-in SDK's API (com.velverio.uniid.model.api.ApiService,
// JSON bodies under /uniid/). Accounts live in the store ("uniidUsers": username, phone, email,
// password); there is no SMS or mail here: each one-time code is kept in "uniidOtps" and printed to
// the console (an authorization "code" and an access token come with each sign-in). Answers carry "status" 100; refusals are HTTP 400 with {"status", "error"}: 113 no
// such account, 150 wrong password or code (131 a wrong sign-up code, as OtpVerifyViewModel reads it). No mobile carrier answers detect3G4G (code "4").
package server.routes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Objects;

import server.LocalServer;
import server.LocalServer.Request;
import server.LocalServer.Response;
import server.Store;

public class SignInRoutes implements server.Routes {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register() {
        LocalServer.route("/uniid/findUsername", r -> {
            JsonObject user = user(str(body(r), "username"));
            return user == null ? refuse(113, "Account does not exist") : ok(userInfo(user, null));
        });
        LocalServer.route("/uniid/requestOtpLogin", r -> {
            JsonObject b = body(r);
            JsonObject user = str(b, "checkerCode") == null || str(b, "checkerCode").isEmpty() ? user(str(b, "username")) : byChecker(str(b, "checkerCode"));
            if (user == null) return refuse(113, "Account does not exist");
            newOtp(str(user, "username"), str(user, "phone"));
            return ok(null);
        });
        LocalServer.route("/uniid/loginByOtp", r -> {
            JsonObject b = body(r);
            JsonObject user = byChecker(str(b, "checkerCode"));
            if (user == null) return refuse(113, "Account does not exist");
            if (!useOtp(str(user, "username"), str(b, "otp"))) return refuse(150, "The code is not correct");
            return ok(userInfo(user, token()));
        });
        LocalServer.route("/uniid/loginByPass", r -> {
            JsonObject b = body(r);
            JsonObject user = byChecker(str(b, "checkerCode"));
            if (user == null) return refuse(113, "Account does not exist");
            if (!Objects.equals(str(user, "password"), str(b, "password"))) return refuse(150, "The password is not correct");
            return ok(userInfo(user, token()));
        });
        LocalServer.route("/uniid/registerPhones", r -> {
            JsonObject b = body(r);
            if (user(str(b, "phoneNo")) != null || user(str(b, "username")) != null) return refuse(112, "Account already exists");
            String transactionId = String.valueOf(Store.nextId());
            b.addProperty("transactionId", transactionId);
            Store.add("uniidRegistrations", b);
            newOtp(transactionId, str(b, "phoneNo"));
            JsonObject data = new JsonObject();
            data.addProperty("transactionId", transactionId);
            data.addProperty("account", str(b, "phoneNo"));
            return ok(data);
        });
        LocalServer.route("/uniid/verifyPhoneRegister", r -> {
            JsonObject b = body(r);
            String transactionId = str(b, "transactionId");
            JsonObject pending = Store.first("uniidRegistrations", p -> Objects.equals(transactionId, str(p, "transactionId")));
            if (pending == null || !useOtp(transactionId, str(b, "otp"))) return refuse(131, "The code is not correct");
            JsonObject user = new JsonObject();
            user.addProperty("username", str(pending, "username"));
            user.addProperty("phone", str(pending, "phoneNo"));
            user.addProperty("password", str(pending, "password"));
            user.addProperty("name", (str(pending, "firstName") + " " + str(pending, "lastName")).trim());
            addUser(user);
            JsonObject data = new JsonObject();
            data.addProperty("token", token());
            return ok(data);
        });
        LocalServer.route("/uniid/changePassword", r -> {
            JsonObject b = body(r);
            JsonObject user = user(str(b, "username"));
            if (user == null) return refuse(113, "Account does not exist");
            if (!useOtp(str(user, "username"), str(b, "otp"))) return refuse(150, "The code is not correct");
            if (Objects.equals(str(user, "password"), str(b, "password"))) return refuse(160, "Same as the old password");
            user.addProperty("password", str(b, "password"));
            return ok(userInfo(user, token()));
        });
        // a social account (username) gets a phone number linked to it: a code goes to the phone,
        // and the phone is linked once the code comes back
        LocalServer.route("/uniid/accuracySocial", r -> sendTo(str(body(r), "username"), str(body(r), "phone")));
        LocalServer.route("/uniid/accuracySocialEmail", r -> sendTo(str(body(r), "username"), str(body(r), "phone")));
        LocalServer.route("/uniid/sendOtp", r -> sendTo(r.query.get("username"), r.query.get("destination")));
        LocalServer.route("/uniid/verifyOtp", r -> useOtp(r.query.get("username"), r.query.get("otp")) ? ok(null) : refuse(150, "The code is not correct"));
        LocalServer.route("/uniid/verifyOtpSocial", r -> link(body(r)));
        LocalServer.route("/uniid/verifyOtpSocialEmail", r -> link(body(r)));
        LocalServer.route("/uniid/detect3G4G", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("code", "4");
            data.addProperty("desc", "Not a mobile network");
            return ok(data);
        });
    }

    /** Adds an account (username, phone, email, password); its checker code is given here. */
    public static JsonObject addUser(JsonObject user) {
        user.addProperty("checkerCode", "chk" + Store.nextId());
        Store.add("uniidUsers", user);
        return user;
    }

    /** The last one-time code sent for the key (a username or a registration), or null. */
    public static String lastOtp(String key) {
        JsonObject otp = Store.first("uniidOtps", o -> Objects.equals(key, str(o, "key")));
        return otp == null ? null : str(otp, "otp");
    }

    private static void newOtp(String key, String destination) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject otp = new JsonObject();
        otp.addProperty("key", key);
        otp.addProperty("otp", code);
        Store.add("uniidOtps", otp);
        System.out.println("[local server] one-time code for " + destination + ": " + code);
    }

    private static boolean useOtp(String key, String code) {
        String last = lastOtp(key);
        return last != null && last.equals(code) && Store.remove("uniidOtps", o -> Objects.equals(key, str(o, "key")));
    }

    private static Response sendTo(String username, String destination) {
        if (user(username) == null) return refuse(113, "Account does not exist");
        newOtp(str(user(username), "username"), destination);
        return ok(null);
    }

    private static Response link(JsonObject b) {
        JsonObject user = user(str(b, "username"));
        if (user == null) return refuse(113, "Account does not exist");
        if (!useOtp(str(user, "username"), str(b, "otp"))) return refuse(150, "The code is not correct");
        user.addProperty("phone", str(b, "phoneNo"));
        JsonObject data = new JsonObject();
        data.addProperty("clientId", str(b, "clientId"));
        data.addProperty("socialType", str(b, "socialType"));
        data.addProperty("token", token());
        data.addProperty("code", "code" + Store.nextId());
        return ok(data);
    }

    private static JsonObject user(String account) {
        if (account == null || account.trim().isEmpty()) return null;
        String a = account.trim();
        return Store.first("uniidUsers", u -> a.equals(str(u, "username")) || a.equals(str(u, "phone")) || a.equalsIgnoreCase(String.valueOf(str(u, "email"))));
    }

    private static JsonObject byChecker(String checkerCode) {
        return checkerCode == null ? null : Store.first("uniidUsers", u -> checkerCode.equals(str(u, "checkerCode")));
    }

    private static JsonObject userInfo(JsonObject user, String accessToken) {
        JsonObject endUser = new JsonObject();
        for (String field : new String[]{"username", "phone", "email", "name"}) endUser.addProperty(field, str(user, field));
        endUser.addProperty("usePassword", str(user, "password") != null);
        JsonObject data = new JsonObject();
        data.addProperty("checkerCode", str(user, "checkerCode"));
        if (accessToken != null) {
            data.addProperty("accessToken", accessToken);
            data.addProperty("code", "code" + Store.nextId());
        }
        data.add("endUserDTO", endUser);
        return data;
    }

    private static String token() {
        return "tok" + Long.toHexString(RANDOM.nextLong());
    }

    private static JsonObject body(Request r) {
        String text = r.text();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Response ok(JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 100);
        if (data != null) out.add("data", data);
        return Response.json(out);
    }

    private static Response refuse(int status, String error) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("error", error);
        return new Response(400, "application/json; charset=utf-8", out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String name) {
        return HomeRoutes.str(o, name);
    }
}
