/*
 * Runs a device latency test. initLatencyTest fills the global audio parameters from the system
 * audio info, then builds and initialises a LatencyTestController. startTest begins recording with
 * a countdown, and stopTest or the reported result tears it down. All three methods share the one
 * controller field, which is null whenever no test is ready, so startTest and stopTest do nothing
 * until initLatencyTest has succeeded.
 */
package com.lannelor.ikarateam.audio.server;

import android.os.Build;
import android.util.Log;

import com.lannelor.ikarateam.audio.IKSystemAudioInfo;
import com.lannelor.ikarateam.audio.exception.IKAudioException;
import com.lannelor.ikarateam.audio.parms.GlobParam;
import com.lannelor.ikarateam.controller.LatencyTestController;
import com.lannelor.ikarateam.utils.IKSystemAudioInfoUtils;

import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class Static {

    LatencyTestController latencyTestController;

    public void initLatencyTest() {


        // A controller left from an earlier run is destroyed first, so only one latency server is
        // open at a time.
        if (latencyTestController != null) {
            latencyTestController.destroyServer();
        }
        IKSystemAudioInfo systemAudioInfo = IKSystemAudioInfoUtils.getSmSystemAudioInfo();
        try {
            latencyTestController = new LatencyTestController();
            // GlobParam must be filled before globalInit reads it.
            GlobParam.getInstance().setOSSdkVersion(Build.VERSION.SDK_INT);
            GlobParam.getInstance().setAudioStreamType(systemAudioInfo.getStreamType());
            GlobParam.getInstance().setRecorderChannel(systemAudioInfo.getRecordChannelCount());
            IKAudioServer.globalInit(GlobParam.getInstance());
            latencyTestController.setUpdateProgressListener(new LatencyTestController.RunnableInterface() {
                // Turns elapsed and total milliseconds into a percentage, e.g. 2500 of 10000 gives
                // 25.
                @Override
                public void onProgress(long currentPosition, long duration) {
                    Log.e("LATENCY-TEST-DIALOG", String.valueOf((int) (currentPosition * 100 / duration)));
                }

                // Once the result arrives the controller is destroyed and cleared, so a later
                // startTest does nothing until initLatencyTest runs again.
                @Override
                public void onResult(int res) {
                    Log.e("LATENCY-TEST-DIALOG", "LATENCY-RESULT = " + res);
                    if (latencyTestController != null) {
                        latencyTestController.destroyServer();
                        latencyTestController = null;
                    }

                }
            });
            if (latencyTestController != null) {
                // The latency saved in shared preferences is passed as the hardware latency, along
                // with two channels.
                int latency = (int) SharedPreferencesUtils.getSharedPreferencesUtils().getLatency();
                latencyTestController.init(systemAudioInfo.getSamplerate(),
                        2, systemAudioInfo.getBufferSize(), latency);
            }

        } catch (IKAudioException e) {
            e.printStackTrace();
            // On any init failure the partly built controller is destroyed and dropped, leaving
            // the no-test state.
            if (latencyTestController != null) {
                latencyTestController.destroyServer();
            }
            latencyTestController = null;
        }
    }

    public void startTest() {
        if (latencyTestController != null) {
            latencyTestController.startRecordAndTimer();
        }
    }

    public void stopTest() {
        if (latencyTestController != null) {
            latencyTestController.stopRecordAndTimer();
            latencyTestController.destroyServer();
            latencyTestController = null;
        }
    }
}
