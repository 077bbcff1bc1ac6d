/*
 * Records the microphone while an MP3 backing track plays, and streams the recording to a file as
 * AAC. prepare() opens the decoder, the encoder and the output file, and start() then builds the
 * AudioRecord and AudioTrack and launches the encode thread, which launches the capture thread.
 * The capture thread decodes music, optionally pitch-shifts it and mixes in the mic, plays it, and
 * pushes mic samples into the shared ring buffer. The encode thread drains that buffer one AAC
 * frame at a time. stop() only raises the volatile flags; the threads release their own resources
 * when their loops exit.
 */
package zalroria.zalrirex.common;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import co.zalrirex.codec.AacEncoder;
import co.zalrirex.codec.MP3Decoder;
import co.zalrirex.codec.SoundTouch;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ZalrirexRecorderOldWithBeat {
    /**
     * Created by the first getSingleton call, so later calls get this instance whatever sample
     * rate they pass.
     */
    private static ZalrirexRecorderOldWithBeat single;
    final Handler playerHandler = new Handler();
    private static final String TAG = "RecorderOldWithBeat";
    private UpdateSeekbarListener playbackListener;
    /**
     * Written by stop() on any thread and polled by both worker threads, hence volatile.
     */
    private volatile boolean mRecordThreadStop = false;
    private volatile boolean mEncodeAndDecodeThreadStop = false;
    private MP3Decoder mAudioDecoder;
    private AudioRecord mAudioRecord;
    private AudioTrack mAudioTrack;
    private FileOutputStream outputStream;
    private int mAudioInBufferSize;
    private short[] mAudioInBuffer;
    /**
     * Shared between the capture thread, which writes mic samples, and the encode thread, which
     * reads whole encoder frames.
     */
    ShortRingBuffer recordData = null;
    private short[] tempDecodeData;
    private byte[] tempDecodeDataBytes;
    private short[] tempEncodeData;
    private AacEncoder aacEncoder;
    private boolean playthrough = false;
    private int pitchShift = 0;
    SoundTouch soundTouch;
    /**
     * Base latency in milliseconds that the measured offset between music position and wall clock
     * is subtracted from.
     */
    public int standardDelay = 300;

    /**
     * Computed once per capture session, after the music passes 2000 ms; until then it keeps its
     * previous value.
     */
    public int delay = 0;

    private int samplerate;

    /**
     * getMinBufferSize is in bytes for stereo 16-bit PCM, so the short buffers hold half that many
     * samples. For example, 14144 bytes gives 7072 shorts, or 3536 frames per channel.
     */
    public ZalrirexRecorderOldWithBeat(int samplerate, int pitchShift) {
        this.samplerate = samplerate;
        mAudioInBufferSize = AudioRecord.getMinBufferSize(samplerate,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioInBuffer = new short[mAudioInBufferSize / 2];
        recordData = new ShortRingBuffer(mAudioInBufferSize * 100);
        tempDecodeData = new short[mAudioInBufferSize / 2];
        tempDecodeDataBytes = new byte[mAudioInBufferSize];
        recordDataLeft = new short[mAudioInBufferSize / 4];
        recordDataRight = new short[mAudioInBufferSize / 4];
        // Sized as 7200 plus 1.25 times the input buffer byte count.
        mp3buf = new byte[(int) (7200 + (mAudioInBufferSize * 1.25))];
    }
    /**
     * Not synchronized, so concurrent first calls from several threads could each build an
     * instance.
     */
    public static ZalrirexRecorderOldWithBeat getSingleton(int samplerate, int pitchShift) {
        if (single == null)
            single = new ZalrirexRecorderOldWithBeat(samplerate, pitchShift);
        return single;
    }
    public void setUpdateSeekbarListener(final UpdateSeekbarListener listener) {
        playbackListener = listener;
    }

    boolean isRecord = false;
    /**
     * prepare() must run first: the threads started here use the decoder, the encoder and the
     * output stream it creates.
     */
    public void start() {
        isRecord = false;
        mRecordThreadStop = false;


        // The first position update fires 200 ms after start; the runnable then reschedules
        // itself.
        playerHandler.postDelayed(playerRunnable, 200);

        if (playbackListener != null) {
            playbackListener.onPlayRecord();
        }
        recordData.reset();
        int audioSource = MediaRecorder.AudioSource.DEFAULT;
        // Samsung devices record from the CAMCORDER source. All others use the default source.
        if(Build.MANUFACTURER.toLowerCase().equals("samsung"))
            audioSource = MediaRecorder.AudioSource.CAMCORDER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mAudioRecord = new AudioRecord(
                    audioSource,
                    samplerate, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    mAudioInBufferSize);
        } else {
            mAudioRecord = new AudioRecord(
                    audioSource,
                    samplerate, AudioFormat.CHANNEL_IN_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    mAudioInBufferSize);
        }
        // On API 16 and later, playback shares the recorder's audio session id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    samplerate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, mAudioInBufferSize, AudioTrack.MODE_STREAM, mAudioRecord.getAudioSessionId());
        } else {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    samplerate, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, mAudioInBufferSize, AudioTrack.MODE_STREAM);
        }


        // Only the encode thread is started here; it starts the capture thread itself and joins it
        // on exit.
        mEncodeAndDecodeThreadStop = false;
        new Thread(new EncodeAndDecode()).start();
    }




    /**
     * Can be called from the capture thread itself, at end of track or on a mic error; the loops
     * see the flags and exit after the current pass.
     */
    public void stop() {
        // Takes the same lock as the capture thread's soundTouch.process call, so the processor is
        // never finished while a buffer is in flight.
        synchronized (this) {
            if(soundTouch!=null)
            {
                soundTouch.finish();
                soundTouch=null;
            }
        }
        isRecord = false;

        playerHandler.removeCallbacks(playerRunnable);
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

    public void seekTo(int durationByMiliseconds) {
        mAudioDecoder.seek(durationByMiliseconds);
    }

    public int getDuration() {
        return mAudioDecoder.length();
    }

    public int getCurrentPosition() {
        return mAudioDecoder.position();
    }

    /**
     * The music decodes at the recorder's sample rate, but the AAC encoder is always set to 44100
     * Hz stereo; highQuality chooses 256 kbps over 128 kbps.
     */
    public void prepare(String lofiFile, String outputfile, boolean playthrough, int pitch, boolean highQuality) {
        this.playthrough = playthrough;
        pitchShift = pitch;

        mAudioDecoder = new MP3Decoder();
        mAudioDecoder.open(new File(lofiFile), samplerate, 2);
        mAudioDecoder.pitchShift(pitchShift);
        mAudioDecoder.volume(100);
        recordData.reset();
        aacEncoder = new AacEncoder();
        if (highQuality)
            aacEncoder.init(256000, 44100, 2);
        else
            aacEncoder.init(128000, 44100, 2);
        // One encoder frame expressed as shorts; the encode thread reads exactly this many samples
        // per frame.
        tempEncodeData = new short[aacEncoder.getBufferSize() / 2];
        tempDecodeDataBytes = new byte[mAudioInBufferSize];
        // If the file cannot be opened, the exception is printed and outputStream keeps its
        // earlier value; the encode loop writes only when it is non-null.
        try {
            outputStream = new FileOutputStream(outputfile);

        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        }
        isCheckMic = false;
        // A SoundTouch processor exists only for a non-zero pitch, and getDelayWithPitchShift
        // subtracts its latency.
        if (pitchShift != 0)
            soundTouch = new SoundTouch(0, 2, 44100, 2, 1, pitchShift);
    }

    boolean isCheckMic = false;
    /**
     * Runs on the Handler's thread every 200 ms and reports position and duration until the
     * capture flag stops it.
     */
    private Runnable playerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying() || mRecordThreadStop) {
                playerHandler.removeCallbacks(this);
            } else {
                if (playbackListener != null) {
                    playbackListener.onUpdatePosition(getCurrentPosition(), getDuration());
                }
                playerHandler.postDelayed(this, 200);
            }
        }
    };

    public void setMusicPitch(int pitchShift) {
        this.pitchShift = pitchShift;
        mAudioDecoder.pitchShift(pitchShift);
    }

    public void setPlaythrough(boolean val) {
        playthrough = val;
    }

    /**
     * True from start() until stop(), whether or not audio has actually begun.
     */
    public boolean isPlaying() {
        return !mRecordThreadStop;
    }

    /**
     * Averages two little-endian 16-bit streams. The sum is taken in int before halving, so 30000
     * + 30000 gives 30000, not an overflow. Output length follows b1, and any pair beyond b2's
     * length stays zero.
     */
    private byte[] mixBuffers(byte[] b1, byte[] b2) {
        byte[] out = new byte[b1.length];
        for (int i = 0; i < b1.length; i = i + 2) {
            if ((i + 1 < b1.length) && (i + 1 < b2.length)) {
                short s1 = byteToShortLE(b1[i], b1[i + 1]);
                short s2 = byteToShortLE(b2[i], b2[i + 1]);

                short mixed = (short) ((s1 + s2) * 0.5);
                out[i] = (byte) mixed;
                out[i + 1] = (byte) (mixed >> 8);
            }
        }
        return out;
    }

    /**
     * Averages sample by sample, so b2 must be at least as long as b1. For example, 1000 and -3000
     * give -1000.
     */
    private short[] mixShortBuffers(short[] b1, short[] b2) {
        short[] out = new short[b1.length];
        for (int i = 0; i < b1.length; i++) {
            out[i] = (short) ((b1[i] + b2[i]) * 0.5);
        }
        return out;
    }

    /**
     * Emits low byte then high byte, so 0x1234 becomes 0x34, 0x12. Each source sample is zeroed
     * once it has been converted.
     */
    private byte[] short2byte(short[] sData, int len) {
        byte[] bytes = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            bytes[i * 2] = (byte) (sData[i] & 0x00FF);
            bytes[(i * 2) + 1] = (byte) (sData[i] >> 8);
            sData[i] = 0;
        }
        return bytes;
    }

    /**
     * Capture loop: each pass reads one mic buffer, decodes one music chunk, plays it, and queues
     * the mic samples for encoding.
     */
    private class RecordSound implements Runnable {
        public void run() {
            boolean recordFirstTime = true;
            long recordStartTime = 0;
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            mAudioRecord.startRecording();
            mAudioTrack.play();
            // The track starts muted and is unmuted once more than samplerate mic samples have
            // passed.
            mAudioTrack.setStereoVolume(0, 0);
            int readySampleIndex = mAudioDecoder.positionSample();
            int samplesLength = mAudioDecoder.lengthSample();
            // Holds the decoder's sample position from the previous pass. When it equals the
            // current one, the last decode did not advance.
            int nextReadySampleIndex = -1;
            int totalAudioRead1 = 0;
            int error = 0;
            int checkLength = 0;
            int totalRead = 0;
            boolean isFixDelay = true;

            while (!mRecordThreadStop) {
                isRecord = true;

                if (!isCheckMic) {
                    isCheckMic = true;
                    Log.e("CHECK mic----", "" + new Date().getTime());
                }

                // Returns the count of shorts read: negative means a device error, and zero means
                // nothing was available.
                totalRead = mAudioRecord.read(mAudioInBuffer, 0, mAudioInBufferSize / 2);
                if (totalAudioRead1 == 0 && mAudioDecoder != null && recordFirstTime) {
                    recordStartTime = new Date().getTime();
                    recordFirstTime = false;
                }
                if (totalRead > 0) {
                    // Once the music position exceeds 2000 ms, musicPos is its lead over the wall
                    // time elapsed since the first read. The added term is one input buffer in ms.
                    // For example, 14144 bytes gives 14144*1000/4/44100 = 80, so a position of
                    // 2050 at 2000 ms elapsed yields delay 300 - 50 + 80 = 330.
                    if (isFixDelay && mAudioDecoder != null && mAudioDecoder.position() > 2000) {
                        long musicPos = mAudioDecoder.position() - (new Date().getTime() - recordStartTime);
                        delay = (int) (standardDelay - musicPos + (mAudioInBufferSize * 1000 / 4 / 44100));
                        isFixDelay = false;
                    }
                    if (readySampleIndex < samplesLength) {
                        // If the position stalled during the last decode and sits at the track
                        // length, completion is reported and stop() is called. The rest of this
                        // pass still runs.
                        if (nextReadySampleIndex == readySampleIndex) {
                            if (mAudioDecoder.positionSample() == mAudioDecoder.lengthSample()) {
                                if (playbackListener != null) {
                                    playbackListener.onCompleteRecord();
                                }
                                stop();
                            }
                        }
                        checkLength = mAudioDecoder.decode(tempDecodeDataBytes);
                        if (checkLength > 0) {
                            // Pitch shifting is done in place on the decoded bytes.
                            synchronized (ZalrirexRecorderOldWithBeat.this) {
                                if (soundTouch != null)
                                    soundTouch.process(tempDecodeDataBytes, tempDecodeDataBytes);
                            }
                            for (int i = 0; i < checkLength / 2; i++) {
                                tempDecodeData[i] = byteToShortLE(tempDecodeDataBytes[i * 2], tempDecodeDataBytes[i * 2 + 1]);
                            }
                            // With playthrough, the mic is mixed into what is played. Mixing
                            // happens before the warm-up zeroing below, so the mic is audible
                            // immediately.
                            if (playthrough) {
                                tempDecodeData = mixShortBuffers(mAudioInBuffer, tempDecodeData);
                            }
                            // Writes the same count of samples as the mic delivered.
                            mAudioTrack.write(tempDecodeData, 0, totalRead);
                            totalAudioRead1 += totalRead;
                            // The first 44100 shorts of mic input are replaced by silence before
                            // they reach the recording. In stereo at 44100 Hz, that is half a
                            // second.
                            if (totalAudioRead1 < 44100) {
                                for (int i = 0; i < totalRead; i++) {
                                    mAudioInBuffer[i] = 0;
                                }
                            }
                            // If the ring buffer accepts nothing, it waits one second and retries
                            // once; the retry's result is not checked.
                            if (recordData.write(mAudioInBuffer, totalRead) == 0) {
                                Log.e(TAG, "Có lỗi khi ghi xuống bộ nhớ. Vui lòng thu lại.");
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                recordData.write(mAudioInBuffer, totalRead);
                            }

                            if (totalAudioRead1 > samplerate) {
                                mAudioTrack.setStereoVolume(1, 1);
                            }
                        }
                        nextReadySampleIndex = readySampleIndex;
                        readySampleIndex = mAudioDecoder.positionSample();
                    } else {
                        Log.e(TAG, "Stop Playback Position > Length " + mAudioDecoder.position() + ">" + mAudioDecoder.length());
                        if (playbackListener != null) {
                            playbackListener.onCompleteRecord();
                        }
                        stop();
                    }
                } else if (totalRead < 0) {
                    Log.e(TAG, "Microphone đang được sử dụng bởi ứng dụng khác.");
                    if (playbackListener != null) {
                        playbackListener.onErrorRecord("Microphone đang được sử dụng bởi ứng dụng khác. Vui lòng tắt tất cả các ứng dụng khác hoặc khởi động lại thiết bị.");
                    }
                    stop();
                } else {
                    // Counts every zero-length read in the session, not only consecutive ones;
                    // more than 100 aborts.
                    error++;
                    if (error > 100) {
                        Log.e(TAG, "Microphone đang được sử dụng bởi ứng dụng khác.");
                        if (playbackListener != null) {
                            playbackListener.onErrorRecord("Microphone đang được sử dụng bởi ứng dụng khác. Vui lòng tắt tất cả các ứng dụng khác hoặc khởi động lại thiết bị.");
                        }
                        stop();
                    }
                }
            }
            // Released here on the capture thread, after the loop, so nothing reads or writes
            // these objects after release.
            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            }
            if (mAudioTrack != null) {
                mAudioTrack.flush();
                mAudioTrack.stop();
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }
    }


    /**
     * Adjusts the measured delay by the pitch shifter's own latency when one is active.
     */
    public int getDelayWithPitchShift() {
        if (soundTouch != null)
            return (int)(delay -soundTouch.getDelay());
        else
            return  delay;
    }

    private short[] recordDataLeft;
    private short[] recordDataRight;
    private byte[] mp3buf;
    /**
     * Runs first, starts the capture thread, then polls the ring buffer and encodes a frame
     * whenever enough samples are queued.
     */
    private class EncodeAndDecode implements Runnable {
        @Override
        public void run() {
            int len = aacEncoder.getBufferSize();
            byte[] bytes = new byte[20 * 1024];
            // Converts the encoder's byte frame size to a count of 16-bit samples.
            int numMin = len / 2;
            Thread recordThread = new Thread(new RecordSound());
            recordThread.start();
            while (!mEncodeAndDecodeThreadStop) {
                if (recordData.checkSpace(false) >= numMin) {
                    int readed = recordData.read(tempEncodeData, numMin);
                    if (readed == numMin) {
                        // Conversion zeroes tempEncodeData as a side effect; send is the number of
                        // AAC bytes placed in bytes.
                        int send = aacEncoder.encodeFrame(short2byte(tempEncodeData, readed), bytes);
                        try {
                            if (outputStream != null)
                                outputStream.write(bytes, 0, send);
                        } catch (final IOException e) {
                            Log.e(TAG, "Unable to write to file");

                        }
                    } else {
                        Log.e(TAG, "Vo ly");
                    }
                }
            }
            // The file is closed once the flag is set; samples still queued at that moment are not
            // encoded.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Close file error");
            }
            Log.e(TAG, "End of Encode And Decode");
            // Waits for the capture thread, which still calls the decoder, before the decoder is
            // closed below.
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mAudioDecoder.close();
            aacEncoder.close();
            if (playbackListener != null) {
                playbackListener.finishRecord();
            }
        }
    }

    /**
     * Masking the low byte stops sign extension: 0xFF, 0x12 gives 0x12FF rather than -1.
     */
    private static short byteToShortLE(byte b1, byte b2) {
        return (short) ((b1 & 0x00FF) | (b2 & 0x00FF) << 8);
    }
}
