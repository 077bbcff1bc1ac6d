// Local server (see server.LocalServer): the routes of the karaoke SDK's editor, beat and mixing services
// (part 5) that the shared ApiRoutes does not answer: the SDK's upload servers (/webapp/FileUpload...),
// which keep the file and answer its URL as the app's upload servers do, and the song servers' ping
// (ServerUtils.pingHttp asks for "/"). The Realtime Database gets the effect-stream server's domain that
// the editor reads (zalrirex/streams/bestNettyServerDomain: this machine).
package server.routes;

import com.google.firebase.database.FirebaseDatabase;

import server.ApiRoutes;
import server.LocalServer;
import server.LocalServer.Response;
import server.Routes;

public class P5Routes implements Routes {
    @Override
    public void register() {
        for (String path : new String[]{"/webapp/FileUpload", "/webapp/FileUploadForIos", "/webapp/FileUploadForMp4"}) {
            LocalServer.route(path, ApiRoutes::fileUpload);
        }
        LocalServer.route("/", r -> new Response(200, "text/plain", new byte[0]));
        FirebaseDatabase.getInstance().getReference("zalrirex/streams/bestNettyServerDomain").setValue("127.0.0.1");
    }
}
