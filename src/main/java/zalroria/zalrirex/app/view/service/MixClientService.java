/*
 * Mixes a recorded vocal with its beat into one stereo track, encodes it, uploads the result and
 * then creates or updates the recording on the server, all driven by the shared
 * MainActivity.uploadDownloadRecordingItem. onHandleIntent calls startEncode, which picks files
 * and effect settings, opens the codecs and output streams and starts mix() on a new thread. mix
 * runs ProcessThread to write mixed 16-bit stereo PCM into pcmfile.raw, then encodes it to MP3
 * (and to AAC for camera recordings, muxed with the video into an MP4) and hands the file to
 * servicePresenter. Upload results come back through the callback methods, which lead to update
 * and then uploadRecordingSuccess or updateRecordingSuccess. Each failure path ends in
 * errorUploading, and progress is reported throughout by setting the item's message.
 */
package zalroria.zalrirex.app.view.service;

import android.content.Intent;

import co.zalrirex.codec.AacEncoder;
import co.zalrirex.codec.AacFileDecoder;
import co.zalrirex.codec.MP3Decoder;
import co.zalrirex.codec.MP3Encoder;
import co.zalrirex.codec.SoundTouch;
import co.zalrirex.codec.SoxEffects;

import com.coremedia.iso.boxes.Container;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.yokara.v2.R;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.ProgressRequestBody;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.NewEffect;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class MixClientService extends BaseService implements ProgressRequestBody.UploadCallbacks, ServiceView {

    /**
     * Sum of the MP4 container's box sizes, built up by the progress thread in mix and used as the
     * 100% mark while the video file is written.
     */
    int finalVideoFileSize;
    /**
     * Encodes each 4096-byte block of mixed PCM to AAC for camera recordings; its frames go to
     * osAudioWithVideo and are later muxed with the video track.
     */
    AacEncoder aacEncoder;
    private FileOutputStream os;
    private FileOutputStream osAudioWithVideo;
    /**
     * Output paths are chosen in startEncode; update and errorUploading delete mixAudioFile and
     * mixVideoFile.
     */
    String mixAudioFile;
    String mixAudioWithVideoFile;
    String mixVideoFile;
    String beatFile;
    String videoFile;
    String vocalFile;
    SoxEffects effects;
    /**
     * Output buffer for one AAC frame, sized from the encoder's reported buffer size after init.
     */
    byte[] encodedData;

    MP3Decoder beatDecoder = null;
    /**
     * One block of 1024 stereo frames, split per channel before MP3 encoding.
     */
    private short[] recordDataLeft, recordDataRight;
    /**
     * Gain factors applied when PCM bytes are converted to floats; startEncode sets them from the
     * KARAOKE effect or a default.
     */
    private float vocalVolume = 1, beatVolume = 1;
    /**
     * Total sample frames to mix, set in mix; the divisor for the effect progress percentage.
     */
    long numberOfFrame = 0;

    /**
     * Frames mixed so far across all ProcessThreads; changed only while counterLock is held.
     */
    long positionOfFrame = 0;
    ReentrantLock counterLock = new ReentrantLock(true);
    /**
     * Reused MP3 output buffer for every encode call and for the final flush.
     */
    private byte[] mp3buf;

    public MixClientService() {
        super("MixClientService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AndroidInjection.inject(this);
        servicePresenter.setView(this);
        startEncode();
    }

    @Override
    public void fileUploadVideoSuccess(ResponseBody responseBody) {
        try {
            String onlineVideoLink = new String(responseBody.bytes());
            if (onlineVideoLink.startsWith("http://")) {
                update(null, onlineVideoLink);
            } else {
                errorUploading();
            }
        } catch (IOException e) {
            errorUploading();
        }
    }

    @Override
    public void fileUploadAudioSuccess(ResponseBody responseBody, String onlineVideoLink) {
        try {
            if (responseBody != null) {
                String onlineMp3Url = new String(responseBody.bytes());
                if (onlineMp3Url.startsWith("http://")) {
                    update(onlineMp3Url, onlineVideoLink);
                } else {
                    errorUploading();
                }
            } else {
                errorUploading();
            }
        } catch (IOException e) {
            errorUploading();
        }
    }

    @Override
    public void fileUploadFailed() {
        errorUploading();
    }

    @Override
    public void uploadRecordingSuccess(UploadRecordingResponse response) {
        if (response != null) {
            MainActivity.uploadDownloadRecordingItem.getRecording()._id = response.recording._id;
            MainActivity.uploadDownloadRecordingItem.getRecording().recordingId = response.recording.recordingId;
            MainActivity.uploadDownloadRecordingItem.getRecording().onlineRecordingUrl = response.recording.onlineRecordingUrl;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.name = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().song.singerName = MainActivity.mainUser.name;
            MainActivity.uploadDownloadRecordingItem.getRecording().owner.profileImageLink = MainActivity.mainUser.profileImageLink;
            MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");
            MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.UPLOADED;
            Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
            stopSelf();
        } else {
            errorUploading();
        }
    }

    @Override
    public void updateRecordingSuccess(UpdateRecordingResponse response) {
        MainActivity.uploadDownloadRecordingItem.setMessage(response.message);
        if ("OK".equals(response.status)) {
            MainActivity.uploadDownloadRecordingItem.setStatus("MIXED");
        }
    }

    @Override
    public void uploadRecordingFailed() {
        errorUploading();
    }

    /**
     * Preconditions: the shared item and its recording are set, the beat file exists, and the
     * vocal file exists if its path is set. A missing file stops the service without setting an
     * error status.
     */
    void startEncode() {
        // DUET recordings mix against localDuetSongUrl; all others use the song's local URL.
        if (MainActivity.uploadDownloadRecordingItem.getRecording().performanceType != null && MainActivity.uploadDownloadRecordingItem.getRecording().performanceType.compareTo("DUET") == 0) {
            beatFile = MainActivity.uploadDownloadRecordingItem.getRecording().localDuetSongUrl;
        } else {
            beatFile = MainActivity.uploadDownloadRecordingItem.getRecording().song.localSongUrl;
        }
        // Only camera recordings get a video input and an MP4 output path; otherwise mixVideoFile
        // stays null.
        if (Utils.isRecordCamera(MainActivity.uploadDownloadRecordingItem.getRecording())) {
            videoFile = MainActivity.uploadDownloadRecordingItem.getRecording().localVideoUrl;
            mixVideoFile = MainActivity.ikarafolder + "CameraRecording/" + UUID.randomUUID().toString() + ".mp4";
        }
        // The MP3 is named by the current time in milliseconds; the m4a, named by a UUID, holds
        // the AAC audio for muxing.
        mixAudioFile = MainActivity.ikarafolder + new Date().getTime() + ".mp3";
        vocalFile = MainActivity.uploadDownloadRecordingItem.getRecording().vocalUrl;
        mixAudioWithVideoFile = MainActivity.ikarafolder + UUID.randomUUID().toString() + ".m4a";

        // Sets up the static MP3 encoder that mix feeds, flushes and closes.
        MP3Encoder.init(MainActivity.samplerate, 2, 44100, 128);

        boolean isSearched = false;

        // A KARAOKE effect supplies echo, bass and treble, which must parse as integers or
        // parseInt throws, plus volume percentages scaled by 0.01, so a vocalVolume of 80 gives a
        // gain of 0.8. If several match, the last one iterated wins.
        for (String key : MainActivity.uploadDownloadRecordingItem.getRecording().newEffects.effects.keySet()) {
            NewEffect newEffect = MainActivity.uploadDownloadRecordingItem.getRecording().newEffects.effects.get(key);
            if (newEffect.name.compareTo("KARAOKE") == 0) {
                isSearched = true;
                effects = new SoxEffects(Integer.parseInt(newEffect.parameters.get("ECHO")), Integer.parseInt(newEffect.parameters.get("BASS")), Integer.parseInt(newEffect.parameters.get("TREBLE")));
                vocalVolume = 0.01f * MainActivity.uploadDownloadRecordingItem.getRecording().newEffects.vocalVolume;
                beatVolume = 0.01f * MainActivity.uploadDownloadRecordingItem.getRecording().newEffects.beatVolume;
            }
        }
        // With no KARAOKE effect, fixed effect parameters of 50 and default gains are used.
        if (!isSearched) {
            effects = new SoxEffects(50, 50, 50);
            vocalVolume = 0.79999995f;
            beatVolume = 0.79999995f;
        }
        // Both output streams are opened up front, even for audio-only recordings; if either fails
        // to open, errorUploading runs.
        try {
            os = new FileOutputStream(mixAudioFile);
            osAudioWithVideo = new FileOutputStream(mixAudioWithVideoFile);
        } catch (FileNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            errorUploading();
            return;
        }


        if(!new File(beatFile).exists()) {
            stopSelf();
            return;
        }
        aacEncoder = new AacEncoder();
        // AAC at 128000 bit rate, 44100 Hz, 2 channels, matching the mixed PCM.
        aacEncoder.init(128000, 44100, 2);
        encodedData = new byte[aacEncoder.getBufferSize()];

        // Opened here only so mix can read its length; mix closes it, and ProcessThread opens its
        // own decoder.
        beatDecoder = new MP3Decoder();
        beatDecoder.open(new File(beatFile), 44100, 2);

        // 1024 frames per channel make one 4096-byte block of 16-bit stereo.
        recordDataLeft = new short[1024];
        recordDataRight = new short[1024];
        mp3buf = new byte[12320];


        // vocalFile may be null, and ProcessThread then skips opening the vocal decoder; a path
        // that is set must exist.
        if (vocalFile != null && !new File(vocalFile).exists()) {
            stopSelf();
            return;
        }
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
        // Mixing runs on its own thread, so this method returns right away.
        new Thread() {
            @Override
            public void run() {
                mix();
            }
        }.start();
    }

    /**
     * Stores both uploaded URLs, either of which may be null. With no recordingId the recording is
     * new: local mixed files are deleted and uploadRecording creates it, with
     * uploadRecordingSuccess finishing. Otherwise updateRecording sends the changes and stopSelf
     * is called right after it returns.
     */
    public void update(String onlineMp3Recording, String mixedRecordingVideoUrl) {
        MainActivity.uploadDownloadRecordingItem.getRecording().onlineMp3Recording = onlineMp3Recording;
        MainActivity.uploadDownloadRecordingItem.getRecording().mixedRecordingVideoUrl = mixedRecordingVideoUrl;
        if (MainActivity.uploadDownloadRecordingItem.getRecording().recordingId == null) {
            try {
                Utils.removeFileFromSdcard(mixAudioFile);
                Utils.removeFileFromSdcard(mixVideoFile);
                MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
                // 30 by default; replaced by the stored hardware latency only for the new recorder
                // and only when a non-zero value is stored.
                long hardwareDelay = 30L;
                if (Utils.isNewRecorder() && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo() != null && SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency() != 0) {
                    hardwareDelay = SharedPreferencesUtils.getSharedPreferencesUtils().getLatencyInfo().getHardwareLatency();
                }
                servicePresenter.uploadRecording(MixClientService.this, MainActivity.mainUser.name, MainActivity.uploadDownloadRecordingItem.getRecording().message, hardwareDelay,
                        MainActivity.uploadDownloadRecordingItem.getRecording().newRecordTech, MainActivity.uploadDownloadRecordingItem.getRecording());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                errorUploading();
            }
        } else {
            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_waiting_for_processing));
            servicePresenter.updateRecording(MixClientService.this, MainActivity.uploadDownloadRecordingItem.getRecording());
            stopSelf();
        }
    }

    /**
     * Shared failure path: deletes the mixed outputs, marks the item ERROR with a message, sets
     * status COMPRESSED and saves it. Exceptions are swallowed, so if one is thrown before
     * stopSelf, the service isn't stopped here.
     */
    private void errorUploading() {
        try {

            Utils.removeFileFromSdcard(mixAudioFile);
            Utils.removeFileFromSdcard(mixVideoFile);
            if (MainActivity.uploadDownloadRecordingItem != null) {
                MainActivity.uploadDownloadRecordingItem.setStatus("ERROR");
                MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_error_upload_recording));
                MainActivity.uploadDownloadRecordingItem.getRecording().status = RecordingsDatabaseHelper.COMPRESSED;
                Utils.insertOrUpdateRecording(getApplicationContext(), MainActivity.uploadDownloadRecordingItem.getRecording());
            }
            // Switch to the other upload server for the next attempt
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getDefaultServer() == 1) {
                SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(3);
            } else {
                SharedPreferencesUtils.getSharedPreferencesUtils().setDefaultServer(1);
            }
            stopSelf();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(Throwable throwable) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Runs on the background thread: counts frames, runs ProcessThread to build pcmfile.raw, reads
     * it back in 4096-byte blocks encoding to MP3 (and AAC for camera), then uploads the MP3 or
     * muxes and uploads an MP4. Results arrive through the upload callbacks.
     */
    public void mix() {
        try {
            if (Utils.isRecordCamera(MainActivity.uploadDownloadRecordingItem.getRecording())) {
                // Camera recordings copy delay into lyricDelay.
                MainActivity.uploadDownloadRecordingItem.getRecording().lyricDelay = MainActivity.uploadDownloadRecordingItem.getRecording().delay;
                AacEncoder probeEncoder = new AacEncoder();
                probeEncoder.init(8000, 44100, 2);
                probeEncoder.close();
                // Camera recordings take the length from the vocal AAC file; otherwise the beat's
                // length() is treated as milliseconds, so a 180000 ms beat gives 180000 * 44100 /
                // 1000 = 7,938,000 frames.
                AacFileDecoder vocalDecoder = new AacFileDecoder();
                vocalDecoder.open(new File(vocalFile), 1024);
                numberOfFrame = vocalDecoder.length();
                vocalDecoder.close();
            } else {
                numberOfFrame = beatDecoder.length() * 44100L / 1000L;
            }
            beatDecoder.close();
            // With one thread, framesPerLine is numberOfFrame rounded down to a multiple of 1024:
            // 7,938,000 / 1024 = 7751, times 1024 = 7,937,024, so the thread covers frames 0 to
            // 7,937,023 and the leftover frames are dropped.
            int numberOfThreads = 1;
            long framesPerLine = numberOfFrame / numberOfThreads / 1024;
            framesPerLine *= 1024;

            // Each thread mixes its range of frames into the shared raw PCM file
            Utils.removeFileFromSdcard(new File(MainActivity.ikarafolder, "pcmfile.raw").getPath());
            new File(MainActivity.ikarafolder, "pcmfile.raw").createNewFile();
            // All threads are joined before encoding, so the PCM file is complete when it is read.
            List<Thread> threads = new ArrayList<>();
            for (int i = 0; i < numberOfThreads; i++) {
                // endIndex is inclusive. The mix loops stop once fewer than 1024 frames remain
                // up to it.
                Thread thread = new ProcessThread(i, i * framesPerLine, (i + 1) * framesPerLine - 1);
                threads.add(thread);
                thread.start();
            }
            for (int i = 0; i < numberOfThreads; i++) {
                threads.get(i).join();
            }
            // If the shared item was cleared during mixing, the service stops without encoding or
            // uploading.
            if (MainActivity.uploadDownloadRecordingItem == null) {
                stopSelf();
                return;
            }

            // Each read is one block of 1024 stereo frames. ProcessThread writes whole 4096-byte
            // blocks from an offset that is a multiple of 4096, so readFully always gets full
            // blocks.
            byte[] buffer = new byte[4096];

            int totalLengthMp3 = 0;

            try (RandomAccessFile randomAccessFile = new RandomAccessFile(new File(MainActivity.ikarafolder, "pcmfile.raw"), "rw")) {
                // totalLengthMp3 counts bytes read; with 1,000,000 of 4,000,000 bytes read, the
                // message shows 25%.
                while (totalLengthMp3 < randomAccessFile.length()) {
                    randomAccessFile.readFully(buffer, 0, 4096);
                    totalLengthMp3 += 4096;

                    // Split interleaved 16-bit stereo samples into left and right channels
                    for (int i = 0; i < recordDataLeft.length; i++) {
                        recordDataLeft[i] = Utils.byteToShortLE(buffer[4 * i], buffer[4 * i + 1]);
                        recordDataRight[i] = Utils.byteToShortLE(buffer[4 * i + 2], buffer[4 * i + 3]);
                    }


                    // Returns the number of MP3 bytes written into mp3buf for this block.
                    int outputBufferSize = MP3Encoder.encode(recordDataLeft, recordDataRight, recordDataLeft.length, mp3buf);
                    try {
                        os.write(mp3buf, 0, outputBufferSize);
                        if (Utils.isRecordCamera(MainActivity.uploadDownloadRecordingItem.getRecording())) {
                            // The AAC encoder takes the raw interleaved block directly, only for
                            // camera recordings.
                            int aacDataSize = aacEncoder.encodeFrame(buffer, encodedData);
                            osAudioWithVideo.write(encodedData, 0, aacDataSize);
                        }
                        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_mixfile_audio) + " " + totalLengthMp3 * 100L / randomAccessFile.length() + "%");
                    } catch (IOException e) {
                        errorUploading();
                        return;
                    }
                }
                // Flushes MP3 data still held by the encoder after the last block.
                int mixPcmDataSize = MP3Encoder.flush(mp3buf);
                if (mixPcmDataSize > 0) {
                    try {
                        os.write(mp3buf, 0, mixPcmDataSize);
                    } catch (IOException e) {
                        Utils.handleException(e);
                    }

                }
                try {
                    os.flush();
                    os.close();
                    osAudioWithVideo.flush();
                    osAudioWithVideo.close();
                } catch (IOException e) {
                    Utils.handleException(e);
                }
                // Both encoders are closed before upload; MP3Encoder is static, so a later mix
                // needs init again.
                aacEncoder.close();
                MP3Encoder.close();
                // Audio-only: the MP3 is uploaded with progress through onProgressUpdate, and
                // fileUploadAudioSuccess or fileUploadFailed follows.
                if (!Utils.isRecordCamera(MainActivity.uploadDownloadRecordingItem.getRecording())) {
                    File file = new File(mixAudioFile);
                    ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
                    MultipartBody.Part audioFile = MultipartBody.Part.createFormData("uploadedfile", file.getName(), fileBody);
                    servicePresenter.fileUploadForMixClient(audioFile, null);
                }
                else {
                    try {
                        // Takes the first track of the recorded video and the mixed AAC file and
                        // builds a new movie, written to mixVideoFile.
                        Track video = MovieCreator.build(videoFile).getTracks().get(0);
                        AACTrackImpl aacTrack = new AACTrackImpl(new FileDataSourceImpl(mixAudioWithVideoFile));
                        Movie movie = new Movie();
                        movie.addTrack(video);
                        movie.addTrack(aacTrack);
                        Container mp4file = new DefaultMp4Builder().build(movie);
                        FileChannel fc = new FileOutputStream(new File(mixVideoFile)).getChannel();
                        // Lets the progress thread stop once writing ends, even if the file never
                        // reaches the expected size; it is set in finally, so this also happens on
                        // failure.
                        final AtomicBoolean containerWritten = new AtomicBoolean(false);
                        // Reports progress while the container is being written
                        new Thread(() -> {
                            // The expected size is the sum of the container's box sizes. This
                            // thread polls the written file every 100 ms until it reaches that
                            // size or writing ends, while writeContainer runs on the calling thread.
                            for (int i = 0; i < mp4file.getBoxes().size(); i++) {
                                finalVideoFileSize += mp4file.getBoxes().get(i).getSize();
                            }
                            File file = new File(mixVideoFile);
                            long length = 0;
                            if(file.exists()) {
                                length = file.length();
                            }
                            // Polling example: 5,000,000 bytes written of 20,000,000 expected
                            // gives 25%.
                            while (length < finalVideoFileSize && !containerWritten.get()) {
                               try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    Utils.handleException(e);
                                }
                                if (file.exists()) {
                                    length = file.length();
                                    int percent = (int) (length * 100 / finalVideoFileSize);
                                    MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_mixfile_video) + " " + percent + "%");

                                }
                                if(length >= finalVideoFileSize)
                                {
                                    break;
                                }
                            }
                        }).start();
                        try {
                            mp4file.writeContainer(fc);
                        } finally {
                            containerWritten.set(true);
                            fc.close();
                        }
                    } catch (FileNotFoundException e) {
                        Utils.handleException(e);
                        errorUploading();
                        return;
                    } catch (IOException e) {
                        Utils.handleException(e);
                        errorUploading();
                        return;
                    }
                    // The intermediate m4a is deleted after muxing; the MP4 upload then leads to
                    // fileUploadVideoSuccess or fileUploadFailed.
                    Utils.removeFileFromSdcard(mixAudioWithVideoFile);
                    File file = new File(mixVideoFile);
                    ProgressRequestBody fileBody = new ProgressRequestBody(file, this);
                    MultipartBody.Part videoFile = MultipartBody.Part.createFormData("uploadedfile", file.getName(), fileBody);
                    servicePresenter.fileUploadForMp4(videoFile);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                errorUploading();
            } catch (IOException e) {
                e.printStackTrace();
                errorUploading();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_sending_recording) + " " + String.valueOf(percentage) + "%");
    }

    /**
     * Mixes frames startIndex to endIndex (inclusive) into pcmfile.raw at byte offset startIndex *
     * 4, one 1024-frame block at a time: decode beat and vocal, optionally pitch-shift the beat,
     * apply gains, apply effects to the vocal, mix, convert back and write. Each thread owns its
     * decoders and file handle; only positionOfFrame is shared.
     */
    public class ProcessThread extends Thread {
        SoundTouch soundTouch;
        long startIndex, endIndex;

        public ProcessThread(int threadId, long startIndex, long endIndex) {
            super();

            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        public void run() {
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(new File(MainActivity.ikarafolder, "pcmfile.raw"), "rw");
                AacFileDecoder vocalDecoder = new AacFileDecoder();
                MP3Decoder recordDecoder = new MP3Decoder();
                recordDecoder.open(new File(beatFile), 44100, 2);

                // SoundTouch is created only for a non-zero pitchShift; in both branches it
                // processes the buffer that holds the beat.
                if (MainActivity.uploadDownloadRecordingItem.getRecording().song.pitchShift != 0) {
                    soundTouch = new SoundTouch(0, 2, 44100, 2, 1, (int) MainActivity.uploadDownloadRecordingItem.getRecording().song.pitchShift);
                }

                // 4096 bytes hold 1024 stereo 16-bit frames; each float buffer holds 2048 samples,
                // one per channel per frame.
                byte[] vocalTempBuffer = new byte[4096];
                float[] vocalBuffer = new float[2048];

                byte[] beatTempBuffer = new byte[4096];
                float[] beatBuffer = new float[2048];

                // If the vocal file fails to open, the error is logged and mixing continues.
                if (vocalFile != null) {
                    try {
                        vocalDecoder.open(new File(vocalFile), 1024);
                    } catch (IOException e) {
                        Utils.handleException(e);
                    }
                }

                int decodeRecordResult, decodeVocalResult = 0;
                // Camera recordings: the vocal decoder drives the loop.
                if (Utils.isRecordCamera(MainActivity.uploadDownloadRecordingItem.getRecording())) {

                    // Vocal frame s is paired with beat frame s minus delay * 44100 / 1000, which
                    // is 8820 frames for a 200 ms delay.
                    recordDecoder.seekSample((int) startIndex - MainActivity.uploadDownloadRecordingItem.getRecording().delay * 44100 / 1000);
                    vocalDecoder.seekSample((int) startIndex);

                    // 4 bytes per stereo frame give the output offset.
                    randomAccessFile.seek(startIndex * 4);
                    // Runs while a whole block fits up to endIndex: with endIndex 7,936,023... for
                    // endIndex 7,937,023, position 7,936,000 passes (7,937,024 <= 7,937,024) and
                    // the next position, 7,937,024, stops the loop.
                    while (vocalDecoder.positionSample() + 1024 <= endIndex + 1) {
                        vocalDecoder.positionSample();
                        try {
                            decodeVocalResult = vocalDecoder.decode(vocalTempBuffer);
                        } catch (Exception e) {
                            Utils.handleException(e);
                            decodeVocalResult = 0;
                        }
                        // A result of zero or below, or a decode exception, ends the loop early,
                        // leaving the PCM file shorter.
                        if (decodeVocalResult <= 0) {
                            break;
                        }

                        recordDecoder.decode(beatTempBuffer);

                        if (soundTouch != null) {
                            soundTouch.process(beatTempBuffer, beatTempBuffer);
                        }

                        Utils.convertBytesToFloats(beatTempBuffer, beatBuffer, beatVolume);
                        Utils.convertBytesToFloats(vocalTempBuffer, vocalBuffer, vocalVolume);
                        // Effects apply to the vocal only, after its gain.
                        effects.process(vocalBuffer, vocalBuffer);
                        // The mixed result replaces vocalBuffer and is written back through
                        // vocalTempBuffer.
                        vocalBuffer = Utils.mixFloatBuffers(vocalBuffer, beatBuffer);
                        Utils.convertFloatsToBytes(vocalBuffer, vocalTempBuffer);
                        randomAccessFile.write(vocalTempBuffer);
                        // Progress is updated under the lock; the percentage uses the count from
                        // before this block is added.
                        counterLock.lock();
                        try {
                            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_mixfile_effect) + " " + (positionOfFrame * 100 / numberOfFrame) + "%");
                            positionOfFrame += 1024;
                        } finally {
                            counterLock.unlock();
                        }
                    }
                } else {
                    // Audio-only recordings: the beat drives the loop, and the buffer roles swap,
                    // so vocalTempBuffer holds beat PCM and beatTempBuffer holds vocal PCM.
                    recordDecoder.seekSample((int) startIndex);
                    randomAccessFile.seek(startIndex * 4);
                    boolean isVocalFirstDecode = true;
                    while (recordDecoder.positionSample() + 1024 <= endIndex + 1) {
                        recordDecoder.positionSample();
                        try {
                            decodeRecordResult = recordDecoder.decode(vocalTempBuffer);
                        } catch (Exception e) {
                            Utils.handleException(e);
                            decodeRecordResult = 0;
                        }
                        if (decodeRecordResult <= 0) {
                            break;
                        }
                        // The vocal is aligned once. With a 200 ms delay, after the first block
                        // the beat is at 1024 and the vocal seeks to 1024 + 8820 = 9844. With -100
                        // ms (-4410 frames) nothing happens until the beat reaches 5120, which
                        // seeks to 710; until then the vocal decodes from where it was opened.
                        int recordPosition = recordDecoder.positionSample() + MainActivity.uploadDownloadRecordingItem.getRecording().delay * 44100 / 1000;
                        if (recordPosition > 0 && isVocalFirstDecode) {
                            vocalDecoder.seekSample(recordPosition);
                            isVocalFirstDecode = false;
                        }

                        if (soundTouch != null) {
                            soundTouch.process(vocalTempBuffer, vocalTempBuffer);
                        }

                        vocalDecoder.decode(beatTempBuffer);

                        // Gains follow the data, not the buffer names: vocalVolume scales the
                        // vocal in beatBuffer and beatVolume scales the beat in vocalBuffer.
                        Utils.convertBytesToFloats(beatTempBuffer, beatBuffer, vocalVolume);
                        Utils.convertBytesToFloats(vocalTempBuffer, vocalBuffer, beatVolume);
                        // Effects apply to the vocal, which is held in beatBuffer.
                        effects.process(beatBuffer, beatBuffer);
                        vocalBuffer = Utils.mixFloatBuffers(vocalBuffer, beatBuffer);
                        Utils.convertFloatsToBytes(vocalBuffer, vocalTempBuffer);
                        randomAccessFile.write(vocalTempBuffer);
                        counterLock.lock();
                        try {
                            MainActivity.uploadDownloadRecordingItem.setMessage(getString(R.string.msg_info_mixfile_effect) + " " + (positionOfFrame * 100 / numberOfFrame) + "%");
                            positionOfFrame += 1024;
                        } finally {
                            counterLock.unlock();
                        }
                    }
                }
                // Any exception in run is logged and the thread ends, so the join in mix still
                // returns.
                recordDecoder.close();
                vocalDecoder.close();
                randomAccessFile.close();
            } catch (Exception e) {
                Utils.handleException(e);
            }
        }

    }
}
