/*
 * Lets one click handler act on a switch and three seek bar and label pairs by capturing them with
 * the activity up front, then forwarding all seven controls plus the clicked view on each click.
 */
package zalroria.zalrirex.app.view.pkroom;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Click listener that captures the activity, a switch and three seek bar/label pairs. On click it
 * forwards them, with the clicked view, to onResetEffectClick.
 */
public final class ResetEffectClickListener implements View.OnClickListener {
    public final PKRoomActivity activity;
    public final Switch effectSwitch;
    /**
     * Each seek bar comes before its label. That pairing and order must match the parameters of
     * onResetEffectClick, because the argument types alternate and the three pairs share the same
     * types.
     */
    public final DiscreteSeekBar firstSeekBar;
    public final TextView firstValueView;
    public final DiscreteSeekBar secondSeekBar;
    public final TextView secondValueView;
    public final DiscreteSeekBar thirdSeekBar;
    public final TextView thirdValueView;

    public ResetEffectClickListener(PKRoomActivity activity, Switch effectSwitch, DiscreteSeekBar firstSeekBar, TextView firstValueView, DiscreteSeekBar secondSeekBar, TextView secondValueView, DiscreteSeekBar thirdSeekBar, TextView thirdValueView) {
        this.activity = activity;
        this.effectSwitch = effectSwitch;
        this.firstSeekBar = firstSeekBar;
        this.firstValueView = firstValueView;
        this.secondSeekBar = secondSeekBar;
        this.secondValueView = secondValueView;
        this.thirdSeekBar = thirdSeekBar;
        this.thirdValueView = thirdValueView;
    }

    @Override
    public final void onClick(View view) {
        // The listener holds no state besides the captured references, so every click acts on the
        // same controls.
        this.activity.onResetEffectClick(this.effectSwitch, this.firstSeekBar, this.firstValueView, this.secondSeekBar, this.secondValueView, this.thirdSeekBar, this.thirdValueView, view);
    }
}
