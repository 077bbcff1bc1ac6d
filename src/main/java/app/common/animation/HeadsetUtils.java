/*
 * Reports whether a headset is plugged in and can pass plug broadcasts to one listener. The shared
 * instance from getHeadsetUtils registers a HeadsetPlugReceiver for ACTION_HEADSET_PLUG inside
 * isHeadsetPlug, reads the plug state, and unregisters before returning. The receiver forwards
 * events only while it is registered, and unregistering also clears the listener.
 */
package app.common.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import java.lang.ref.WeakReference;

public class HeadsetUtils {
    private static HeadsetUtils headsetUtils;
    /**
     * True between a registerReceiver call in isHeadsetPlug and the matching unregister; it stops
     * unregisterReceiver from unregistering twice.
     */
    private boolean registedHeadphonePlugReceiver;
    private HeadsetPlugReceiver headphonePlugBroadcastReceiver;
    private HeadphonePlugListener headsetPlugListener;

    private final static String className = "n";

    private HeadsetUtils() {
    }

    public static HeadsetUtils getHeadsetUtils() {
        synchronized (HeadsetUtils.class) {
            synchronized (HeadsetUtils.class) {
                if (headsetUtils == null) {
                    headsetUtils = new HeadsetUtils();
                }
            }
            return headsetUtils;
        }
    }

    public boolean isHeadsetPlug(Context context) {
        // A fresh receiver is made on each call, because the previous call already unregistered
        // its receiver before returning.
        headphonePlugBroadcastReceiver = new HeadsetPlugReceiver(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.setPriority(Integer.MAX_VALUE);

        // For a sticky action such as ACTION_HEADSET_PLUG, the returned intent is the last such
        // broadcast, or null if none was sent, so the current state can be read without waiting.
        Intent intent = context.registerReceiver(this.headphonePlugBroadcastReceiver, intentFilter);
        registedHeadphonePlugReceiver = true;

        Log.d(className, "(intent != null)--->>>" + (intent != null));

        // A state above 0 means plugged; a null intent or a missing extra counts as unplugged
        // here.
        boolean plugged =(intent != null
                && intent.hasExtra("state")
                && intent.getIntExtra("state", 0) > 0 ? true : false);

        // Falls back to AudioManager.isWiredHeadsetOn when the broadcast gave no plugged state;
        // both paths unregister, so no receiver outlives this call.
        if (!plugged) {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            plugged = manager.isWiredHeadsetOn();
            unregisterReceiver(context);
            return plugged;
        }
        unregisterReceiver(context);
        return plugged;
    }

    public static class HeadsetPlugReceiver extends BroadcastReceiver {
        /**
         * Weak so the receiver holds no strong reference to its owner; if the reference has been
         * cleared, the event is dropped.
         */
        private WeakReference<HeadsetUtils> headsetUtils;

        public HeadsetPlugReceiver(HeadsetUtils headsetUtils) {
            this.headsetUtils = new WeakReference<>(headsetUtils);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                boolean hasHeadphones = false;
                if (intent.getIntExtra("state", 0) > 0) {
                    hasHeadphones = true;
                }
                Log.d(className, "onReceive()--->hasHeadphones = " + hasHeadphones);
                HeadsetUtils headsetUtils = this.headsetUtils.get();
                if (headsetUtils != null && headsetUtils.headsetPlugListener != null) {
                    headsetUtils.headsetPlugListener.onHeadphonePlugReceive(hasHeadphones);
                }
            }
        }
    }

    public void setHeadsetPlugListener(HeadphonePlugListener headsetPlugListener) {
        this.headsetPlugListener = headsetPlugListener;
    }

    public void unregisterReceiver(Context context) {
        if (this.registedHeadphonePlugReceiver) {
            try {
                context.unregisterReceiver(this.headphonePlugBroadcastReceiver);
                // Unregistering drops the listener as well; if unregisterReceiver throws, the flag
                // and the listener stay as they were.
                this.headsetPlugListener = null;
                this.registedHeadphonePlugReceiver = false;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public interface HeadphonePlugListener {
        void onHeadphonePlugReceive(boolean is);
    }
}
