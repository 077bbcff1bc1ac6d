/*
 * Shows a list of private conversations in a RecyclerView, one row per ListChatPrivateItem plus
 * one extra row at the end for a load-more spinner. getItemCount, getItemViewType and
 * isPositionLoadmore agree that the last position is that spinner row, so every other position
 * maps directly to an index in the backing list. Binding a conversation fills in the name, last
 * message, relative time and avatar, and shows unread threads in bold. Tapping a row opens the
 * chat screen through the hosting MainActivity when the signed-in user has a Facebook id, then
 * notifies the optional listener; otherwise it shows a connect dialog.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Date;

import zalroria.zalrirex.app.view.chatprivate.ChatPrivateAcitivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ListChatPrivateItem;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class ListChatPrivateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used for Glide, resources, starting the chat screen and the connect dialog; the click
     * handler casts it to MainActivity.
     */
    Context mContext;
    /**
     * When true, the trailing spinner row is hidden; the flag is read only when that row is bound.
     */
    boolean hideLoadmore;
    /**
     * The list passed to the constructor is kept by reference, so the caller's later edits show
     * here once the adapter is notified.
     */
    private ArrayList<ListChatPrivateItem> data;
    /**
     * View type for conversation rows; every position except the last gets it.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    public interface ListChatPrivateListener {
        void onClick(ListChatPrivateItem item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The spinner row has its own layout, and its animated GIF is loaded once here, when the
        // holder is created, with disk caching off.
        if(viewType == TYPE_LOADMORE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder viewHolder = new ProgressViewHolder(view);

            GlideApp.with(parent.getContext())
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(viewHolder.loadButton);
            return viewHolder;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listchatprivate_row, parent, false);
        return new ListChatPrivateAdapter.ChatPrivateViewHolder(view);
    }

    public ListChatPrivateAdapter(Context context, ArrayList<ListChatPrivateItem> dataset) {
        this.data = dataset;
        mContext = context;
    }

    /**
     * With n conversations getItemCount is n + 1, so position n is the spinner; for an empty list
     * that is position 0.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Only stores the flag; the spinner row reflects it the next time that row is bound, for
     * example after the caller notifies the adapter.
     */
    public void setIsLoadmore(boolean isLoadmore) {
        this.hideLoadmore = isLoadmore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
            } else {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Positions below the last map one-to-one to the list, so position 2 binds data.get(2).
        final ListChatPrivateItem item = data.get(position);
        ListChatPrivateAdapter.ChatPrivateViewHolder itemHolder = ((ListChatPrivateAdapter.ChatPrivateViewHolder) holder);
        itemHolder.userName.setText(item.userName);
        // When the last sender is the signed-in user, the message goes through the
        // chat_private_you format string; a null lastUserId takes the plain branch.
        if(item.lastUserId != null && item.lastUserId.equals(MainActivity.mainUser.facebookId)){
            itemHolder.message.setText(String.format(ResUtils.getString(mContext, R.string.chat_private_you), item.lastMessage));
        }else {
            itemHolder.message.setText(item.lastMessage);
        }
        // dateTime is handled as epoch milliseconds and wrapped in a Date for Utils.createTimeAgo.
        Date dt = new Date();
        dt.setTime(item.dateTime);
        String timeago = Utils.createTimeAgo(dt);
        itemHolder.timeAgo.setText(timeago);

        GlideApp.with(mContext)
                .load(item.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                .into(itemHolder.avatar);

        // Both branches set colour and typeface, so a recycled row that showed an unread thread
        // loses its bold style when reused for a read one.
        if(item.isRead) {
            itemHolder.userName.setTextColor(ContextCompat.getColor(mContext, R.color.textcolorheader));
            itemHolder.userName.setTypeface(Typeface.DEFAULT);
            itemHolder.message.setTextColor(ContextCompat.getColor(mContext, R.color.textcolor));
            itemHolder.message.setTypeface(Typeface.DEFAULT);
        }else {
            itemHolder.userName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            itemHolder.userName.setTypeface(Typeface.DEFAULT_BOLD);
            itemHolder.message.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            itemHolder.message.setTypeface(Typeface.DEFAULT_BOLD);
        }

        itemHolder.chatprivateItem.setOnClickListener(e -> {
            // A null facebookId leads to the connect dialog instead of the chat screen.
            if(MainActivity.mainUser.facebookId != null) {
                // The chat is started for a result with request code 13 through the context cast
                // to MainActivity, so this adapter must be built with that activity.
                Intent chatIntent = new Intent(mContext, ChatPrivateAcitivity.class);
                Bundle bundle = new Bundle();
                // The other party is passed to the chat screen under the key user, as a User built
                // from the row's fields, along with the row's read state.
                User user = new User();
                user.facebookId = item.friendUserId;
                user.name = item.userName;
                user.profileImageLink = item.userProfile;
                bundle.putSerializable("user", user);
                bundle.putBoolean("isRead", item.isRead);
                chatIntent.putExtras(bundle);
                ((MainActivity) mContext).startActivityForResult(chatIntent, 13);
                // The listener is optional and is called only after the chat screen has been
                // launched.
                if (listChatPrivateListener != null) {
                    listChatPrivateListener.onClick(item);
                }
            }else {
                new FacebookConnectDialog(mContext).show();
            }
        });
    }

    public void setListChatPrivateListener(ListChatPrivateListener listener){
        this.listChatPrivateListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        }
        return ITEM_VIEW_TYPE_ONLINE;
    }

    @Override
    public int getItemCount() {
        // One extra row for the spinner, so the count is never below 1.
        return data.size() + 1;
    }

    public class ChatPrivateViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView timeAgo;
        TextView message;
        ImageView avatar;
        LinearLayout chatprivateItem;

        public ChatPrivateViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.userName);
            timeAgo = view.findViewById(R.id.timeAgo);
            message = view.findViewById(R.id.message);
            avatar = view.findViewById(R.id.avatar);
            chatprivateItem = view.findViewById(R.id.chatprivate_item);

        }
    }

    /**
     * Holder for the trailing spinner row; this adapter uses only loadButton and
     * loadmoreViewHolder.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder;
        public RelativeLayout emptyView;

        public ProgressViewHolder(View view) {
            super(view);
            loadButton = view.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = view.findViewById(R.id.rlLoadmore);
            emptyView = view.findViewById(R.id.emptyView);
            TextView tvErrorText1 = view.findViewById(R.id.tvErrorText1);
            TextView tvErrorText2 = view.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * Public, and can also be set through setListChatPrivateListener; null means row taps only
     * open the chat.
     */
    public ListChatPrivateAdapter.ListChatPrivateListener listChatPrivateListener;
}
