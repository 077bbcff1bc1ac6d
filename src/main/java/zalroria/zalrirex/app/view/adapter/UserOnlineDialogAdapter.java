/*
 * Lists room users in a dialog; each row has an avatar, an optional frame, the name, a rounded
 * score and a role badge. The badge is chosen by priority: contestant status first, then
 * roomUserType OWNER, ADMIN or VIP; any other value or null hides it. Tapping a row hides the
 * online-user list and opens the user's info on the hosting ChatRoomActivity or PKRoomActivity.
 * The adapter must therefore be built with one of those activities as its context.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class UserOnlineDialogAdapter extends RecyclerView.Adapter<UserOnlineDialogAdapter.MyViewHolder> {

    private ArrayList<User> data = new ArrayList<>();
    private Context mContext;

    public UserOnlineDialogAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<User> data) {
        // Only swaps the reference; the caller must notify the adapter afterwards for the list to
        // redraw.
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.useronline_item_dialog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // There is no null check here, so every list entry must be a non-null User.
        User user = data.get(position);
        GlideApp.with(mContext).load(user.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.avatar);

        holder.name.setText(user.name);

        // Visibility is set both ways so a frame from an earlier bind cannot linger.
        if ((user.frameUrl != null)) {
            holder.frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(user.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.frameAvatar);
        } else {
            holder.frameAvatar.setVisibility(View.GONE);
        }

        // A null score shows "0"; otherwise the score is rounded to a whole number, then
        // formatted.
        if (user.totalScore != null) {
            holder.tvMinutesOnline.setText(Utils.prettyCount(Math.round(user.totalScore)));
        } else holder.tvMinutesOnline.setText("0");

        // Contestant status is checked first, so a contestant whose roomUserType is OWNER still
        // shows the contestant badge.
        if (user.isCandidates) {
            holder.typeUser.setVisibility(View.VISIBLE);
            holder.typeUser.setBackgroundResource(R.drawable.round_button_user_contestant);
            holder.typeUser.setText(R.string.room_contestant);
        } else if (user.roomUserType != null) {


            // The comparisons are exact and case-sensitive; for example, "owner" falls through to
            // the hidden badge.
            if (user.roomUserType.equals("OWNER")) {
                holder.typeUser.setVisibility(View.VISIBLE);
                holder.typeUser.setBackgroundResource(R.drawable.round_button_user_owner);
                holder.typeUser.setText(R.string.room_master);

            } else if (user.roomUserType.equals("ADMIN")) {
                holder.typeUser.setVisibility(View.VISIBLE);
                holder.typeUser.setBackgroundResource(R.drawable.round_button_user_admin);
                holder.typeUser.setText(R.string.room_manager);
            } else if (user.roomUserType.equals("VIP")) {
                holder.typeUser.setVisibility(View.VISIBLE);
                holder.typeUser.setBackgroundResource(R.drawable.round_button_user_vip);
                holder.typeUser.setText(R.string.room_vip);
            } else {
                holder.typeUser.setVisibility(View.GONE);
            }
        } else {
            holder.typeUser.setVisibility(View.GONE);
        }

        // Show Info User
        holder.rlUserOnline.setOnClickListener(v -> {
            // Hides the online list first, then shows the tapped user's info on the same activity.
            if (mContext instanceof ChatRoomActivity) {
                ((ChatRoomActivity) mContext).hideUserOnline();
                ((ChatRoomActivity) mContext).showInfoUser(user);
            }
            if (mContext instanceof PKRoomActivity) {
                ((PKRoomActivity) mContext).hideUserOnline();
                ((PKRoomActivity) mContext).showInfoUser(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type. A holder is then
        // reused only for the same position, and onCreateViewHolder runs once per distinct
        // position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.tvMinutesOnline)
        public TextView tvMinutesOnline;
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.frameAvatar)
        public ImageView frameAvatar;
        @BindView(R.id.typeUser)
        public TextView typeUser;
        @BindView(R.id.rlUserOnline)
        public RelativeLayout rlUserOnline;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
