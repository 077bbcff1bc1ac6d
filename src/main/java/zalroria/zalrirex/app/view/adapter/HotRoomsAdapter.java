/*
 * Shows a list of live rooms followed by one extra footer row, which shows either a loading
 * animation or an empty-state message. getItemCount adds that footer slot and getItemViewType
 * marks it as TYPE_LOADMORE. onCreateViewHolder builds a ProgressViewHolder for the footer and a
 * MyViewHolder for each room, and onBindViewHolder fills them. setData and setIsLoadmore change
 * state and redraw the whole list. Tapping a room opens ChatRoomActivity with the room as JSON if
 * the main user has a Facebook id, and otherwise shows FacebookConnectDialog.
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

public class HotRoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, the footer hides its loading view and shows the empty message only if data has no
     * rooms.
     */
    boolean hideLoadmore;
    private Context mContext;
    private LayoutInflater inflater = null;

    private final int TYPE_LOADMORE = 2, TYPE_ITEM = 1;
    /**
     * Starts empty, so before setData the list shows only the footer, because getItemCount returns
     * 1.
     */
    private ArrayList<LiveRoom> data = new ArrayList<>();

    public HotRoomsAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list reference itself, then redraws every row.
     */
    public void setData(ArrayList<LiveRoom> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADMORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder holder = new ProgressViewHolder(view);
            // Plays the loading drawable as a GIF without disk caching.
            GlideApp.with(mContext)
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(holder.loadButton);
            return holder;
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.chatroom_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position))
            return TYPE_LOADMORE;
        return TYPE_ITEM;
    }

    /**
     * Only the last position is the footer. For example, with 3 rooms getItemCount is 4 and
     * position 3 is the footer.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Stored as hideLoadmore, so passing true hides the footer's loading view.
     */
    public void setIsLoadmore(boolean isLoadmore) {
        this.hideLoadmore = isLoadmore;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) {
                ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
                progressHolder.loadmoreViewHolder.setVisibility(View.GONE);
                // The empty message appears only when loading is hidden and there are no rooms at
                // all.
                if (data.size() == 0) {
                    progressHolder.emptyView.setVisibility(View.VISIBLE);
                } else {
                    progressHolder.emptyView.setVisibility(View.GONE);
                }
                progressHolder.tvErrorText1.setText(R.string.msg_empty_no_room);
                progressHolder.tvErrorText2.setText(R.string.msg_empty_des_room);
            } else {
                ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
                // While loading is shown, the empty view is always hidden, even if there are no
                // rooms.
                progressHolder.loadmoreViewHolder.setVisibility(View.VISIBLE);
                progressHolder.emptyView.setVisibility(View.GONE);
            }
        } else {
            // Here position is below data.size(), since only the last position is the footer.
            final LiveRoom room = data.get(position);
            RequestBuilder thumb = GlideApp.with(mContext)
                    .load(room.thumbnail)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL));
            MyViewHolder myHolder = (MyViewHolder) holder;
            thumb.into(myHolder.thumbnail);

            myHolder.message.setText(room.name);

            String description = room.description;
            if (description == null || description.equals("")) {
                myHolder.description.setText(R.string.msg_empty_des_listroom);
            } else {
                myHolder.description.setText(room.description);
            }
            // Either branch shows the count as text, and 0 shows "0".
            if (room.noOnlineMembers!=0) {
                myHolder.totalUserOnline.setText(room.noOnlineMembers + "");
            } else {
                myHolder.totalUserOnline.setText("0");
            }

            // privacyLevel must not be null here. "PRIVATE" shows the lock icon and its overlay,
            // and any other value hides both.
            if (room.privacyLevel.equals("PRIVATE")) {
                myHolder.imgLockRoom.setVisibility(View.VISIBLE);
                myHolder.bgLockRoom.setVisibility(View.VISIBLE);
            } else {
                myHolder.imgLockRoom.setVisibility(View.GONE);
                myHolder.bgLockRoom.setVisibility(View.GONE);
            }

            // The PK label is always hidden in this list.
            myHolder.tvPK.setVisibility(View.GONE);

            // A new listener is made on each bind and captures this row's room, so a recycled
            // holder never opens the room it showed earlier. The Facebook id is read when the row
            // is tapped, not when it is bound.
            View.OnClickListener onClickListener = v -> {
                if (MainActivity.mainUser.facebookId!=null) {
                    Intent intent = new Intent(mContext, ChatRoomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("liveRoom", GsonUtils.serialize(room));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else {
                    new FacebookConnectDialog(mContext).show();
                }
            };

            // The same listener is set on the row and on each of its child views, so a tap on any
            // of them opens the room.
            myHolder.chatRoomRow.setOnClickListener(onClickListener);
            myHolder.message.setOnClickListener(onClickListener);
            myHolder.description.setOnClickListener(onClickListener);
            myHolder.thumbnail.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the room count, to make room for the footer.
        return data.size() + 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.roomThumbnail)
        public ImageView thumbnail;
        @BindView(R.id.bgLockRoom)
        public RelativeLayout bgLockRoom;
        @BindView(R.id.chatRoomRow)
        public LinearLayout chatRoomRow;
        @BindView(R.id.imgLockRoom)
        public ImageView imgLockRoom;
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.totalUserOnline)
        public TextView totalUserOnline;
        @BindView(R.id.tvPK)
        TextView tvPK;
        @BindView(com.mukesh.R.id.message)
        public TextView message;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's views.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks up the footer's views by id directly, without annotations.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder, emptyView;
        TextView tvErrorText1, tvErrorText2;

        public ProgressViewHolder(View v) {
            super(v);
            loadButton = v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = v.findViewById(R.id.rlLoadmore);
            emptyView = v.findViewById(R.id.emptyView);
            tvErrorText1 = v.findViewById(R.id.tvErrorText1);
            tvErrorText2 = v.findViewById(R.id.tvErrorText2);
        }
    }
}
