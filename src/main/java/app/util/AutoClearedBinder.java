package app.util;

import androidx.fragment.app.Fragment;

import com.velverio.uniid.util.AutoClearedValue;

import kotlin.jvm.internal.Intrinsics;

public final class AutoClearedBinder {
    /**
     * Creates a new AutoClearedValue bound to the given fragment on every call.
     */
    public static final <T> AutoClearedValue<T> autoCleared(Fragment $this$autoCleared) {
        Intrinsics.checkNotNullParameter($this$autoCleared, "receiver$0");
        return new AutoClearedValue<>($this$autoCleared);
    }
}
