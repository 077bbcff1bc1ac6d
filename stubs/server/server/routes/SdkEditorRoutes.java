// Local server (see server.LocalServer): the routes of the karaoke SDK's editor, beat and mixing services
// that the shared ApiRoutes does not answer: the SDK's upload servers (/webapp/FileUpload...),
// which keep the file and answer its URL as the app's upload servers do, and the song servers' ping
// (ServerUtils.pingHttp asks for "/"), and the SDK's beat and video links of a YouTube song from the songs
// that a test or the start stores (Store "songs": videoId, songUrl, mp4link). The Realtime Database gets the effect-stream server's domain that
// the editor reads (zalrirex/streams/bestNettyServerDomain: this machine).
package server.routes;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiRoutes;
import server.LocalServer;
import server.LocalServer.Response;
import server.Routes;
import server.Store;

public class SdkEditorRoutes implements Routes {
    @Override
    public void register() {
        for (String path : new String[]{"/webapp/FileUpload", "/webapp/FileUploadForIos", "/webapp/FileUploadForMp4"}) {
            LocalServer.route(path, ApiRoutes::fileUpload);
        }
        LocalServer.route("/", r -> new Response(200, "text/plain", new byte[0]));
        LocalServer.route("/v35.GetLinkMp4Lv1", r -> {
            JsonObject song = song(r.parameters(), "ytbKey");
            JsonArray videos = new JsonArray();
            if (song != null && song.has("mp4link")) {
                JsonObject video = new JsonObject();
                video.addProperty("url", song.get("mp4link").getAsString());
                video.addProperty("ext", "mp4");
                video.addProperty("type", "video/mp4");
                videos.add(video);
            }
            JsonObject out = new JsonObject();
            out.add("videos", videos);
            return Response.json(out);
        });
        // the MP4 link path of users of level 2 and more: the direct-link service is this server's
        // /v28.GetYtDirectLinks, and the pages to fetch first are this server's video pages
        LocalServer.route("/v35.GetYTPattern", r -> {
            JsonObject properties = new JsonObject();
            properties.addProperty("GETYTDIRECTLINK", LocalServer.baseUrl() + "/v28.GetYtDirectLinks");
            JsonObject out = new JsonObject();
            out.add("properties", properties);
            out.add("YTPatternRequests", patternRequests());
            return Response.json(out);
        });
        // a video's page (?v=<videoId>), which holds the stored song's direct link, if it has one
        LocalServer.route("/watch", r -> {
            JsonObject query = new JsonObject();
            if (r.query.get("v") != null) query.addProperty("v", r.query.get("v"));
            JsonObject song = song(query, "v");
            String link = song != null && song.has("mp4link") ? "<video src=\"" + song.get("mp4link").getAsString() + "\"></video>" : "";
            return new Response(200, "text/html; charset=utf-8", ("<html><body>" + link + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        LocalServer.route("/v33.GetYoutubeMp3Link", r -> {
            JsonObject song = song(r.parameters(), "videoId");
            if (song == null || !song.has("songUrl")) return Response.error(404, "No beat for this video");
            JsonObject out = new JsonObject();
            out.add("url", song.get("songUrl"));
            return Response.json(out);
        });
        FirebaseDatabase.getInstance().getReference("zalrirex/streams/bestNettyServerDomain").setValue("127.0.0.1");
    }

    /** The pattern requests: a GET of this server's page of the video, its id put in by the app. */
    public static JsonArray patternRequests() {
        JsonObject params = new JsonObject();
        params.addProperty("v", "<YOUTUBEID>");
        JsonObject page = new JsonObject();
        page.addProperty("url", LocalServer.baseUrl() + "/watch");
        page.addProperty("method", "GET");
        page.add("params", params);
        page.add("headers", new JsonObject());
        JsonArray requests = new JsonArray();
        requests.add(page);
        return requests;
    }

    private static JsonObject song(JsonObject parameters, String key) {
        String videoId = parameters.has(key) ? parameters.get(key).getAsString() : null;
        return videoId == null ? null : Store.first("songs", s -> s.has("videoId") && videoId.equals(s.get("videoId").getAsString()));
    }
}
