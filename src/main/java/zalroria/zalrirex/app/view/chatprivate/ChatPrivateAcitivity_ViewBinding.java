/*
 * Connects ChatPrivateAcitivity's view fields and click handlers to views found under a root view,
 * and disconnects them again. The constructor looks up each required id, casts it to the field's
 * type and attaches debouncing listeners that call the activity's methods. Every clicked view is
 * also kept in a private field so unbind can detach its listener. An instance can unbind only
 * once.
 */
package zalroria.zalrirex.app.view.chatprivate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class ChatPrivateAcitivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state is what marks the bindings as
   * already released.
   */
  private ChatPrivateAcitivity target;

  private View view7f0906ab;

  private View view7f090088;

  private View view7f0900ac;

  private View view7f09036b;

  private View view7f0900da;

  private View view7f0903c9;

  private View view7f09011e;

  @UiThread
  public ChatPrivateAcitivity_ViewBinding(ChatPrivateAcitivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatPrivateAcitivity_ViewBinding(final ChatPrivateAcitivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails at once with an exception when the id is absent or the view has
    // the wrong type. The quoted text names the field or method for that error message.
    target.emojiconEditText = Utils.findRequiredViewAsType(source, R.id.emojiconEditText, "field 'emojiconEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'submitButton'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    view7f0906ab = view;
    // The debouncing listener swallows rapid repeat taps, so submitButton() is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButton();
      }
    });
    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lvChat, "field 'lvChat'", RecyclerView.class);
    target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
    target.timeAgo = Utils.findRequiredViewAsType(source, R.id.timeAgo, "field 'timeAgo'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    // The banned icon reuses the avatar() handler, so tapping either image does the same thing.
    view = Utils.findRequiredView(source, R.id.banned, "field 'banned' and method 'avatar'");
    target.banned = Utils.castView(view, R.id.banned, "field 'banned'", ImageView.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    // Both lnBack and btnBack route to btnBack() and neither is stored on the activity. This class
    // keeps them only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // lnMore and btnMore share btnMore() in the same way as the two back views.
    view = Utils.findRequiredView(source, R.id.lnMore, "method 'btnMore'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore, "method 'btnMore'");
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPrivateAcitivity target = this.target;
    // target is nulled before the views are cleared, so a second unbind reaches this guard and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiconEditText = null;
    target.submitButton = null;
    target.lvChat = null;
    target.progressBarLoading = null;
    target.timeAgo = null;
    target.contentView = null;
    target.name = null;
    target.avatar = null;
    target.banned = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable after unbind.
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
  }
}
