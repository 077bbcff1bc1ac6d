/*
 * Supplies the comment-specific parts to RecordingNotificationActivity. The constructor hands over
 * the path, the item class and three string ids. The overrides build the list adapter, give each
 * item's dateTime and rewrite its userProfile. Row clicks go to getRecording.
 */
package zalroria.zalrirex.app.view.notification;

import android.widget.BaseAdapter;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.adapter.CommentNotificationAdapter;
import zalroria.zalrirex.constant.FirebaseUrl;
import zalroria.zalrirex.data.session.response.CommentNotification;

/** The comments on the user's recordings (userComments); see RecordingNotificationActivity. */
public class CommentNotificationActivity extends RecordingNotificationActivity<CommentNotification> {
    public CommentNotificationActivity() {
        super(FirebaseUrl.USERCOMMENTS, CommentNotification.class, R.string.main_message_comment,
                R.string.main_message_no_comment, R.string.msg_empty_des_comment);
    }

    @Override
    BaseAdapter newAdapter(ArrayList<CommentNotification> items) {
        CommentNotificationAdapter adapter = new CommentNotificationAdapter(this);
        // Clicks reach the inherited getRecording through a method reference bound to this
        // activity.
        adapter.setClickListener(this::getRecording);
        adapter.setData(items);
        return adapter;
    }

    @Override
    long dateTime(CommentNotification item) {
        return item.dateTime;
    }

    @Override
    void secureProfile(CommentNotification item) {
        // Stores what https returns back into the item, replacing the value that was received.
        item.userProfile = https(item.userProfile);
    }
}
