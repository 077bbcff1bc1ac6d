/*
 * Writes WAV files with WavFile.newWavFile and writeFrames, then reopens them with openWavFile or
 * reads raw header bytes. The checks confirm that the header counts what was really written rather
 * than what was declared. Frames are interleaved ints, one per channel.
 */
package zalroria.zalrirex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The WAV files that the beat conversion writes and the vocal encoding reads. */
public class WavFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void framesWrittenAreReadBackAndTheHeaderFollowsWhatWasWritten() throws Exception {
        File file = tmp.newFile("beat.wav");
        // declared 10 frames, only 3 written: close() must fix the sizes
        WavFile out = WavFile.newWavFile(file, 2, 10, 16, 44100);
        out.writeFrames(new int[]{1, -1, 32767, -32768, 0, 255}, 3);
        out.close();
        // A 44-byte header plus 3 frames of 2 channels at 2 bytes each gives 56 bytes.
        assertEquals(44 + 3 * 2 * 2, file.length());

        WavFile in = WavFile.openWavFile(file);
        assertEquals(3, in.getNumFrames());
        assertEquals(2, in.getNumChannels());
        assertEquals(44100, in.getSampleRate());
        int[] frames = new int[8];
        // Four frames are asked for but only 3 exist, so 3 come back and the last two slots keep
        // their zeros; the next read finds none.
        assertEquals(3, in.readFrames(frames, 4));
        assertArrayEquals(new int[]{1, -1, 32767, -32768, 0, 255, 0, 0}, frames);
        assertEquals(0, in.readFrames(frames, 4));
        in.close();
    }

    @Test
    public void anOddDataSizeIsPaddedAsItsHeaderCounts() throws Exception {
        File file = tmp.newFile("mono8.wav");
        WavFile out = WavFile.newWavFile(file, 1, 3, 8, 8000);
        out.writeFrames(new int[]{1, -1, 0}, 3);
        out.close();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // RandomAccessFile.readInt reads big-endian, so reverseBytes turns the little-endian
            // RIFF size field at offset 4 into its value.
            in.seek(4);
            // RIFF size: the file less its first 8 bytes, the pad byte included
            assertEquals(file.length() - 8, Integer.reverseBytes(in.readInt()));
        }
        // Three 8-bit mono samples are 3 data bytes; the odd size gets one pad byte, giving 48 in
        // all, yet the frame count stays 3.
        assertEquals(44 + 3 + 1, file.length());
        WavFile back = WavFile.openWavFile(file);
        assertEquals(3, back.getNumFrames());
        back.close();
    }

    @Test
    public void aFileThatIsNoWavIsRefused() throws Exception {
        File file = tmp.newFile("song.mp3");
        try (FileOutputStream o = new FileOutputStream(file)) {
            o.write("ID3 not a wave file at all".getBytes("US-ASCII"));
        }
        try {
            WavFile.openWavFile(file);
            fail("no WavFileException");
        } catch (WavFileException expected) {
        }
    }
}
