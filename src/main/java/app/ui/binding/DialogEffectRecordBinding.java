/*
 * Builds a typed holder for the views of the dialog_effect_record layout, so callers reach each
 * text label, seek bar, scroll view and icon through a field instead of looking it up themselves.
 * Both inflate overloads create the view tree, and bind then searches it once for every required
 * ID in a fixed order. If every lookup succeeds, the private constructor stores each view in a
 * final field. If any lookup comes back null, bind throws and no holder is built. The holder keeps
 * no other state; after construction it only hands out the views it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;

import app.res.LayoutIds;
import app.res.ViewIds;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Every public field is final and non-null once an instance exists, because the only constructor
 * is private and bind calls it only after all 32 lookups have returned a view.
 */
public final class DialogEffectRecordBinding implements ViewBinding {
    public final TextView bass;
    public final TextView bassCounter;
    public final TextView beatVolume;
    /**
     * A LinearLayout found inside the tree under the ID rootView; it is a separate field from the
     * view that getRoot returns.
     */
    public final LinearLayout rootView;
    public final LinearLayout btnReset;
    public final TextView echo;
    public final TextView echoCounter;
    public final RelativeLayout rlBass;
    public final RelativeLayout rlBeat;
    public final RelativeLayout rlEcho;
    public final RelativeLayout rlTone;
    public final RelativeLayout rlToneMinus;
    public final RelativeLayout rlTonePlus;
    public final RelativeLayout rlTreble;
    public final RelativeLayout rlVocal;
    /**
     * The view that was passed to bind, cast to LinearLayout. It backs getRoot and is private, so
     * callers reach it only through that method.
     */
    private final LinearLayout rootView_;
    public final RangeSeekBar rsbSoundTouch;
    public final DiscreteSeekBar seekBarBass;
    public final DiscreteSeekBar seekBarBeatVolume;
    public final DiscreteSeekBar seekBarEcho;
    public final DiscreteSeekBar seekBarTreble;
    public final DiscreteSeekBar seekBarVocalVolume;
    public final ScrollView svEffect;
    public final ScrollView svListen;
    public final ImageView swEarBack;
    public final ImageView toneMinus;
    public final ImageView tonePlus;
    public final TextView treble;
    public final TextView trebleCounter;
    public final TextView tvTone;
    public final TextView txtBeatVolume;
    public final TextView txtVocalVolume;
    public final TextView vocalVolume;

    /**
     * The first parameter is the top-level view and the sixteenth is the inner layout found by ID;
     * swapping them at the call site would make getRoot return the wrong view.
     */
    private DialogEffectRecordBinding(LinearLayout rootView_, TextView bass, TextView bassCounter, TextView beatVolume, LinearLayout btnReset, TextView echo, TextView echoCounter, RelativeLayout rlBass, RelativeLayout rlBeat, RelativeLayout rlEcho, RelativeLayout rlTone, RelativeLayout rlToneMinus, RelativeLayout rlTonePlus, RelativeLayout rlTreble, RelativeLayout rlVocal, LinearLayout rootView, RangeSeekBar rsbSoundTouch, DiscreteSeekBar seekBarBass, DiscreteSeekBar seekBarBeatVolume, DiscreteSeekBar seekBarEcho, DiscreteSeekBar seekBarTreble, DiscreteSeekBar seekBarVocalVolume, ScrollView svEffect, ScrollView svListen, ImageView swEarBack, ImageView toneMinus, ImageView tonePlus, TextView treble, TextView trebleCounter, TextView tvTone, TextView txtBeatVolume, TextView txtVocalVolume, TextView vocalVolume) {
        // The top-level view goes into the private field; the public rootView field is assigned
        // further down from the sixteenth parameter.
        this.rootView_ = rootView_;
        this.bass = bass;
        this.bassCounter = bassCounter;
        this.beatVolume = beatVolume;
        this.btnReset = btnReset;
        this.echo = echo;
        this.echoCounter = echoCounter;
        this.rlBass = rlBass;
        this.rlBeat = rlBeat;
        this.rlEcho = rlEcho;
        this.rlTone = rlTone;
        this.rlToneMinus = rlToneMinus;
        this.rlTonePlus = rlTonePlus;
        this.rlTreble = rlTreble;
        this.rlVocal = rlVocal;
        // This assigns the layout found through ViewIds.rootView, not the top-level view stored in
        // rootView_.
        this.rootView = rootView;
        this.rsbSoundTouch = rsbSoundTouch;
        this.seekBarBass = seekBarBass;
        this.seekBarBeatVolume = seekBarBeatVolume;
        this.seekBarEcho = seekBarEcho;
        this.seekBarTreble = seekBarTreble;
        this.seekBarVocalVolume = seekBarVocalVolume;
        this.svEffect = svEffect;
        this.svListen = svListen;
        this.swEarBack = swEarBack;
        this.toneMinus = toneMinus;
        this.tonePlus = tonePlus;
        this.treble = treble;
        this.trebleCounter = trebleCounter;
        this.tvTone = tvTone;
        this.txtBeatVolume = txtBeatVolume;
        this.txtVocalVolume = txtVocalVolume;
        this.vocalVolume = vocalVolume;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView_;
    }

    /**
     * With no parent, LayoutInflater ignores the layout_* attributes on the layout's top element,
     * because it has no parent type from which to build layout params.
     */
    public static DialogEffectRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call below
     * throws NullPointerException.
     */
    public static DialogEffectRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the new root instead of parent,
        // so bind searches the right tree. parent is still passed so the root's layout params are
        // built for it.
        View root = inflater.inflate(LayoutIds.dialog_effect_record, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation has the same effect as letting the inflater
            // attach, but keeps a reference to the inflated root for bind.
            parent.addView(root);
        }
        // Any missing view surfaces here as the exception thrown by bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but only a tree that holds all 32 IDs, each with a matching widget type,
     * and whose own class is LinearLayout yields a binding. The lookups run one after another,
     * each nested inside the previous success, so the first missing ID stops the search and no
     * later ID is tried.
     */
    public static DialogEffectRecordBinding bind(View rootView) {
        // id is reassigned before every lookup, so when a lookup fails it still holds the ID that
        // failed. For example, if bass and bassCounter are found but beatVolume is not, id equals
        // ViewIds.beatVolume when the exception at the end is built.
        int id = ViewIds.bass;
        // A null result passes through the cast unchanged. A view of another class under this ID
        // throws ClassCastException here instead of reaching the null check.
        TextView bass = (TextView) rootView.findViewById(id);
        if (bass != null) {
            id = ViewIds.bassCounter;
            TextView bassCounter = (TextView) rootView.findViewById(id);
            if (bassCounter != null) {
                id = ViewIds.beatVolume;
                TextView beatVolume = (TextView) rootView.findViewById(id);
                if (beatVolume != null) {
                    id = ViewIds.btnReset;
                    // btnReset is looked up as a LinearLayout, not a Button, so the layout must
                    // declare a LinearLayout, or a subclass of it, under that ID.
                    LinearLayout btnReset = (LinearLayout) rootView.findViewById(id);
                    if (btnReset != null) {
                        id = ViewIds.echo;
                        TextView echo = (TextView) rootView.findViewById(id);
                        if (echo != null) {
                            id = ViewIds.echoCounter;
                            TextView echoCounter = (TextView) rootView.findViewById(id);
                            if (echoCounter != null) {
                                id = ViewIds.rlBass;
                                RelativeLayout rlBass = (RelativeLayout) rootView.findViewById(id);
                                if (rlBass != null) {
                                    id = ViewIds.rlBeat;
                                    RelativeLayout rlBeat = (RelativeLayout) rootView.findViewById(id);
                                    if (rlBeat != null) {
                                        id = ViewIds.rlEcho;
                                        RelativeLayout rlEcho = (RelativeLayout) rootView.findViewById(id);
                                        if (rlEcho != null) {
                                            id = ViewIds.rlTone;
                                            RelativeLayout rlTone = (RelativeLayout) rootView.findViewById(id);
                                            if (rlTone != null) {
                                                id = ViewIds.rlToneMinus;
                                                RelativeLayout rlToneMinus = (RelativeLayout) rootView.findViewById(id);
                                                if (rlToneMinus != null) {
                                                    id = ViewIds.rlTonePlus;
                                                    RelativeLayout rlTonePlus = (RelativeLayout) rootView.findViewById(id);
                                                    if (rlTonePlus != null) {
                                                        id = ViewIds.rlTreble;
                                                        RelativeLayout rlTreble = (RelativeLayout) rootView.findViewById(id);
                                                        if (rlTreble != null) {
                                                            id = ViewIds.rlVocal;
                                                            RelativeLayout rlVocal = (RelativeLayout) rootView.findViewById(id);
                                                            if (rlVocal != null) {
                                                                id = ViewIds.rootView;
                                                                // findViewById also matches the searched view
                                                                // itself, so if the top-level view carries this ID,
                                                                // this field and rootView_ refer to the same object.
                                                                LinearLayout rootViewLayout = (LinearLayout) rootView.findViewById(id);
                                                                if (rootViewLayout != null) {
                                                                    id = ViewIds.rsbSoundTouch;
                                                                    // This is the one range bar here, from a different
                                                                    // library than the DiscreteSeekBar fields below, so
                                                                    // it has a different value API.
                                                                    RangeSeekBar rsbSoundTouch = (RangeSeekBar) rootView.findViewById(id);
                                                                    if (rsbSoundTouch != null) {
                                                                        id = ViewIds.seekBarBass;
                                                                        DiscreteSeekBar seekBarBass = (DiscreteSeekBar) rootView.findViewById(id);
                                                                        if (seekBarBass != null) {
                                                                            id = ViewIds.seekBarBeatVolume;
                                                                            DiscreteSeekBar seekBarBeatVolume = (DiscreteSeekBar) rootView.findViewById(id);
                                                                            if (seekBarBeatVolume != null) {
                                                                                id = ViewIds.seekBarEcho;
                                                                                DiscreteSeekBar seekBarEcho = (DiscreteSeekBar) rootView.findViewById(id);
                                                                                if (seekBarEcho != null) {
                                                                                    id = ViewIds.seekBarTreble;
                                                                                    DiscreteSeekBar seekBarTreble = (DiscreteSeekBar) rootView.findViewById(id);
                                                                                    if (seekBarTreble != null) {
                                                                                        id = ViewIds.seekBarVocalVolume;
                                                                                        DiscreteSeekBar seekBarVocalVolume = (DiscreteSeekBar) rootView.findViewById(id);
                                                                                        if (seekBarVocalVolume != null) {
                                                                                            id = ViewIds.svEffect;
                                                                                            // Both scroll views must be present even if only one
                                                                                            // is shown at a time, since a missing one fails the
                                                                                            // whole bind.
                                                                                            ScrollView svEffect = (ScrollView) rootView.findViewById(id);
                                                                                            if (svEffect != null) {
                                                                                                id = ViewIds.svListen;
                                                                                                ScrollView svListen = (ScrollView) rootView.findViewById(id);
                                                                                                if (svListen != null) {
                                                                                                    id = ViewIds.swEarBack;
                                                                                                    ImageView swEarBack = (ImageView) rootView.findViewById(id);
                                                                                                    if (swEarBack != null) {
                                                                                                        id = ViewIds.toneMinus;
                                                                                                        ImageView toneMinus = (ImageView) rootView.findViewById(id);
                                                                                                        if (toneMinus != null) {
                                                                                                            id = ViewIds.tonePlus;
                                                                                                            ImageView tonePlus = (ImageView) rootView.findViewById(id);
                                                                                                            if (tonePlus != null) {
                                                                                                                id = ViewIds.treble;
                                                                                                                TextView treble = (TextView) rootView.findViewById(id);
                                                                                                                if (treble != null) {
                                                                                                                    id = ViewIds.trebleCounter;
                                                                                                                    TextView trebleCounter = (TextView) rootView.findViewById(id);
                                                                                                                    if (trebleCounter != null) {
                                                                                                                        id = ViewIds.tvTone;
                                                                                                                        TextView tvTone = (TextView) rootView.findViewById(id);
                                                                                                                        if (tvTone != null) {
                                                                                                                            id = ViewIds.txtBeatVolume;
                                                                                                                            TextView txtBeatVolume = (TextView) rootView.findViewById(id);
                                                                                                                            if (txtBeatVolume != null) {
                                                                                                                                id = ViewIds.txtVocalVolume;
                                                                                                                                TextView txtVocalVolume = (TextView) rootView.findViewById(id);
                                                                                                                                if (txtVocalVolume != null) {
                                                                                                                                    id = ViewIds.vocalVolume;
                                                                                                                                    TextView vocalVolume = (TextView) rootView.findViewById(id);
                                                                                                                                    if (vocalVolume != null) {
                                                                                                                                        // The cast of the top-level view to LinearLayout
                                                                                                                                        // happens only here, after every lookup has
                                                                                                                                        // succeeded. A root of another class therefore
                                                                                                                                        // throws ClassCastException instead of the
                                                                                                                                        // missing-view exception.
                                                                                                                                        return new DialogEffectRecordBinding((LinearLayout) rootView, bass, bassCounter, beatVolume, btnReset, echo, echoCounter, rlBass, rlBeat, rlEcho, rlTone, rlToneMinus, rlTonePlus, rlTreble, rlVocal, rootViewLayout, rsbSoundTouch, seekBarBass, seekBarBeatVolume, seekBarEcho, seekBarTreble, seekBarVocalVolume, svEffect, svListen, swEarBack, toneMinus, tonePlus, treble, trebleCounter, tvTone, txtBeatVolume, txtVocalVolume, vocalVolume);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message, and the exception is a NullPointerException rather
        // than a checked one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
