// Stand-in for GPUVideo-android (com.daasuu:GPUVideo-android, not served by the registries): which camera.
package com.daasuu.gpuv.camerarecorder;

public enum LensFacing {
    FRONT, BACK
}
