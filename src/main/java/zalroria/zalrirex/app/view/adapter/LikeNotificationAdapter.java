/*
 * Lists like notifications in a ListView, one comment_notification_row per ViewNotification.
 * getView reuses a recycled row when it is given one and rebinds the adapter's annotated fields to
 * that row. It then loads the frame and avatar images with Glide, fills in the message and
 * relative time, and attaches click handlers. A tap on a row passes the notification's recordingId
 * to the ClickListener set by setClickListener. A tap on the avatar opens UserActivity for the
 * user who liked the recording.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Date;

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.data.session.response.ViewNotification;

public class LikeNotificationAdapter extends BaseAdapter {
    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * These fields are bound to the adapter, not to a per-row holder, so they point to whichever
     * row getView bound last.
     */
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(com.mukesh.R.id.message)
    TextView message;
    @BindView(R.id.timeAgo)
    TextView timeAgo;
    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(R.id.lnCommentItem)
    LinearLayout lnCommentItem;
    /**
     * Starts empty so getCount returns 0 before setData is called.
     */
    private ArrayList<ViewNotification> data = new ArrayList<>();
    private Context mContext;

    public LikeNotificationAdapter(Context context) {
        this.mContext = context;
        // The inflater is fetched once, from the system service of the given context.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list by reference and makes the ListView redraw its rows.
     */
    public void setData(ArrayList<ViewNotification> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions are logged and answered with null instead of throwing.
        if (position < data.size()) {
            return data.get(position);
        }
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample="
                + position + ") data.size() = " + data.size());
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        if (position < data.size()) {
            return position;
        }
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample="
                + position + ") data.size() = " + data.size());
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewNotification notificationView = data.get(position);
        // A new row is inflated only when the ListView offers no recycled view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.comment_notification_row,
                    null);
        }
        // Rebinding on every call points the fields at this row before they are used below.
        ButterKnife.bind(this, convertView);
        final ImageView frameAvatar = convertView
                .findViewById(R.id.frameAvatar);
        // Clearing on a null frameUrl removes any frame a recycled row still shows from an earlier
        // notification.
        if (notificationView.frameUrl != null) {
            GlideApp.with(mContext).load(notificationView.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            GlideApp.with(mContext).clear(frameAvatar);
        }
        GlideApp.with(mContext)
                .load(notificationView.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                .into(avatar);
        // recordingName must be non-null, since it is upper-cased while the message text is built.
        message.setText(notificationView.userName + " đã thích bài thu " + notificationView.recordingName.toUpperCase() + " của bạn");
        Date date = new Date();
        // dateTime is read as epoch milliseconds, and Utils.createTimeAgo turns it into relative
        // text.
        date.setTime(notificationView.dateTime);
        timeAgo.setText(Utils.createTimeAgo(date));
        // The listener captures this row's notification, so a tap reports its recordingId even
        // after the fields are rebound to other rows.
        lnCommentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setBackgroundColor(Color.parseColor("#ffffff"));
                if (listener != null) {
                    listener.onClick(notificationView.recordingId);
                }
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = new User();
                // The opened profile carries only the liker's id, placed in both userId and
                // facebookId.
                user.userId = user.facebookId = notificationView.userId;
                Intent intent = new Intent(mContext, UserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    public void setClickListener(ClickListener clickListener) {
        // Passing null leaves row taps changing only the background colour.
        listener = clickListener;
    }

    private ClickListener listener;

    public interface ClickListener {
        /**
         * Receives the recordingId of the tapped notification.
         */
        void onClick(String resourceId);
    }
}
