package start;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part, which Robolectric (the host here) leaves out and a phone gives the program:
 * shared by the start, the example hosts and the tests that begin as the start does. {@link #setUp}
 * starts the local server and gives the device an id and the user's yes to what the app asks for;
 * {@link #frames} runs the clock in bounded steps, in which the services that the program started
 * run as Android runs them, the screens that finished are ended as Android ends them, and the windows
 * are laid out where they asked for it, then drawn (a view's animation moves only as it is drawn).
 * The media player and the metadata retriever ({@link Retriever}) know each source's length
 * ({@link #length}), as a phone reads it. The microphone ({@link Microphone}), the sound card
 * ({@link Speaker}), the retriever and the download manager ({@link Downloads}) are every run's:
 * robolectric.properties names them.
 */
public final class Device {
    /** One step of the clock, in ms; the step also waits as long for the local server. */
    static final int STEP = 200;
    /** How long a wait lasts at most. */
    static final Duration WAIT = Duration.ofSeconds(120);

    private static final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private static final Map<ComponentName, Integer> lastStart = new HashMap<>();

    private Device() {
    }

    /**
     * A silent microphone: whole stereo frames as the minimum buffer (Robolectric's own gives
     * 22050 bytes for 44.1 kHz stereo, which AudioRecord refuses), and reads that take as long as
     * the sound they return.
     */
    @Implements(AudioRecord.class)
    public static class Microphone {
        @RealObject
        private AudioRecord record;
        private long started;
        private long frames;

        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return sampleRate / 4 * channels * 2;
        }

        @Implementation
        protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
            if (started == 0) started = System.nanoTime();
            frames += size / record.getChannelCount();
            long due = started + frames * 1_000_000_000L / record.getSampleRate() - System.nanoTime();
            try {
                Thread.sleep(Math.max(0, due / 1_000_000));
            } catch (InterruptedException e) {
                return 0;
            }
            return size;
        }
    }

    /**
     * The sound card: a streaming track's head moves by the clock while it plays, up to what was
     * written (a pause stops it, a stop lets it play out what it holds, a flush empties it), and
     * its timestamp tells where the head is; Robolectric's head is at whatever was written. A
     * non-blocking write takes only what the track's buffer has room for (0 when it is full), as
     * on a phone; a blocking write takes as long as the sound it writes plays (from the track's
     * sample rate, channels and encoding), as a phone's write waits for the track to play;
     * Robolectric's takes everything at once. Short samples are written as their bytes.
     */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        private long due;
        /** Frames written and played, when the head was at the last played (ns), and whether it moves. */
        private long written, head, at;
        private boolean running;

        @Implementation
        @Override
        protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
            return played(super.native_write_byte(data, offset, room(size, blocking), format, blocking), blocking);
        }

        @Implementation
        @Override
        protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
            return played(super.native_write_native_bytes(data, position, room(size, blocking), format, blocking), blocking);
        }

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            ByteBuffer bytes = ByteBuffer.allocate(size * 2).order(ByteOrder.nativeOrder());
            bytes.asShortBuffer().put(data, offset, size);
            int written = native_write_byte(bytes.array(), 0, size * 2, format, blocking);
            return written < 0 ? written : written / 2;
        }

        @Implementation
        protected void native_start() {
            advance();
            running = true;
        }

        @Implementation
        protected void native_pause() {
            advance();
            running = false;
        }

        @Implementation
        protected void native_stop() {
            advance();
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            advance();
            written = head = 0;
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            if (!streaming()) return super.getPlaybackHeadPosition();
            advance();
            return (int) head;
        }

        @Implementation
        protected int native_get_timestamp(long[] timestamp) {
            advance();
            timestamp[0] = head;
            timestamp[1] = at;
            return AudioTrack.SUCCESS;
        }

        private boolean streaming() {
            return AudioFormat.isEncodingLinearPcm(track.getAudioFormat()) && track.getSampleRate() > 0
                    && (int) ReflectionHelpers.getField(track, "mDataLoadMode") == AudioTrack.MODE_STREAM;
        }

        private int frame() {
            return track.getChannelCount() * AudioFormat.getBytesPerSample(track.getAudioFormat());
        }

        /** Moves the head by the time that passed while the track played, up to what was written. */
        private void advance() {
            long now = System.nanoTime();
            if (running && streaming()) {
                long frames = Math.min(written - head, (now - at) * track.getSampleRate() / 1_000_000_000L);
                head += frames;
                at = head == written ? now : at + frames * 1_000_000_000L / track.getSampleRate();
            } else {
                at = now;
            }
        }

        /** The bytes of a write that the track takes: a non-blocking one only what its buffer has room for. */
        private int room(int size, boolean blocking) {
            if (blocking || !streaming()) return size;
            advance();
            return (int) Math.max(0, Math.min(size, (track.getBufferSizeInFrames() - (written - head)) * frame()));
        }

        /** Counts the frames written; a blocking write waits until the bytes written so far have played. Answers how many were written. */
        private int played(int bytes, boolean blocking) {
            if (bytes <= 0 || !streaming()) return bytes;
            advance();
            written += bytes / frame();
            if (!blocking) return bytes;
            long now = System.nanoTime();
            due = Math.max(due, now) + (long) bytes / frame() * 1_000_000_000L / track.getSampleRate();
            try {
                Thread.sleep((due - now) / 1_000_000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return bytes;
        }
    }

    /**
     * The metadata retriever: what a test added for a source, else the duration of every source set
     * on it, read as {@link #length} reads it (none for a source it cannot read).
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected String extractMetadata(int key) {
            String added = super.extractMetadata(key);
            if (added != null || key != MediaMetadataRetriever.METADATA_KEY_DURATION) return added;
            DataSource source = ReflectionHelpers.getField(this, "dataSource");
            long ms = source == null ? -1 : length(ReflectionHelpers.getField(source, "dataSource"));
            return ms >= 0 ? String.valueOf(ms) : null;
        }
    }

    /**
     * The download manager: each request enqueued is fetched (from the local server) into its
     * destination file while the program goes on, then reported done (status successful, or failed)
     * with ACTION_DOWNLOAD_COMPLETE, as Android's download manager does.
     */
    @Implements(DownloadManager.class)
    public static class Downloads extends ShadowDownloadManager {
        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            long id = super.enqueue(request);
            ShadowDownloadManager.ShadowRequest shadow = Shadow.extract(request);
            shadow.setStatus(DownloadManager.STATUS_RUNNING);
            new Thread(() -> {
                try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                    File file = new File(shadow.getDestination().getPath());
                    file.getParentFile().mkdirs();
                    File part = new File(file.getPath() + ".part"); // shown once whole, as a pending download
                    shadow.setTotalSize(Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING));
                    Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    shadow.setBytesSoFar(shadow.getTotalSize());
                    shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (Exception e) {
                    shadow.setStatus(DownloadManager.STATUS_FAILED);
                }
                Application app = RuntimeEnvironment.getApplication();
                new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
            }, "download-" + id).start();
            return id;
        }
    }

    /** The local server started, a device id, what the app asks for allowed, frames only as the clock moves. */
    public static String setUp() throws Exception {
        String base = server.LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // a device has an id (the sign-in SDK reads it); Robolectric's has none
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "start-device");
        // the user allows what the app asks for (Robolectric shows no permission screen)
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        // an endless animation restarts itself at its end: frames only as the clock moves
        ShadowChoreographer.setPaused(true);
        // the media player plays a file or a stream of the local server for as long as it lasts
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            long ms = length(ReflectionHelpers.getField(source, "dataSource"));
            return ms > 0 ? new ShadowMediaPlayer.MediaInfo((int) ms, 0) : null;
        });
        // the phone's GPS fix: the setting device.location ("latitude,longitude"); none when unset
        String[] at = System.getProperty("device.location", "").split(",");
        if (at.length == 2) {
            android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(at[0].trim()));
            here.setLongitude(Double.parseDouble(at[1].trim()));
            here.setTime(System.currentTimeMillis());
            shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                    .setLastKnownLocation(here.getProvider(), here);
        }
        services.clear();
        lastStart.clear();
        return base;
    }

    /**
     * Milliseconds of a WAV or MP3 source (MP3 frames counted with JLayer): a file, or a URL of the
     * local server, read from the server's copy; -1 when there is none or it is unreadable.
     */
    static long length(String source) {
        try {
            byte[] data;
            if (source.startsWith(server.LocalServer.baseUrl() + "/")) {
                data = server.ApiRoutes.files.get(URI.create(source).getPath());
            } else {
                File file = source.startsWith("file:") ? new File(URI.create(source)) : new File(source);
                data = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
            if (data == null) return -1;
            if (data.length > 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
                int channels = data[22] & 0xff, rate = (data[24] & 0xff) | (data[25] & 0xff) << 8 | (data[26] & 0xff) << 16;
                return channels > 0 && rate > 0 ? (data.length - 44) * 1000L / (2L * channels * rate) : -1;
            }
            javazoom.jl.decoder.Bitstream frames = new javazoom.jl.decoder.Bitstream(new ByteArrayInputStream(data));
            double ms = 0;
            for (javazoom.jl.decoder.Header frame = frames.readFrame(); frame != null; frame = frames.readFrame()) {
                ms += frame.ms_per_frame();
                frames.closeFrame();
            }
            return (long) ms;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Runs the given number of steps. */
    public static void frames(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            step();
        }
    }

    /** Runs steps until the condition holds (see {@link #waitFor(String, BooleanSupplier, Pause)}). */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, condition, Device::step);
    }

    /** Lets the main looper run what is due, every 20 ms, until the condition holds (see below). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, condition, 0);
    }

    /** The same, the clock moving the given ms each time. */
    public static void waitFor(String what, BooleanSupplier condition, long clock) throws InterruptedException {
        waitFor(what, condition, () -> {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clock));
        });
    }

    /** What a wait runs between two looks. */
    public interface Pause {
        void run() throws Exception;
    }

    /**
     * Runs the pause until the condition holds, for as long as a busy machine may need; then fails
     * saying what it waited for.
     */
    public static void waitFor(String what, BooleanSupplier condition, Pause pause) throws InterruptedException {
        for (long end = System.nanoTime() + WAIT.toNanos(); !condition.getAsBoolean(); ) {
            if (System.nanoTime() - end > 0) throw new AssertionError("waited " + WAIT.toSeconds() + " s for " + what);
            try {
                pause.run();
            } catch (InterruptedException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
        // a screen that finishes while the step sleeps (on another thread) ends in the next step
        List<Activity> finishing = screens();
        finishing.removeIf(screen -> !screen.isFinishing());
        Thread.sleep(STEP);
        runServices();
        // what was posted to the main thread while the step slept runs before a finished screen ends
        shadowOf(Looper.getMainLooper()).idle();
        endFinished(finishing);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object window = ReflectionHelpers.getField(root, "mAttachInfo");
            if (window != null && root.getWidth() > 0 && root.getHeight() > 0) {
                // a window lays out what asked for it before it draws (a list drawn with the
                // children of its old data reads past its new data's end), at the window's size
                if (root.isLayoutRequested()) {
                    root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                }
                // the frame's time, which the window's draw sets and a view's animation reads
                ReflectionHelpers.setField(window, "mDrawingTime", SystemClock.uptimeMillis());
                Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                root.draw(canvas);
                // its pixels are native memory, which a window's frame every step would soon fill
                canvas.setBitmap(null);
                frame.recycle();
            }
        }
    }

    /**
     * A screen that finished is paused, the one beneath it (paused and stopped if it was still in
     * front) restarted and resumed, then the finished one stopped and destroyed; the screens under
     * one that shows are paused and stopped: as Android does.
     */
    private static void endFinished(List<Activity> finishing) {
        List<Activity> open = new ArrayList<>();
        Activity top = null;
        boolean ended = false, shown = false;
        for (Activity screen : screens()) {
            if (screen.isFinishing() && !finishing.contains(screen)) continue;
            open.add(screen);
            if (!screen.isFinishing()) {
                top = screen;
                ended = shown = false;
            } else if (top != null) {
                ended = true;
                shown |= EnumSet.of(Stage.RESUMED, Stage.PAUSED, Stage.STOPPED).contains(stage(screen));
            }
        }
        for (Activity screen : open) if (screen.isFinishing() && stage(screen) == Stage.RESUMED) controller(screen).pause();
        if (ended) {
            if (stage(top) == Stage.RESUMED) controller(top).pause();
            if (shown && stage(top) == Stage.PAUSED) controller(top).stop();
            if (stage(top) == Stage.STOPPED) controller(top).restart();
            if (EnumSet.of(Stage.STARTED, Stage.PAUSED).contains(stage(top))) controller(top).resume();
        }
        for (Activity screen : open) {
            if (screen.isFinishing()) {
                controller(screen).close();
            } else if (screen != top && stage(top) == Stage.RESUMED && EnumSet.of(Stage.RESUMED, Stage.PAUSED).contains(stage(screen))) {
                if (stage(screen) == Stage.RESUMED) controller(screen).pause();
                controller(screen).stop();
            }
        }
    }

    /** The screens not destroyed, in the order they were created (as the monitor keeps them): the newest one not finishing is on top. */
    private static List<Activity> screens() {
        List<Activity> open = new ArrayList<>();
        for (Object status : new ArrayList<>((List<?>) ReflectionHelpers.getField(ActivityLifecycleMonitorRegistry.getInstance(), "activityStatuses"))) {
            Activity screen = ReflectionHelpers.<WeakReference<Activity>>getField(status, "activityRef").get();
            if (screen != null && stage(screen) != Stage.DESTROYED && controller(screen) != null) open.add(screen);
        }
        return open;
    }

    private static Stage stage(Activity screen) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(screen);
    }

    private static ActivityController<?> controller(Activity screen) {
        return ReflectionHelpers.getField(Shadow.extract(screen), "controller");
    }

    /** Each service that the program started gets created and each intent; stopped ones are destroyed. */
    private static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            ComponentName name = intent.getComponent();
            if (name == null) continue;
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, service);
            }
            int id = lastStart.merge(name, 1, Integer::sum);
            service.withIntent(intent).startCommand(0, id);
        }
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            stop(intent.getComponent());
        }
        for (ComponentName name : services.keySet().toArray(new ComponentName[0])) {
            ShadowService service = shadowOf(services.get(name).get());
            int last = lastStart.get(name);
            if (service.isStoppedBySelf() && (service.getStopSelfId() == last || service.getStopSelfResultId() == last
                    || service.getStopSelfId() == 0 && service.getStopSelfResultId() == 0)) {
                stop(name);
            }
        }
    }

    /** The services still running when the program ends are destroyed. */
    public static void end() {
        for (ComponentName name : services.keySet().toArray(new ComponentName[0])) stop(name);
    }

    private static void stop(ComponentName name) {
        ServiceController<? extends Service> service = services.remove(name);
        lastStart.remove(name);
        if (service != null) service.destroy();
    }
}
