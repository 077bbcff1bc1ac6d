package app.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * This file contains an extra functions used to manage visibilities for views
 *
 */
public final class ViewVisibilityKt {

    /**
     * @param state  defines a state of view
     * @param hidden indicate if the state invisible in case it false we"ll reset it as gone in else we gonna hide it.
     */
    public static final void setVisibilityState(@NonNull View receiver, boolean state, @Nullable Boolean hidden) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        // When state is true the view is VISIBLE. When state is false and hidden is true it is
        // INVISIBLE and keeps its space. When hidden is false or null it is GONE.
        receiver.setVisibility(state ? View.VISIBLE : (Intrinsics.areEqual(hidden, (Object) true)) ? View.INVISIBLE : View.GONE);
    }


}
