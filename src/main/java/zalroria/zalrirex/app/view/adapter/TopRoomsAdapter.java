/*
 * Shows a ranked list of live rooms, with a footer row at the end that shows either a loading
 * animation or an empty-state message. setData swaps in a new list and setIsLoadmore toggles the
 * footer state; both call notifyDataSetChanged so every row is rebound. Each room row gets its
 * thumbnail, name, description, online count, a rank badge taken from its position and a lock
 * overlay for private rooms. Tapping the row opens the room only if the main user has a Facebook
 * id. Row views reach MyViewHolder through ButterKnife.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;

public class TopRoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<LiveRoom> data = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * View type ids for getItemViewType. onCreateViewHolder treats any value other than
     * TYPE_LOADMORE as a room row.
     */
    private final int TYPE_LOADMORE = 2;
    private final int TYPE_ITEM = 1;
    /**
     * When true, the footer stops showing the loading animation and shows the empty view if there
     * are no rooms.
     */
    boolean hideLoadmore;

    public TopRoomsAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Keeps the caller's list itself, so the footer position and every bind follow that list's
     * current size and contents.
     */
    public void setData(ArrayList<LiveRoom> result) {
        this.data = result;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_LOADMORE) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loadmore_row, viewGroup, false);
            ProgressViewHolder vh = new ProgressViewHolder(v);

            GlideApp.with(mContext).asGif()
                .load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(vh.loadButton);
            return vh;
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.chatroom_row, viewGroup, false);
            return new MyViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionLoadmore(position) ? TYPE_LOADMORE : TYPE_ITEM;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.mukesh.R.id.message)
        TextView message;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.roomThumbnail)
        ImageView thumbnail;
        @BindView(R.id.imgLockRoom)
        ImageView imgLockRoom;
        @BindView(R.id.bgLockRoom)
        RelativeLayout bgLockRoom;
        @BindView(R.id.chatRoomRow)
        LinearLayout chatRoomRow;
        @BindView(R.id.totalUserOnline)
        TextView totalUserOnline;
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.tvPK)
        TextView tvPK;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields below from this row view and throws if a
            // required id is missing.
            ButterKnife.bind(this, view);
        }
    }


    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder;
        public RelativeLayout emptyView;
        TextView tvErrorText1;
        TextView tvErrorText2;

        public ProgressViewHolder(View v) {
            super(v);
            loadButton = v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = v.findViewById(R.id.rlLoadmore);
            emptyView = v.findViewById(R.id.emptyView);
            tvErrorText1 = v.findViewById(R.id.tvErrorText1);
            tvErrorText2 = v.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * The last position is always the footer. With ten rooms the count is eleven and position 10
     * is the footer.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    public void setIsLoadmore(boolean isLoadmoreView) {
        this.hideLoadmore = isLoadmoreView;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isPositionLoadmore(position)) {

            if (hideLoadmore) {
                ProgressViewHolder vh = (ProgressViewHolder) holder;
                vh.loadmoreViewHolder.setVisibility(View.GONE);
                // The empty view shows only when loading is done and the list is empty, so an
                // empty result shows the no-room message rather than a blank list.
                if (data.size() == 0) {
                    vh.emptyView.setVisibility(View.VISIBLE);
                } else {
                    vh.emptyView.setVisibility(View.GONE);
                }

                vh.tvErrorText1.setText(R.string.msg_empty_no_room);
                vh.tvErrorText2.setText(R.string.msg_empty_des_room);

            } else {
                ProgressViewHolder vh = (ProgressViewHolder) holder;
                vh.loadmoreViewHolder.setVisibility(View.VISIBLE);
                vh.emptyView.setVisibility(View.GONE);
            }
            return;
        }
        // Positions before the footer index directly into data, so position runs from 0 to
        // data.size() - 1 here.
        final LiveRoom liveRoom = data.get(position);

        RequestBuilder req = GlideApp.with(mContext).load(liveRoom.thumbnail)
            .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL));
        req.into(((MyViewHolder) holder).thumbnail);
        ((MyViewHolder) holder).message.setText(liveRoom.name);

        // A null or empty description falls back to a fixed placeholder string resource.
        if (liveRoom.description == null || liveRoom.description.equals("")) {
            ((MyViewHolder) holder).description.setText(R.string.msg_empty_des_listroom);
        }
        else
            ((MyViewHolder) holder).description.setText(liveRoom.description);

        // Both branches end with the count as text: a count of 12 shows as 12, and 0 shows as 0.
        if (liveRoom.noOnlineMembers != 0)
            ((MyViewHolder) holder).totalUserOnline.setText(liveRoom.noOnlineMembers + "");
        else
            ((MyViewHolder) holder).totalUserOnline.setText("0");

        ((MyViewHolder) holder).rank.setVisibility(View.VISIBLE);
        // The rank badge is one based. Positions 0 to 2 get NO.1 to NO.3, each with its own
        // background. Any later position p shows NO.(p+1) on a shared background, so position 7
        // shows NO.8.
        if (position == 0) {
            ((MyViewHolder) holder).rank.setText("NO." + "1");
            ((MyViewHolder) holder).rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_no1);
        } else if (position == 1) {
            ((MyViewHolder) holder).rank.setText("NO." + "2");
            ((MyViewHolder) holder).rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_no2);
        } else if (position == 2) {
            ((MyViewHolder) holder).rank.setText("NO." + "3");
            ((MyViewHolder) holder).rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_no3);
        } else {
            ((MyViewHolder) holder).rank.setText("NO." + (position + 1));
            ((MyViewHolder) holder).rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_noother);
        }

        // The lock icon and its backdrop are set both ways on every bind, so a recycled holder
        // that showed a private room does not keep the lock for a public one.
        if (liveRoom.privacyLevel.equals("PRIVATE")) {
            ((MyViewHolder) holder).imgLockRoom.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).bgLockRoom.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) holder).imgLockRoom.setVisibility(View.GONE);
            ((MyViewHolder) holder).bgLockRoom.setVisibility(View.GONE);
        }

        ((MyViewHolder) holder).tvPK.setVisibility(View.GONE);

        // Entering a room requires a Facebook id on the main user. The room is serialized to a
        // string with GsonUtils and passed to ChatRoomActivity under the key liveRoom. Without the
        // id, a Facebook connect dialog is shown instead.
        View.OnClickListener openLiveRoom = v -> {

            if (MainActivity.mainUser.facebookId != null) {
                Intent intent = new Intent(mContext, ChatRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("liveRoom", GsonUtils.serialize(liveRoom));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                new FacebookConnectDialog(mContext).show();
            }

        };
        ((MyViewHolder) holder).chatRoomRow.setOnClickListener(openLiveRoom);
        ((MyViewHolder) holder).message.setOnClickListener(openLiveRoom);
        ((MyViewHolder) holder).description.setOnClickListener(openLiveRoom);
        ((MyViewHolder) holder).thumbnail.setOnClickListener(openLiveRoom);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }
}
