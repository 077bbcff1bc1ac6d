package zalroria.zalrirex.common;

/**
 * A WAV file that WavFile cannot read or write: no RIFF/WAVE header, no fmt or data chunk, or a
 * sample format other than PCM.
 */
public class WavFileException extends Exception {
    public WavFileException(String message) {
        super(message);
    }
}
