/*
 * Bundles a user, device info, song, recording and its local id, version, language and HTTP
 * request list into one object.
 */
package app.model;

import app.model.data.request.HttpRequest;

import java.util.ArrayList;

public class RecordingRequest {

    public User user;
    public ClientInfo deviceInfo;
    public Song song;
    public Recording recording;
    public Long recordingIDLocal;
    public String getYtDirectLink;
    public ArrayList<HttpRequest> yTPatternRequests;
    public Long theVoiceId;
    public String version;
    public String appLanguage;
}
