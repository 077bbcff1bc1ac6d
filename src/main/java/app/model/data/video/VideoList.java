/*
 * Holds a list of VideoSource entries, which is null until assigned.
 */
package app.model.data.video;

import java.util.ArrayList;

public class VideoList {
    public ArrayList<VideoSource> videos;
}
