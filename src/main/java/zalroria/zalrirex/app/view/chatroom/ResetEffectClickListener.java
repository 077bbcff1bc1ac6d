/*
 * Lets a reset control hand a fixed group of effect widgets to the activity's reset handler,
 * without the activity storing them in fields. Every reference is final and set once in the
 * constructor, so a listener stays tied to the widgets it was built with. Resetting a different
 * group of controls needs a new listener.
 */
package zalroria.zalrirex.app.view.chatroom;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Click listener that forwards to onResetEffectClick with the switch and three
 * seek bar and value view pairs captured when it was built.
 */
public final class ResetEffectClickListener implements View.OnClickListener {
    public final ChatRoomActivity activity;
    public final Switch effectSwitch;
    public final DiscreteSeekBar firstSeekBar;
    public final TextView firstValueView;
    public final DiscreteSeekBar secondSeekBar;
    public final TextView secondValueView;
    public final DiscreteSeekBar thirdSeekBar;
    public final TextView thirdValueView;

    /**
     * The seek bars and value views must be given as matching pairs, because the handler receives
     * them pair by pair.
     */
    public ResetEffectClickListener(ChatRoomActivity activity, Switch effectSwitch, DiscreteSeekBar firstSeekBar, TextView firstValueView, DiscreteSeekBar secondSeekBar, TextView secondValueView, DiscreteSeekBar thirdSeekBar, TextView thirdValueView) {
        this.activity = activity;
        this.effectSwitch = effectSwitch;
        this.firstSeekBar = firstSeekBar;
        this.firstValueView = firstValueView;
        this.secondSeekBar = secondSeekBar;
        this.secondValueView = secondValueView;
        this.thirdSeekBar = thirdSeekBar;
        this.thirdValueView = thirdValueView;
    }

    public final void onClick(View view) {
        // The switch comes first, then each seek bar followed by its value view, and the clicked
        // view comes last.
        this.activity.onResetEffectClick(this.effectSwitch, this.firstSeekBar, this.firstValueView, this.secondSeekBar, this.secondValueView, this.thirdSeekBar, this.thirdValueView, view);
    }
}
