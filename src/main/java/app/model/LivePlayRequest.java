/*
 * Groups a user, device info, live room, version, play id and a list of HTTP requests into one
 * plain object.
 */
package app.model;

import app.model.data.request.HttpRequest;

import java.util.ArrayList;

public class LivePlayRequest {

    public User user;
    public ClientInfo deviceInfo;
    public LiveRoom liveRoom;
    public String getYtDirectLink;
    public ArrayList<HttpRequest> yTPatternRequests;
    public String version;
    public String currentLiveRoomPlayId;
}
