// Stand-in for GPUVideo-android (not served by the registries). A camera is a device this machine does not
// have: the recorder keeps its state and reports the start, stop and release of a recording to its listener
// the way the library does, so that the app's own audio recording runs, but it films nothing.
package com.daasuu.gpuv.camerarecorder;

import com.daasuu.gpuv.egl.filter.GlFilter;

public class GPUCameraRecorder {
    private final CameraRecordListener listener;
    private GlFilter filter;
    private boolean recording;
    private boolean released;

    GPUCameraRecorder(GPUCameraRecorderBuilder builder) {
        this.listener = builder.listener;
        this.filter = builder.filter;
        if (listener != null) listener.onGetFlashSupport(false);
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public GlFilter getFilter() {
        return filter;
    }

    public boolean isStarted() {
        return recording;
    }

    public void start(String filePath, long timeMillis) {
        if (recording || released) return;
        recording = true;
        if (listener != null) listener.onRecordStart(timeMillis);
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        if (listener != null) {
            listener.onRecordComplete();
            listener.onVideoFileReady();
        }
    }

    public void release() {
        if (released) return;
        stop();
        released = true;
        if (listener != null) listener.onCameraThreadFinish();
    }
}
