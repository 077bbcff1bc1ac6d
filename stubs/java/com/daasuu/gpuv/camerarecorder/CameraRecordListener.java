// Stand-in for GPUVideo-android (not served by the registries): the camera recorder's callbacks.
package com.daasuu.gpuv.camerarecorder;

public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart(long timeMillis);

    void onError(Exception exception);

    void onCameraThreadFinish();

    void onVideoFileReady();
}
