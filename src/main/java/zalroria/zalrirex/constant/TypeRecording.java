/*
 * Two string constants, each value identical to its field name.
 */
package zalroria.zalrirex.constant;

public @interface TypeRecording {
    String AUDIO_RECORDING = "AUDIO_RECORDING";
    String CAMERA_RECORDING = "CAMERA_RECORDING";
}
