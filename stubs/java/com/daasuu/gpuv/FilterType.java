// Stand-in (with GPUVideo-android, which is not served): the camera filters offered on the prepare and record
// screens, in wheel order, with their names and GlFilter objects.
package com.daasuu.gpuv;

import android.content.Context;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum FilterType {
    DEFAULT, SEPIA, GRAY_SCALE, INVERT, VIGNETTE, SHARPEN;

    public static List<FilterType> createFilterList() {
        return Arrays.asList(values());
    }

    public static List<String> createFilterStringList() {
        List<String> names = new ArrayList<>();
        for (FilterType type : values()) names.add(type.name().charAt(0) + type.name().substring(1).toLowerCase().replace('_', ' '));
        return names;
    }

    public static GlFilter createGlFilter(FilterType type, Context context) {
        return new GlFilter(type.name());
    }
}
