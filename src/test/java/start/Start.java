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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the program under Robolectric. It starts the local server
 * (stubs/server, server.LocalServer), creates the Application that
 * the manifest names, launches the launcher activity, or the one named by -Dactivity with the
 * extras of -Dextras (k=v,k=v), prints the texts on screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = zalroria.zalrirex.app.main.MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // the local stand-in of the app's servers (the code's base URLs point at it: karaoke.server),
        // with a small song library
        server.LocalServer.start();
        server.routes.P1Routes.seedSongs();
        // a device has an id (the sign-in SDK reads it); Robolectric's has none
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "start-device");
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
                ShadowLooper.idleMainLooper();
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
        // -Ddata=URI: the link that opens the screen (the sign-in SDK's start reads a client's sign-in link)
        String data = System.getProperty("data", "");
        if (!data.isEmpty() && !data.startsWith("$")) intent.setData(android.net.Uri.parse(data));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        // let the first answers of the local server arrive (they come back on the main looper)
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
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
