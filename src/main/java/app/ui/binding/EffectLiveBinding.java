/*
 * Binds the views of the fragment_effect_live layout to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds every required child by id in a fixed order and then builds the instance through the
 * private constructor. bind can also be called on a tree that was inflated elsewhere. Each
 * instance is immutable because every view reference is final and set once. A missing child, or a
 * root or child of the wrong class, makes bind throw instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class EffectLiveBinding implements ViewBinding {
 /**
  * Holds the very view that was passed to bind, cast to LinearLayout, so it is the root of the
  * whole bound tree.
  */
 @NonNull
 private final LinearLayout rootView;

 /**
  * The names bass, echo, thick, treble and warm each have the same six views: a TextView, a
  * Counter TextView, a Des TextView, a RadioButton, a RelativeLayout and a DiscreteSeekBar. Fields
  * are declared in name order rather than grouped by that name. Note that seekbarBass uses a
  * lower-case b, unlike the other four seek bars.
  */
 @NonNull
 public final TextView bass;

 @NonNull
 public final TextView bassCounter;

 @NonNull
 public final TextView bassDes;

 @NonNull
 public final RadioButton btnBassLive;

 @NonNull
 public final Button btnCloseEffect;

 @NonNull
 public final RadioButton btnEchoLive;

 @NonNull
 public final RadioButton btnThickLive;

 @NonNull
 public final RadioButton btnTrebleLive;

 @NonNull
 public final RadioButton btnWarmLive;

 @NonNull
 public final TextView echo;

 @NonNull
 public final TextView echoCounter;

 @NonNull
 public final TextView echoDes;

 @NonNull
 public final RelativeLayout lnCloseEffect;

 /**
  * Typed as RadioGroup, unlike lnCloseEffect, which is a RelativeLayout despite the same prefix.
  */
 @NonNull
 public final RadioGroup lnTab;

 @NonNull
 public final RelativeLayout rlBassLive;

 @NonNull
 public final RelativeLayout rlContent;

 @NonNull
 public final RelativeLayout rlEchoLive;

 @NonNull
 public final RelativeLayout rlHeader;

 @NonNull
 public final RelativeLayout rlThickLive;

 @NonNull
 public final RelativeLayout rlTrebleLive;

 @NonNull
 public final RelativeLayout rlWarmLive;

 @NonNull
 public final DiscreteSeekBar seekBarEcho;

 @NonNull
 public final DiscreteSeekBar seekBarThick;

 @NonNull
 public final DiscreteSeekBar seekBarTreble;

 @NonNull
 public final DiscreteSeekBar seekBarWarm;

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
  * Private, so instances come only from bind after every view has been found non-null. The
  * parameter order matches both the field order and the lookup order in bind.
  */
 private EffectLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView bass,
     @NonNull TextView bassCounter, @NonNull TextView bassDes, @NonNull RadioButton btnBassLive,
     @NonNull Button btnCloseEffect, @NonNull RadioButton btnEchoLive,
     @NonNull RadioButton btnThickLive, @NonNull RadioButton btnTrebleLive,
     @NonNull RadioButton btnWarmLive, @NonNull TextView echo, @NonNull TextView echoCounter,
     @NonNull TextView echoDes, @NonNull RelativeLayout lnCloseEffect, @NonNull RadioGroup lnTab,
     @NonNull RelativeLayout rlBassLive, @NonNull RelativeLayout rlContent,
     @NonNull RelativeLayout rlEchoLive, @NonNull RelativeLayout rlHeader,
     @NonNull RelativeLayout rlThickLive, @NonNull RelativeLayout rlTrebleLive,
     @NonNull RelativeLayout rlWarmLive, @NonNull DiscreteSeekBar seekBarEcho,
     @NonNull DiscreteSeekBar seekBarThick, @NonNull DiscreteSeekBar seekBarTreble,
     @NonNull DiscreteSeekBar seekBarWarm, @NonNull DiscreteSeekBar seekbarBass,
     @NonNull TextView thick, @NonNull TextView thickCounter, @NonNull TextView thickDes,
     @NonNull TextView treble, @NonNull TextView trebleCounter, @NonNull TextView trebleDes,
     @NonNull TextView warm, @NonNull TextView warmCounter, @NonNull TextView warmDes) {
   this.rootView = rootView;
   this.bass = bass;
   this.bassCounter = bassCounter;
   this.bassDes = bassDes;
   this.btnBassLive = btnBassLive;
   this.btnCloseEffect = btnCloseEffect;
   this.btnEchoLive = btnEchoLive;
   this.btnThickLive = btnThickLive;
   this.btnTrebleLive = btnTrebleLive;
   this.btnWarmLive = btnWarmLive;
   this.echo = echo;
   this.echoCounter = echoCounter;
   this.echoDes = echoDes;
   this.lnCloseEffect = lnCloseEffect;
   this.lnTab = lnTab;
   this.rlBassLive = rlBassLive;
   this.rlContent = rlContent;
   this.rlEchoLive = rlEchoLive;
   this.rlHeader = rlHeader;
   this.rlThickLive = rlThickLive;
   this.rlTrebleLive = rlTrebleLive;
   this.rlWarmLive = rlWarmLive;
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

 /**
  * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which is the view a caller
  * attaches or shows as content.
  */
 @Override
 @NonNull
 public LinearLayout getRoot() {
   return rootView;
 }

 /**
  * Inflates with no parent, so the tree is not attached to anything.
  */
 @NonNull
 public static EffectLiveBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 /**
  * If attachToParent is true, parent must be non-null, because parent.addView is then called on it
  * directly.
  */
 @NonNull
 public static EffectLiveBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passes false even when attaching. If true were passed, the inflater would return parent
   // instead of the layout root, and the LinearLayout cast in bind would then be applied to the
   // wrong view.
   View root = inflater.inflate(LayoutIds.fragment_effect_live, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 /**
  * findViewById searches the root and all its descendants. Because its return type is generic, a
  * view whose class differs from the local variable type fails with ClassCastException at that
  * assignment, not with the missing-view error.
  */
 @NonNull
 public static EffectLiveBinding bind(@NonNull View rootView) {
   // Any view that is not found leaves the block; its id is then reported.
   int id;
   missingId: {
     // Lookups run in field-name order, and the first null stops the search, so only one missing
     // id is ever reported. For example, if both bassCounter and warmDes are absent, the message
     // names only bassCounter.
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

     id = ViewIds.btnBassLive;
     RadioButton btnBassLive = rootView.findViewById(id);
     if (btnBassLive == null) {
       break missingId;
     }

     id = ViewIds.btnCloseEffect;
     Button btnCloseEffect = rootView.findViewById(id);
     if (btnCloseEffect == null) {
       break missingId;
     }

     id = ViewIds.btnEchoLive;
     RadioButton btnEchoLive = rootView.findViewById(id);
     if (btnEchoLive == null) {
       break missingId;
     }

     id = ViewIds.btnThickLive;
     RadioButton btnThickLive = rootView.findViewById(id);
     if (btnThickLive == null) {
       break missingId;
     }

     id = ViewIds.btnTrebleLive;
     RadioButton btnTrebleLive = rootView.findViewById(id);
     if (btnTrebleLive == null) {
       break missingId;
     }

     id = ViewIds.btnWarmLive;
     RadioButton btnWarmLive = rootView.findViewById(id);
     if (btnWarmLive == null) {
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

     id = ViewIds.lnCloseEffect;
     RelativeLayout lnCloseEffect = rootView.findViewById(id);
     if (lnCloseEffect == null) {
       break missingId;
     }

     id = ViewIds.lnTab;
     RadioGroup lnTab = rootView.findViewById(id);
     if (lnTab == null) {
       break missingId;
     }

     id = ViewIds.rlBassLive;
     RelativeLayout rlBassLive = rootView.findViewById(id);
     if (rlBassLive == null) {
       break missingId;
     }

     id = ViewIds.rlContent;
     RelativeLayout rlContent = rootView.findViewById(id);
     if (rlContent == null) {
       break missingId;
     }

     id = ViewIds.rlEchoLive;
     RelativeLayout rlEchoLive = rootView.findViewById(id);
     if (rlEchoLive == null) {
       break missingId;
     }

     id = ViewIds.rlHeader;
     RelativeLayout rlHeader = rootView.findViewById(id);
     if (rlHeader == null) {
       break missingId;
     }

     id = ViewIds.rlThickLive;
     RelativeLayout rlThickLive = rootView.findViewById(id);
     if (rlThickLive == null) {
       break missingId;
     }

     id = ViewIds.rlTrebleLive;
     RelativeLayout rlTrebleLive = rootView.findViewById(id);
     if (rlTrebleLive == null) {
       break missingId;
     }

     id = ViewIds.rlWarmLive;
     RelativeLayout rlWarmLive = rootView.findViewById(id);
     if (rlWarmLive == null) {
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

     // Reached only after all 35 lookups succeed. The cast throws ClassCastException if the layout
     // root is not a LinearLayout.
     return new EffectLiveBinding((LinearLayout) rootView, bass, bassCounter, bassDes, btnBassLive,
         btnCloseEffect, btnEchoLive, btnThickLive, btnTrebleLive, btnWarmLive, echo, echoCounter,
         echoDes, lnCloseEffect, lnTab, rlBassLive, rlContent, rlEchoLive, rlHeader, rlThickLive,
         rlTrebleLive, rlWarmLive, seekBarEcho, seekBarThick, seekBarTreble, seekBarWarm,
         seekbarBass, thick, thickCounter, thickDes, treble, trebleCounter, trebleDes, warm,
         warmCounter, warmDes);
   }
   // id still holds the lookup that failed, and getResourceName turns it into the full resource
   // name so the message is readable.
   String missingId = rootView.getResources().getResourceName(id);
   // Throws instead of returning null, so no caller ever receives a binding with an unset view.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
