/*
 * Binds the views of the LayoutIds.fragment_effect_studio layout to public final fields. inflate
 * builds the tree from a LayoutInflater and passes its root to bind. bind looks up 36 views by id
 * under a LinearLayout root and hands them, with the root, to the private constructor. The fields
 * are set once and never reassigned. Binding fails fast with a NullPointerException that names the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Instances come only from bind, because the constructor is private. Every field refers to a view
 * inside the tree rooted at rootView.
 */
public final class EffectStudioBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout, the class the layout
   * root is cast to in bind.
   */
  private final LinearLayout rootView;

  public final Button btnCloseEffect;

  public final RadioButton btnEchoStudio;

  public final RadioButton btnGender;

  public final RadioButton btnVoice;

  public final TextView echo;

  public final TextView echoCounter;

  public final TextView echoDes;

  public final ImageView female;

  public final RelativeLayout lnCloseEffect;

  public final LinearLayout lnGender;

  public final RadioGroup lnTab;

  public final LinearLayout lnVoice;

  public final ImageView male;

  public final TextView name;

  public final RelativeLayout rlContent;

  public final RelativeLayout rlEchoStudio;

  public final RelativeLayout rlFemale;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlMale;

  public final RelativeLayout rlThanh;

  public final RelativeLayout rlTram;

  public final RelativeLayout rlTrungTinh;

  /**
   * The type comes from the discreteseekbar library. The view under ViewIds.seekBarEcho must be
   * that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  public final DiscreteSeekBar seekBarEcho;

  public final ImageView thanh;

  /**
   * The tick fields are filled from ids written with underscores, such as ViewIds.tick_female for
   * tickFemale. Searching the layout for the field name will not find them.
   */
  public final ImageView tickFemale;

  public final ImageView tickMale;

  public final ImageView tickThanh;

  public final ImageView tickTram;

  public final ImageView tickTrungtinh;

  public final ImageView tram;

  public final ImageView trungTinh;

  public final TextView tvFemale;

  public final TextView tvMale;

  public final TextView tvThanh;

  public final TextView tvTram;

  public final TextView tvTrungTinh;

  /**
   * Stores the arguments as given, with no checks. bind is the only caller and passes only
   * non-null views, in the same order as the field list.
   */
  private EffectStudioBinding(LinearLayout rootView, Button btnCloseEffect,
      RadioButton btnEchoStudio, RadioButton btnGender, RadioButton btnVoice, TextView echo,
      TextView echoCounter, TextView echoDes, ImageView female, RelativeLayout lnCloseEffect,
      LinearLayout lnGender, RadioGroup lnTab, LinearLayout lnVoice, ImageView male, TextView name,
      RelativeLayout rlContent, RelativeLayout rlEchoStudio, RelativeLayout rlFemale,
      RelativeLayout rlHeader, RelativeLayout rlMale, RelativeLayout rlThanh, RelativeLayout rlTram,
      RelativeLayout rlTrungTinh, DiscreteSeekBar seekBarEcho, ImageView thanh, ImageView tickFemale,
      ImageView tickMale, ImageView tickThanh, ImageView tickTram, ImageView tickTrungtinh,
      ImageView tram, ImageView trungTinh, TextView tvFemale, TextView tvMale, TextView tvThanh,
      TextView tvTram, TextView tvTrungTinh) {
    this.rootView = rootView;
    this.btnCloseEffect = btnCloseEffect;
    this.btnEchoStudio = btnEchoStudio;
    this.btnGender = btnGender;
    this.btnVoice = btnVoice;
    this.echo = echo;
    this.echoCounter = echoCounter;
    this.echoDes = echoDes;
    this.female = female;
    this.lnCloseEffect = lnCloseEffect;
    this.lnGender = lnGender;
    this.lnTab = lnTab;
    this.lnVoice = lnVoice;
    this.male = male;
    this.name = name;
    this.rlContent = rlContent;
    this.rlEchoStudio = rlEchoStudio;
    this.rlFemale = rlFemale;
    this.rlHeader = rlHeader;
    this.rlMale = rlMale;
    this.rlThanh = rlThanh;
    this.rlTram = rlTram;
    this.rlTrungTinh = rlTrungTinh;
    this.seekBarEcho = seekBarEcho;
    this.thanh = thanh;
    this.tickFemale = tickFemale;
    this.tickMale = tickMale;
    this.tickThanh = tickThanh;
    this.tickTram = tickTram;
    this.tickTrungtinh = tickTrungtinh;
    this.tram = tram;
    this.trungTinh = trungTinh;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvThanh = tvThanh;
    this.tvTram = tvTram;
    this.tvTrungTinh = tvTrungTinh;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies layout params for the root.
   */
  public static EffectStudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EffectStudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated view itself rather than
    // the parent. The parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(LayoutIds.fragment_effect_studio, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate. findViewById searches rootView and all its
   * descendants, so an id that appears twice binds to whichever match the search reaches first.
   */
  public static EffectStudioBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each local is typed. A view found under an id but of another class therefore throws
      // ClassCastException at the assignment instead of breaking out; only a null result reaches
      // the missing-id path.
      id = ViewIds.btnCloseEffect;
      Button btnCloseEffect = rootView.findViewById(id);
      if (btnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.btnEchoStudio;
      RadioButton btnEchoStudio = rootView.findViewById(id);
      if (btnEchoStudio == null) {
        break missingId;
      }

      id = ViewIds.btnGender;
      RadioButton btnGender = rootView.findViewById(id);
      if (btnGender == null) {
        break missingId;
      }

      id = ViewIds.btnVoice;
      RadioButton btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      // Suppose btnCloseEffect through btnVoice are found but echo is not. Then id still holds
      // ViewIds.echo when the break leaves the block, and that is the name reported. Views further
      // down are never checked, so one run reports only the first gap.
      id = ViewIds.echo;
      TextView echo = rootView.findViewById(id);
      if (echo == null) {
        break missingId;
      }

      id = ViewIds.echoCounter;
      TextView echoCounter = rootView.findViewById(id);
      if (echoCounter == null) {
        break missingId;
      }

      id = ViewIds.echoDes;
      TextView echoDes = rootView.findViewById(id);
      if (echoDes == null) {
        break missingId;
      }

      id = ViewIds.female;
      ImageView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = ViewIds.lnCloseEffect;
      RelativeLayout lnCloseEffect = rootView.findViewById(id);
      if (lnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.lnGender;
      LinearLayout lnGender = rootView.findViewById(id);
      if (lnGender == null) {
        break missingId;
      }

      id = ViewIds.lnTab;
      RadioGroup lnTab = rootView.findViewById(id);
      if (lnTab == null) {
        break missingId;
      }

      id = ViewIds.lnVoice;
      LinearLayout lnVoice = rootView.findViewById(id);
      if (lnVoice == null) {
        break missingId;
      }

      id = ViewIds.male;
      ImageView male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlEchoStudio;
      RelativeLayout rlEchoStudio = rootView.findViewById(id);
      if (rlEchoStudio == null) {
        break missingId;
      }

      id = ViewIds.rlFemale;
      RelativeLayout rlFemale = rootView.findViewById(id);
      if (rlFemale == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlMale;
      RelativeLayout rlMale = rootView.findViewById(id);
      if (rlMale == null) {
        break missingId;
      }

      id = ViewIds.rlThanh;
      RelativeLayout rlThanh = rootView.findViewById(id);
      if (rlThanh == null) {
        break missingId;
      }

      id = ViewIds.rlTram;
      RelativeLayout rlTram = rootView.findViewById(id);
      if (rlTram == null) {
        break missingId;
      }

      id = ViewIds.rlTrungTinh;
      RelativeLayout rlTrungTinh = rootView.findViewById(id);
      if (rlTrungTinh == null) {
        break missingId;
      }

      id = ViewIds.seekBarEcho;
      DiscreteSeekBar seekBarEcho = rootView.findViewById(id);
      if (seekBarEcho == null) {
        break missingId;
      }

      id = ViewIds.thanh;
      ImageView thanh = rootView.findViewById(id);
      if (thanh == null) {
        break missingId;
      }

      id = ViewIds.tick_female;
      ImageView tickFemale = rootView.findViewById(id);
      if (tickFemale == null) {
        break missingId;
      }

      id = ViewIds.tick_male;
      ImageView tickMale = rootView.findViewById(id);
      if (tickMale == null) {
        break missingId;
      }

      id = ViewIds.tick_thanh;
      ImageView tickThanh = rootView.findViewById(id);
      if (tickThanh == null) {
        break missingId;
      }

      id = ViewIds.tick_tram;
      ImageView tickTram = rootView.findViewById(id);
      if (tickTram == null) {
        break missingId;
      }

      id = ViewIds.tick_trungtinh;
      ImageView tickTrungtinh = rootView.findViewById(id);
      if (tickTrungtinh == null) {
        break missingId;
      }

      id = ViewIds.tram;
      ImageView tram = rootView.findViewById(id);
      if (tram == null) {
        break missingId;
      }

      id = ViewIds.trungTinh;
      ImageView trungTinh = rootView.findViewById(id);
      if (trungTinh == null) {
        break missingId;
      }

      id = ViewIds.tvFemale;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = ViewIds.tvMale;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = ViewIds.tvThanh;
      TextView tvThanh = rootView.findViewById(id);
      if (tvThanh == null) {
        break missingId;
      }

      id = ViewIds.tvTram;
      TextView tvTram = rootView.findViewById(id);
      if (tvTram == null) {
        break missingId;
      }

      id = ViewIds.tvTrungTinh;
      TextView tvTrungTinh = rootView.findViewById(id);
      if (tvTrungTinh == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast comes last, so a root that
      // is not a LinearLayout fails with ClassCastException only after every child was found.
      return new EffectStudioBinding((LinearLayout) rootView, btnCloseEffect, btnEchoStudio,
          btnGender, btnVoice, echo, echoCounter, echoDes, female, lnCloseEffect, lnGender, lnTab,
          lnVoice, male, name, rlContent, rlEchoStudio, rlFemale, rlHeader, rlMale, rlThanh, rlTram,
          rlTrungTinh, seekBarEcho, thanh, tickFemale, tickMale, tickThanh, tickTram, tickTrungtinh,
          tram, trungTinh, tvFemale, tvMale, tvThanh, tvTram, tvTrungTinh);
    }
    // The break jumps here with id still set to the failed lookup. getResourceName turns that id
    // into the package:type/entry form for the message. It throws Resources.NotFoundException
    // itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
