/*
 * Shows the user's own live rooms in a RecyclerView, below a header holding a horizontal list of
 * recently visited rooms and above a footer row for loading or empty state. Position 0 is the
 * header, rooms fill positions 1 onward offset by one, and the last position is the footer;
 * getItemCount, getItemViewType and onBindViewHolder share that layout. Tapping a room opens the
 * chat room when the main user has a Facebook id, and otherwise asks the user to connect Facebook.
 * Tapping a deleted room's overlay builds a confirm dialog whose confirm step passes the room to
 * the restore listener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;

public class MyRoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: the header and footer are told apart by position, and every other row is a
     * room.
     */
    private final int TYPE_HEADER = 3;
    private final int TYPE_LOADMORE = 2;
    private final int TYPE_ITEM = 1;
    private ArrayList<LiveRoom> myLiveRooms = new ArrayList<>();
    private ArrayList<LiveRoom> recentLiveRooms = new ArrayList<>();
    private Context mContext;
    boolean hideLoadmore;
    private OnRestoreListener onRestoreListener;

    /**
     * Stores the caller's own lists, not copies, and rebinds every row; a null room list would
     * throw on the next count, and a null recent list would throw on the next header bind.
     */
    public void setData(ArrayList<LiveRoom> mData, ArrayList<LiveRoom> recentLiveRooms) {
        this.myLiveRooms = mData;
        this.recentLiveRooms = recentLiveRooms;
        notifyDataSetChanged();
    }

    private LayoutInflater inflater = null;

    /**
     * The context is kept for Glide, for inflation and for the click handlers that start
     * activities.
     */
    public MyRoomsAdapter(Context c) {
        mContext = c;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_myroom, parent, false);
            return new HeaderViewHolder(itemView);
        } else if (viewType == TYPE_LOADMORE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(itemView);

            // The spinner animation is bound once per footer holder and kept out of Glide's disk
            // cache.
            GlideApp.with(mContext)
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(progressViewHolder.loadButton);
            return progressViewHolder;
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.chatroom_row, parent, false);
            return new MyViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionLoadmore(position))
            return TYPE_LOADMORE;
        else
            return TYPE_ITEM;
    }

    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Only stores the flag and rebinds nothing, so the footer shows the new state the next time
     * the list is notified, for example through setData.
     */
    public void setIsLoadmore(boolean hideLoadmore) {
        this.hideLoadmore = hideLoadmore;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (isPositionHeader(position)) {
            RoomVisitAdapter roomVisitAdapter = new RoomVisitAdapter(mContext, recentLiveRooms);
            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(mContext);
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((HeaderViewHolder) holder).lvRoomVisit.setLayoutManager(horizontalLayoutManager);
            ((HeaderViewHolder) holder).lvRoomVisit.setAdapter(roomVisitAdapter);
            // Hides the header's inner section when there are no recent rooms; the header row
            // itself stays in place.
            if (recentLiveRooms.size() == 0) {
                ((HeaderViewHolder) holder).lnHeader.setVisibility(View.GONE);
            } else {
                ((HeaderViewHolder) holder).lnHeader.setVisibility(View.VISIBLE);
            }
        } else if (isPositionLoadmore(position)) {
            // With loading hidden, the spinner goes and the empty message appears only when there
            // are no rooms; otherwise the spinner shows and the message is hidden.
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
                if (myLiveRooms.size() == 0) {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                }
                ((ProgressViewHolder) holder).tvErrorText1.setText(R.string.msg_empty_no_room);
                ((ProgressViewHolder) holder).tvErrorText2.setText(R.string.msg_empty_des_room);
            } else {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
            }
        } else {
            // Rooms start after the single header, so position 1 is index 0; with three rooms,
            // positions 1 to 3 are rooms and 4 is the footer.
            final LiveRoom d = myLiveRooms.get(position - 1);
            // The thumbnail is center-cropped and cached on disk in both its original and
            // transformed forms.
            GlideApp.with(mContext).load(d.thumbnail)
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(((MyViewHolder) holder).thumbnail);

            ((MyViewHolder) holder).message.setText(d.name);
            // Null and empty descriptions both fall back to a placeholder string.
            if (d.description == null || d.description.equals("")){
                ((MyViewHolder) holder).description.setText(R.string.msg_empty_des_listroom);
            }
            else {
                ((MyViewHolder) holder).description.setText(d.description);
            }
            // The online member count is shown as decimal text.
            if (d.noOnlineMembers != 0){
                ((MyViewHolder) holder).totalUserOnline.setText(d.noOnlineMembers + "");
            }
            else {
                ((MyViewHolder) holder).totalUserOnline.setText("0");
            }
            // A DELETED room shows the restore overlay, and only other rooms have their lock and
            // PK views set: the lock shows for PRIVATE and the PK label is hidden.
            if (d.status != null && d.status.equals("DELETED")) {
                ((MyViewHolder) holder).rlRoomDelete.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).rlRoomDelete.setVisibility(View.GONE);
                if (d.privacyLevel != null && d.privacyLevel.equals("PRIVATE")) {
                    ((MyViewHolder) holder).imgLockRoom.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).bgLockRoom.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewHolder) holder).imgLockRoom.setVisibility(View.GONE);
                    ((MyViewHolder) holder).bgLockRoom.setVisibility(View.GONE);
                }
                ((MyViewHolder) holder).tvPK.setVisibility(View.GONE);
            }

            // Captures this row's room d, so each bind installs a listener for the room now at
            // that position.
            View.OnClickListener clickJoinRoom = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joining needs a Facebook id on the main user; otherwise a connect dialog
                    // opens instead of the chat room.
                    if (MainActivity.mainUser.facebookId != null) {
                        Intent liveRoomIntent = new Intent(mContext, ChatRoomActivity.class);
                        final Bundle b = new Bundle();
                        // The room travels as a JSON string under the liveRoom key in the intent
                        // extras.
                        b.putString("liveRoom", GsonUtils.serialize(d));
                        liveRoomIntent.putExtras(b);
                        mContext.startActivity(liveRoomIntent);
                    } else {
                        FacebookConnectDialog facebookConnectDialog = new FacebookConnectDialog(mContext);
                        facebookConnectDialog.show();
                    }
                }
            };

            ((MyViewHolder) holder).chatRoomRow.setOnClickListener(clickJoinRoom);
            ((MyViewHolder) holder).message.setOnClickListener(clickJoinRoom);
            ((MyViewHolder) holder).description.setOnClickListener(clickJoinRoom);
            ((MyViewHolder) holder).thumbnail.setOnClickListener(clickJoinRoom);


            // The confirm callback passes the same room d to onRestoreListener and does nothing if
            // no listener is set.
            View.OnClickListener onClickRestore = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StandardDialog dialog = new StandardDialog(mContext, mContext.getString(R.string.msg_info_room_renew_delete));
                    dialog.setConfirmClickListener(() -> {
                        if (onRestoreListener != null)
                            onRestoreListener.onClick(d);
                    });
                }
            };
            ((MyViewHolder) holder).rlRoomDelete.setOnClickListener(onClickRestore);
            ((MyViewHolder) holder).imgRoomDelete.setOnClickListener(onClickRestore);
            ((MyViewHolder) holder).tvRoomDelete.setOnClickListener(onClickRestore);
        }
    }

    /**
     * The listener is read when the confirm runs, not at bind time, so setting it after binding
     * still takes effect.
     */
    public void setOnRestoreListener(OnRestoreListener onRestoreListener) {
        this.onRestoreListener = onRestoreListener;
    }

    @Override
    public int getItemCount() {
        // One header plus one footer: an empty list still yields two rows, the header at 0 and the
        // footer at 1.
        return myLiveRooms.size() + 2;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * ButterKnife fills these fields through MyRoomsAdapter$MyViewHolder_ViewBinding when bind
     * runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description)
        public TextView description;

        /**
         * Resolved from the com.mukesh resource class rather than the app's own.
         */
        @BindView(com.mukesh.R.id.message)
        public TextView message;

        @BindView(R.id.roomThumbnail)
        public ImageView thumbnail;

        @BindView(R.id.chatRoomRow)
        public LinearLayout chatRoomRow;

        @BindView(R.id.totalUserOnline)
        public TextView totalUserOnline;

        @BindView(R.id.imgLockRoom)
        public ImageView imgLockRoom;

        @BindView(R.id.bgLockRoom)
        public RelativeLayout bgLockRoom;

        @BindView(R.id.rlRoomDelete)
        public RelativeLayout rlRoomDelete;

        @BindView(R.id.imgRoomDelete)
        public ImageView imgRoomDelete;

        @BindView(R.id.tvRoomDelete)
        public TextView tvRoomDelete;

        @BindView(R.id.tvPK)
        TextView tvPK;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Footer holder: loadmoreViewHolder wraps the spinner and emptyView the two message lines, and
     * bind toggles which of them is visible.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder, emptyView;
        TextView tvErrorText1, tvErrorText2;

        public ProgressViewHolder(View v) {
            super(v);
            loadButton = (ImageView) v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = (RelativeLayout) v.findViewById(R.id.rlLoadmore);
            emptyView = (RelativeLayout) v.findViewById(R.id.emptyView);
            tvErrorText1 = (TextView) v.findViewById(R.id.tvErrorText1);
            tvErrorText2 = (TextView) v.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * Header holder: lvRoomVisit lays out the recent rooms horizontally, and lnHeader is the
     * section hidden when there are none.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        RecyclerView lvRoomVisit;
        LinearLayout lnHeader;

        public HeaderViewHolder(View v) {
            super(v);
            lvRoomVisit = (RecyclerView) v.findViewById(R.id.lvRoomVisit);
            lnHeader = (LinearLayout) v.findViewById(R.id.lnHeader);
        }
    }

    /**
     * Receives the room whose restore was confirmed.
     */
    public interface OnRestoreListener {
        void onClick(LiveRoom d);
    }
}
