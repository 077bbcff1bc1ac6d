/*
 * Forwards dismiss, success, error and update events from a fragment to its host Activity.
 * onAttach stores the host as the Listener, and onDetach clears it. Each notify method calls the
 * listener only while one is set.
 */
package app.platform.bridge;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.platform.sdk.core.ui.result.PlatformResult;
import app.platform.sdk.core.util.log.Logger;

/**
 * Fragment base chuyển tiếp các sự kiện UI tới Activity chứa nó.
 *
 * - đa sự kiện UI: FINISH / SUCCESS / ERROR / UPDATE
 * - Activity phải implement {@link Listener}
 */
public class PlatformFragment extends Fragment {

  public Listener mListener;

  public interface Listener {
    void onDismiss();

    void onSuccess(PlatformResult data);

    void onError(String errorCode);

    void onUpdate(PlatformResult data);
  }

  public void notifyFinished() {
    if (mListener != null) {
      mListener.onDismiss();
    }
  }

  public void notifySuccess(PlatformResult data) {
    if (mListener != null) {
      mListener.onSuccess(data);
    }
  }

  public void notifyError(String errorCode) {
    if (mListener != null) {
      mListener.onError(errorCode);
    }
  }

  public void notifyUpdate(PlatformResult data) {
    if (mListener != null) {
      mListener.onUpdate(data);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // If the host does not implement Listener, the cast failure is only logged and mListener
      // stays null, so every notify call is silently dropped.
      mListener = (Listener) context;
    } catch (ClassCastException e) {
      Logger.d(
          context.getClass().getSimpleName() + " must implement " + Listener.class.getSimpleName());
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing the listener here makes notify calls after detach do nothing instead of reaching
    // the old Activity.
    mListener = null;
  }
}
