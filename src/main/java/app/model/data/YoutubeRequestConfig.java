/*
 * Holds a list of HttpRequest descriptions and a string property map; the map starts empty, not
 * null.
 */
package app.model.data;

import app.model.data.request.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class YoutubeRequestConfig {
    public ArrayList<HttpRequest> YTPatternRequests;
    public HashMap<String, String> properties = new HashMap<>();
}
