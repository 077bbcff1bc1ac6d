/*
 * Wraps an inflated dialog layout and gives typed access to its five seek bars, their labels and
 * counters, the row containers, the reset button, a scroll view and an image view, so callers
 * avoid repeated lookups. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing view tree to bind, and both routes end in bind. bind finds each required
 * child by id and fails at the first one absent. Once built, the object never changes: every
 * reference is fixed at construction and the root is read back through getRoot.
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

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Instances exist only in a fully bound state, because the constructor is private and bind creates
 * one only after every lookup has returned a view.
 */
public final class DialogEffectRoomBinding implements ViewBinding {
    /**
     * Each public field is the child found in bind under the id of the same name, and none can be
     * null once construction succeeds, so callers may use them without checks.
     */
    public final TextView bass;
    public final TextView bassCounter;
    public final TextView beatVolume;
    public final LinearLayout btnReset;
    public final TextView echo;
    public final TextView echoCounter;
    /**
     * The five RelativeLayout fields are the containers looked up under the rl ids; they are kept
     * apart from the seek bars and labels so callers can reach a whole row as one view.
     */
    public final RelativeLayout rlBass;
    public final RelativeLayout rlBeat;
    public final RelativeLayout rlEcho;
    public final RelativeLayout rlTreble;
    public final RelativeLayout rlVocal;
    /**
     * The root is private and typed as LinearLayout because bind casts the supplied view to that
     * class; callers reach it only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * The seek bars are DiscreteSeekBar widgets from an external library, so the layout must
     * declare that widget class under these ids or the casts in bind throw.
     */
    public final DiscreteSeekBar seekBarBass;
    public final DiscreteSeekBar seekBarBeatVolume;
    public final DiscreteSeekBar seekBarEcho;
    public final DiscreteSeekBar seekBarTreble;
    public final DiscreteSeekBar seekBarVocalVolume;
    public final ScrollView svListen;
    public final ImageView swEarBack;
    public final TextView treble;
    public final TextView trebleCounter;
    public final TextView txtBeatVolume;
    public final TextView txtVocalVolume;
    public final TextView vocalVolume;

    /**
     * Private so that only bind can build an instance, which means every argument has already been
     * checked as non-null. The argument order must match the single call at the end of bind
     * exactly, since most parameters share a type and a swap would compile silently.
     */
    private DialogEffectRoomBinding(LinearLayout rootView, TextView bass, TextView bassCounter, TextView beatVolume, LinearLayout btnReset, TextView echo, TextView echoCounter, RelativeLayout rlBass, RelativeLayout rlBeat, RelativeLayout rlEcho, RelativeLayout rlTreble, RelativeLayout rlVocal, DiscreteSeekBar seekBarBass, DiscreteSeekBar seekBarBeatVolume, DiscreteSeekBar seekBarEcho, DiscreteSeekBar seekBarTreble, DiscreteSeekBar seekBarVocalVolume, ScrollView svListen, ImageView swEarBack, TextView treble, TextView trebleCounter, TextView txtBeatVolume, TextView txtVocalVolume, TextView vocalVolume) {
        this.rootView = rootView;
        this.bass = bass;
        this.bassCounter = bassCounter;
        this.beatVolume = beatVolume;
        this.btnReset = btnReset;
        this.echo = echo;
        this.echoCounter = echoCounter;
        this.rlBass = rlBass;
        this.rlBeat = rlBeat;
        this.rlEcho = rlEcho;
        this.rlTreble = rlTreble;
        this.rlVocal = rlVocal;
        this.seekBarBass = seekBarBass;
        this.seekBarBeatVolume = seekBarBeatVolume;
        this.seekBarEcho = seekBarEcho;
        this.seekBarTreble = seekBarTreble;
        this.seekBarVocalVolume = seekBarVocalVolume;
        this.svListen = svListen;
        this.swEarBack = swEarBack;
        this.treble = treble;
        this.trebleCounter = trebleCounter;
        this.txtBeatVolume = txtBeatVolume;
        this.txtVocalVolume = txtVocalVolume;
        this.vocalVolume = vocalVolume;
    }

    /**
     * getRoot returns the very view that was passed to bind. Its return type is narrowed to
     * LinearLayout, so callers get the concrete class without casting.
     */
    @Override // f.i0.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This form passes no parent, so the inflated root gets no layout params from a container and
     * is not attached; the caller must add getRoot to a view hierarchy itself.
     */
    public static DialogEffectRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is still handed to the inflater so the root's layout params are generated from it,
     * but attaching is always done by hand. If attachToParent is true, parent must be non-null or
     * addView throws a NullPointerException.
     */
    public static DialogEffectRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which is the view bind needs to search and cast.
        View root = inflater.inflate(LayoutIds.dialog_effect_room, parent, false);
        if (attachToParent) {
            // The view is attached before binding, so if bind then throws, the partly usable tree
            // is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind checks the children one by one in a fixed order and stops at the first absent one. The
     * view passed in must itself be a LinearLayout; otherwise the cast at the end throws
     * ClassCastException after all the lookups have succeeded.
     */
    public static DialogEffectRoomBinding bind(View rootView) {
        // id is reassigned before each lookup, so after any null result it still holds the id that
        // failed and the error below can name it.
        int id = ViewIds.bass;
        // findViewById searches the whole subtree, including rootView itself, so a view only needs
        // to exist somewhere under the root, not as a direct child.
        TextView bass2 = (TextView) rootView.findViewById(id);
        if (bass2 != null) {
            id = ViewIds.bassCounter;
            TextView bassCounter2 = (TextView) rootView.findViewById(id);
            if (bassCounter2 != null) {
                id = ViewIds.beatVolume;
                TextView beatVolume2 = (TextView) rootView.findViewById(id);
                if (beatVolume2 != null) {
                    id = ViewIds.btnReset;
                    LinearLayout btnReset2 = (LinearLayout) rootView.findViewById(id);
                    if (btnReset2 != null) {
                        id = ViewIds.echo;
                        TextView echo2 = (TextView) rootView.findViewById(id);
                        if (echo2 != null) {
                            id = ViewIds.echoCounter;
                            TextView echoCounter2 = (TextView) rootView.findViewById(id);
                            if (echoCounter2 != null) {
                                id = ViewIds.rlBass;
                                RelativeLayout rlBass2 = (RelativeLayout) rootView.findViewById(id);
                                if (rlBass2 != null) {
                                    id = ViewIds.rlBeat;
                                    RelativeLayout rlBeat2 = (RelativeLayout) rootView.findViewById(id);
                                    if (rlBeat2 != null) {
                                        id = ViewIds.rlEcho;
                                        RelativeLayout rlEcho2 = (RelativeLayout) rootView.findViewById(id);
                                        if (rlEcho2 != null) {
                                            id = ViewIds.rlTreble;
                                            RelativeLayout rlTreble2 = (RelativeLayout) rootView.findViewById(id);
                                            if (rlTreble2 != null) {
                                                id = ViewIds.rlVocal;
                                                RelativeLayout rlVocal2 = (RelativeLayout) rootView.findViewById(id);
                                                if (rlVocal2 != null) {
                                                    id = ViewIds.seekBarBass;
                                                    // If a view with this id exists but is not a
                                                    // DiscreteSeekBar, the cast throws
                                                    // ClassCastException here instead of the
                                                    // NullPointerException below.
                                                    DiscreteSeekBar seekBarBass2 = (DiscreteSeekBar) rootView.findViewById(id);
                                                    if (seekBarBass2 != null) {
                                                        id = ViewIds.seekBarBeatVolume;
                                                        DiscreteSeekBar seekBarBeatVolume2 = (DiscreteSeekBar) rootView.findViewById(id);
                                                        if (seekBarBeatVolume2 != null) {
                                                            id = ViewIds.seekBarEcho;
                                                            DiscreteSeekBar seekBarEcho2 = (DiscreteSeekBar) rootView.findViewById(id);
                                                            if (seekBarEcho2 != null) {
                                                                id = ViewIds.seekBarTreble;
                                                                DiscreteSeekBar seekBarTreble2 = (DiscreteSeekBar) rootView.findViewById(id);
                                                                if (seekBarTreble2 != null) {
                                                                    id = ViewIds.seekBarVocalVolume;
                                                                    DiscreteSeekBar seekBarVocalVolume2 = (DiscreteSeekBar) rootView.findViewById(id);
                                                                    if (seekBarVocalVolume2 != null) {
                                                                        id = ViewIds.svListen;
                                                                        // The scroll view is looked up like the others and
                                                                        // is required even though it is a container; a
                                                                        // layout without it fails the same way as a missing
                                                                        // label.
                                                                        ScrollView svListen2 = (ScrollView) rootView.findViewById(id);
                                                                        if (svListen2 != null) {
                                                                            id = ViewIds.swEarBack;
                                                                            ImageView swEarBack2 = (ImageView) rootView.findViewById(id);
                                                                            if (swEarBack2 != null) {
                                                                                id = ViewIds.treble;
                                                                                TextView treble2 = (TextView) rootView.findViewById(id);
                                                                                if (treble2 != null) {
                                                                                    id = ViewIds.trebleCounter;
                                                                                    TextView trebleCounter2 = (TextView) rootView.findViewById(id);
                                                                                    if (trebleCounter2 != null) {
                                                                                        id = ViewIds.txtBeatVolume;
                                                                                        TextView txtBeatVolume2 = (TextView) rootView.findViewById(id);
                                                                                        if (txtBeatVolume2 != null) {
                                                                                            id = ViewIds.txtVocalVolume;
                                                                                            TextView txtVocalVolume2 = (TextView) rootView.findViewById(id);
                                                                                            if (txtVocalVolume2 != null) {
                                                                                                id = ViewIds.vocalVolume;
                                                                                                TextView vocalVolume2 = (TextView) rootView.findViewById(id);
                                                                                                if (vocalVolume2 != null) {
                                                                                                    // This line is reached only when all twenty-three
                                                                                                    // lookups returned non-null. The root cast happens
                                                                                                    // last, so a wrongly typed root is detected only
                                                                                                    // after every child was found.
                                                                                                    return new DialogEffectRoomBinding((LinearLayout) rootView, bass2, bassCounter2, beatVolume2, btnReset2, echo2, echoCounter2, rlBass2, rlBeat2, rlEcho2, rlTreble2, rlVocal2, seekBarBass2, seekBarBeatVolume2, seekBarEcho2, seekBarTreble2, seekBarVocalVolume2, svListen2, swEarBack2, treble2, trebleCounter2, txtBeatVolume2, txtVocalVolume2, vocalVolume2);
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
        // Every failed check falls through the nested ifs to here. For example, if bass and
        // bassCounter are found but beatVolume is not, id still equals ViewIds.beatVolume.
        // getResourceName then turns it into the full resource name in package:type/entry form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException carrying that name, not as
        // a null return, so callers never receive a half-bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
