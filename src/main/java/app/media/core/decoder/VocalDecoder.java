package app.media.core.decoder;

import java.io.File;

import co.zalrirex.codec.MP3Decoder;

/**
 * Reads a recorded vocal (WAV or MP3) as 44.1 kHz stereo 16-bit PCM for the players and the mixing
 * services. Positions are in milliseconds (getPosition, getDuration, seekMili) or in sample frames
 * (positionSample, seekSample, length).
 */
public class VocalDecoder {
    private final MP3Decoder decoder = new MP3Decoder();
    private int frameSize = 1024;

    /** frameSize is the number of sample frames one decode is meant to hand out. */
    public int open(File file, int frameSize) {
        this.frameSize = frameSize;
        return decoder.open(file, 44100, 2);
    }

    public int decode(byte[] buffer) {
        return decoder.decode(buffer);
    }

    public int getDuration() {
        return decoder.length();
    }

    public int getPosition() {
        return decoder.position();
    }

    public void seekMili(int milliseconds) {
        decoder.seek(milliseconds);
    }

    public int length() {
        return decoder.lengthSample();
    }

    public int positionSample() {
        return decoder.positionSample();
    }

    public void seekSample(int sample) {
        decoder.seekSample(sample);
    }

    public int getFrameSize() {
        return frameSize;
    }

    public void close() {
        decoder.close();
    }
}
