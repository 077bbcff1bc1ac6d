// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served by the registry): a dialog with a
// spinning progress indicator over a dimmed screen, with the builder calls that BaseActivity makes.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

public class KProgressHUD {
  public enum Style { SPIN_INDETERMINATE }

  private final Dialog dialog;

  private KProgressHUD(Context context) {
    dialog = new Dialog(context);
    dialog.setContentView(new ProgressBar(context));
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  public static KProgressHUD create(Context context) {
    return new KProgressHUD(context);
  }

  public KProgressHUD setStyle(Style style) {
    return this;
  }

  public KProgressHUD setCancellable(boolean cancellable) {
    dialog.setCancelable(cancellable);
    return this;
  }

  /** The spinner's speed; the platform spinner keeps its own. */
  public KProgressHUD setAnimationSpeed(int scale) {
    return this;
  }

  public KProgressHUD setDimAmount(float dimAmount) {
    if (dialog.getWindow() != null) {
      dialog.getWindow().setDimAmount(dimAmount);
    }
    return this;
  }

  public KProgressHUD show() {
    if (!dialog.isShowing()) {
      dialog.show();
    }
    return this;
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  public void dismiss() {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
