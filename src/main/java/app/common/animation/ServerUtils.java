package app.common.animation;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServerUtils {
    /**
     * Two hex characters make one byte, so "1aff" gives {0x1a, (byte)0xff}. An odd length throws
     * at charAt(i+1).
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Sends a HEAD request with 2 s connect and read timeouts. Only HTTP 200 counts as up. This is
     * network I/O, so it cannot run on Android's main thread.
     */
    public  static boolean pingHttp(int server) {
        // The setting karaoke.server (the local server) stands in for the song servers when it is set.
        String testUrl = System.getProperty("karaoke.server", "http://data{defaultserver}.songserver.example").replace("{defaultserver}", server+"");
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(testUrl);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setConnectTimeout(2000);
            urlConnection.setReadTimeout(2000);
            urlConnection.setRequestMethod("HEAD");
            int responseCode = urlConnection.getResponseCode();
            return (HttpURLConnection.HTTP_OK == responseCode);

        } catch (IOException e) {
            return false;
        }

    }

    // tries servers 1..4 in turn until one answers
    public static void pingURL(Context context) {
        // Each failed ping moves the stored default on, wrapping 4 back to 1, then tries again. This
        // returns once some server answers or all four have failed.
        SettingsStore settings = new SettingsStore(context);
        for (int tries = 0; tries < 4 && !pingHttp(settings.getDefaultServer()); tries++) {
            if (settings.getDefaultServer() == 4)
                settings.setDefaultServer(1);
            else {
                int serverSave=settings.getDefaultServer()+1;
                settings.setDefaultServer(serverSave);
            }
        }
    }
}
