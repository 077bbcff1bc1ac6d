/*
 * Applies reverb, bass and treble effects to audio in several sample layouts, each converted step
 * by step down to an int array. Bytes become little-endian shorts, shorts become floats in [-1,
 * 1], stereo pairs are interleaved, and floats are scaled to the int range. The int stage queues
 * samples in ring buffers and runs the effects on fixed blocks of 2048 ints, returning silence
 * until a full output chunk is ready. A ReentrantLock guards effect setup, parameter updates,
 * teardown, and the float path that every public process call passes through.
 */
package c0.a.b.effects;

import java.util.concurrent.locks.ReentrantLock;

import app.audio.AudioSamples;
import co.zalrirex.codec.Bass;
import co.zalrirex.codec.Freeverb;
import co.zalrirex.codec.Treble;

public class EffectProcessor {

	private Freeverb freeverb = null;

	private Bass bass = null;

	private Treble treble = null;

	public IntRingBuffer inputBuffer = null;

	public IntRingBuffer outputBuffer = null;

	public static final int minimumBufferSize = 1024;

	/**
	 * Scratch block arrays reused by every pass, so passes must not overlap; the lock in the float
	 * path keeps them serialized.
	 */
	public int[] tempInt = new int[minimumBufferSize * 2];

	public int[] tempOut = new int[minimumBufferSize * 2];

	private ReentrantLock lock = new ReentrantLock();

	private int echoParam, bassParam, trebleParam;

	public EffectProcessor(int echoEffect, int bassEffect, int trebleEffect) {
		lock.lock();
		try {
			freeverb = new Freeverb();
			freeverb.start(echoEffect);
			bass = new Bass();
			bass.start(bassEffect);
			treble = new Treble();
			treble.start(trebleEffect);
			this.echoParam = echoEffect;
			this.bassParam = bassEffect;
			this.trebleParam = trebleEffect;
		} finally {
			lock.unlock();
		}
	}

	private void internalProcess(int[] source, int[] destination) throws Exception {
		if (source.length != minimumBufferSize * 2 || destination.length != minimumBufferSize * 2) {
			throw new Exception("Length is too short!");
		}
		// Each effect works in place on source. Reverb runs for any nonzero setting, while bass
		// and treble run only when their magnitude is at least 5.
		if (echoParam != 0) {
			freeverb.process(source, source);
		}
		if (Math.abs(bassParam) >= 5) {
			bass.process(source, source);
		}
		if (Math.abs(trebleParam) >= 5) {
			treble.process(source, source);
		}
		for (int i = 0; i < source.length; i++) {
			destination[i] = source[i];
		}
	}

	private void process(int[] source, int[] destination) {
		try {
			// Ring buffers are sized once, on the first call: 4096 ints for chunks up to 2048,
			// otherwise twice the chunk, e.g. 8820 for a 4410-int chunk.
			if (inputBuffer == null) {
				if (source.length <= minimumBufferSize * 2) {
					inputBuffer = new IntRingBuffer(minimumBufferSize * 4);
					outputBuffer = new IntRingBuffer(minimumBufferSize * 4);
				} else {
					inputBuffer = new IntRingBuffer(source.length * 2);
					outputBuffer = new IntRingBuffer(source.length * 2);
				}
			}
			inputBuffer.write(source, source.length);
			// Only whole 2048-int blocks are processed; any remainder stays queued for the next
			// call.
			while (inputBuffer.checkSpace(false) >= minimumBufferSize * 2) {
				inputBuffer.read(tempInt, minimumBufferSize * 2);
				internalProcess(tempInt, tempOut);
				outputBuffer.write(tempOut, tempOut.length);
			}
			if (outputBuffer.checkSpace(false) >= destination.length) {
				outputBuffer.read(destination, destination.length);
			} else {
				// Until enough processed samples are queued to fill destination, output is zeroed
				// while input is still kept, which delays the audio by the buffered amount.
				for (int i = 0; i < destination.length; i++) {
					destination[i] = 0;// Make it silence.
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void destroy() {
		lock.lock();
		try {
			freeverb.stop();
			bass.stop();
			treble.stop();
		} finally {
			lock.unlock();
		}
	}

	public void process(byte[] source, byte[] destination) {
		short[] x = new short[source.length / 2];
		short[] y = new short[source.length / 2];
		// Only source.length / 2 byte pairs are handled, so a trailing odd byte is dropped; output
		// bytes are written low byte first.
		for (int i = 0; i < source.length / 2; i++) {
			x[i] = AudioSamples.byteToShortLE(source[i * 2], source[i * 2 + 1]);
		}
		process(x, y);
		for (int i = 0; i < source.length / 2; i++) {
			destination[i * 2] = (byte) (y[i]);
			destination[i * 2 + 1] = (byte) (y[i] >> 8);
		}
	}

	/**
	 * Scales the samples to the int range and runs them through the effect chain.
	 * 
	 * @param source
	 * @param destination
	 */
	public void process(float[] source, float[] destination) {
		lock.lock();
		try {
			int[] x = new int[source.length];
			int[] y = new int[source.length];
			for (int i = 0; i < source.length; i++) {
				// Narrowing from float saturates, so 1.0 maps to Integer.MAX_VALUE and values
				// beyond [-1, 1] clip at the int limits.
				x[i] = (int) (source[i] * Integer.MAX_VALUE);
			}
			process(x, y);
			for (int i = 0; i < source.length; i++) {
				destination[i] = y[i] / (float) Integer.MAX_VALUE;
			}
		} finally {
			lock.unlock();
		}
	}

	public void process(float[] source_left, float[] source_right, float[] destination_left, float[] destination_right) {
		float[] temp = new float[source_left.length * 2];
		float[] dest = new float[source_left.length * 2];
		// Channels are interleaved left then right, so a 2048-int block holds 1024 frames.
		for (int i = 0; i < source_left.length; i++) {
			temp[2 * i] = source_left[i];
			temp[2 * i + 1] = source_right[i];
		}
		process(temp, dest);
		for (int i = 0; i < source_left.length; i++) {
			destination_left[i] = dest[2 * i];
			destination_right[i] = dest[2 * i + 1];
		}
	}

	public void process(short[] source, short[] destination) {
		float[] x = new float[source.length];
		float[] y = new float[source.length];
		for (int i = 0; i < source.length; i++) {
			// Dividing by 32768 maps -32768 to exactly -1.0; the result is clamped back into short
			// range on the way out.
			x[i] = source[i] / 32768f;
		}
		process(x, y);
		for (int i = 0; i < source.length; i++) {
			destination[i] = (short) Math.max(-32768f, Math.min(32767f, y[i] * 32768f));
		}
	}

	public void process(float[][] source, float[][] destination) {
		float[] temp = new float[source[0].length * 2];
		float[] dest = new float[source[0].length * 2];
		// Only the first two rows are used, interleaved the same way as in the four-array
		// overload.
		for (int i = 0; i < source[0].length; i++) {
			temp[2 * i] = source[0][i];
			temp[2 * i + 1] = source[1][i];
		}
		process(temp, dest);
		for (int i = 0; i < source[0].length; i++) {
			destination[0][i] = dest[2 * i];
			destination[1][i] = dest[2 * i + 1];
		}
	}

	public void updateBass(int bassEffect) {
		lock.lock();
		try {
			// Updates take the same lock as processing, so a change never lands in the middle of a
			// block.
			bass.updateEffect(bassEffect);
			bassParam = bassEffect;
		} finally {
			lock.unlock();
		}

	}

	public void updateEcho(int echoEffect) {
		lock.lock();
		try {
			freeverb.updateEffect(echoEffect);
			echoParam = echoEffect;
		} finally {
			lock.unlock();
		}
	}

	public void updateTreble(int trebleEffect) {
		lock.lock();
		try {
			treble.updateEffect(trebleEffect);
			trebleParam = trebleEffect;
		} finally {
			lock.unlock();
		}
	}

}
