/*
 * Shows comment notifications in a list, one row per item: the commenter's avatar with an optional
 * frame, a sentence built from the comment, and a relative time. The list is replaced as a whole
 * through setData, which then asks the attached list to redraw. On every getView call, ButterKnife
 * binds the row's views into this adapter's own public fields, so those fields point at the row
 * being filled only until the next bind. Tapping the row passes the recording id to the
 * ClickListener set through setClickListener, and tapping the avatar opens UserActivity for the
 * commenter.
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
import zalroria.zalrirex.data.session.response.CommentNotification;
import zalroria.zalrirex.data.session.response.User;

public class CommentNotificationAdapter extends BaseAdapter {

    private Context                                     mContext;
    /**
     * Holds the list passed to setData itself, not a copy, so later changes the caller makes to
     * that list show up here. It must never be null, because getCount calls size on it.
     */
    private ArrayList<CommentNotification>              data = new ArrayList<CommentNotification>();
    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater                       inflater = null;

    /**
     * The five bound view fields belong to the adapter, not to a row. Each getView call rebinds
     * them to the row it is filling, so they must be read only right after that bind.
     */
    @BindView(R.id.avatar)
    public ImageView                                    avatar;
    @BindView(com.mukesh.R.id.message)
    public TextView                                     message;
    @BindView(R.id.timeAgo)
    public TextView                                     timeAgo;
    @BindView(R.id.frameAvatar)
    public ImageView                                    frameAvatar;
    @BindView(R.id.lnCommentItem)
    public LinearLayout                                 lnCommentItem;
    private ClickListener listener;

    public CommentNotificationAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Pass a non-null list: the adapter keeps this reference, and notifyDataSetChanged makes the
     * list call getCount and getView again.
     */
    public void setData(ArrayList<CommentNotification> ds) {
        data = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked. A position at or past the size logs and returns null,
        // while a negative position still reaches get and throws.
        if (position < data.size()) {
            return data.get(position);
        } else {
            Log
                    .e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + position + ") data.size() = " + data.size());
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids are not stable when the list changes. An
        // out-of-range position logs and gives 0.
        if (position < data.size()) {
            return position;
        } else {
            Log
                    .e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + position + ") data.size() = " + data.size());
            return 0;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // No bounds check here, so the position must be below getCount.
        final CommentNotification notificationComment = data.get(position);
        // A recycled row view is reused as is, so every part set below must be set or cleared
        // again for the new item.
        if (view == null) {
            view = inflater.inflate(R.layout.comment_notification_row, null);
        }
        // Points the shared fields at this row's views before anything below touches them.
        ButterKnife.bind(this, view);
        // Without the clear, a recycled row whose previous item had a frame would keep showing
        // that frame.
        if (notificationComment.frameUrl != null) {
            GlideApp.with(mContext).load(notificationComment.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            GlideApp.with(mContext).clear(frameAvatar);
        }
        // The avatar is drawn in a circle, with the placeholder shown until the image loads.
        GlideApp.with(mContext)
                .load(notificationComment.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                .into(avatar);
        // A null parentCommentId marks a top-level comment, which gets the sentence ending with
        // the possessive. Any other value gets the reply sentence. recordingName must be non-null
        // in both, because toUpperCase is called on it.
        if (notificationComment.parentCommentId == null) {
            message.setText(notificationComment.userName + " đã bình luận " + "\"" + notificationComment.message + "\"" + "trong bài thu " +  notificationComment.recordingName.toUpperCase() + " của bạn");
        } else {
            message.setText(notificationComment.userName + " đã trả lời " + "\"" + notificationComment.message + "\"" + " trong bài thu " +  notificationComment.recordingName.toUpperCase()
            );
        }
        // Date.setTime takes milliseconds since the epoch, so dateTime must be in milliseconds for
        // the relative time to be right.
        Date date = new Date();
        date.setTime(notificationComment.dateTime);
        timeAgo.setText(Utils.createTimeAgo(date));
        // The click turns the tapped row white before notifying. With no listener set, only the
        // colour changes.
        lnCommentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setBackgroundColor(Color.parseColor("#ffffff"));
                if (listener != null) {
                    // Each listener captures the final item from this call, so a recycled row
                    // reports the recording it currently shows.
                    listener.onClick(notificationComment.recordingId);
                }
            }
        });
        // The new User carries only the commenter's userId, stored in both facebookId and userId.
        // It is passed under the "user" key as a Serializable extra.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = new User();
                user.facebookId = notificationComment.userId;
                user.userId = notificationComment.userId;
                Intent intent = new Intent(mContext, UserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Replaces any earlier listener. Passing null turns row taps into a colour change only.
     */
    public void setClickListener(ClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Receives the recordingId of the tapped notification.
     */
    public interface ClickListener {
        void onClick(String recordingId);
    }

}
