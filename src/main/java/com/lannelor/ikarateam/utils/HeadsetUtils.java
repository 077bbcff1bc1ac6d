/*
 * Reports whether a wired headset is plugged in and can pass headset-plug broadcasts to one
 * listener. isHeadsetPlug registers a fresh receiver for ACTION_HEADSET_PLUG, reads the intent
 * that registration returns, falls back to AudioManager, and then unregisters before it returns.
 * Unregistering also clears the listener, so a listener set before the check is gone afterwards.
 * The singleton, its receiver field and the registered flag are shared by every caller.
 */
package com.lannelor.ikarateam.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import java.lang.ref.WeakReference;

public class HeadsetUtils {
    /**
     * Single instance, created on first use by getHeadsetUtils.
     */
    private static HeadsetUtils headsetUtils;
    private HeadphonePlugBroadcastReceiver headphonePlugBroadcastReceiver;
    private static final String className = "HeadsetUtils";
    /**
     * True between a registration in isHeadsetPlug and a successful unregister, so
     * unregisterReceiver does nothing when no receiver is registered.
     */
    private boolean registedHeadphonePlugReceiver;

    private HeadsetUtils() {

    }

    /**
     * The instance is created under the class lock, so concurrent first callers all get the same
     * object.
     */
    public static HeadsetUtils getHeadsetUtils() {
        synchronized (HeadsetUtils.class) {
            synchronized (HeadsetUtils.class) {
                if (headsetUtils == null) {
                    headsetUtils = new HeadsetUtils();
                }
            }
        }

        return headsetUtils;
    }

    private HeadsetPlugListener headsetPlugListener;

    public void setHeadsetPlugListener(HeadsetPlugListener listener) {
        this.headsetPlugListener = listener;

    }

    public boolean isHeadsetPlug(Context context) {
        // Each check builds a new receiver and overwrites the field, so unregisterReceiver always
        // targets the most recent one.
        headphonePlugBroadcastReceiver = new HeadphonePlugBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.setPriority(Integer.MAX_VALUE);
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registerReceiver returns the last plug
        // intent at once, or null if none was sent.
        Intent intent = context.registerReceiver(headphonePlugBroadcastReceiver, intentFilter);
        registedHeadphonePlugReceiver = true;
        Log.d(className, "(intent != null)--->>>" + (intent != null));
        // A "state" extra above zero means plugged in; for example, state 1 gives true, while a
        // null intent or a missing extra gives false.
        boolean hasHeadphones = (intent != null && intent.hasExtra("state")) && intent.getIntExtra("state", 0) > 0;

        // The result is false only when both the sticky intent and AudioManager.isWiredHeadsetOn
        // report no headset.
        if (!hasHeadphones && !((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn()) {
            unregisterReceiver(context);
            return false;

        }
        unregisterReceiver(context);

        return true;

    }

    /**
     * On any exception from the platform call, both the flag and the listener are left unchanged.
     */
    public void unregisterReceiver(Context context) {
        if (registedHeadphonePlugReceiver) {
            try {
                context.unregisterReceiver(headphonePlugBroadcastReceiver);
                headsetPlugListener = null;
                registedHeadphonePlugReceiver = false;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public interface HeadsetPlugListener {
        void onHeadphonePlugReceive(boolean hasHeadphones);

    }

    private static class HeadphonePlugBroadcastReceiver extends BroadcastReceiver {
        /**
         * Held weakly, so a pending receiver does not keep the helper reachable, and the callback
         * is skipped once it is cleared.
         */
        private WeakReference<HeadsetUtils> headsetUtils;

        public HeadphonePlugBroadcastReceiver(HeadsetUtils headsetUtils) {
            this.headsetUtils = new WeakReference<>(headsetUtils);

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // A missing "state" extra reads as 0, so it reports no headphones.
                boolean hasHeadphones = intent.getIntExtra("state", 0) > 0;
                Log.d(className, "onReceive()--->hasHeadphones = " + hasHeadphones);
                HeadsetUtils currentHeadsetUtils = headsetUtils.get();

                if (currentHeadsetUtils != null) {
                    if (currentHeadsetUtils.headsetPlugListener != null) {
                        currentHeadsetUtils.headsetPlugListener.onHeadphonePlugReceive(hasHeadphones);

                    }

                }

            }

        }
    }
}
