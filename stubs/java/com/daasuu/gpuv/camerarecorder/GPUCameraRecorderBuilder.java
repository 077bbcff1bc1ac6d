// Stand-in for GPUVideo-android (not served by the registries): collects the recorder's settings.
package com.daasuu.gpuv.camerarecorder;

import android.app.Activity;
import android.view.View;

import com.daasuu.gpuv.egl.filter.GlFilter;

public class GPUCameraRecorderBuilder {
    final Activity activity;
    final View view;
    CameraRecordListener listener;
    int videoWidth = 720, videoHeight = 720, cameraWidth = 1280, cameraHeight = 720;
    LensFacing lensFacing = LensFacing.FRONT;
    GlFilter filter = new GlFilter();

    public GPUCameraRecorderBuilder(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public GPUCameraRecorderBuilder videoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        return this;
    }

    public GPUCameraRecorderBuilder cameraSize(int width, int height) {
        cameraWidth = width;
        cameraHeight = height;
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public GPUCameraRecorderBuilder filter(GlFilter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * This stub's recorder reads only the listener and filter. The sizes, lens and views go unused
     * here, whereas the library opens and films the camera with them.
     */
    public GPUCameraRecorder build() {
        return new GPUCameraRecorder(this);
    }
}
