/*
 * View helpers: one hides the soft keyboard for a view's window, and one installs a click listener
 * that ignores taps for 300 ms after each one. The $default method fills in Kotlin-style defaults
 * from a bit mask before delegating.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.navigation.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void hideKeyboard(View view, Context context) {
        Intrinsics.checkNotNullParameter(view, "receiver$0");
        // A null context, or a service that is not an InputMethodManager, makes this a no-op.
        if (context != null) {
            Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!(systemService instanceof InputMethodManager)) {
                systemService = null;
            }

            InputMethodManager imm = (InputMethodManager) systemService;
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }

    public static final void setOnDebouncedClickListener(final View view, final Function0<Unit> action, final Boolean closeKeyboard) {
        Intrinsics.checkNotNullParameter(view, "receiver$0");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The action runs before the view is disabled, and a null action still triggers
                // the 300 ms lock.
                if (action != null) {
                    action.invoke();
                }

                view.setClickable(false);
                // Comparing with true treats a null closeKeyboard as false.
                if (Intrinsics.areEqual(closeKeyboard, true)) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    KeyboardUtils.toggleKeyboard(context, false);
                }

                // Re-enable the view after 300 ms so rapid repeated taps are ignored
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        view.setClickable(true);
                    }
                }, (long) 300);
            }
        });
    }

    /**
     * Bit 1 of mask drops the action and bit 2 sets closeKeyboard to false; for example mask 3
     * gives neither, while mask 2 keeps the given action and disables keyboard closing.
     */
    public static void setOnDebouncedClickListener$default(View view, Function0 action, Boolean closeKeyboard, int mask, Object marker) {
        if ((mask & 1) != 0) {
            action = null;
        }

        if ((mask & 2) != 0) {
            closeKeyboard = false;
        }

        setOnDebouncedClickListener(view, action, closeKeyboard);
    }
}
