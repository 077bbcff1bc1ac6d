/*
 * Receives PCM audio as raw byte chunks or as buffers to save.
 */
package c0.a.b.pcm;

import java.io.IOException;

public interface PcmSink {
	public void inputPCMData(byte[] pcmData, int size);

	public void saveBuffer(byte[] buffer, int frameSize, int sampleSize, boolean isStart) throws IOException;
}
