// Stand-in for GPUVideo-android (not served by the registries): a camera colour filter, known by its name.
package com.daasuu.gpuv.egl.filter;

public class GlFilter {
    private final String name;

    public GlFilter() {
        this("DEFAULT");
    }

    public GlFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
