/*
 * Runs a native effect from the AudioVideoCore library on stereo audio, using one native instance
 * per channel. start creates both instances from one parameter, updateEffect changes it on both,
 * and stop releases both. process splits interleaved samples into left and right buffers, runs
 * each through its own instance, and interleaves the results again. Call start before process or
 * updateEffect, because until then both handles are 0.
 */
package co.zalrirex.codec;

public class Bass {

    /**
     * Native instance for the left channel (even interleaved indices); handler2 serves the right
     * channel.
     */
    private long handler;
    private long handler2;
    /**
     * Scratch arrays of minimumBufferSize samples, reused by every process call.
     */
    int[] inputLeft = new int[SoxEffects.minimumBufferSize];
    int[] inputRight = new int[SoxEffects.minimumBufferSize];
    int[] outputLeft = new int[SoxEffects.minimumBufferSize];
    int[] outputRight = new int[SoxEffects.minimumBufferSize];

    static {

        try {
            System.loadLibrary("AudioVideoCore");
        } catch (Throwable t) {
            System.out.println(t.toString());
        }
        nativeInit();
    }

    public void start(int param) {
        // The native side takes the parameter as text after integer division by 5, so 50 gives
        // "10" and 7 gives "1".
        handler = nativeStart(String.valueOf(param / 5));
        handler2 = nativeStart(String.valueOf(param / 5));

    }

    public void updateEffect(int param) {
        nativeUpdateEffect(handler, String.valueOf(param / 5));
        nativeUpdateEffect(handler2, String.valueOf(param / 5));
    }

    public void process(int[] input, int[] output) throws Exception {
        // Input and output must each hold exactly minimumBufferSize frames of two ints, and any
        // other length throws.
        if (input.length != SoxEffects.minimumBufferSize * 2 || output.length != SoxEffects.minimumBufferSize * 2)
            throw new Exception("Length is too short");

        for (int i = 0; i < SoxEffects.minimumBufferSize; i++) {
            inputLeft[i] = input[i * 2];
            inputRight[i] = input[i * 2 + 1];
        }

        nativeProcess(handler, inputLeft, outputLeft);
        nativeProcess(handler2, inputRight, outputRight);

        for (int i = 0; i < SoxEffects.minimumBufferSize; i++) {
            output[i * 2] = outputLeft[i];
            output[i * 2 + 1] = outputRight[i];
        }

    }

    public int process(float[] inputLeft, float[] inputRight, float[] outputLeft, float[] outputRight) {

        // Floats are scaled by Integer.MAX_VALUE into the int range the native code takes and
        // scaled back afterwards, so 0.5 becomes about 1073741823 and returns as 0.5.
        for (int i = 0; i < inputLeft.length; i++) {
            this.inputLeft[i] = (int) (inputLeft[i] * Integer.MAX_VALUE);
        }
        for (int i = 0; i < inputLeft.length; i++) {
            this.inputRight[i] = (int) (inputRight[i] * Integer.MAX_VALUE);
        }
        nativeProcess(handler, this.inputLeft, this.outputLeft);
        nativeProcess(handler2, this.inputRight, this.outputRight);
        for (int i = 0; i < inputLeft.length; i++) {
            outputLeft[i] = this.outputLeft[i] / (float) Integer.MAX_VALUE;
            outputRight[i] = this.outputRight[i] / (float) Integer.MAX_VALUE;
        }
        return 0;
    }



    public void stop() {
        nativeStop(handler);
        nativeStop(handler2);
    }

    private static native void nativeInit();

    private static native void nativeProcess(long handler, int[] inputArray, int[] outputArray);

    private static native long nativeStart(String param);

    private static native int nativeStop(long handler);

    private static native void nativeUpdateEffect(long handler, String param);
}
