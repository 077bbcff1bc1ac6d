/*
 * Folder names, each ending in "/", so a file name appends directly: FILTER + "a.png" gives
 * "filter/a.png".
 */
package zalroria.zalrirex.constant;

public @interface ForderUrl {
    String IMAGECROP = "imageCrop/";
    String CAMERARECORDING = "CameraRecording/";
    String FILTER = "filter/";
    String BEATFORSOLO = "tempYoutubeMP3/";
    String BEATFORDUET = "beatforduet/";
    String STREAMS = "streams/";
    String BACKGROUND = "background/";
    String EFFECT = "effect/";
}
