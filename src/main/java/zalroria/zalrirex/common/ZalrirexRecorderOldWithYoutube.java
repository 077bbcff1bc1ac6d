/*
 * Records stereo 16-bit PCM from the microphone while a video player is playing, and encodes it to
 * AAC in a file. Call prepare first; it creates the encoder, the per-frame sample array and the
 * output stream. start(useYoutubePlayer) then builds a new AudioRecord and an encode thread, and
 * that encode thread launches the matching record thread. The record thread fills the shared ring
 * buffer recordData, and the encode thread drains it one encoder frame at a time. stop() only
 * raises two volatile flags; each thread then releases its own resources when it next checks them.
 */
package zalroria.zalrirex.common;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import co.zalrirex.codec.AacEncoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import zalroria.zalrirex.app.view.main.MainActivity;

public class ZalrirexRecorderOldWithYoutube {

	private static final String TAG = "AudioPlayAndRecord";

	/**
	 * Created anew by each prepare call and closed by the encode thread once its loop ends, so
	 * every recording needs a fresh prepare.
	 */
	AacEncoder aacEncoder;

	private int buffersize;
	private AudioRecord mAudioRecord;
	private short[] mAudioInBuffer;
	/**
	 * Size in bytes from getMinBufferSize; mAudioInBuffer holds half as many shorts, and each read
	 * asks for exactly that many.
	 */
	private int mAudioInBufferSize;
	private int samplerate;
	private Thread mRecordSoundThread;
	private Thread mEncodeAndDecodeThread;

	private UpdateSeekbarListener playbackListener;

	/**
	 * Both stop flags are written by stop() on the caller's thread (or by a record thread) and
	 * polled in the worker loops, hence volatile.
	 */
	private volatile boolean mRecordThreadStop = false;
	private volatile boolean mEncodeAndDecodeThreadStop = false;

	/**
	 * Shared queue between the threads: the record thread writes PCM shorts into it and the encode
	 * thread reads fixed-size frames out of it.
	 */
	ShortRingBuffer recordData = null;

	/**
	 * Baseline in milliseconds that the record thread combines with the measured player position
	 * to derive delay.
	 */
	public int standardDelay = 240;
	/**
	 * Written once per recording by the record thread, after the player passes 2000 ms.
	 */
	public int delay = 0;
	private static ZalrirexRecorderOldWithYoutube single;

	private boolean playthrough = false;
	private int pitchShift = 0;
	/**
	 * Becomes true once the record loop sees the player position above zero, and false again on
	 * start and stop.
	 */
	boolean isRecord = false;
	/**
	 * Reset by prepare so the first-microphone-read timestamp is logged once per recording.
	 */
	boolean isCheckMic = false;

	/**
	 * Reused each frame; short2byte zeroes the samples it consumes.
	 */
	private short[] tempEncodeData;
	/**
	 * Left null when the file cannot be opened; frames are then still encoded but dropped.
	 */
	private FileOutputStream os;

	/**
	 * Later calls return the first instance and ignore their arguments.
	 */
	public static ZalrirexRecorderOldWithYoutube getSingleton(int samplerate,
			int buffersize) {
		if (single == null) {
			single = new ZalrirexRecorderOldWithYoutube(samplerate, buffersize);
			return single;
		} else {
			return single;
		}
	}

	/**
	 * The ring buffer is given 100 times the minimum byte count as its size, so it can absorb many
	 * reads while the encoder lags.
	 */
	public ZalrirexRecorderOldWithYoutube(int samplerate, int buffersize) {

		this.samplerate = samplerate;
		this.buffersize = buffersize;

		mAudioInBufferSize = AudioRecord.getMinBufferSize(samplerate,
				AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);

		mAudioInBuffer = new short[mAudioInBufferSize / 2];
		recordData = new ShortRingBuffer(mAudioInBufferSize * 100);

	}

	public void setUpdateSeekbarListener(UpdateSeekbarListener listener) {
		playbackListener = listener;
	}

	/**
	 * AudioRecord is rebuilt on every call because the record thread releases and nulls it when it
	 * exits. On Samsung devices the CAMCORDER source is used; all other makers use DEFAULT. The
	 * record thread is not created here: the encode thread's run() creates it, which is why
	 * mRecordSoundThread is only set once that thread runs.
	 */
	public void start(boolean useYoutubePlayer) {

		// After stop(), wait for the threads of the previous recording to finish before reusing
		// the flags. Without a stop they never end, so they are not waited for.
		try {
			if (mEncodeAndDecodeThreadStop && mEncodeAndDecodeThread != null) {
				mEncodeAndDecodeThread.join();
			}
			if (mRecordThreadStop && mRecordSoundThread != null) {
				mRecordSoundThread.join();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}

		isRecord = false;
		mRecordThreadStop = false;
		recordData.reset();
		int source = android.os.Build.MANUFACTURER.toLowerCase().compareTo(
				"samsung") == 0 ? MediaRecorder.AudioSource.CAMCORDER
				: MediaRecorder.AudioSource.DEFAULT;
		mAudioRecord = new AudioRecord(source, samplerate,
				AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT,
				mAudioInBufferSize);

		mEncodeAndDecodeThreadStop = false;
		if (useYoutubePlayer) {
			mEncodeAndDecodeThread = new Thread(new EncodeAndDecode());
		} else {
			mEncodeAndDecodeThread = new Thread(new EncodeAndDecode2());
		}
		mEncodeAndDecodeThread.start();
	}

	/**
	 * Returns at once without joining; the threads finish on their next flag check, and the next
	 * start joins them.
	 */
	public void stop() {
		isRecord = false;
		if (playbackListener != null) {
			playbackListener.onStopRecord();
		}

		mRecordThreadStop = true;
		mEncodeAndDecodeThreadStop = true;

		Log.i(TAG, "onStop");

	}

	public boolean isRecorded() {
		return isRecord;
	}

	/**
	 * Rates are fixed at 44100 Hz and 2 channels, at 256 kbps for high quality or 128 kbps
	 * otherwise. tempEncodeData gets half the encoder's byte buffer size, i.e. one frame of 16-bit
	 * samples.
	 */
	public void prepare(String resultFile, boolean playthrough,
			int pitchShift, boolean isHighQuality) {
		this.playthrough = playthrough;
		this.pitchShift = pitchShift;
		recordData.reset();

		aacEncoder = new AacEncoder();
		if (isHighQuality) {
			aacEncoder.init(256000, 44100, 2);
		} else {
			aacEncoder.init(128000, 44100, 2);
		}
		tempEncodeData = new short[aacEncoder.getBufferSize() / 2];
		try {
			os = new FileOutputStream(resultFile);
		} catch (FileNotFoundException e) {
			os = null;
			Log.e(TAG, "Unable to open file");
		}

		isCheckMic = false;

	}

	public void setPlaythrough(boolean status) {
		playthrough = status;
	}

	/**
	 * Mirrors the record stop flag, so it reads true after start and false after stop.
	 */
	public boolean isPlaying() {
		return !mRecordThreadStop;
	}

	/**
	 * Record loop for useYoutubePlayer; it busy-polls without reading until the player's position
	 * is above zero, so nothing is captured before playback begins.
	 */
	private class RecordSound implements Runnable {
		@Override
		public void run() {
			int i;
			int totalRecord = 0;
			boolean isPlay = true;
			Process
					.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

			mAudioRecord.startRecording();

			int countFail = 0;

			boolean isCheckSet = true;

			long startDate = 0;
			while (!mRecordThreadStop) {
				if (MainActivity.zalrirexPlayer.youtubePlayer != null
						&& MainActivity.zalrirexPlayer.youtubePlayer
								.getCurrentTimeMillis() > 0) {
					isRecord = true;

					if (!isCheckMic) {
						isCheckMic = true;
						Log.e("CHECK mic----", "" + new Date().getTime());
					}

					// AudioRecord.read returns the number of shorts read, or a negative error
					// code.
					i = mAudioRecord.read(mAudioInBuffer, 0,
							mAudioInBufferSize / 2);

					// startDate marks the first microphone read, and onPlayRecord fires only once
					// per thread.
					if (totalRecord == 0
							&& MainActivity.zalrirexPlayer.youtubePlayer != null
							&& isPlay) {
						startDate = new Date().getTime();
						if (playbackListener != null) {
							playbackListener.onPlayRecord();
						}
						isPlay = false;
					}

					if (i > 0) {
						if (isCheckSet
								&& MainActivity.zalrirexPlayer.youtubePlayer != null
								&& MainActivity.zalrirexPlayer.youtubePlayer
										.getCurrentTimeMillis() > 2000) {

							// Player position minus the wall-clock time since the first read
							// estimates where the player was at that read. Example: player 2100 ms
							// with 2000 ms elapsed gives livePosition 100.
							long livePosition = MainActivity.zalrirexPlayer.youtubePlayer
									.getCurrentTimeMillis()
									- (new Date().getTime() - startDate);
							// The last term is the input buffer's length in ms: bytes / 4 gives
							// stereo frames, and dividing by 44100 gives time. For 14144 bytes:
							// 14144000 / 4 / 44100 = 80, so with livePosition 100 the delay is 240
							// - 100 + 80 = 220.
							delay = (int) (standardDelay - livePosition + mAudioInBufferSize
									* 1000 / 4 / 44100);

							isCheckSet = false;
						}
						
						// totalRecord counts shorts across both channels, so the 44100 threshold
						// is 22050 stereo frames, half a second at 44100 Hz. The chunk that
						// crosses it is kept as recorded.
						totalRecord += i;
						// silence the first second of input
						if (totalRecord < 44100) {
							for (int j = 0; j < i; j++) {
								mAudioInBuffer[j] = 0;
							}
						}
						// A zero return is taken as a failed write; the thread waits one second
						// and writes the same chunk once more.
						int temp = recordData.write(mAudioInBuffer, i);
						if (temp == 0) {

							Utils.log("Có lỗi khi ghi xuống bộ nhớ. Vui lòng thu lại.");
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							recordData.write(mAudioInBuffer, i);
						}

					}else if(i < 0){
						// A negative read stops the recording at once and reports the message
						// through onErrorRecord.
						Utils.log("Microphone đang được sử dụng bởi ứng dụng khác.");
						if (playbackListener != null) {
							playbackListener.onErrorRecord("Microphone đang được sử dụng bởi ứng dụng khác. Vui lòng tắt tất cả các ứng dụng khác hoặc khởi động lại thiết bị.");
						}
						stop();	
					}else {
						// countFail is never reset, so the 101st zero-length read of the whole
						// session stops recording, even when successful reads come between them.
						countFail++;
						if (countFail > 100) {
							Utils.log("Microphone đang được sử dụng bởi ứng dụng khác.");
							if (playbackListener != null) {
								playbackListener.onErrorRecord("Microphone đang được sử dụng bởi ứng dụng khác. Vui lòng tắt tất cả các ứng dụng khác hoặc khởi động lại thiết bị.");
							}
							stop();
						}
					}
				}
			}

			// Runs after stop; nulling mAudioRecord means the next start must create a new one.
			try {
				if (mAudioRecord != null) {
					mAudioRecord.stop();
					mAudioRecord.release();
					mAudioRecord = null;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Same flow as RecordSound, but it follows playYoutubeDuetPlayer's getCurrentPositionMp4
	 * instead of youtubePlayer.
	 */
	private class RecordSound2 implements Runnable {
		@Override
		public void run() {
			int i;
			int totalRecord = 0;
			boolean isPlay = true;
			Process
					.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

			mAudioRecord.startRecording();

			int countFail = 0;

			boolean isCheckSet = true;

			long startDate = 0;
			while (!mRecordThreadStop) {
				if (MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null
						&& MainActivity.zalrirexPlayer.playYoutubeDuetPlayer
								.getCurrentPositionMp4() > 0) {

					isRecord = true;

					if (!isCheckMic) {
						isCheckMic = true;
						Log.e("CHECK mic----", "" + new Date().getTime());
					}

					i = mAudioRecord.read(mAudioInBuffer, 0,
							mAudioInBufferSize / 2);
					if (totalRecord == 0
							&& MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null
							&& isPlay) {
						startDate = new Date().getTime();
						if (playbackListener != null) {
							playbackListener.onPlayRecord();
						}
						isPlay = false;
					}

					if (i > 0) {
						if (isCheckSet
								&& MainActivity.zalrirexPlayer.playYoutubeDuetPlayer != null
								&& MainActivity.zalrirexPlayer.playYoutubeDuetPlayer
										.getCurrentPositionMp4() > 2000) {

							long livePosition = MainActivity.zalrirexPlayer.playYoutubeDuetPlayer
									.getCurrentPositionMp4()
									- (new Date().getTime() - startDate);
							delay = (int) (standardDelay - livePosition + mAudioInBufferSize
									* 1000 / 4 / 44100);

							Log.e("CHECK delay----", "" + delay);
							isCheckSet = false;
						}
						
						totalRecord += i;
						// silence the first second of input
						if (totalRecord < 44100) {
							for (int j = 0; j < i; j++) {
								mAudioInBuffer[j] = 0;
							}
						}
						int temp = recordData.write(mAudioInBuffer, i);
						if (temp == 0) {

							Utils.log("Có lỗi khi ghi xuống bộ nhớ. Vui lòng thu lại.");
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							recordData.write(mAudioInBuffer, i);
						}

					}else if(i < 0){
						Utils.log("Microphone đang được sử dụng bởi ứng dụng khác.");
						if (playbackListener != null) {
							playbackListener.onErrorRecord("Microphone đang được sử dụng bởi ứng dụng khác. Vui lòng tắt tất cả các ứng dụng khác hoặc khởi động lại thiết bị.");
						}
						stop();	
					} else {
						countFail++;
						if (countFail > 100) {
							Utils.log("Microphone đang được sử dụng bởi ứng dụng khác.");
							if (playbackListener != null) {
								playbackListener.onErrorRecord("Microphone đang được sử dụng bởi ứng dụng khác. Vui lòng tắt tất cả các ứng dụng khác hoặc khởi động lại thiết bị.");
							}
							stop();
						}
					}

				}
			}

			try {
				if (mAudioRecord != null) {
					mAudioRecord.stop();
					mAudioRecord.release();
					mAudioRecord = null;
				}

			} catch (Exception e) {
				Utils.log("audi record " + e.getMessage());
				e.printStackTrace();
			}

		}
	}

	/**
	 * Encode loop used when start receives false; it starts RecordSound2 itself before it begins
	 * polling.
	 */
	private class EncodeAndDecode2 implements Runnable {
		@Override
		public void run() {

			boolean isFirstTimeEncode = true;
			int frameSize = aacEncoder.getBufferSize();
			// Fixed output capacity for one encoded frame; ret is the byte count encodeFrame
			// placed here.
			byte[] frameBuffer = new byte[20480];
			int inputsize = frameSize / 2;

			mRecordSoundThread = new Thread(new RecordSound2());
			mRecordSoundThread.start();

			while (!mEncodeAndDecodeThreadStop) {
				// Busy-polls the ring buffer and proceeds only when checkSpace(false) reports at
				// least one frame of samples.
				if (recordData.checkSpace(false) >= inputsize) {
					int sample = recordData.read(tempEncodeData, inputsize);

					if (sample == inputsize) {
						// short2byte turns the frame into little-endian bytes and clears
						// tempEncodeData for the next read.
						int ret = aacEncoder
								.encodeFrame(short2byte(tempEncodeData, sample),
										frameBuffer);

						try {
							if (os != null) {
								os.write(frameBuffer, 0, ret);
							}
						} catch (IOException e) {
							Log.e(TAG, "Unable to write to file");
						}

						if (isFirstTimeEncode) {
							Log.e(TAG, "First Time Encode Data = "
									+ System.currentTimeMillis());
							isFirstTimeEncode = false;
						}
					} else {
						// A short read is logged and that frame's samples are dropped.
						Log.e(TAG, "Vo ly");
					}
				}
			}

			Log.e(TAG, "Finished encode audio");
			// Cleanup order: close the file, close the encoder, then notify the listener with
			// finishRecord.
			try {
				if (os != null) {
					os.flush();
					os.close();
				}
			} catch (IOException e1) {
				Log.e(TAG, "Close file error");
			}

			Log.e(TAG, "End of Encode And Decode");
			aacEncoder.close();
			if (playbackListener != null) {
				playbackListener.finishRecord();
			}
		}
	}

	/**
	 * Same as EncodeAndDecode2, but it pairs with RecordSound for the useYoutubePlayer path.
	 */
	private class EncodeAndDecode implements Runnable {
		@Override
		public void run() {

			boolean isFirstTimeEncode = true;
			int frameSize = aacEncoder.getBufferSize();
			byte[] frameBuffer = new byte[20480];
			int inputsize = frameSize / 2;

			mRecordSoundThread = new Thread(new RecordSound());
			mRecordSoundThread.start();

			while (!mEncodeAndDecodeThreadStop) {
				if (recordData.checkSpace(false) >= inputsize) {
					int sample = recordData.read(tempEncodeData, inputsize);

					if (sample == inputsize) {
						int ret = aacEncoder
								.encodeFrame(short2byte(tempEncodeData, sample),
										frameBuffer);

						try {
							if (os != null) {
								os.write(frameBuffer, 0, ret);
							}
						} catch (IOException e) {
							Log.e(TAG, "Unable to write to file");
						}

						if (isFirstTimeEncode) {
							Log.e(TAG, "First Time Encode Data = "
									+ System.currentTimeMillis());
							isFirstTimeEncode = false;
						}
					} else {
						Log.e(TAG, "Vo ly");
					}
				}
			}

			Log.e(TAG, "Finished encode audio");
			try {
				if (os != null) {
					os.flush();
					os.close();
				}
			} catch (IOException e1) {
				Log.e(TAG, "Close file error");
			}

			Log.e(TAG, "End of Encode And Decode");
			aacEncoder.close();
			if (playbackListener != null) {
				playbackListener.finishRecord();
			}
		}
	}

	// mixing
	private byte[] mixBuffers(byte[] buffer1, byte[] buffer2) {
		// Output has buffer1's length; byte pairs past buffer2's end stay zero. Averaging keeps
		// the result in range: 32767 + 32767 halved is 32767. Example: 1000 and -200 give 400.
		byte[] output = new byte[buffer1.length];
		for (int i = 0; i < buffer1.length; i += 2) {
			// convert byte pair to short
			if ((i + 1) < buffer1.length && (i + 1) < buffer2.length) {
				short buf1 = byteToShortLE(buffer1[i], buffer1[i + 1]);
				short buf2 = byteToShortLE(buffer2[i], buffer2[i + 1]);

				// add together
				double mix = buf1 + buf2;

				// average the two samples
				mix *= 0.5;

				// convert short to byte pair
				output[i] = (byte) mix;
				output[i + 1] = (byte) ((short) mix >> 8);
			}
		}
		return output;
	}

	/**
	 * Masking the low byte stops sign extension: 0x34 and 0x12 give 0x1234, and a low byte of -1
	 * contributes 255, not -1.
	 */
	private static short byteToShortLE(byte lowByte, byte highByte) {
		return (short) ((lowByte & 0xFF) | (highByte & 0xFF) << 8);
	}

	/**
	 * buffer2 must be at least as long as buffer1, or indexing it throws.
	 */
	private short[] mixShortBuffers(short[] buffer1, short[] buffer2) {
		short[] output = new short[buffer1.length];
		for (int i = 0; i < buffer1.length; i++) {
			// add together
			double mix = buffer1[i] + buffer2[i];

			// average the two samples
			mix *= 0.5;

			output[i] = (short) mix;
		}
		return output;
	}

	// converts to little-endian bytes and clears the consumed samples
	private byte[] short2byte(short[] sData, int size) {
		byte[] bData = new byte[size * 2];
		for (int i = 0; i < size; i++) {
			bData[i * 2] = (byte) (sData[i] & 0x00FF);
			// The arithmetic shift keeps the sign in the high byte: -2 becomes 0xFE then 0xFF.
			bData[(i * 2) + 1] = (byte) (sData[i] >> 8);
			sData[i] = 0;
		}
		return bData;
	}

}
