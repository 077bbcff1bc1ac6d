/*
 * File suffixes and fixed file names, of which only some carry a dot. For example, MP4 is "mp4"
 * while MP4DOT is ".mp4", so use the dotted form when appending to a base name.
 */
package zalroria.zalrirex.constant;

public @interface FileType {
    String MP3 = ".mp3";
    String M4A = ".m4a";
    String WAV = ".wav";
    String ZIP = ".zip";
    String JPG = ".jpg";
    String MP4 = "mp4";
    String PNG = "png";
    String SVGA = "svga";
    String WEBP = "webp";
    String BEATFORVIDEO = "beatforvideo.m4a";
    String BEATFORNEWTECH = "beat.m4a";
    String MP4DOT = ".mp4";
    String RESAMPLE = "Resample.wav";
}
