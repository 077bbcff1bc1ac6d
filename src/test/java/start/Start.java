package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the program under Robolectric. It starts the local server
 * (stubs/server, server.LocalServer), creates the Application that
 * the manifest names, launches the launcher activity, or the one named by -Dactivity with the
 * extras of -Dextras (k=v,k=v) and the seeded song of -Dsong=ID as its "song", prints the texts on
 * screen and saves a PNG of it. The device's part (a microphone, the services that the program
 * starts, frames by the clock in bounded steps, so that an endless animation does not hold the
 * start) is Device's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = zalroria.zalrirex.app.main.MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // the local stand-in of the app's servers (the code's base URLs point at it: karaoke.server),
        // with a small song library and gift catalogue, and the device's part (Device)
        Device.setUp();
        server.routes.HomeRoutes.seedSongs();
        server.ApiRoutes.seedGifts();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty() || name.startsWith("$")) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            // a screen is reached from the launcher, which sets up what the screens share
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            if (launcher != null && !launcher.getComponent().getClassName().equals(name)) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
                Robolectric.buildActivity(first, launcher).setup();
                Device.frames(1);
            }
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        }
        String extras = System.getProperty("extras", "");
        if (!extras.isEmpty() && !extras.startsWith("$")) {
            for (String pair : extras.split(",")) {
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String song = System.getProperty("song", "");
        if (!song.isEmpty() && !song.startsWith("$")) {
            intent.putExtra("song", new com.google.gson.Gson().fromJson(server.Store.first("songs",
                    s -> song.equals(s.get("_id").getAsString())), zalroria.zalrirex.data.session.response.Song.class));
        }
        // -Ddata=URI: the link that opens the screen (the sign-in SDK's start reads a client's sign-in link)
        String data = System.getProperty("data", "");
        if (!data.isEmpty() && !data.startsWith("$")) intent.setData(android.net.Uri.parse(data));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // let the first answers of the local server arrive (they come back on the main looper) and the
        // animations run; the PNG is drawn after
        Device.frames(10);
        View root = controller.get().getWindow().getDecorView();
        System.out.println("== " + type.getName() + " ==");
        print(root);
        save(root, new File(System.getProperty("screen", "target/screen.png")));
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + file);
    }
}
