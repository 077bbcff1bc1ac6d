// Stand-in for the DraggablePanel fork that MainActivity's video panel uses: a plain panel with a
// top part (a view or a fragment, the player) over a bottom fragment (the playlist). Dragging is not
// rebuilt: maximize, minimize and close change the panel's state and tell the listener, as a drag
// to that state would; the popup calls only track whether the hide control shows.
package com.github.pedrovgs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class DraggablePanel extends FrameLayout {
  private FragmentManager fragmentManager;
  private DraggableListener listener;
  private FrameLayout top;
  private FrameLayout bottom;
  private boolean maximized;
  private boolean popupShown;
  private boolean popupDisabled;

  public DraggablePanel(Context context) {
    super(context);
  }

  public DraggablePanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DraggablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public void setDraggableListener(DraggableListener listener) {
    this.listener = listener;
  }

  /** Builds the two parts; the fragments go into them once the fragment manager is set. */
  public void initializeView() {
    removeAllViews();
    LinearLayout column = new LinearLayout(getContext());
    column.setOrientation(LinearLayout.VERTICAL);
    top = new FrameLayout(getContext());
    top.setId(View.generateViewId());
    bottom = new FrameLayout(getContext());
    bottom.setId(View.generateViewId());
    column.addView(top, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    column.addView(bottom, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setTopView(View view) {
    ensureParts();
    top.removeAllViews();
    top.addView(view);
  }

  public void setTopFragment(Fragment fragment) {
    place(top, fragment);
  }

  public void setBottomFragment(Fragment fragment) {
    place(bottom, fragment);
  }

  private void place(FrameLayout part, Fragment fragment) {
    ensureParts();
    if (fragmentManager != null) {
      fragmentManager.beginTransaction().replace(part.getId(), fragment).commitAllowingStateLoss();
    }
  }

  private void ensureParts() {
    if (top == null) {
      initializeView();
    }
  }

  public void maximize() {
    maximized = true;
    if (bottom != null) {
      bottom.setVisibility(VISIBLE);
    }
    if (listener != null) {
      listener.onMaximized();
    }
  }

  public void minimize() {
    maximized = false;
    if (bottom != null) {
      bottom.setVisibility(GONE);
    }
    if (listener != null) {
      listener.onMinimized();
    }
  }

  public void closeToLeft() {
    setVisibility(GONE);
    if (listener != null) {
      listener.onClosedToLeft();
    }
  }

  public boolean isMaximized() {
    return maximized;
  }

  /** Shows the hide control of a maximized panel, unless noshowHidePopup(true) turned it off. */
  public void clickShowPopup() {
    popupShown = !popupDisabled;
  }

  public void clickHidePopup() {
    popupShown = false;
  }

  public void noshowHidePopup(boolean disabled) {
    popupDisabled = disabled;
    if (disabled) {
      popupShown = false;
    }
  }
}
