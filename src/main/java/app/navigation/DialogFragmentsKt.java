package app.navigation;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import j.z.a.language.ChangeLanguageDialog;
import j.z.a.language.InfoDialog;
import j.z.a.language.SuccessfulDialog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * This file contains some extra functions used to show Dialogs
 *
 */
public final class DialogFragmentsKt {

    /**
     * @param title             Can be null
     * @param image             Can be null
     * @param message           Can be null to hide view
     * @param cancelable        true in case we can rest dialog on out of the screen
     * @param positiveTitle     Can be null to hide view
     * @param positiveAction    Can be null to hide view
     */
    @SuppressWarnings({"UNCHECKED_CAST", "LocalVariableName"})
    @MainThread
    public static final void showDialogWithAction(@NonNull Fragment receiver, @Nullable String title,
                                                  @Nullable Integer image, @Nullable Pair<String, Integer> message, @Nullable Boolean cancelable,
                                                  @Nullable String positiveTitle, @Nullable Function0<Unit> positiveAction) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");

        // All arguments go to the builder unchanged, so null handling is up to InfoDialog.
        InfoDialog dialogFragment = new InfoDialog.InfoDialogBuilder(title, image, message, cancelable,
                positiveTitle, positiveAction).build();

        // A newly built fragment has no tag yet, so the dialog is shown with a null tag and
        // without a back-stack entry.
        showDialogFragment(receiver, dialogFragment, dialogFragment.getTag(), false);
    }


    /**
     * @param title             Can be null
     * @param image             Can be null
     * @param message           Can be null to hide view
     * @param cancelable        true in case we can rest dialog on out of the screen
     * @param positiveTitle     Can be null to hide view
     * @param positiveAction    Can be null to hide view
     * @param negativeAction    Can be null to hide view
     */
    @SuppressWarnings({"UNCHECKED_CAST", "LocalVariableName"})
    @MainThread
    public static final void showOptionDialogWithTwoActions(@NonNull Fragment receiver, @Nullable String title,
                                                            @Nullable Integer image, @Nullable Pair<String, Integer> message, @Nullable Boolean cancelable,
                                                            @Nullable String positiveTitle, @Nullable Function0<Unit> positiveAction,
                                                            @Nullable Function0<Unit> negativeAction) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");

        // Same flow as showDialogWithAction, with a second action for the negative button.
        ChangeLanguageDialog dialogFragment = new ChangeLanguageDialog.Builder(title, image,
                message, cancelable, positiveTitle, positiveAction, negativeAction).build();
        showDialogFragment(receiver, dialogFragment, dialogFragment.getTag(), false);
    }


    /**
     * @param title             Can be null
     * @param image             Can be null
     * @param message           Can be null to hide view
     * @param cancelable        true in case we can rest dialog on out of the screen
     * @param positiveTitle     Can be null to hide view
     * @param positiveAction    Can be null to hide view
     * @param negativeAction    Can be null to hide view
     */
    @SuppressWarnings({"UNCHECKED_CAST", "LocalVariableName"})
    @MainThread
    public
    static final void showDialogWithTwoActions(@NonNull Fragment receiver, @Nullable String title,
                                               @Nullable Integer image, @Nullable Pair<String, Integer> message, @Nullable Boolean cancelable,
                                               @Nullable String positiveTitle, @Nullable Function0<Unit> positiveAction,
                                               @Nullable Function0<Unit> negativeAction) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");

        // Same flow as showOptionDialogWithTwoActions, building a SuccessfulDialog instead.
        SuccessfulDialog dialogFragment = new SuccessfulDialog.Builder(title, image,
                message, cancelable,
                positiveTitle,
                positiveAction, negativeAction).build();

        showDialogFragment(receiver, dialogFragment, dialogFragment.getTag(), false);
    }


    // dialog utils
    public static final void showDialogFragment(@NonNull Fragment receiver, @NonNull DialogFragment dialogFragment, @Nullable String tag, boolean backstack) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(dialogFragment, "dialogFragment");

        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction = null;
        FragmentActivity activity = receiver.getActivity();
        // A fragment without an activity gets no transaction, so the dialog is silently not shown.
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        if (backstack && fragmentTransaction != null) {
            // With backstack, pressing back pops this transaction and removes the dialog.
            fragmentTransaction.addToBackStack(tag);
        }

        if (fragmentTransaction != null) {
            // show adds the dialog to the transaction and commits it. The commit throws if the
            // activity has already saved its state.
            dialogFragment.show(fragmentTransaction, tag);
        }

    }

}
