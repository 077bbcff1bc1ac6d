/*
 * Feeds a RecyclerView with notification rows plus one trailing footer row. The footer shows a
 * load-more GIF, or an empty-state message once loading is done and the list is empty.
 * getItemCount adds the footer and getItemViewType marks the last position as the footer.
 * onCreateViewHolder builds a ProgressViewHolder or a NotificationViewHolder by that type, and
 * onBindViewHolder fills whichever it gets. setIsLoadmore only sets a flag that is read at bind
 * time, and tapping a row or its avatar starts HandleClickNotificationActivity with the
 * notification URL under "url".
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Notification;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static LayoutInflater inflater = null;
    Context context;
    /**
     * The list passed to the constructor is kept by reference, so the caller's later changes
     * appear once the adapter is notified.
     */
    private ArrayList<Notification> data = new ArrayList<Notification>();
    private ClickListener listener;
    /**
     * View type codes are 3 for a notification row and 4 for the footer; onCreateViewHolder only
     * checks for 4.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    /**
     * When true, the footer hides the loading GIF. It defaults to false, so the footer shows
     * loading until setIsLoadmore(true) is called and the footer is rebound.
     */
    boolean hideLoadmore;

    public NotificationAdapter(Context c, ArrayList<Notification> dataList) {
        data = dataList;
        context = c;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LOADMORE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder lpHolder = new ProgressViewHolder(view);
            // The footer GIF is loaded once when the holder is created, with no disk caching, and
            // is not reloaded on bind.
            GlideApp.with(parent.getContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(lpHolder.loadButton);
            return lpHolder;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
            return new NotificationViewHolder(view);
        }
    }

    private boolean isPositionLoadmore(int position) {
        // The last position is always the footer because getItemCount adds one row; with an empty
        // list the count is 1 and position 0 is the footer.
        return position == (getItemCount() - 1);
    }

    public void setIsLoadmore(boolean hide) {
        hideLoadmore = hide;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (isPositionLoadmore(position)) {
            // Loading is finished, so the GIF is hidden and the empty view is shown only when
            // there are no notifications; the texts are set either way but are seen only with the
            // empty view.
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
                if (data.size() == 0) {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                }
                ((ProgressViewHolder) holder).tvErrorText1.setText(R.string.msg_empty_no_notification);
                ((ProgressViewHolder) holder).tvErrorText2.setText(R.string.msg_empty_des_comment);
            } else {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
            }
            // Returning here keeps the footer position away from data.get, where index data.size()
            // would be out of range.
            return;
        }

        // Otherwise bind the notification row
        final Notification currentNotification = data.get(position);

        // Clearing the frame when there is no URL stops a recycled holder from keeping the
        // previous notification's frame.
        if (currentNotification.frameUrl != null) {
            GlideApp.with(context).load(currentNotification.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(((NotificationViewHolder) holder).frame_avatar);
        } else {
            GlideApp.with(context).clear(((NotificationViewHolder) holder).frame_avatar);
        }
        GlideApp.with(context).
                load(currentNotification.thumbnailUrl).
                apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).
                into(((NotificationViewHolder) holder).avatar);
        ((NotificationViewHolder) holder).message.setText(currentNotification.message);
        // The type icon is loaded with no request options of its own, unlike the avatar and frame.
        GlideApp.with(context).load(currentNotification.typeThumbnail).into(((NotificationViewHolder) holder).notificationType);
        ((NotificationViewHolder) holder).timeAgo.setText(Utils.createTimeAgo(currentNotification.addTime));

        ((NotificationViewHolder) holder).avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the avatar and the whole item call the same handler, which captures the
                // notification bound at this position.
                clickNoti(currentNotification);
            }
        });

        ((NotificationViewHolder) holder).noticationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNoti(currentNotification);
            }
        });
    }

    private void clickNoti(Notification item) {
        // Only the notification's URL is passed on to the started activity, not the notification
        // object.
        Intent detailIntent = new Intent(context, HandleClickNotificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", item.url);
        detailIntent.putExtras(bundle);
        context.startActivity(detailIntent);
    }

    public void setClickListener(ClickListener onClick) {
        listener = onClick;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position))
            return TYPE_LOADMORE;

        return ITEM_VIEW_TYPE_ONLINE;
    }


    /**
     * Example: three notifications give a count of 4, with rows at positions 0 to 2 and the footer
     * at 3.
     */
    @Override
    public int getItemCount() {
        // One extra row for the load-more / empty footer
        return data.size() + 1;
    }

    /**
     * Callback that takes a notification URL; an instance is stored by setClickListener.
     */
    public interface ClickListener {
        public void onClick(String url);
    }

    /**
     * Holds the views of notification_row, looked up once per holder so binds avoid repeated
     * findViewById calls.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar, frame_avatar;
        TextView message, timeAgo;
        ImageView notificationType;
        LinearLayout noticationItem;

        public NotificationViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            message = view.findViewById(R.id.message);
            notificationType = view.findViewById(R.id.notificationType);
            timeAgo = view.findViewById(R.id.timeAgo);
            frame_avatar = view.findViewById(R.id.frameAvatar);
            noticationItem = view.findViewById(R.id.noticationItem);
        }
    }

    /**
     * Holds the footer views from loadmore_row: the GIF, its loading container, and the
     * empty-state view with its two text lines.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder, emptyView;
        TextView tvErrorText1, tvErrorText2;

        public ProgressViewHolder(View view) {
            super(view);
            loadButton = view.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = view.findViewById(R.id.rlLoadmore);
            emptyView = view.findViewById(R.id.emptyView);
            tvErrorText1 = view.findViewById(R.id.tvErrorText1);
            tvErrorText2 = view.findViewById(R.id.tvErrorText2);
        }
    }
}
