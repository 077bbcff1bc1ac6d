/*
 * Shows live rooms in a RecyclerView, one roomvisit_row per LiveRoom in the list given to the
 * constructor. onBindViewHolder fills the thumbnail, name and lock views from the room, then
 * attaches one click listener that either opens ChatRoomActivity with the room serialized to JSON
 * or, when the main user has no Facebook id, shows FacebookConnectDialog. The list is kept by
 * reference, so a caller that changes it must call a notify method itself.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class RoomVisitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    private ArrayList<LiveRoom> data;

    public RoomVisitAdapter(Context mContext, ArrayList<LiveRoom> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.roomvisit_row, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerView, int position) {
        LiveRoom item = data.get(position);
        GlideApp.with(mContext).load(item.thumbnail).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(((MyViewHolder) recyclerView).avatar);
        ((MyViewHolder) recyclerView).tvNameRoom.setText(item.name);
        // Only the exact value PRIVATE shows the lock icon and background; both branches set
        // visibility because a recycled holder keeps whatever the previous room left.
        if (item.privacyLevel.equals("PRIVATE")) {
            ((MyViewHolder) recyclerView).imgLockRoom.setVisibility(View.VISIBLE);
            ((MyViewHolder) recyclerView).bgLockRoom.setVisibility(View.VISIBLE);
        } else {
            ((MyViewHolder) recyclerView).imgLockRoom.setVisibility(View.GONE);
            ((MyViewHolder) recyclerView).bgLockRoom.setVisibility(View.GONE);
        }
        ((MyViewHolder) recyclerView).tvPK.setVisibility(View.GONE);
        // The lambda captures this bind's item, and setting it again on the same four views
        // replaces the old listener, so a recycled row opens its current room.
        View.OnClickListener listener = v -> {
            // The Facebook id is read at click time, so a user who connects after the list is
            // shown can enter rooms without a rebind.
            if (MainActivity.mainUser.facebookId != null) {
                Intent intent = new Intent(mContext, ChatRoomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("liveRoom", GsonUtils.serialize(item));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                FacebookConnectDialog dialog = new FacebookConnectDialog(mContext);
                dialog.show();
            }
        };
        ((MyViewHolder) recyclerView).bgLockRoom.setOnClickListener(listener);
        ((MyViewHolder) recyclerView).avatar.setOnClickListener(listener);
        ((MyViewHolder) recyclerView).tvNameRoom.setOnClickListener(listener);
        ((MyViewHolder) recyclerView).imgLockRoom.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.tvNameRoom)
        public TextView tvNameRoom;
        @BindView(R.id.imgLockRoom)
        public ImageView imgLockRoom;
        @BindView(R.id.bgLockRoom)
        public RelativeLayout bgLockRoom;
        /**
         * tvPK has no public modifier, and the adapter hides it on every bind.
         */
        @BindView(R.id.tvPK)
        TextView tvPK;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
