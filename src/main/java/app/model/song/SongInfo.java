/*
 * BaseRequest subtype that carries a video id, a version string and a list of content strings.
 */
package app.model.song;

import app.net.karaoke.rpc.request.BaseRequest;

import java.util.ArrayList;

public class SongInfo extends BaseRequest {
    public String videoId;
    public String version;
    public ArrayList<String> contents;
}
