/*
 * Runs interleaved 16-bit or float audio through reverb, bass and treble effects in fixed blocks
 * of 2048 int samples. Every public entry point converts its input format down to the private int
 * process: bytes become shorts, shorts become floats, floats become full-range ints, and planar
 * stereo is interleaved first. The int path queues samples in a pair of ring buffers and runs each
 * complete block through internalProcess. It returns output only once enough processed samples are
 * queued, so output trails input. One lock serialises the float path with the parameter updates,
 * so an effect never changes in the middle of a block.
 */
package co.zalrirex.codec;

import c0.a.b.effects.IntRingBuffer;

import java.util.concurrent.locks.ReentrantLock;

public class SoxEffects {

    /**
     * A block is minimumBufferSize * 2 = 2048 interleaved ints, which Treble splits into 1024
     * samples per channel.
     */
    public static final int minimumBufferSize = 1024;
    private Freeverb freeverb = null;
    private Bass bass = null;
    private Treble treble = null;
    /**
     * Both ring buffers are created on the first call to the int process and sized from that
     * call's length only.
     */
    IntRingBuffer inputBuffer = null;
    IntRingBuffer outputBuffer = null;

    private int echoParam;
    private int bassParam;
    private int trebleParam;
    /**
     * Scratch block buffers, reused for every block so that no arrays are allocated per block.
     */
    int[] tempInt = new int[minimumBufferSize * 2];
    int[] tempOut = new int[minimumBufferSize * 2];

    private ReentrantLock lock = new ReentrantLock();

    /**
     * Each effect is started with its initial value, and the value is also kept because
     * internalProcess uses it to decide whether that effect runs at all.
     */
    public SoxEffects(int echo, int bass, int treble) {
        lock.lock();
        try {
            freeverb = new Freeverb();
            freeverb.start(echo);
            this.bass = new Bass();
            this.bass.start(bass);
            this.treble = new Treble();
            this.treble.start(treble);

            echoParam = echo;
            bassParam = bass;
            trebleParam = treble;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The stored echoParam is updated under the same lock as processing, so the gate in
     * internalProcess and the effect state change together.
     */
    public void updateEcho(int param) {
        lock.lock();
        try {
            freeverb.updateEffect(param);
            echoParam = param;
        } finally {
            lock.unlock();
        }
    }

    public void updateBass(int param) {
        lock.lock();
        try {
            bass.updateEffect(param);
            bassParam = param;
        } finally {
            lock.unlock();
        }
    }

    public void updateTreble(int param) {
        lock.lock();
        try {
            treble.updateEffect(param);
            trebleParam = param;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Multiplying by Integer.MAX_VALUE, which becomes 2147483648f in float arithmetic, maps [-1,
     * 1] onto the int range. For example, 0.5f becomes 1073741824. Values at or above 1.0 saturate
     * at Integer.MAX_VALUE through Java's float-to-int cast.
     */
    public void process(float[] input, float[] output) {
        lock.lock();

        try {
            int[] in = new int[input.length];
            int[] out = new int[input.length];

            for (int i = 0; i < input.length; i++) {
                in[i] = (int) (input[i] * Integer.MAX_VALUE);
            }
            process(in, out);

            for (int i = 0; i < input.length; i++) {
                output[i] = out[i] / (float) Integer.MAX_VALUE;
            }
        } finally {
            lock.unlock();
        }
    }

    public void process(short[] input, short[] output) {
        float[] fin = new float[input.length];
        float[] fout = new float[input.length];
        for (int i = 0; i < input.length; i++) {
            // Dividing by 32768 maps -32768 exactly to -1.0.
            fin[i] = input[i] / 32768.0f;
        }
        process(fin, fout);

        for (int i = 0; i < input.length; i++) {
            // The clamp stops full-scale positive output from wrapping: 1.0f times 32768 is 32768,
            // which is clamped to 32767.
            output[i] = (short) Math.max(-32768.0f, Math.min(32767.0f, fout[i] * 32768.0f));
        }
    }

    /**
     * Input is read as 16-bit little-endian pairs. A trailing odd byte is ignored, and the
     * matching output byte is left as it was.
     */
    public void process(byte[] input, byte[] output) {
        short[] sin = new short[input.length / 2];
        short[] sout = new short[input.length / 2];
        for (int i = 0; i < input.length / 2; i++) {
            sin[i] = byteToShortLE(input[2 * i], input[2 * i + 1]);
        }
        process(sin, sout);

        for (int i = 0; i < input.length / 2; i++) {
            output[2 * i] = (byte) sout[i];
            output[2 * i + 1] = (byte) (sout[i] >> 8);
        }
    }

    /**
     * The ring buffers hold 4096 ints when the first input is at most 2048 samples, and twice the
     * input length otherwise. Exceptions are printed and not rethrown, so callers never see them.
     */
    private void process(int[] input, int[] output) {
        try {
            if (inputBuffer == null) {
                if (input.length <= minimumBufferSize * 2) {
                    inputBuffer = new IntRingBuffer(minimumBufferSize * 4);
                    outputBuffer = new IntRingBuffer(minimumBufferSize * 4);
                } else {
                    inputBuffer = new IntRingBuffer(input.length * 2);
                    outputBuffer = new IntRingBuffer(input.length * 2);
                }

            }

            inputBuffer.write(input, input.length);
            // Only whole 2048-sample blocks are processed, and any remainder waits for later
            // calls. For example, three calls of 1000 samples each leave the first two outputs
            // silent. The third call processes one block, leaves 952 samples queued, and reads
            // 1000 of the 2048 processed samples.
            while (inputBuffer.checkSpace(false) >= minimumBufferSize * 2) {
                inputBuffer.read(tempInt, minimumBufferSize * 2);
                internalProcess(tempInt, tempOut);
                outputBuffer.write(tempOut, tempOut.length);
            }

            if (outputBuffer.checkSpace(false) >= output.length) {
                outputBuffer.read(output, output.length);
            } else {
                // Until enough processed samples are queued, the caller receives silence instead
                // of partial data.
                for (int i = 0; i < output.length; i++) {
                    output[i] = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The effects work in place on the input block in the fixed order reverb, bass, treble. Bass
     * and treble are skipped below a magnitude of 5, the range that Treble's integer division by 5
     * turns into 0.
     */
    private void internalProcess(int[] input, int[] output) throws Exception {
        if (input.length != minimumBufferSize * 2 || output.length != minimumBufferSize * 2)
            throw new Exception("Length is too short!");
        if (echoParam != 0) freeverb.process(input, input);
        if (Math.abs(bassParam) >= 5) bass.process(input, input);
        if (Math.abs(trebleParam) >= 5) treble.process(input, input);
        for (int i = 0; i < input.length; i++) {
            output[i] = input[i];
        }
    }

    /**
     * Stops all three effects. Nothing in this class starts them again.
     */
    public void destroy() {
        freeverb.stop();
        bass.stop();
        treble.stop();
    }

    /**
     * Channel 0 and channel 1 are interleaved as L,R,L,R. Both channels must be at least as long
     * as channel 0.
     */
    public void process(float[][] in, float[][] out) {
        float[] fin = new float[in[0].length * 2];
        float[] fout = new float[in[0].length * 2];

        for (int i = 0; i < in[0].length; i++) {
            fin[i * 2] = in[0][i];
            fin[i * 2 + 1] = in[1][i];
        }

        process(fin, fout);

        for (int i = 0; i < in[0].length; i++) {
            out[0][i] = fout[i * 2];
            out[1][i] = fout[i * 2 + 1];
        }
    }

    /**
     * The same interleave and de-interleave as the planar overload, with inR, outL and outR each
     * at least as long as inL.
     */
    public void process(float[] inL, float[] inR, float[] outL, float[] outR) {
        float[] fin = new float[inL.length * 2];
        float[] fout = new float[inL.length * 2];

        for (int i = 0; i < inL.length; i++) {
            fin[i * 2] = inL[i];
            fin[i * 2 + 1] = inR[i];
        }

        process(fin, fout);

        for (int i = 0; i < inL.length; i++) {
            outL[i] = fout[i * 2];
            outR[i] = fout[i * 2 + 1];
        }
    }

    public static short byteToShortLE(byte b1, byte b2) {
        // The masks stop sign extension; b1 is the low byte. For example, 0x34 and 0x12 give
        // 0x1234, and 0xFF and 0xFF give -1.
        return (short) ((b1 & 0xff) | ((b2 & 0xff) << 8));
    }

}
