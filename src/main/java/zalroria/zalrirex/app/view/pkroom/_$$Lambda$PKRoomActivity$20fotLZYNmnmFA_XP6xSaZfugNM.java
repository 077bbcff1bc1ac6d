package zalroria.zalrirex.app.view.pkroom;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Click listener that captures the activity, a switch and three seek bar/label pairs. On click it
 * forwards them, with the clicked view, to onResetEffectClick.
 */
public final class _$$Lambda$PKRoomActivity$20fotLZYNmnmFA_XP6xSaZfugNM implements View.OnClickListener {
    public final PKRoomActivity f$0;
    public final Switch f$1;
    public final DiscreteSeekBar f$2;
    public final TextView f$3;
    public final DiscreteSeekBar f$4;
    public final TextView f$5;
    public final DiscreteSeekBar f$6;
    public final TextView f$7;

    public _$$Lambda$PKRoomActivity$20fotLZYNmnmFA_XP6xSaZfugNM(PKRoomActivity zalriRexRoomAct, Switch switchR, DiscreteSeekBar discreteSeekBar, TextView textView, DiscreteSeekBar discreteSeekBar2, TextView textView2, DiscreteSeekBar discreteSeekBar3, TextView textView3) {
        this.f$0 = zalriRexRoomAct;
        this.f$1 = switchR;
        this.f$2 = discreteSeekBar;
        this.f$3 = textView;
        this.f$4 = discreteSeekBar2;
        this.f$5 = textView2;
        this.f$6 = discreteSeekBar3;
        this.f$7 = textView3;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match that method's parameters: the switch first, then each
        // DiscreteSeekBar followed by its TextView.
        this.f$0.onResetEffectClick(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
    }
}
