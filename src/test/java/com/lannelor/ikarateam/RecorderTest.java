/*
 * Drives ZalrirexRecorderNew and LatencyTestController under Robolectric. The recording tests put
 * a beat in MainActivity.ikarafolder, prepare the recorder and measure the vocal WAV it writes.
 * The latency tests run the controller's timer on the main looper. Two tests expect
 * IKAudioException from init when the server cannot be obtained or was already released, and end
 * closes any screens left open.
 */
package com.lannelor.ikarateam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.GlobParam;
import com.lannelor.ikarateam.audio.server.IKAudioServer;
import com.lannelor.ikarateam.audio.server.IKAudioServerExecutor;
import com.lannelor.ikarateam.controller.LatencyTestController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import zalroria.zalrirex.app.main.MyApplication;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.Clicks;

/**
 * Recording a take through ZalrirexRecorderNew and RecorderController, and the latency test
 * through LatencyTestController, on the engine's native stand-ins (stubs/native/audio.c).
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    /** A 16-bit stereo WAV of the given length, as the beat. */
    private static void writeBeat(File file, int milliseconds) throws Exception {
        // The byte count for the given length, at 4 bytes per stereo 16-bit frame: 2000 ms gives
        // 88200 frames and 352800 bytes.
        int frames = 44100 * milliseconds / 1000, data = frames * 4;
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 2).putInt(44100).putInt(44100 * 4).putShort((short) 4).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        // Without the folder, the FileOutputStream below would throw.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // Zero-valued samples: the beat is silent.
            out.write(new byte[data]);
        }
    }

    private static long wavMillis(File file) throws Exception {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Offset 40 holds the data size in a 44-byte header like the one writeBeat builds. The
            // int is little-endian, hence reverseBytes, and the mask reads it as unsigned.
            in.seek(40);
            long data = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
            // Divides the byte count by 176400 bytes per second and scales to milliseconds: 70560
            // bytes give 400 ms.
            return data * 1000 / (44100 * 4);
        }
    }

    @After
    public void end() {
        Clicks.endScreens();
    }

    @Test
    public void aTakeIsRecordedIntoTheVocalFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.activity = activity; // as MainActivity sets it
        writeBeat(new File(MainActivity.ikarafolder + "beat.m4a"), 2000);
        File vocal = new File(MainActivity.ikarafolder, "vocal.wav");
        // Removing an old take makes the checks below see only this recording.
        vocal.delete();
        boolean[] result = new boolean[2];
        ZalrirexRecorderNew recorder = new ZalrirexRecorderNew(activity);
        recorder.prepare(vocal.getPath(), false, new ZalrirexRecorderNew.ZalrirexRecorderListener() {
            @Override
            public void prepareRecorderFailed() {
                result[1] = true;
            }

            @Override
            public void prepareRecorderSuccess() {
                result[0] = true;
            }
        });
        // Both flags are read right after prepare, so the listener is expected to be called before
        // prepare returns.
        assertTrue(result[0]);
        assertFalse(result[1]);

        recorder.startRecord();
        assertTrue(recorder.isRecorded());
        Thread.sleep(400);
        recorder.stopRecord();
        // The test polls until the file is longer than its 44-byte header, rather than assuming it
        // is complete when stopRecord returns.
        start.Device.waitFor("the take's file", () -> vocal.length() > 44, () -> Thread.sleep(20));
        assertFalse(recorder.isRecorded());
        assertTrue("the take is written", vocal.exists());
        long length = wavMillis(vocal);
        // About 400 ms were recorded. The bounds allow for timing, and a length reaching the 2000
        // ms beat fails.
        assertTrue("recorded about as long as the take: " + length, length >= 300 && length < 2000);
    }

    @Test
    public void withoutTheBeatThePreparationFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.activity = activity;
        // With no beat.m4a in the folder, prepare must report failure through its listener.
        new File(MainActivity.ikarafolder + "beat.m4a").delete();
        boolean[] failed = new boolean[1];
        new ZalrirexRecorderNew(activity).prepare(MainActivity.ikarafolder + "vocal.wav", false,
                new ZalrirexRecorderNew.ZalrirexRecorderListener() {
                    @Override
                    public void prepareRecorderFailed() {
                        failed[0] = true;
                    }

                    @Override
                    public void prepareRecorderSuccess() {
                    }
                });
        assertTrue(failed[0]);
    }

    @Test
    public void theLatencyTestReportsTheRoundTripOfTheBuffersAfterTenSeconds() throws Exception {
        LatencyTestController controller = new LatencyTestController();
        IKAudioServer.globalInit(GlobParam.getInstance());
        controller.init(44100, 2, 441, 30);
        int[] latency = {-1};
        long[] progress = {0};
        controller.setUpdateProgressListener(new LatencyTestController.RunnableInterface() {
            @Override
            public void onProgress(long current, long duration) {
                // Progress as a percentage of the duration: at 5 s of a 10 s test it reads 50.
                progress[0] = current * 100 / duration;
            }

            @Override
            public void onResult(int value) {
                latency[0] = value;
            }
        });
        controller.startRecordAndTimer();
        // Five seconds is half the test, so progress sits near 50 and no result has come yet.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(progress[0] >= 40 && progress[0] <= 60);
        assertEquals(-1, latency[0]);
        // Six more seconds take the looper past the ten-second end, when the result is delivered.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Two buffers of 441 frames at 44100 Hz (20 ms) plus the 30 ms hardware latency.
        assertEquals(50, latency[0]);
        controller.destroyServer();
    }

    /** A latency test whose server cannot be made fails as the audio error its callers handle. */
    @Test
    public void aLatencyTestWithoutItsServerFailsAsAnAudioError() throws Exception {
        boolean failed = false;
        try {
            // The overridden getAudioServer throws, and init is expected to pass the exception on
            // instead of catching it.
            LatencyTestController controller = new LatencyTestController() {
                @Override
                protected IKAudioServerExecutor getAudioServer() throws IKAudioException {
                    throw new IKAudioException(100001, "load so exception!");
                }
            };
            controller.init(44100, 2, 441, 30);
        } catch (IKAudioException e) {
            failed = true;
        }
        assertTrue(failed);
    }

    /** A latency test set up after its server was released fails as an audio error, not as a success. */
    @Test
    public void aLatencyTestSetUpAfterItsServerWasReleasedFails() throws Exception {
        LatencyTestController controller = new LatencyTestController();
        // Releasing the server before init leaves init nothing to work with.
        controller.destroyServer();
        boolean failed = false;
        try {
            controller.init(44100, 2, 441, 30);
        } catch (IKAudioException e) {
            failed = true;
        }
        assertTrue(failed);
    }
}
