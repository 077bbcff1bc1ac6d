/*
 * One video source: a URL plus quality, extension and type strings.
 */
package app.model.data.video;

public class VideoSource {
    public String url;
    public String quality;
    public String ext;
    public String type;
}
