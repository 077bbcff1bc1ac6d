/* Stand-in for SVGAPlayer-Android (served by no registry reachable here): a decoded SVGA animation.
 * The stand-in renders no vector frames; it keeps the file's bytes and a frame count and rate. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(byte[] data, int fps, int frames) {
        this.data = data;
        this.fps = fps;
        this.frames = frames;
    }

    public byte[] getData() {
        return data;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
