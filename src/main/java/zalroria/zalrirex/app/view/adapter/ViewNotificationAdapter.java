/*
 * Fills a ListView-style list with notifications that another user is listening to one of the
 * viewer's recordings. Each row is inflated or recycled in getView, then ButterKnife binds that
 * row's views onto this adapter's own fields. Those fields therefore always point at the row most
 * recently built, and getView uses them at once to load images, set text and attach click
 * handlers. Tapping a row hands its recording id to the optional ClickListener, and tapping the
 * avatar opens the listening user's profile.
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

public class ViewNotificationAdapter extends BaseAdapter {

    /**
     * Shared across rows: each getView call rebinds these fields to the current row's views, so
     * they are valid only within that call.
     */
    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.frameAvatar)
    public ImageView frameAvatar;
    @BindView(com.mukesh.R.id.message)
    public TextView message;
    @BindView(R.id.timeAgo)
    public TextView timeAgo;
    @BindView(R.id.lnCommentItem)
    public LinearLayout lnCommentItem;
    private Context context;
    private ArrayList<ViewNotification> data = new ArrayList<>();
    /**
     * This field is set by the constructor from the adapter's own context.
     */
    private LayoutInflater inflater = null;
    /**
     * Optional; when null, tapping a row only repaints its background.
     */
    private ClickListener listener;

    public ViewNotificationAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list reference rather than a copy, then refreshes the visible rows.
     */
    public void setData(ArrayList<ViewNotification> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Out-of-range positions are logged and yield null instead of throwing.
     */
    public Object getItem(int positionSample) {
        if (positionSample < data.size())
            return data.get(positionSample);
        else {
            Log.e("UNKNOWN ERROR",
                    "SearchViewRowAdapter.getItem(positionSample="
                            + positionSample + ") data.size() = " + data.size());
            return null;
        }
    }

    /**
     * The position doubles as the id; an out-of-range position is logged and gives 0.
     */
    public long getItemId(int positionSample) {
        if (positionSample < data.size()) {
            return positionSample;
        } else {
            Log.e("UNKNOWN ERROR",
                    "SearchViewRowAdapter.getItemId(positionSample="
                            + positionSample + ") data.size() = " + data.size());
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Unlike getItem, this reads the list directly, so the position must be in range.
        final ViewNotification notificationView = this.data.get(position);
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.comment_notification_row, null);
        }
        // Must run before any field use below, because it points the fields at this row's views.
        ButterKnife.bind(this, vi);

        // Without a frame url, the row's frame is cleared.
        if (notificationView.frameUrl != null) {
            GlideApp.with(context).load(notificationView.frameUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(frameAvatar);
        } else {
            GlideApp.with(context).clear(frameAvatar);
        }

        // The avatar is cropped to a circle and shows a placeholder while loading.
        GlideApp.with(context)
                .load(notificationView.userProfile)
                .apply(new RequestOptions()
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_circle))
                .into(avatar);

        // recordingName must be non-null here because it is upper-cased; the user name and the
        // recording name are joined with fixed text.
        message.setText(notificationView.userName + " đang nghe bài thu " + notificationView.recordingName.toUpperCase() + " của bạn");

        Date date = new Date();
        // dateTime is treated as milliseconds since the epoch, then formatted by
        // Utils.createTimeAgo.
        date.setTime(notificationView.dateTime);
        timeAgo.setText(Utils.createTimeAgo(date));

        this.lnCommentItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets the tapped row to a plain white background before notifying the listener.
                v.setBackgroundColor(Color.parseColor("#ffffff"));

                if (listener != null) {
                    listener.onClick(notificationView.recordingId);
                }
            }
        });

        this.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the user id is known, so a bare User carries it in both userId and
                // facebookId for the profile screen, passed under the "user" key.
                User user = new User();
                user.facebookId = user.userId = notificationView.userId;

                Intent intent = new Intent(context, UserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

        return vi;
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        public void onClick(String recordingId);
    }

}
