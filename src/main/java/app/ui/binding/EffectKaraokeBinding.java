/*
 * Binds fragment_effect_karaoke, the largest layout here, to 37 typed view references under a
 * LinearLayout root. Callers use either inflate overload or call bind on an existing tree; both
 * routes end in bind, which resolves each id in turn and passes all views to the private
 * constructor. The constructor only stores references, so every null check happens before it runs
 * and a returned binding holds all 37 views. Views that share a name prefix, such as seekBarEcho,
 * echoCounter and echoDes, are looked up independently, and the binding ties no listener or value
 * between them.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class EffectKaraokeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bass;

  @NonNull
  public final TextView bassCounter;

  @NonNull
  public final TextView bassDes;

  /**
   * Five RadioButton fields are bound, plus a separate RadioGroup, lnTab; the layout decides
   * whether the buttons sit inside that group, and the binding sets no checked state.
   */
  @NonNull
  public final RadioButton btnBassKaraoke;

  /**
   * btnCloseEffect is a Button while lnCloseEffect is a RelativeLayout; they have different ids
   * and are bound as two distinct views.
   */
  @NonNull
  public final Button btnCloseEffect;

  @NonNull
  public final RadioButton btnEchoKaraoke;

  @NonNull
  public final RadioButton btnThickKaraoke;

  @NonNull
  public final RadioButton btnTrebleKaraoke;

  @NonNull
  public final RadioButton btnWarmKaraoke;

  @NonNull
  public final TextView echo;

  @NonNull
  public final TextView echoCounter;

  @NonNull
  public final TextView echoDes;

  /**
   * The two ImageView fields are the only images in this binding; nothing here changes their
   * visibility or content.
   */
  @NonNull
  public final ImageView imgThickVip;

  @NonNull
  public final ImageView imgWarmVip;

  @NonNull
  public final RelativeLayout lnCloseEffect;

  @NonNull
  public final RadioGroup lnTab;

  @NonNull
  public final RelativeLayout rlBassKaraoke;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEchoKaraoke;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlThickKaraoke;

  @NonNull
  public final RelativeLayout rlTrebleKaraoke;

  @NonNull
  public final RelativeLayout rlWarmKaraoke;

  /**
   * DiscreteSeekBar comes from the discreteseekbar library. A view with this id that has another
   * class makes bind fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DiscreteSeekBar seekBarEcho;

  @NonNull
  public final DiscreteSeekBar seekBarThick;

  @NonNull
  public final DiscreteSeekBar seekBarTreble;

  @NonNull
  public final DiscreteSeekBar seekBarWarm;

  /**
   * The lowercase b in seekbarBass matches the id constant ViewIds.seekbarBass, which bind uses
   * for the lookup.
   */
  @NonNull
  public final DiscreteSeekBar seekbarBass;

  @NonNull
  public final TextView thick;

  @NonNull
  public final TextView thickCounter;

  @NonNull
  public final TextView thickDes;

  @NonNull
  public final TextView treble;

  @NonNull
  public final TextView trebleCounter;

  @NonNull
  public final TextView trebleDes;

  @NonNull
  public final TextView warm;

  @NonNull
  public final TextView warmCounter;

  @NonNull
  public final TextView warmDes;

  /**
   * Parameters follow the same order as the lookups in bind and the assignments below. Many share
   * a type, so swapping two TextView arguments still compiles but binds fields to the wrong views.
   */
  private EffectKaraokeBinding(@NonNull LinearLayout rootView, @NonNull TextView bass,
      @NonNull TextView bassCounter, @NonNull TextView bassDes, @NonNull RadioButton btnBassKaraoke,
      @NonNull Button btnCloseEffect, @NonNull RadioButton btnEchoKaraoke,
      @NonNull RadioButton btnThickKaraoke, @NonNull RadioButton btnTrebleKaraoke,
      @NonNull RadioButton btnWarmKaraoke, @NonNull TextView echo, @NonNull TextView echoCounter,
      @NonNull TextView echoDes, @NonNull ImageView imgThickVip, @NonNull ImageView imgWarmVip,
      @NonNull RelativeLayout lnCloseEffect, @NonNull RadioGroup lnTab,
      @NonNull RelativeLayout rlBassKaraoke, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlEchoKaraoke, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlThickKaraoke, @NonNull RelativeLayout rlTrebleKaraoke,
      @NonNull RelativeLayout rlWarmKaraoke, @NonNull DiscreteSeekBar seekBarEcho,
      @NonNull DiscreteSeekBar seekBarThick, @NonNull DiscreteSeekBar seekBarTreble,
      @NonNull DiscreteSeekBar seekBarWarm, @NonNull DiscreteSeekBar seekbarBass,
      @NonNull TextView thick, @NonNull TextView thickCounter, @NonNull TextView thickDes,
      @NonNull TextView treble, @NonNull TextView trebleCounter, @NonNull TextView trebleDes,
      @NonNull TextView warm, @NonNull TextView warmCounter, @NonNull TextView warmDes) {
    this.rootView = rootView;
    this.bass = bass;
    this.bassCounter = bassCounter;
    this.bassDes = bassDes;
    this.btnBassKaraoke = btnBassKaraoke;
    this.btnCloseEffect = btnCloseEffect;
    this.btnEchoKaraoke = btnEchoKaraoke;
    this.btnThickKaraoke = btnThickKaraoke;
    this.btnTrebleKaraoke = btnTrebleKaraoke;
    this.btnWarmKaraoke = btnWarmKaraoke;
    this.echo = echo;
    this.echoCounter = echoCounter;
    this.echoDes = echoDes;
    this.imgThickVip = imgThickVip;
    this.imgWarmVip = imgWarmVip;
    this.lnCloseEffect = lnCloseEffect;
    this.lnTab = lnTab;
    this.rlBassKaraoke = rlBassKaraoke;
    this.rlContent = rlContent;
    this.rlEchoKaraoke = rlEchoKaraoke;
    this.rlHeader = rlHeader;
    this.rlThickKaraoke = rlThickKaraoke;
    this.rlTrebleKaraoke = rlTrebleKaraoke;
    this.rlWarmKaraoke = rlWarmKaraoke;
    this.seekBarEcho = seekBarEcho;
    this.seekBarThick = seekBarThick;
    this.seekBarTreble = seekBarTreble;
    this.seekBarWarm = seekBarWarm;
    this.seekbarBass = seekbarBass;
    this.thick = thick;
    this.thickCounter = thickCounter;
    this.thickDes = thickDes;
    this.treble = treble;
    this.trebleCounter = trebleCounter;
    this.trebleDes = trebleDes;
    this.warm = warm;
    this.warmCounter = warmCounter;
    this.warmDes = warmDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectKaraokeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectKaraokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so its layout params apply, but it is not attached; when
    // attachment is requested, addView does it, so root stays the view bind receives.
    View root = inflater.inflate(LayoutIds.fragment_effect_karaoke, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 37 ids in ASCII order of the field names. Each findViewById searches rootView and
   * all its descendants, and its result is cast to the local's declared type.
   */
  @NonNull
  public static EffectKaraokeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view
    int id;
    // The labeled block sends every failed lookup to the shared error path below; the return
    // inside it is reached only after all 37 checks pass.
    missingId: {
      id = ViewIds.bass;
      TextView bass = rootView.findViewById(id);
      if (bass == null) {
        break missingId;
      }

      id = ViewIds.bassCounter;
      TextView bassCounter = rootView.findViewById(id);
      if (bassCounter == null) {
        break missingId;
      }

      id = ViewIds.bassDes;
      TextView bassDes = rootView.findViewById(id);
      if (bassDes == null) {
        break missingId;
      }

      // If a layout lacked both btnBassKaraoke and warmDes, this break would fire first and the
      // message would name btnBassKaraoke; warmDes would never be looked up.
      id = ViewIds.btnBassKaraoke;
      RadioButton btnBassKaraoke = rootView.findViewById(id);
      if (btnBassKaraoke == null) {
        break missingId;
      }

      id = ViewIds.btnCloseEffect;
      Button btnCloseEffect = rootView.findViewById(id);
      if (btnCloseEffect == null) {
        break missingId;
      }

      id = ViewIds.btnEchoKaraoke;
      RadioButton btnEchoKaraoke = rootView.findViewById(id);
      if (btnEchoKaraoke == null) {
        break missingId;
      }

      id = ViewIds.btnThickKaraoke;
      RadioButton btnThickKaraoke = rootView.findViewById(id);
      if (btnThickKaraoke == null) {
        break missingId;
      }

      id = ViewIds.btnTrebleKaraoke;
      RadioButton btnTrebleKaraoke = rootView.findViewById(id);
      if (btnTrebleKaraoke == null) {
        break missingId;
      }

      id = ViewIds.btnWarmKaraoke;
      RadioButton btnWarmKaraoke = rootView.findViewById(id);
      if (btnWarmKaraoke == null) {
        break missingId;
      }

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

      id = ViewIds.imgThickVip;
      ImageView imgThickVip = rootView.findViewById(id);
      if (imgThickVip == null) {
        break missingId;
      }

      id = ViewIds.imgWarmVip;
      ImageView imgWarmVip = rootView.findViewById(id);
      if (imgWarmVip == null) {
        break missingId;
      }

      id = ViewIds.lnCloseEffect;
      RelativeLayout lnCloseEffect = rootView.findViewById(id);
      if (lnCloseEffect == null) {
        break missingId;
      }

      // lnTab is cast to RadioGroup even though lnCloseEffect, with the same prefix, is a
      // RelativeLayout; the declared type, not the name, decides the cast.
      id = ViewIds.lnTab;
      RadioGroup lnTab = rootView.findViewById(id);
      if (lnTab == null) {
        break missingId;
      }

      id = ViewIds.rlBassKaraoke;
      RelativeLayout rlBassKaraoke = rootView.findViewById(id);
      if (rlBassKaraoke == null) {
        break missingId;
      }

      id = ViewIds.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = ViewIds.rlEchoKaraoke;
      RelativeLayout rlEchoKaraoke = rootView.findViewById(id);
      if (rlEchoKaraoke == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlThickKaraoke;
      RelativeLayout rlThickKaraoke = rootView.findViewById(id);
      if (rlThickKaraoke == null) {
        break missingId;
      }

      id = ViewIds.rlTrebleKaraoke;
      RelativeLayout rlTrebleKaraoke = rootView.findViewById(id);
      if (rlTrebleKaraoke == null) {
        break missingId;
      }

      id = ViewIds.rlWarmKaraoke;
      RelativeLayout rlWarmKaraoke = rootView.findViewById(id);
      if (rlWarmKaraoke == null) {
        break missingId;
      }

      id = ViewIds.seekBarEcho;
      DiscreteSeekBar seekBarEcho = rootView.findViewById(id);
      if (seekBarEcho == null) {
        break missingId;
      }

      id = ViewIds.seekBarThick;
      DiscreteSeekBar seekBarThick = rootView.findViewById(id);
      if (seekBarThick == null) {
        break missingId;
      }

      id = ViewIds.seekBarTreble;
      DiscreteSeekBar seekBarTreble = rootView.findViewById(id);
      if (seekBarTreble == null) {
        break missingId;
      }

      id = ViewIds.seekBarWarm;
      DiscreteSeekBar seekBarWarm = rootView.findViewById(id);
      if (seekBarWarm == null) {
        break missingId;
      }

      // seekbarBass is looked up after seekBarWarm because uppercase B sorts before lowercase b.
      // In a layout missing both, seekBarWarm is the one reported.
      id = ViewIds.seekbarBass;
      DiscreteSeekBar seekbarBass = rootView.findViewById(id);
      if (seekbarBass == null) {
        break missingId;
      }

      id = ViewIds.thick;
      TextView thick = rootView.findViewById(id);
      if (thick == null) {
        break missingId;
      }

      id = ViewIds.thickCounter;
      TextView thickCounter = rootView.findViewById(id);
      if (thickCounter == null) {
        break missingId;
      }

      id = ViewIds.thickDes;
      TextView thickDes = rootView.findViewById(id);
      if (thickDes == null) {
        break missingId;
      }

      id = ViewIds.treble;
      TextView treble = rootView.findViewById(id);
      if (treble == null) {
        break missingId;
      }

      id = ViewIds.trebleCounter;
      TextView trebleCounter = rootView.findViewById(id);
      if (trebleCounter == null) {
        break missingId;
      }

      id = ViewIds.trebleDes;
      TextView trebleDes = rootView.findViewById(id);
      if (trebleDes == null) {
        break missingId;
      }

      id = ViewIds.warm;
      TextView warm = rootView.findViewById(id);
      if (warm == null) {
        break missingId;
      }

      id = ViewIds.warmCounter;
      TextView warmCounter = rootView.findViewById(id);
      if (warmCounter == null) {
        break missingId;
      }

      id = ViewIds.warmDes;
      TextView warmDes = rootView.findViewById(id);
      if (warmDes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a tree with another root type passes every
      // lookup above and then fails here with ClassCastException.
      return new EffectKaraokeBinding((LinearLayout) rootView, bass, bassCounter, bassDes,
          btnBassKaraoke, btnCloseEffect, btnEchoKaraoke, btnThickKaraoke, btnTrebleKaraoke,
          btnWarmKaraoke, echo, echoCounter, echoDes, imgThickVip, imgWarmVip, lnCloseEffect, lnTab,
          rlBassKaraoke, rlContent, rlEchoKaraoke, rlHeader, rlThickKaraoke, rlTrebleKaraoke,
          rlWarmKaraoke, seekBarEcho, seekBarThick, seekBarTreble, seekBarWarm, seekbarBass, thick,
          thickCounter, thickDes, treble, trebleCounter, trebleDes, warm, warmCounter, warmDes);
    }
    // The message ends with the resource name of the id held in id, in package:type/entry form,
    // which points straight at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
