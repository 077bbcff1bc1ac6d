/*
 * Asks the user, with a ten-second countdown, whether to start a live performance of a song in a
 * chat room or PK room. The constructor sets up the views and a headphone hint. startTimer must
 * then be called to start the countdown and wire both buttons, which have no listeners until then.
 * Confirming starts the stream through the hosting activity, while declining or timing out removes
 * the song through that activity's presenter; both act only when the Context is a ChatRoomActivity
 * or PKRoomActivity.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lannelor.ikarateam.utils.HeadsetUtils;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;

public class ShowTimeDialog extends Dialog {

    CountDownTimer countDownTimer;
    LiveRoom liveRoom;
    Button yesButton;
    Button noButton;
    TextView tvCountDown;
    /**
     * The number of seconds shown on the next tick; startTimer resets it to 9.
     */
    int count = 9;

    public ShowTimeDialog(Context context, LiveRoom liveRoomObj) {
        super(context);
        this.liveRoom = liveRoomObj;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_showtime);
        tvCountDown = findViewById(R.id.tvCountDown);
        // This label stays until the first tick, which then shows 00:09.
        tvCountDown.setText("00:10");

        TextView recommendHeadphone = findViewById(R.id.tvRecommendHeadphone);
        if (HeadsetUtils.getHeadsetUtils().isHeadsetPlug(context)) {
            recommendHeadphone.setVisibility(View.GONE);
        } else {
            recommendHeadphone.setVisibility(View.VISIBLE);
        }

        yesButton = findViewById(R.id.yesButton);
        noButton = findViewById(R.id.noButton);
    }

    /**
     * Every ShowTimeDialog instance shares this flag, and it follows the same show and dismiss
     * guard as the other dialogs.
     */
    private static boolean showed;

    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!isShowing() && showed)
            super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }

    public void startTimer(Context context, Song song) {
        count = 9;
        // The timer runs 10000 ms in 1000 ms steps. Each tick writes count after the fixed "00:0"
        // prefix and then decrements it, so the label reads 00:09, then 00:08, and so on.
        countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText("00:0" + count);
                count--;
            }

            public void onFinish() {
                // cancel song
                if (song.status != Song.READY) {
                    if (context instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) context).showProgress();
                        ((ChatRoomActivity) context).chatRoomPresenter.removeSong(false, context, "" + liveRoom.id, song);
                    }
                    if (context instanceof PKRoomActivity) {
                        ((PKRoomActivity) context).showProgress();
                        ((PKRoomActivity) context).pkRoomPresenter.removeSong(false, context, "" + liveRoom.id, song);
                    }
                    dismiss();
                }
            }
        };
        countDownTimer.start();

        yesButton.setOnClickListener(view -> {
            // Cancelling first stops onFinish from later removing the song the user has just
            // accepted.
            countDownTimer.cancel();
            if (context instanceof ChatRoomActivity) {
                ((ChatRoomActivity) context).startLiveStream(song);
            }
            if (context instanceof PKRoomActivity) {
                ((PKRoomActivity) context).startLiveStream(song);
            }
            dismiss();
        });

        noButton.setOnClickListener(view -> {
            // This does the same removal as the timeout, but whatever the song's status is.
            countDownTimer.cancel();
            if (context instanceof ChatRoomActivity) {
                ((ChatRoomActivity) context).showProgress();
                ((ChatRoomActivity) context).chatRoomPresenter.removeSong(false, context, "" + liveRoom.id, song);
            }
            if (context instanceof PKRoomActivity) {
                ((PKRoomActivity) context).showProgress();
                ((PKRoomActivity) context).pkRoomPresenter.removeSong(false, context, "" + liveRoom.id, song);
            }
            dismiss();
        });
    }
}
