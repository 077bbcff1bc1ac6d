/*
 * Streams PCM samples between int arrays and a RIFF/WAVE file held open through a
 * RandomAccessFile, with each instance fixed as either reader or writer when created. newWavFile
 * writes a header sized for the promised frame count and leaves the file pointer at the first
 * sample. openWavFile walks the chunks up to the data chunk and stops there. readFrames and
 * writeFrames then move forward in order, counting frames in framesDone. close pads odd data with
 * one byte and rewrites the header if the written count differs from the promised one.
 */
package zalroria.zalrirex.common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * PCM WAV reader and writer for the beat conversion (MP3 to WAV, ChooseBeat* adapters) and the vocal
 * encoding (EditRecording*). Samples go in and out as ints, frames interleaved by channel; 8-bit
 * samples are unsigned in the file, wider ones signed little-endian.
 */
public class WavFile {
    private final RandomAccessFile file;
    private final boolean writing;
    private int numChannels;
    private long numFrames;
    private int validBits;
    private long sampleRate;
    private int bytesPerSample;
    private long dataStart;
    private long framesDone;

    private WavFile(RandomAccessFile file, boolean writing) {
        this.file = file;
        this.writing = writing;
    }

    public static WavFile newWavFile(File file, int numChannels, long numFrames, int validBits, long sampleRate) throws IOException, WavFileException {
        // Only channel count and bit depth are checked; the sample rate is taken as given.
        if (numChannels < 1 || validBits < 2 || validBits > 32) throw new WavFileException("Unsupported format: " + numChannels + " channels, " + validBits + " bits");
        WavFile wav = new WavFile(new RandomAccessFile(file, "rw"), true);
        // Truncates an existing file so none of its old bytes remain past the new data.
        wav.file.setLength(0);
        wav.numChannels = numChannels;
        wav.numFrames = numFrames;
        wav.validBits = validBits;
        wav.sampleRate = sampleRate;
        // Rounds bits up to whole bytes, e.g. 12 bits gives 2 and 24 bits gives 3.
        wav.bytesPerSample = (validBits + 7) / 8;
        wav.writeHeader(numFrames);
        // The header is always 44 bytes, so samples start at offset 44.
        wav.dataStart = wav.file.getFilePointer();
        return wav;
    }

    public static WavFile openWavFile(File file) throws IOException, WavFileException {
        WavFile wav = new WavFile(new RandomAccessFile(file, "r"), false);
        try {
            // Closes the file before rethrowing so a bad header does not leave the handle open.
            wav.readHeader();
        } catch (IOException | WavFileException e) {
            wav.file.close();
            throw e;
        }
        return wav;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public long getNumFrames() {
        return numFrames;
    }

    public long getSampleRate() {
        return sampleRate;
    }

    public int getValidBits() {
        return validBits;
    }

    /** Reads up to numFramesToRead frames into buffer; returns the frames read, 0 at the end. */
    public int readFrames(int[] buffer, int numFramesToRead) throws IOException, WavFileException {
        if (writing) throw new WavFileException("Not opened for reading");
        int frames = (int) Math.min(numFramesToRead, numFrames - framesDone);
        if (frames <= 0) return 0;
        byte[] bytes = new byte[frames * numChannels * bytesPerSample];
        int got = file.read(bytes);
        // A short read near the end keeps only whole frames; the bytes of a trailing partial frame
        // are consumed but not returned.
        if (got <= 0) return 0;
        frames = got / (numChannels * bytesPerSample);
        int p = 0;
        for (int i = 0; i < frames * numChannels; i++) {
            int v = 0;
            // Assembles the sample little-endian, low byte first.
            for (int b = 0; b < bytesPerSample; b++) v |= (bytes[p++] & 0xFF) << (8 * b);
            // 8-bit samples are unsigned 0..255 and are shifted to -128..127, e.g. 0x80 becomes 0.
            if (bytesPerSample == 1) v -= 128;
            else if (bytesPerSample < 4) v = (v << (32 - 8 * bytesPerSample)) >> (32 - 8 * bytesPerSample);
            buffer[i] = v;
        }
        framesDone += frames;
        return frames;
    }

    /** Writes numFramesToWrite frames from buffer. */
    public int writeFrames(int[] buffer, int numFramesToWrite) throws IOException, WavFileException {
        if (!writing) throw new WavFileException("Not opened for writing");
        int samples = numFramesToWrite * numChannels;
        byte[] bytes = new byte[samples * bytesPerSample];
        int p = 0;
        for (int i = 0; i < samples; i++) {
            // Inverse of the read offset, e.g. -128 is stored as 0.
            int v = bytesPerSample == 1 ? buffer[i] + 128 : buffer[i];
            // Bits above the sample width are dropped.
            for (int b = 0; b < bytesPerSample; b++) bytes[p++] = (byte) (v >> (8 * b));
        }
        file.write(bytes);
        framesDone += numFramesToWrite;
        return numFramesToWrite;
    }

    /** Closes the file; a written file gets the sizes of the frames actually written. */
    public void close() throws IOException {
        // RIFF data must have even length, e.g. 3 mono 8-bit frames get one zero pad byte,
        // matching the pad counted in writeHeader.
        if (writing && ((framesDone * numChannels * bytesPerSample) & 1) != 0) file.write(0);
        if (writing && framesDone != numFrames) {
            // The header is the same size every time, so rewriting it at offset 0 leaves the
            // samples untouched.
            file.seek(0);
            writeHeader(framesDone);
            numFrames = framesDone;
        }
        file.close();
    }

    private void writeHeader(long frames) throws IOException {
        long dataSize = frames * numChannels * bytesPerSample;
        file.writeBytes("RIFF");
        // 36 covers "WAVE", the 24-byte fmt chunk and the 8-byte data chunk header.
        writeLE(36 + dataSize + (dataSize & 1), 4);
        file.writeBytes("WAVEfmt ");
        writeLE(16, 4);
        // Format tag 1 is PCM, the only tag readHeader accepts.
        writeLE(1, 2);
        writeLE(numChannels, 2);
        writeLE(sampleRate, 4);
        // Byte rate, then block align (bytes per frame).
        writeLE(sampleRate * numChannels * bytesPerSample, 4);
        writeLE((long) numChannels * bytesPerSample, 2);
        writeLE(validBits, 2);
        file.writeBytes("data");
        writeLE(dataSize, 4);
    }

    private void readHeader() throws IOException, WavFileException {
        if (!"RIFF".equals(readId()) || (readLE(4) < 0) || !"WAVE".equals(readId())) throw new WavFileException("Not a RIFF/WAVE file");
        boolean fmt = false;
        while (true) {
            String id = readId();
            long size = readLE(4);
            // Chunk bodies are padded to even length; the next position is fixed before reading,
            // so longer fmt chunks (size 18 or more) are skipped by the seek.
            long next = file.getFilePointer() + size + (size & 1);
            if ("fmt ".equals(id)) {
                if (readLE(2) != 1) throw new WavFileException("Only PCM WAV files are supported");
                numChannels = (int) readLE(2);
                sampleRate = readLE(4);
                // Byte rate is read only to move past it.
                readLE(4);
                int blockAlign = (int) readLE(2);
                validBits = (int) readLE(2);
                if (numChannels < 1 || blockAlign < numChannels) throw new WavFileException("Bad fmt chunk");
                // Sample width comes from block align, not bits, e.g. block align 4 with 2
                // channels gives 2 bytes.
                bytesPerSample = blockAlign / numChannels;
                fmt = true;
            } else if ("data".equals(id)) {
                if (!fmt) throw new WavFileException("data chunk before fmt chunk");
                dataStart = file.getFilePointer();
                // Frames are limited to the bytes actually present, so a truncated file reports
                // only the frames it holds; returning here leaves the pointer at the samples.
                numFrames = Math.min(size, file.length() - dataStart) / ((long) numChannels * bytesPerSample);
                return;
            }
            file.seek(next);
        }
    }

    private String readId() throws IOException, WavFileException {
        byte[] id = new byte[4];
        // A file with no data chunk ends here with "Unexpected end of file".
        if (file.read(id) != 4) throw new WavFileException("Unexpected end of file");
        return new String(id, "US-ASCII");
    }

    private long readLE(int bytes) throws IOException, WavFileException {
        long v = 0;
        for (int i = 0; i < bytes; i++) {
            int b = file.read();
            if (b < 0) throw new WavFileException("Unexpected end of file");
            // Unsigned little-endian into a long, so a 4-byte value up to 0xFFFFFFFF stays
            // positive.
            v |= (long) b << (8 * i);
        }
        return v;
    }

    private void writeLE(long v, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) file.write((int) (v >> (8 * i)) & 0xFF);
    }
}
