/*
 * Shows room search results in a RecyclerView with one extra row after the rooms. Every position
 * before the last binds a LiveRoom into searhroom_row with its thumbnail, name, online count and
 * bulletin, and a click opens ChatRoomActivity or, when the main user has no Facebook id,
 * FacebookConnectDialog. The last position always holds a footer whose content depends on
 * hideLoadmore: an animated loading gif, or, once the caller passes true to setIsLoadmore, an
 * empty-state message shown only when there are no rooms.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;

public class SearchRoomViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    /**
     * View types returned by getItemViewType: 3 for a room row, 4 for the footer.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    private ArrayList<LiveRoom> data = new ArrayList<>();
    /**
     * When true the footer's loading gif is hidden; setIsLoadmore sets it and refreshes the list.
     */
    boolean hideLoadmore;

    public SearchRoomViewRowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(ArrayList<LiveRoom> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The footer gets its gif when the holder is created, not on bind, with disk caching off
        // for that drawable.
        if (viewType == TYPE_LOADMORE) {
            View v0 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loadmore_row, parent, false);

            ProgressViewHolder holder = new ProgressViewHolder(v0);
            GlideApp.with(parent.getContext()).asGif().load(R.drawable.loadmore).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(holder.loadButton);
            return holder;


        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.searhroom_row, parent, false);

            return new ChooseBeatViewHolder(v);
        }
    }

    /**
     * The last position is always the footer; with no rooms that is position 0.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    public void setIsLoadmore(boolean setLoadmore) {
        hideLoadmore = setLoadmore;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With hideLoadmore true the gif row is hidden and the empty view appears only if there
        // are no rooms; with it false the gif shows and the empty view stays hidden.
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
                if (data.size() == 0) {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                }
                ((ProgressViewHolder) holder).tvErrorText1.setText(R.string.msg_empty_no_room);
            } else {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
            }


        } else {
            // Here position is below data.size(), since the last index is the footer; the online
            // text for 12 members reads "12 " followed by the chat_private_online string.
            final LiveRoom item = data.get(position);
            GlideApp.with(mContext).load(item.thumbnail).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(((ChooseBeatViewHolder) holder).avatar);
            ((ChooseBeatViewHolder) holder).tvNameRoom.setText(item.name);
            ((ChooseBeatViewHolder) holder).tvUserOnline.setText(item.noOnlineMembers + " " + mContext.getString(R.string.chat_private_online));
            ((ChooseBeatViewHolder) holder).tvDescription.setText(item.bulletin);
            // The Facebook id is checked when tapped, not when bound, and the room travels as JSON
            // under the key liveRoom.
            View.OnClickListener listener = v -> {
                if (MainActivity.mainUser.facebookId != null) {

                    Intent i = new Intent(mContext, ChatRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("liveRoom", GsonUtils.serialize(item));
                    i.putExtras(bundle);
                    mContext.startActivity(i);
                } else {

                    FacebookConnectDialog dialog = new FacebookConnectDialog(mContext);
                    dialog.show();
                }
            };
            ((ChooseBeatViewHolder) holder).avatar.setOnClickListener(listener);
            ((ChooseBeatViewHolder) holder).tvNameRoom.setOnClickListener(listener);
            ((ChooseBeatViewHolder) holder).tvUserOnline.setOnClickListener(listener);
            ((ChooseBeatViewHolder) holder).tvDescription.setOnClickListener(listener);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rooms, positions 0 to 2 get type 3 and position 3 gets type 4.
        if (isPositionLoadmore(position)) return TYPE_LOADMORE;
        else return ITEM_VIEW_TYPE_ONLINE;
    }

    @Override
    public int getItemCount() {
        // The +1 keeps the footer present even when the list is empty.
        return data.size() + 1;
    }

    /**
     * Holds the four room views, found by id once per created row.
     */
    public class ChooseBeatViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView tvNameRoom, tvUserOnline, tvDescription;

        public ChooseBeatViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            tvNameRoom = itemView.findViewById(R.id.tvNameRoom);
            tvUserOnline = itemView.findViewById(R.id.tvUserOnline);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }

    /**
     * Holds the footer's gif, its container, the empty view and its first message text.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout loadmoreViewHolder, emptyView;
        ImageView loadButton;
        TextView tvErrorText1;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            loadButton = itemView.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = itemView.findViewById(R.id.rlLoadmore);
            emptyView = itemView.findViewById(R.id.emptyView);
            tvErrorText1 = itemView.findViewById(R.id.tvErrorText1);
            TextView tvErrorText2 = itemView.findViewById(R.id.tvErrorText2);
        }

    }
}
