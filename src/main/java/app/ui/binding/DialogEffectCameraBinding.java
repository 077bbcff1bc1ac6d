/*
 * Holds typed references to the views of the dialog_effect_camera layout so callers reach them
 * through fields instead of repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which end in bind, or hands an already inflated tree straight to bind.
 * bind looks up each child by id, stops at the first lookup that fails and throws, and otherwise
 * passes all views to the private constructor, so an instance exists only when every field is
 * non-null. The root itself is not looked up but cast to LinearLayout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogEffectCameraBinding implements ViewBinding {
  /**
   * The inflated root itself; it is not found by id but cast from the view given to bind, and
   * getRoot hands it out so the caller can attach or show it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEffect;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final HorizontalScrollView hzEffectLipStick;

  @NonNull
  public final View lineEffect;

  @NonNull
  public final View lineFilter;

  /**
   * One of ten RadioButton fields, lipStickNone plus lipStickOne through lipStickNine; each is
   * looked up separately by its own id, so every one must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RadioButton lipStickEight;

  @NonNull
  public final RadioButton lipStickFive;

  @NonNull
  public final RadioButton lipStickFour;

  @NonNull
  public final RadioButton lipStickNine;

  @NonNull
  public final RadioButton lipStickNone;

  @NonNull
  public final RadioButton lipStickOne;

  @NonNull
  public final RadioButton lipStickSeven;

  @NonNull
  public final RadioButton lipStickSix;

  @NonNull
  public final RadioButton lipStickThree;

  @NonNull
  public final RadioButton lipStickTwo;

  @NonNull
  public final LinearLayout lnBackFromFace;

  @NonNull
  public final LinearLayout lnBackFromLip;

  @NonNull
  public final LinearLayout lnBackFromLipStick;

  @NonNull
  public final LinearLayout lnEffectReset;

  @NonNull
  public final LinearLayout lnMainEffect;

  @NonNull
  public final RelativeLayout lnSeekbar;

  @NonNull
  public final LinearLayout lnSubEffectFace;

  @NonNull
  public final LinearLayout lnSubEffectLip;

  @NonNull
  public final LinearLayout lnSubEffectLipStick;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RadioGroup rgLipStick;

  @NonNull
  public final RelativeLayout rlEffect;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvEffect;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvLipEffect;

  @NonNull
  public final RecyclerView rvSubEffect;

  /**
   * Seek bar from the discreteseekbar library rather than the platform; it is the last view bind
   * looks up, so it is reported as missing only when all earlier views were found.
   */
  @NonNull
  public final DiscreteSeekBar seekBar;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so each argument is non-null;
   * the fields keep references to the live views of the tree, not copies, so changes made through
   * them show on screen.
   */
  private DialogEffectCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEffect,
      @NonNull TextView btnFilter, @NonNull HorizontalScrollView hzEffectLipStick,
      @NonNull View lineEffect, @NonNull View lineFilter, @NonNull RadioButton lipStickEight,
      @NonNull RadioButton lipStickFive, @NonNull RadioButton lipStickFour,
      @NonNull RadioButton lipStickNine, @NonNull RadioButton lipStickNone,
      @NonNull RadioButton lipStickOne, @NonNull RadioButton lipStickSeven,
      @NonNull RadioButton lipStickSix, @NonNull RadioButton lipStickThree,
      @NonNull RadioButton lipStickTwo, @NonNull LinearLayout lnBackFromFace,
      @NonNull LinearLayout lnBackFromLip, @NonNull LinearLayout lnBackFromLipStick,
      @NonNull LinearLayout lnEffectReset, @NonNull LinearLayout lnMainEffect,
      @NonNull RelativeLayout lnSeekbar, @NonNull LinearLayout lnSubEffectFace,
      @NonNull LinearLayout lnSubEffectLip, @NonNull LinearLayout lnSubEffectLipStick,
      @NonNull TextView progress, @NonNull RadioGroup rgLipStick,
      @NonNull RelativeLayout rlEffect, @NonNull RelativeLayout rlFilter,
      @NonNull RecyclerView rvEffect, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvLipEffect, @NonNull RecyclerView rvSubEffect,
      @NonNull DiscreteSeekBar seekBar) {
    this.rootView = rootView;
    this.btnEffect = btnEffect;
    this.btnFilter = btnFilter;
    this.hzEffectLipStick = hzEffectLipStick;
    this.lineEffect = lineEffect;
    this.lineFilter = lineFilter;
    this.lipStickEight = lipStickEight;
    this.lipStickFive = lipStickFive;
    this.lipStickFour = lipStickFour;
    this.lipStickNine = lipStickNine;
    this.lipStickNone = lipStickNone;
    this.lipStickOne = lipStickOne;
    this.lipStickSeven = lipStickSeven;
    this.lipStickSix = lipStickSix;
    this.lipStickThree = lipStickThree;
    this.lipStickTwo = lipStickTwo;
    this.lnBackFromFace = lnBackFromFace;
    this.lnBackFromLip = lnBackFromLip;
    this.lnBackFromLipStick = lnBackFromLipStick;
    this.lnEffectReset = lnEffectReset;
    this.lnMainEffect = lnMainEffect;
    this.lnSeekbar = lnSeekbar;
    this.lnSubEffectFace = lnSubEffectFace;
    this.lnSubEffectLip = lnSubEffectLip;
    this.lnSubEffectLipStick = lnSubEffectLipStick;
    this.progress = progress;
    this.rgLipStick = rgLipStick;
    this.rlEffect = rlEffect;
    this.rlFilter = rlFilter;
    this.rvEffect = rvEffect;
    this.rvFilter = rvFilter;
    this.rvLipEffect = rvLipEffect;
    this.rvSubEffect = rvSubEffect;
    this.seekBar = seekBar;
  }

  /**
   * Returns the same LinearLayout passed to bind, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static DialogEffectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it; with
   * false, parent may be null or not and only helps the inflater build the root's layout params.
   */
  @NonNull
  public static DialogEffectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout root rather than the parent;
    // attaching then happens by hand below, which keeps the view handed to bind the root of this
    // layout in both cases.
    View root = inflater.inflate(LayoutIds.dialog_effect_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it comes from a layout with these ids;
   * findViewById searches the given view and all its descendants, so nested views are found at any
   * depth.
   */
  @NonNull
  public static DialogEffectCameraBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first one not found is reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, and
    // the only path that stays inside ends in the return, so reaching the code after the block
    // always means a view was missing.
    missingId: {
      // id is set before each lookup, not after, so a break carries the right id; checks run in
      // alphabetical field order, so with lipStickTwo and seekBar both absent, lipStickTwo is the
      // one reported.
      id = ViewIds.btnEffect;
      TextView btnEffect = rootView.findViewById(id);
      if (btnEffect == null) {
        break missingId;
      }

      id = ViewIds.btnFilter;
      TextView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = ViewIds.hzEffectLipStick;
      HorizontalScrollView hzEffectLipStick = rootView.findViewById(id);
      if (hzEffectLipStick == null) {
        break missingId;
      }

      id = ViewIds.lineEffect;
      View lineEffect = rootView.findViewById(id);
      if (lineEffect == null) {
        break missingId;
      }

      id = ViewIds.lineFilter;
      View lineFilter = rootView.findViewById(id);
      if (lineFilter == null) {
        break missingId;
      }

      id = ViewIds.lipStickEight;
      RadioButton lipStickEight = rootView.findViewById(id);
      if (lipStickEight == null) {
        break missingId;
      }

      id = ViewIds.lipStickFive;
      RadioButton lipStickFive = rootView.findViewById(id);
      if (lipStickFive == null) {
        break missingId;
      }

      id = ViewIds.lipStickFour;
      RadioButton lipStickFour = rootView.findViewById(id);
      if (lipStickFour == null) {
        break missingId;
      }

      id = ViewIds.lipStickNine;
      RadioButton lipStickNine = rootView.findViewById(id);
      if (lipStickNine == null) {
        break missingId;
      }

      id = ViewIds.lipStickNone;
      RadioButton lipStickNone = rootView.findViewById(id);
      if (lipStickNone == null) {
        break missingId;
      }

      id = ViewIds.lipStickOne;
      RadioButton lipStickOne = rootView.findViewById(id);
      if (lipStickOne == null) {
        break missingId;
      }

      id = ViewIds.lipStickSeven;
      RadioButton lipStickSeven = rootView.findViewById(id);
      if (lipStickSeven == null) {
        break missingId;
      }

      id = ViewIds.lipStickSix;
      RadioButton lipStickSix = rootView.findViewById(id);
      if (lipStickSix == null) {
        break missingId;
      }

      id = ViewIds.lipStickThree;
      RadioButton lipStickThree = rootView.findViewById(id);
      if (lipStickThree == null) {
        break missingId;
      }

      id = ViewIds.lipStickTwo;
      RadioButton lipStickTwo = rootView.findViewById(id);
      if (lipStickTwo == null) {
        break missingId;
      }

      id = ViewIds.lnBackFromFace;
      LinearLayout lnBackFromFace = rootView.findViewById(id);
      if (lnBackFromFace == null) {
        break missingId;
      }

      id = ViewIds.lnBackFromLip;
      LinearLayout lnBackFromLip = rootView.findViewById(id);
      if (lnBackFromLip == null) {
        break missingId;
      }

      id = ViewIds.lnBackFromLipStick;
      LinearLayout lnBackFromLipStick = rootView.findViewById(id);
      if (lnBackFromLipStick == null) {
        break missingId;
      }

      id = ViewIds.lnEffectReset;
      LinearLayout lnEffectReset = rootView.findViewById(id);
      if (lnEffectReset == null) {
        break missingId;
      }

      id = ViewIds.lnMainEffect;
      LinearLayout lnMainEffect = rootView.findViewById(id);
      if (lnMainEffect == null) {
        break missingId;
      }

      id = ViewIds.lnSeekbar;
      RelativeLayout lnSeekbar = rootView.findViewById(id);
      if (lnSeekbar == null) {
        break missingId;
      }

      id = ViewIds.lnSubEffectFace;
      LinearLayout lnSubEffectFace = rootView.findViewById(id);
      if (lnSubEffectFace == null) {
        break missingId;
      }

      id = ViewIds.lnSubEffectLip;
      LinearLayout lnSubEffectLip = rootView.findViewById(id);
      if (lnSubEffectLip == null) {
        break missingId;
      }

      id = ViewIds.lnSubEffectLipStick;
      LinearLayout lnSubEffectLipStick = rootView.findViewById(id);
      if (lnSubEffectLipStick == null) {
        break missingId;
      }

      id = ViewIds.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.rgLipStick;
      RadioGroup rgLipStick = rootView.findViewById(id);
      if (rgLipStick == null) {
        break missingId;
      }

      id = ViewIds.rlEffect;
      RelativeLayout rlEffect = rootView.findViewById(id);
      if (rlEffect == null) {
        break missingId;
      }

      id = ViewIds.rlFilter;
      RelativeLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = ViewIds.rvEffect;
      RecyclerView rvEffect = rootView.findViewById(id);
      if (rvEffect == null) {
        break missingId;
      }

      id = ViewIds.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = ViewIds.rvLipEffect;
      RecyclerView rvLipEffect = rootView.findViewById(id);
      if (rvLipEffect == null) {
        break missingId;
      }

      id = ViewIds.rvSubEffect;
      RecyclerView rvSubEffect = rootView.findViewById(id);
      if (rvSubEffect == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      DiscreteSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was handed a tree whose
      // root is some other type, even when every id was found.
      return new DialogEffectCameraBinding((LinearLayout) rootView, btnEffect, btnFilter,
          hzEffectLipStick, lineEffect, lineFilter, lipStickEight, lipStickFive, lipStickFour,
          lipStickNine, lipStickNone, lipStickOne, lipStickSeven, lipStickSix, lipStickThree,
          lipStickTwo, lnBackFromFace, lnBackFromLip, lnBackFromLipStick, lnEffectReset,
          lnMainEffect, lnSeekbar, lnSubEffectFace, lnSubEffectLip, lnSubEffectLipStick, progress,
          rgLipStick, rlEffect, rlFilter, rvEffect, rvFilter, rvLipEffect, rvSubEffect, seekBar);
    }
    // getResourceName turns the numeric id into its package-qualified resource name with type and
    // entry, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise made by bind, both inflate
    // methods and every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
