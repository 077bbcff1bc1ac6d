/*
 * Loads a whole MP3 or WAV file into memory as one interleaved 16-bit sample array, converted once
 * in open to the caller's rate and channel count, then hands it out in byte blocks through decode.
 * The field frame is the shared read cursor, counted in output frames: decode advances it, seek
 * and seekSample clamp it, and position and positionSample report it. readMp3 and readWav return a
 * Pcm in the file's own format, and Pcm.convert resamples and remixes it. open must run before
 * decode, and close empties the samples so that decode then returns 0.
 */
package co.zalrirex.codec;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * Decodes a song file (MP3 through JLayer, or a WAV file) to 16-bit little-endian PCM at the
 * sample rate and channel count asked for in open. Positions are in milliseconds (position,
 * length, seek) or in frames (positionSample, lengthSample, seekSample). volume scales the
 * output in percent; pitchShift keeps the semitones for SoundTouch-style callers and leaves the
 * samples as they are.
 */
public class MP3Decoder {
    /**
     * Already in the format chosen in open, so lengthSample is simply its length divided by
     * channels.
     */
    private short[] pcm = new short[0];
    private int channels = 2;
    private int sampleRate = 44100;
    /**
     * Read cursor in frames; it stays between 0 and lengthSample because decode never moves it
     * past the frames left.
     */
    private int frame;
    private int volume = 100;
    private int pitch;

    /** Returns 0, or -1 when the file cannot be read. */
    public int open(File file, int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        // The cursor is reset before reading, so a reopened file starts at its beginning even when
        // the read fails.
        frame = 0;
        try {
            Pcm decoded = isWav(file) ? readWav(file) : readMp3(file);
            pcm = decoded.convert(sampleRate, channels);
            return 0;
        } catch (Exception e) {
            // With no samples, lengthSample is 0, so every later decode call returns only silence
            // and 0.
            pcm = new short[0];
            return -1;
        }
    }

    /** Fills buffer with the next PCM bytes, and with silence past the end; returns their count, 0 at the end. */
    public int decode(byte[] buffer) {
        // Limited by buffer room and by frames left: a 4096-byte stereo buffer holds 1024 frames,
        // but with 300 frames left only 300 are copied.
        int frames = Math.min(buffer.length / (2 * channels), lengthSample() - frame);
        // Zeroes everything after the copied bytes; with 300 stereo frames, bytes 1200 to 4095
        // become silence, and at the end the whole buffer does.
        java.util.Arrays.fill(buffer, Math.max(frames, 0) * channels * 2, buffer.length, (byte) 0);
        if (frames <= 0) return 0;
        int start = frame * channels;
        for (int i = 0; i < frames * channels; i++) {
            // Volume is applied before clamping, so 30000 at 150 percent gives 45000, which is
            // clamped to 32767.
            int s = pcm[start + i] * volume / 100;
            s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
            // Low byte first, then the sign-kept high byte.
            buffer[2 * i] = (byte) s;
            buffer[2 * i + 1] = (byte) (s >> 8);
        }
        frame += frames;
        // Counts only the copied bytes, not the silence after them.
        return frames * channels * 2;
    }

    public int positionSample() {
        return frame;
    }

    public int lengthSample() {
        return pcm.length / channels;
    }

    public int position() {
        // The long product avoids overflow: frame * 1000 in int would overflow past 2,147,483
        // frames, about 48.7 s at 44100 Hz.
        return (int) (frame * 1000L / sampleRate);
    }

    public int length() {
        return (int) (lengthSample() * 1000L / sampleRate);
    }

    public void seek(int milliseconds) {
        // Milliseconds become frames at the output rate, e.g. 1500 ms at 44100 Hz gives frame
        // 66150.
        seekSample((int) ((long) milliseconds * sampleRate / 1000));
    }

    public void seekSample(int sample) {
        // A target past the end lands on lengthSample, where decode returns 0.
        frame = Math.max(0, Math.min(sample, lengthSample()));
    }

    public void volume(int percent) {
        volume = percent;
    }

    public void pitchShift(int semitones) {
        pitch = semitones;
    }

    public void close() {
        pcm = new short[0];
        frame = 0;
    }

    // ---- reading files ----

    /** Interleaved 16-bit samples with their rate and channel count. */
    static final class Pcm {
        final short[] samples;
        final int rate;
        final int channels;

        Pcm(short[] samples, int rate, int channels) {
            this.samples = samples;
            this.rate = rate;
            this.channels = channels;
        }

        /** Resampled (linear) and up- or down-mixed to the given format. */
        short[] convert(int toRate, int toChannels) {
            int frames = samples.length / channels;
            // Frame count scales with the rate ratio, e.g. 44100 frames at 22050 Hz become 88200
            // at 44100 Hz.
            int outFrames = (int) ((long) frames * toRate / rate);
            short[] out = new short[outFrames * toChannels];
            for (int f = 0; f < outFrames; f++) {
                // Maps each output frame to a fractional source frame: from 22050 to 44100 Hz, f =
                // 3 gives src 1.5, so frames 1 and 2 are averaged with t = 0.5.
                double src = (double) f * rate / toRate;
                int i0 = (int) src;
                // Clamped so the last output frames interpolate toward the final source frame
                // instead of reading past the end.
                int i1 = Math.min(i0 + 1, frames - 1);
                double t = src - i0;
                for (int c = 0; c < toChannels; c++) {
                    // Mono to stereo feeds both outputs from channel 0; extra source channels
                    // beyond the output count are otherwise dropped.
                    int sc = Math.min(c, channels - 1);
                    double v = samples[i0 * channels + sc] * (1 - t) + samples[i1 * channels + sc] * t;
                    if (toChannels == 1 && channels == 2) {
                        // Stereo to mono averages the interpolated left value with the
                        // interpolated right one.
                        v = (v + samples[i0 * channels + 1] * (1 - t) + samples[i1 * channels + 1] * t) / 2;
                    }
                    out[f * toChannels + c] = (short) Math.round(v);
                }
            }
            return out;
        }
    }

    static boolean isWav(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] head = new byte[4];
            // A file under 44 bytes or not starting with "RIFF" goes to the MP3 reader.
            return in.length() >= 44 && in.read(head) == 4 && "RIFF".equals(new String(head, "US-ASCII"));
        }
    }

    /** A 16-bit PCM WAV file (the "fmt " and "data" chunks). */
    static Pcm readWav(File file) throws IOException {
        byte[] bytes = readAll(new FileInputStream(file));
        // Offset 12 skips the RIFF header; the defaults hold if no "fmt " chunk comes before
        // "data".
        int rate = 44100, channels = 2, offset = 12;
        while (offset + 8 <= bytes.length) {
            String id = new String(bytes, offset, 4, "US-ASCII");
            int size = le32(bytes, offset + 4);
            if ("fmt ".equals(id)) {
                // Channels and rate sit 2 and 4 bytes into the chunk body; the bit-depth field is
                // not read, so data is taken as 16-bit.
                channels = le16(bytes, offset + 10);
                rate = le32(bytes, offset + 12);
            } else if ("data".equals(id)) {
                // The size is read as unsigned and capped at the file end, so a truncated file
                // still gives the samples it holds.
                int end = (int) Math.min(bytes.length, offset + 8L + (size & 0xffffffffL));
                short[] samples = new short[(end - offset - 8) / 2];
                for (int i = 0; i < samples.length; i++) samples[i] = (short) le16(bytes, offset + 8 + 2 * i);
                return new Pcm(samples, rate, channels);
            }
            // Chunks are padded to even length: a size of 25 advances the offset by 8 + 25 + 1 =
            // 34.
            offset += 8 + size + (size & 1);
        }
        throw new IOException("no data chunk in " + file);
    }

    static Pcm readMp3(File file) throws Exception {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            Bitstream bitstream = new Bitstream(in);
            Decoder decoder = new Decoder();
            ShortArray out = new ShortArray();
            int rate = 44100, channels = 2;
            Header header;
            while ((header = bitstream.readFrame()) != null) {
                SampleBuffer buffer = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                // Rate and channels come from the last decoded frame and describe the whole array.
                rate = buffer.getSampleFrequency();
                channels = buffer.getChannelCount();
                out.add(buffer.getBuffer(), buffer.getBufferLength());
                // Releases the current frame so the next readFrame can move on.
                bitstream.closeFrame();
            }
            // A stream with no frames is an error, so open returns -1.
            if (out.size == 0) throw new IOException("no MP3 frames in " + file);
            return new Pcm(out.toArray(), rate, channels);
        }
    }

    private static final class ShortArray {
        short[] data = new short[1 << 16];
        int size;

        void add(short[] values, int count) {
            // Doubles the array unless that is still too small: 65536 full plus 2304 more grows it
            // to 131072.
            if (size + count > data.length) data = java.util.Arrays.copyOf(data, Math.max(data.length * 2, size + count));
            System.arraycopy(values, 0, data, size, count);
            size += count;
        }

        short[] toArray() {
            // Trims the unused tail so the result's length is the sample count.
            return java.util.Arrays.copyOf(data, size);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        // The passed stream is closed here even when a read fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    static int le16(byte[] b, int i) {
        // The short cast sign-extends, so bytes 0xFF 0xFF give -1; the unmasked high byte's upper
        // bits are cut by the cast.
        return (short) ((b[i] & 0xff) | (b[i + 1] << 8));
    }

    static int le32(byte[] b, int i) {
        // Unsigned bytes joined little-endian; sizes of 2^31 or more come out negative, which
        // readWav masks back.
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }
}
