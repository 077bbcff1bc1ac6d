/*
 * Creates an AutoClearedValue bound to the given fragment after a null check; the caller chooses
 * the value type.
 */
package app.util;

import androidx.fragment.app.Fragment;

import com.velverio.uniid.util.AutoClearedValue;

import kotlin.jvm.internal.Intrinsics;

public final class AutoClearedBinder {
    public static final <T> AutoClearedValue<T> autoCleared(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "receiver$0");
        return new AutoClearedValue<>(fragment);
    }
}
