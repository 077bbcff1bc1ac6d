/*
 * Connects an effect-adjustment fragment to the views in its inflated layout and routes their
 * clicks back to the fragment. The constructor looks up each required view by resource id, stores
 * it in the fragment's matching field, and attaches a debounced click listener that calls a
 * fragment method. The binder keeps its own reference to every clicked view so that unbind can
 * later detach those listeners and clear the fragment's fields. unbind is meant to be called once,
 * after the constructor, when the views are no longer in use.
 */
package zalroria.zalrirex.app.view.editrecording;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.yokara.v2.R;

/**
 * Implements Unbinder so the owner can hold one handle and release every binding with a single
 * unbind call.
 */
public class EffectKaraokeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled and whose methods the listeners call; unbind sets this to
     * null, which marks the binding as cleared.
     */
    private EffectKaraokeFragment target;

    /**
     * Kept apart from the fragment's typed field so unbind can still remove this view's click
     * listener after that field is nulled.
     */
    private View btnEchoKaraokeView;

    private View btnBassKaraokeView;

    private View btnTrebleKaraokeView;

    private View btnWarmKaraokeView;

    private View btnThickKaraokeView;

    private View rlEchoKaraokeView;

    private View rlBassKaraokeView;

    private View rlTrebleKaraokeView;

    private View rlWarmKaraokeView;

    private View rlThickKaraokeView;

    /**
     * The close and tab views are held only here, since the fragment gets no field for them, only
     * click callbacks.
     */
    private View lnCloseEffectView;

    private View btnCloseEffectView;

    private View lnTabView;

    /**
     * Touches views and sets listeners, so it belongs on the UI thread; source is the root view
     * searched for every id.
     */
    @UiThread
    public EffectKaraokeFragment_ViewBinding(final EffectKaraokeFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from source, so a layout missing any of these views fails at bind time rather than later
        // with a null field.
        target.trebleCounter = Utils.findRequiredViewAsType(source, R.id.trebleCounter, "field 'trebleCounter'", TextView.class);
        target.bassCounter = Utils.findRequiredViewAsType(source, R.id.bassCounter, "field 'bassCounter'", TextView.class);
        target.echoCounter = Utils.findRequiredViewAsType(source, R.id.echoCounter, "field 'echoCounter'", TextView.class);
        target.warmCounter = Utils.findRequiredViewAsType(source, R.id.warmCounter, "field 'warmCounter'", TextView.class);
        target.thickCounter = Utils.findRequiredViewAsType(source, R.id.thickCounter, "field 'thickCounter'", TextView.class);
        // The five seek bars are the discrete seek bar library widget; a view with the right id
        // but another class fails the type check.
        target.seekBarEcho = Utils.findRequiredViewAsType(source, R.id.seekBarEcho, "field 'seekBarEcho'", DiscreteSeekBar.class);
        target.seekbarBass = Utils.findRequiredViewAsType(source, R.id.seekbarBass, "field 'seekbarBass'", DiscreteSeekBar.class);
        target.seekBarTreble = Utils.findRequiredViewAsType(source, R.id.seekBarTreble, "field 'seekBarTreble'", DiscreteSeekBar.class);
        target.seekBarWarm = Utils.findRequiredViewAsType(source, R.id.seekBarWarm, "field 'seekBarWarm'", DiscreteSeekBar.class);
        target.seekBarThick = Utils.findRequiredViewAsType(source, R.id.seekBarThick, "field 'seekBarThick'", DiscreteSeekBar.class);
        target.imgWarmVip = Utils.findRequiredViewAsType(source, R.id.imgWarmVip, "field 'imgWarmVip'", ImageView.class);
        target.imgThickVip = Utils.findRequiredViewAsType(source, R.id.imgThickVip, "field 'imgThickVip'", ImageView.class);
        // Reused for each clickable view below: found, cast into the fragment field, saved in the
        // binder's own field, then given a listener.
        View view;
        // The description names both the field and the method, so an error message points to both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.btnEchoKaraoke, "field 'btnEchoKaraoke' and method 'btnEchoKaraoke'");
        // castView throws IllegalStateException if the found view is not a Button, instead of
        // leaving a ClassCastException for later.
        target.btnEchoKaraoke = Utils.castView(view, R.id.btnEchoKaraoke, "field 'btnEchoKaraoke'", Button.class);
        btnEchoKaraokeView = view;
        // The debouncing listener ignores clicks on any debounced view until a re-enable task
        // posted by the previous click has run, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final target parameter, not this.target, so the listener keeps calling
                // the fragment even after unbind nulls the field; removing the listener in unbind
                // is what stops it.
                target.btnEchoKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBassKaraoke, "field 'btnBassKaraoke' and method 'btnBassKaraoke'");
        target.btnBassKaraoke = Utils.castView(view, R.id.btnBassKaraoke, "field 'btnBassKaraoke'", Button.class);
        btnBassKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBassKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTrebleKaraoke, "field 'btnTrebleKaraoke' and method 'btnTrebleKaraoke'");
        target.btnTrebleKaraoke = Utils.castView(view, R.id.btnTrebleKaraoke, "field 'btnTrebleKaraoke'", Button.class);
        btnTrebleKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnTrebleKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWarmKaraoke, "field 'btnWarmKaraoke' and method 'btnWarmKaraoke'");
        target.btnWarmKaraoke = Utils.castView(view, R.id.btnWarmKaraoke, "field 'btnWarmKaraoke'", Button.class);
        btnWarmKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnWarmKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnThickKaraoke, "field 'btnThickKaraoke' and method 'btnThickKaraoke'");
        target.btnThickKaraoke = Utils.castView(view, R.id.btnThickKaraoke, "field 'btnThickKaraoke'", Button.class);
        btnThickKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnThickKaraoke();
            }
        });
        // The row layouts around each effect have their own click handlers, separate from the
        // buttons, and reach the fragment as RelativeLayout fields.
        view = Utils.findRequiredView(source, R.id.rlEchoKaraoke, "field 'rlEchoKaraoke' and method 'rlEchoKaraoke'");
        target.rlEchoKaraoke = Utils.castView(view, R.id.rlEchoKaraoke, "field 'rlEchoKaraoke'", RelativeLayout.class);
        rlEchoKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlEchoKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlBassKaraoke, "field 'rlBassKaraoke' and method 'rlBassKaraoke'");
        target.rlBassKaraoke = Utils.castView(view, R.id.rlBassKaraoke, "field 'rlBassKaraoke'", RelativeLayout.class);
        rlBassKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlBassKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTrebleKaraoke, "field 'rlTrebleKaraoke' and method 'rlTrebleKaraoke'");
        target.rlTrebleKaraoke = Utils.castView(view, R.id.rlTrebleKaraoke, "field 'rlTrebleKaraoke'", RelativeLayout.class);
        rlTrebleKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlTrebleKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWarmKaraoke, "field 'rlWarmKaraoke' and method 'rlWarmKaraoke'");
        target.rlWarmKaraoke = Utils.castView(view, R.id.rlWarmKaraoke, "field 'rlWarmKaraoke'", RelativeLayout.class);
        rlWarmKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlWarmKaraoke();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlThickKaraoke, "field 'rlThickKaraoke' and method 'rlThickKaraoke'");
        target.rlThickKaraoke = Utils.castView(view, R.id.rlThickKaraoke, "field 'rlThickKaraoke'", RelativeLayout.class);
        rlThickKaraokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlThickKaraoke();
            }
        });
        // Only a method is named here, so the view is found but not stored on the fragment; no
        // cast is needed because a plain View can take a listener.
        view = Utils.findRequiredView(source, R.id.lnCloseEffect, "method 'btnBack'");
        lnCloseEffectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        // A second view routes to the same btnBack method, so both close controls act the same
        // way.
        view = Utils.findRequiredView(source, R.id.btnCloseEffect, "method 'btnBack'");
        btnCloseEffectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        // lnTab has a handler but no fragment field; its view is kept only so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.lnTab, "method 'lnTab'");
        lnTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lnTab();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation so these bindings are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        EffectKaraokeFragment target = this.target;
        // A second call finds target already null and throws, so an owner must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field and listener cleanup, so even if a later step throws, a repeat
        // call is rejected.
        this.target = null;

        // Nulling the fragment's view fields means the fragment no longer holds these views.
        target.trebleCounter = null;
        target.bassCounter = null;
        target.echoCounter = null;
        target.warmCounter = null;
        target.thickCounter = null;
        target.seekBarEcho = null;
        target.seekbarBass = null;
        target.seekBarTreble = null;
        target.seekBarWarm = null;
        target.seekBarThick = null;
        target.imgWarmVip = null;
        target.imgThickVip = null;
        target.btnEchoKaraoke = null;
        target.btnBassKaraoke = null;
        target.btnTrebleKaraoke = null;
        target.btnWarmKaraoke = null;
        target.btnThickKaraoke = null;
        target.rlEchoKaraoke = null;
        target.rlBassKaraoke = null;
        target.rlTrebleKaraoke = null;
        target.rlWarmKaraoke = null;
        target.rlThickKaraoke = null;

        // Each listener holds the fragment, so detaching it breaks the link from view to fragment;
        // the binder's own reference is then dropped as well.
        btnEchoKaraokeView.setOnClickListener(null);
        btnEchoKaraokeView = null;
        btnBassKaraokeView.setOnClickListener(null);
        btnBassKaraokeView = null;
        btnTrebleKaraokeView.setOnClickListener(null);
        btnTrebleKaraokeView = null;
        btnWarmKaraokeView.setOnClickListener(null);
        btnWarmKaraokeView = null;
        btnThickKaraokeView.setOnClickListener(null);
        btnThickKaraokeView = null;
        rlEchoKaraokeView.setOnClickListener(null);
        rlEchoKaraokeView = null;
        rlBassKaraokeView.setOnClickListener(null);
        rlBassKaraokeView = null;
        rlTrebleKaraokeView.setOnClickListener(null);
        rlTrebleKaraokeView = null;
        rlWarmKaraokeView.setOnClickListener(null);
        rlWarmKaraokeView = null;
        rlThickKaraokeView.setOnClickListener(null);
        rlThickKaraokeView = null;
        // The three callback-only views are cleared the same way, leaving the binder with no view
        // references.
        lnCloseEffectView.setOnClickListener(null);
        lnCloseEffectView = null;
        btnCloseEffectView.setOnClickListener(null);
        btnCloseEffectView = null;
        lnTabView.setOnClickListener(null);
        lnTabView = null;
    }
}
