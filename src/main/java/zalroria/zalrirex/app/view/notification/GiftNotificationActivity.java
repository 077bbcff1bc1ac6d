/*
 * Fills in the gift-specific parts of RecordingNotificationActivity: the gifts path, the
 * GiftNotification class and three gift string ids. It also gives a GiftNotificationAdapter whose
 * row clicks call getRecording, each gift's dateTime, and its userProfile passed through https.
 */
package zalroria.zalrirex.app.view.notification;

import android.widget.BaseAdapter;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.adapter.GiftNotificationAdapter;
import zalroria.zalrirex.constant.FirebaseUrl;
import zalroria.zalrirex.data.session.response.GiftNotification;

/** The gifts sent to the user's recordings (userGifts); see RecordingNotificationActivity. */
public class GiftNotificationActivity extends RecordingNotificationActivity<GiftNotification> {
    public GiftNotificationActivity() {
        super(FirebaseUrl.USERGIFTS, GiftNotification.class, R.string.main_message_gift,
                R.string.main_message_no_gift, R.string.msg_empty_des_gift);
    }

    @Override
    BaseAdapter newAdapter(ArrayList<GiftNotification> items) {
        // A new adapter is made on every call and filled with the items list passed in.
        GiftNotificationAdapter adapter = new GiftNotificationAdapter(this);
        adapter.setClickListener(this::getRecording);
        adapter.setData(items);
        return adapter;
    }

    @Override
    long dateTime(GiftNotification item) {
        return item.dateTime;
    }

    @Override
    void secureProfile(GiftNotification item) {
        // The result replaces the field in place, so the item itself now holds the changed
        // profile.
        item.userProfile = https(item.userProfile);
    }
}
