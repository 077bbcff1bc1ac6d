package co.zalrirex.codec;

/**
 * The recorders' frame encoder. No AAC codec is available to the build, so a frame is an ADTS
 * frame (the header that AAC streams and mp4parser's AACTrackImpl read) whose payload is the
 * frame's 16-bit PCM in G.711 mu-law, one byte a sample: compressed and lossy like AAC, and read
 * back by AacDecoder and AacFileDecoder. getBufferSize is the PCM bytes of one AAC frame, 1024
 * samples per channel.
 */
public class AacEncoder {
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    static final int HEADER = 7;
    private int channels = 2;
    private int bitrate;
    private int sampleRate;

    public int init(int bitrate, int sampleRate, int channels) {
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        return 0;
    }

    /** As init, for the live room's stream. */
    public int initLiveStream(int bitrate, int sampleRate, int channels) {
        return init(bitrate, sampleRate, channels);
    }

    public int getBufferSize() {
        return 1024 * channels * 2;
    }

    /** Encodes one frame of PCM into out; returns the bytes written. */
    public int encodeFrame(byte[] pcm, byte[] out) {
        int samples = Math.min(pcm.length / 2, out.length - HEADER);
        int length = HEADER + samples;
        int rate = 4;
        for (int i = 0; i < RATES.length; i++) if (RATES[i] == sampleRate) rate = i;
        out[0] = (byte) 0xFF;
        out[1] = (byte) 0xF1; // MPEG-4, no CRC
        out[2] = (byte) ((1 << 6) | (rate << 2) | (channels >> 2)); // AAC LC
        out[3] = (byte) (((channels & 3) << 6) | (length >> 11));
        out[4] = (byte) (length >> 3);
        out[5] = (byte) (((length & 7) << 5) | 0x1F);
        out[6] = (byte) 0xFC;
        for (int i = 0; i < samples; i++) out[HEADER + i] = muLaw((short) MP3Decoder.le16(pcm, 2 * i));
        return length;
    }

    public void close() {
    }

    /** The length of the ADTS frame at offset, or -1 when none starts there. */
    static int frameLength(byte[] b, int offset, int size) {
        if (size - offset < HEADER || (b[offset] & 0xFF) != 0xFF || (b[offset + 1] & 0xF6) != 0xF0) return -1;
        int length = ((b[offset + 3] & 3) << 11) | ((b[offset + 4] & 0xFF) << 3) | ((b[offset + 5] & 0xFF) >> 5);
        return length < HEADER || offset + length > size ? -1 : length;
    }

    static byte muLaw(short sample) {
        int s = sample;
        int sign = s < 0 ? 0x80 : 0;
        if (s < 0) s = -s;
        s = Math.min(s, 32635) + 0x84;
        int exponent = 7;
        for (int mask = 0x4000; (s & mask) == 0 && exponent > 0; mask >>= 1) exponent--;
        int mantissa = (s >> (exponent + 3)) & 0x0F;
        return (byte) ~(sign | (exponent << 4) | mantissa);
    }

    static short linear(byte mu) {
        int u = ~mu & 0xFF;
        int s = ((((u & 0x0F) << 3) + 0x84) << ((u >> 4) & 7)) - 0x84;
        return (short) ((u & 0x80) != 0 ? -s : s);
    }
}
