/*
 * Decodes an in-memory H.264 video with MediaCodec onto a SurfaceTexture and copies each decoded
 * frame into a native framebuffer object. The constructor finds the first AVC track and creates
 * the decoder. It then posts setupDecoder to a shared decoder thread and blocks until the first
 * decoded frame arrives. Codec callbacks on that thread feed extractor samples in and push decoded
 * output indices onto frameQueue. update, restart and the constructor poll that queue, rendering
 * the frame whose time covers the playback clock and discarding the frames it skips; each render
 * fires onFrameAvailable on the decoder thread, which latches the texture and blits it natively.
 * setTimeRange limits playback to a window and restarts from its start, and release stops frame
 * handling and posts teardown to the decoder thread.
 */
package ai.brarelio.ar.core.videotexture;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import video.data.source.memory.ByteArrayMediaDataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/*
Creates SurfaceTexture and Surface connected to a native Android SurfaceTexture.
Adds a MediaCodec decoder which blits the decoded video frames to the SurfaceTexture(through its Surface).
The decoding and all related SurfaceTexture operations happen on a separate video decoder thread.
 */
public class VideoTextureAndroidJava {
    private static final String TAG = VideoTextureAndroidJava.class.getSimpleName();
    /**
     * Only a track whose MIME type equals this, ignoring case, is decoded; the constructor throws
     * if there is none.
     */
    private static final String VIDEO_MIME = "video/avc";
    //NS_TO_US converts from nanoseconds to microseconds.
    private static final double NS_TO_US = 0.001;

    // input parameters
    private final ByteArrayMediaDataSource videoFileSource;
    private final String name;

    // intermediary values
    private int videoTrackIndex = -1;
    /**
     * Overwritten from the track format in the constructor, where it sets frameDurationUs.
     */
    private float frameRate = 30f;

    // timing related variables
    private long videoDurationUs = 0;
    /**
     * Length of one frame in microseconds; update treats a frame as current until the clock passes
     * its timestamp plus this value.
     */
    private long frameDurationUs = 0;
    /**
     * Playback clock in microseconds, advanced by update and reset by restart to the first frame
     * decoded after a seek.
     */
    private long currentTimestampUs = 0;
    private long startTimestampUs = 0;
    /**
     * End of the playing window: the input callback sends end of stream for any sample at or past
     * it, and update stops once the clock passes it.
     */
    private long endTimestampUs = 0;
    /**
     * Starts paused, so update does nothing until setPaused(false) is called.
     */
    private boolean isPaused = true;
    private boolean didFinishPlayback = false;;

    // Android classes
    private final MediaExtractor mediaExtractor;
    /**
     * Buffer info of the frame last taken from the queue; update compares the clock against its
     * presentation time.
     */
    private MediaCodec.BufferInfo currentBufferInfo;
    private MediaCodec mediaCodec;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private MediaFormat videoTrackMediaFormat;
    /**
     * Static, so the first instance creates the decoder thread and its handler and every later
     * instance shares them; codec callbacks, frame listeners and teardown for all instances run
     * there.
     */
    private static HandlerThread handlerThread;
    private static Handler handler;

    //native objects and nativeHandles
    private long externalTextureNative;
    private int externalTextureHandle;
    private long fboNative;
    /**
     * Native peer handed to the native helpers that create the texture and framebuffer and that
     * receive pause and finish updates.
     */
    private final long nativeObject;

    //buffer to be put in queue to signal end of stream
    private FrameBuffer invalidBuffer = new FrameBuffer();

    // thread safe queue to retrieve the decoded frames in order
    private final ConcurrentLinkedQueue<FrameBuffer> frameQueue = new ConcurrentLinkedQueue<FrameBuffer>();

    // Common variables
    private final int width;
    private final int height;
    /**
     * Volatile because release sets it on its caller's thread while onFrameAvailable reads it on
     * the decoder thread.
     */
    private volatile boolean done = false;

    //videoBuffer holds the whole video file which is read through an in-memory data source
    public VideoTextureAndroidJava(String name, byte[] videoBuffer, long nativeObject) {
        // Only the first construction starts the shared decoder thread; later instances reuse it.
        if (handlerThread == null) {
            Log.d(TAG, "creating handler thread");
            handlerThread = new HandlerThread("Video decoder", -1);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        this.name = name;
        // The whole file stays in memory, and the extractor reads it through this source.
        this.videoFileSource = new ByteArrayMediaDataSource(videoBuffer);
        this.nativeObject = nativeObject;

        // Init the Media Extractor
        mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(this.videoFileSource);
        } catch (IOException e) {
            // The extractor is released before each constructor failure so it does not outlive the
            // failed object.
            mediaExtractor.release();
            throw new IllegalStateException(name + " video could not be read", e);
        }
        //open the video and setup the format
        for (int index = 0; index < mediaExtractor.getTrackCount(); index++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(index);
            // The first matching track wins; any further AVC tracks are ignored.
            if (mediaFormat.getString(MediaFormat.KEY_MIME).equalsIgnoreCase(VIDEO_MIME)) {
                videoTrackIndex = index;
                videoTrackMediaFormat = mediaFormat;
                break;
            }
        }

        if (videoTrackIndex < 0) {
            mediaExtractor.release();
            throw new IllegalStateException(name + " video doesn't have " + VIDEO_MIME + " track");
        }
        // Read the width & height from the format
        width = videoTrackMediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        height = videoTrackMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);

        try {
            frameRate = videoTrackMediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
        } catch (ClassCastException ignored) {
            // Some videos have MediaFormat.KEY_FRAME_RATE as float instead of int
            frameRate = videoTrackMediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE);
        }

        // Example: at 30 fps this is 1/30 * 1e6 = 33333.33, truncated to 33333 microseconds.
        frameDurationUs = (long) (1. / frameRate * 1e6);

        // The end starts at the full duration, so without setTimeRange the whole file is decoded.
        endTimestampUs = videoDurationUs = videoTrackMediaFormat.getLong(MediaFormat.KEY_DURATION);

        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        // This loop only logs the names of decoders that list AVC; the decoder actually used is
        // chosen by findDecoderForFormat below.
        for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
            if (mediaCodecInfo.isEncoder()) {
                continue;
            }
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            for (int i = 0; i < supportedTypes.length; i++) {
                if (supportedTypes[i].equalsIgnoreCase(VIDEO_MIME)) {
                    Log.d(TAG, "codec name: " + mediaCodecInfo.getName());
                }
            }
        }

        String codecForFormat = mediaCodecList.findDecoderForFormat(videoTrackMediaFormat);
        try {
            mediaCodec = MediaCodec.createByCodecName(codecForFormat);
        } catch (IOException e) {
            mediaExtractor.release();
            throw new IllegalStateException(name + " decoder could not be created", e);
        }

        //Select track
        mediaExtractor.selectTrack(videoTrackIndex);

        //create the external texture, the SurfaceTexture with its OpenGL handle, the Surface and configure the media codec on the video decoder thread
        handler.post(() -> setupDecoder(name, nativeObject));

        //wait for the first decoded frame
        FrameBuffer frameBuffer = getNextFrame(true, 3000);
        // The constructing thread first blocks for up to 3000 polls of about 1 ms while the posted
        // setup runs and the first frame decodes; currentBufferInfo is seeded from that frame so
        // update has a presentation time to compare against.
        currentBufferInfo = FrameBuffer.getBufferInfo(frameBuffer);

        //render the first frame right away so that it reaches the SurfaceTexture
        FrameBuffer.renderFrame(frameBuffer);
    }

    /**
     * Runs on the decoder thread, so the SurfaceTexture, its frame listener and the codec
     * callbacks are all tied to that thread's looper. The texture handle must exist before the
     * SurfaceTexture is built, and the Surface before configure, so that decoded frames land in
     * the texture.
     */
    private void setupDecoder(String name, long nativeObject) {
        Log.d(TAG, "createAndGetExternalTextureHandle " + name + " tid: " + Thread.currentThread().getName());

        externalTextureNative = createAndGetExternalTextureNativeObject(nativeObject);
        externalTextureHandle = getExternalTextureHandle(externalTextureNative);
        // Sized to the video's width and height, the same values passed to each blit.
        fboNative = createAndGetFBONativeObject(nativeObject, width, height);

        surfaceTexture = new SurfaceTexture(externalTextureHandle);
        surface = new Surface(surfaceTexture);
        surfaceTexture.setDefaultBufferSize(width, height);
        // The listener is delivered through handler, so onFrameAvailable also runs on the decoder
        // thread.
        surfaceTexture.setOnFrameAvailableListener((texture) -> onFrameAvailable(texture), handler);

        //configure MediaCodec
        mediaCodec.configure(videoTrackMediaFormat, surface, null, 0);
        mediaCodec.setCallback(new CodecCallback(), handler);
        // From here on the codec asks for input and hands over output through CodecCallback.
        mediaCodec.start();
        Log.d(TAG, "created new video texture: " + name);
    }

    private native int getExternalTextureHandle(long externalTextureNative);

    private native long createAndGetExternalTextureNativeObject(long nativeObject);

    private native long createAndGetFBONativeObject(long nativeObject, int width, int height);

    private static native void blitExternalTextureToFBO(long externalTextureNative, long fboNative, int width, int height, int deviceOrientation);

    private native void setDidPlaybackFinishNative(long nativeObject, boolean isFinished);

    private native void setPausedNative(long nativeObject, boolean isPaused);

    private static native void callNativeLambda(long ptrFunction);

    /**
     * Asynchronous codec callbacks run on the decoder thread: input buffers are filled from the
     * extractor, and output buffers are queued for the consumer instead of being released here.
     */
    public class CodecCallback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(MediaCodec mediaCodec, int inputBufferIndex) {
            try {
                ByteBuffer inputBuffer = VideoTextureAndroidJava.this.mediaCodec.getInputBuffer(inputBufferIndex);
                if (inputBuffer == null) {
                    Log.d(TAG, VideoTextureAndroidJava.this.name + " onInputBufferAvailable: inputBuffer == null");
                    return;
                }
                // A negative size means the extractor has no more samples, so an empty
                // end-of-stream buffer is queued.
                int sampleSize = VideoTextureAndroidJava.this.mediaExtractor.readSampleData(inputBuffer, 0);
                if (sampleSize < 0) {
                    VideoTextureAndroidJava.this.mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    return;
                }
                long sampleTime = VideoTextureAndroidJava.this.mediaExtractor.getSampleTime();
                // Samples at or past the window end are not decoded; an empty end-of-stream buffer
                // stops decoding there.
                if (sampleTime >= VideoTextureAndroidJava.this.endTimestampUs) {
                    Log.d(TAG, "onInputBufferAvailable: END OF STREAM!!");
                    VideoTextureAndroidJava.this.mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // Advancing before queueing lets the last sample carry the end-of-stream flag
                    // itself. Example: with samples at 0 and 33333, the advance after the 33333
                    // sample fails, so that sample is queued with the flag.
                    boolean isLast = !VideoTextureAndroidJava.this.mediaExtractor.advance();
                    VideoTextureAndroidJava.this.mediaCodec.queueInputBuffer(inputBufferIndex, 0, sampleSize, sampleTime, isLast ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOutputBufferAvailable(MediaCodec codec, int outputBufferIndex, MediaCodec.BufferInfo bufferInfo) {
            try {
                //queue the decoded buffer; it is rendered or discarded later instead of being released immediately
                VideoTextureAndroidJava.this.frameQueue.add(new FrameBuffer(outputBufferIndex, bufferInfo));
                // After the end-of-stream output, the shared invalidBuffer sentinel is added so
                // consumers can tell that the stream ended rather than stalled.
                if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    VideoTextureAndroidJava.this.frameQueue.add(invalidBuffer);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        }

        @Override
        public void onError(MediaCodec arg0, MediaCodec.CodecException arg1) {
            // Errors are only logged; no playback state changes here.
            Log.d(TAG, VideoTextureAndroidJava.this.name + "MediaCodecCallback onError: " + arg1.getDiagnosticInfo());
        }
    }

    /**
     * Pairs a codec output index with its buffer info while it waits in frameQueue; MediaCodec
     * expects each index to be released once, by render to the Surface or by discard.
     */
    public class FrameBuffer {
        public int outputIndex;
        public MediaCodec.BufferInfo bufferInfo;

        public FrameBuffer(int outputIndex, MediaCodec.BufferInfo bufferInfo) {
            this.bufferInfo = bufferInfo;
            this.outputIndex = outputIndex;
        }

        /**
         * Used only for the invalidBuffer sentinel, which holds no real output buffer.
         */
        public FrameBuffer() {
        }

        public static MediaCodec.BufferInfo getBufferInfo(FrameBuffer buffer) {
            return buffer.bufferInfo;
        }

        public static void renderFrame(FrameBuffer buffer) {
            buffer.render();
        }

        public static void discardFrame(FrameBuffer buffer) {
            buffer.discard();
        }

        /**
         * Releasing with render set to true sends the frame to the Surface, which then fires
         * onFrameAvailable on the decoder thread.
         */
        public final void render() {
            try {
                VideoTextureAndroidJava.this.mediaCodec.releaseOutputBuffer(outputIndex, true);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the buffer to the codec without showing it, for frames that are skipped to catch
         * up with the clock.
         */
        public final void discard() {
            try {
                VideoTextureAndroidJava.this.mediaCodec.releaseOutputBuffer(outputIndex, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    //This callback will be called once a new video frame is ready and the surface texture (the OpenGL texture actually) has been updated
    private void onFrameAvailable(SurfaceTexture texture) {
        // release() sets done before posting cleanup, so frames that arrive afterwards are ignored.
        if (done) return;
        // Latches the newest frame into the external texture on the decoder thread, where
        // setupDecoder created it, before the native blit copies it into the framebuffer.
        surfaceTexture.updateTexImage();
        //copy the external texture into the FBO
        blitExternalTextureToFBO(externalTextureNative, fboNative, width, height, 0);
    }

    /**
     * Lets native code run a function pointer on the decoder thread; if no instance has been
     * created yet, handler is null and the call is dropped.
     */
    public static void dispatchNativeLambdaOnVideoDecoderThread(long ptrFunction) {
        if (handler != null)
            handler.post(() -> callNativeLambda(ptrFunction));
    }

    /**
     * Discards every queued frame so that its output buffer goes back to the codec.
     */
    private void clearFrameQueue() {
        while (!frameQueue.isEmpty()) {
            FrameBuffer frameBuffer = frameQueue.poll();
            if (frameBuffer != null) {
                FrameBuffer.discardFrame(frameBuffer);
            }
        }
    }

    /**
     * Returns at once; teardown runs later on the decoder thread, after any tasks already posted
     * there.
     */
    public void release() {
        done = true;
        handler.post(this::releaseResources);
        Log.d(TAG, "release " + name + " tid: " + Thread.currentThread().getName());
    }

    /**
     * Runs on the decoder thread; stop is guarded because the codec may not be in the executing
     * state.
     */
    private void releaseResources() {
        mediaExtractor.release();
        try {
            mediaCodec.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mediaCodec.release();
        surfaceTexture.release();
        surface.release();
        frameQueue.clear();
    }

    /**
     * Polls frameQueue and, when blocking, retries with 1 ms sleeps, returning null after
     * maxWaitTimeMs failed attempts. The limit counts attempts, so real time can run longer when a
     * sleep overshoots. Example: 30 allows 30 polls and 30 sleeps before null.
     */
    private FrameBuffer getNextFrame(boolean blockIfEmpty, int maxWaitTimeMs) {
        FrameBuffer ret = null;

        if (blockIfEmpty) {
            int t = 0;
            while (ret == null) {
                if (t >= maxWaitTimeMs) {
                    Log.d(TAG, "advanceNextFrame: frame queue empty for " + t + "ms - not advancing frame");
                    return null;
                }
                ret = frameQueue.poll();
                if (ret != null) break;
                //sleep until we get the next frame
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                t++;
            }
        } else {
            ret = frameQueue.poll();
        }

        return ret;
    }

    /**
     * Flush drops all codec buffers, which invalidates every queued output index, so the queue is
     * cleared too. The extractor then seeks to the sync frame at or before the start, and start
     * resumes callbacks, as asynchronous mode requires after a flush.
     */
    private void resetMediaCodec() {
        mediaCodec.flush();
        frameQueue.clear();
        mediaExtractor.seekTo(startTimestampUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        mediaCodec.start();
    }

    /**
     * Moves playback back to startTimestampUs and shows the first frame decoded there, leaving
     * playback paused.
     */
    private void restart() {
        if (!isPaused || currentTimestampUs != startTimestampUs) {
            //don't restart if we are already paused at the start
            setPaused(true);
            resetMediaCodec();

            // On a timeout or end of stream, the clock and currentBufferInfo keep their old
            // values.
            FrameBuffer frameBuffer = getNextFrame(true, 500);
            if (frameBuffer == null || frameBuffer == invalidBuffer) {
                return;
            }
            currentBufferInfo = FrameBuffer.getBufferInfo(frameBuffer);
            // Because the seek lands on the previous sync frame, the clock can start before
            // startTimestampUs. Example: a start of 1000000 with a sync frame only at 0 puts the
            // first frame, and the clock, at 0.
            currentTimestampUs = currentBufferInfo.presentationTimeUs;

            FrameBuffer.renderFrame(frameBuffer);
            }
    }

    /**
     * timeElapsed is in nanoseconds; the += on a long truncates, so adding 16666667 ns to a clock
     * of 83333 gives 99999.667, stored as 99999. If the clock is still before the current frame's
     * time, nothing is rendered.
     */
    public void update(long timeElapsed) {
        if (isPaused) return;
        //NS TO US
        currentTimestampUs += timeElapsed * NS_TO_US;

        FrameBuffer previousFrame = null;
        // advance through the decoded frames until the current one covers the current timestamp
        while (currentTimestampUs >= currentBufferInfo.presentationTimeUs) {
            // Passing the window end stops playback and reports it finished, even if frames remain
            // queued.
            if (currentTimestampUs > endTimestampUs) {
                //we passed the end of the time range, so stop playing
                Log.d(TAG, "update: END OF STREAM!!! 123");
                setPaused(true);
                setDidFinishPlayback(true);
                return;
            }

            // The current frame still covers the clock, so advancing stops. Example at 30 fps:
            // with the clock at 100000 and the frame at 66666, 100000 > 99999, so the frame at
            // 100000 is polled; then 100000 <= 133333 breaks and that frame is rendered.
            if (currentTimestampUs <= currentBufferInfo.presentationTimeUs + frameDurationUs) {
                break;
            }

            // A frame polled in an earlier pass has already been overtaken by the clock, so its
            // buffer is released unseen.
            if (previousFrame != null) {
                if(isPaused)return;
                FrameBuffer.discardFrame(previousFrame);
            }

            // Waits only about 30 ms. On a timeout the clock keeps its advance, and catching up
            // resumes on the next call.
            previousFrame = getNextFrame(true, 30);
            if (previousFrame == null) {
                //no frame decoded in time
                return;
            } else if (invalidBuffer == previousFrame){
                // The sentinel means decoding reached end of stream, so playback stops and is
                // reported finished.
                Log.d(TAG, "update: END OF STREAM!!!");
                setPaused(true);
                setDidFinishPlayback(true);
                return;
            }

            // The new frame's buffer is kept until it is discarded in the next pass or rendered
            // below.
            currentBufferInfo = FrameBuffer.getBufferInfo(previousFrame);
        }
        if (previousFrame != null) {
            FrameBuffer.renderFrame(previousFrame);
        }
    }

    /**
     * timeEndMs is a length added to timeStartMs, not an absolute end. Example with a 10 s video:
     * (2000, 3000) gives 2000000 to 5000000 us; with (2000, 0), timeEndMs becomes 20000, the sum
     * exceeds the duration, and the end becomes 10010000 us.
     */
    public void setTimeRange(long timeStartMs, long timeEndMs) {
        setPaused(true);

        Log.d(TAG, name + " setTimeRange offset: " + timeStartMs + "ms, duration: " + timeEndMs+"ms");
        long timeStartUs = timeStartMs * 1000;
        if(timeEndMs<=0){
            timeEndMs = this.videoDurationUs/1000 +10000;
        }
        // Windows that run past the video's end are clamped to the duration plus 10000 us, so the
        // clock can pass the last frame and reach end of stream.
        long timeEndUs = timeStartUs + timeEndMs * 1000 >  videoDurationUs ? videoDurationUs + 10000 /*some slag to ensure end of stream is hit*/ : timeStartUs + timeEndMs * 1000;

        startTimestampUs = timeStartUs;
        endTimestampUs = timeEndUs;
        restart();
    }

    /**
     * Sets the flag here and in native code; unpausing also clears the finished state so playback
     * can run again after reaching the end.
     */
    public void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
        setPausedNative(nativeObject, isPaused);
        if (!isPaused) {
            setDidFinishPlayback(false);
        }
    }

    /**
     * Like setPaused but does not report the pause state to native code; clearing the finished
     * flag on unpause still reaches native code through setDidFinishPlayback.
     */
    public void setPausedInternal(boolean isPaused) {
        this.isPaused = isPaused;
        if (!isPaused) {
            setDidFinishPlayback(false);
        }
    }

    /**
     * Keeps the Java flag and its native copy in step.
     */
    public void setDidFinishPlayback(boolean didFinishPlayback) {
        this.didFinishPlayback = didFinishPlayback;
        setDidPlaybackFinishNative(nativeObject, didFinishPlayback);
    }

    public boolean didPlaybackFinish() {
        return didFinishPlayback;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * Whole milliseconds, truncated from the microsecond duration.
     */
    public long getVideoDuration()
    {
        return videoDurationUs/1000;
    }

    public boolean isPaused(){
        return isPaused;
    }
}
