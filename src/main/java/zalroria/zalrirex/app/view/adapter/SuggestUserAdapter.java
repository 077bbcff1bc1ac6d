/*
 * Shows suggested users, each with an avatar, an optional frame, a name, a location and a follow
 * button. Follow taps go to an outside listener. Tapping the avatar or the layout around it opens
 * UserActivity with the User as the serializable "user" extra. A follow tap first checks that the
 * main user has a Facebook id and shows FacebookConnectDialog if not; otherwise it shows the row's
 * progress bar and passes the User to the listener. The caller then reports back through
 * addFriendSuccess, which marks that user as FRIEND in the shared list and redraws every row.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.AddFriendResponse;
import zalroria.zalrirex.data.session.response.User;

public class SuggestUserAdapter extends RecyclerView.Adapter<SuggestUserAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held as passed in by the caller; addFriendSuccess changes its entries in place.
     */
    private ArrayList<User> data;
    /**
     * Optional; while it is unset, a follow tap still shows the progress bar but starts nothing
     * else.
     */
    private ClickSuggestListener listener;

    public SuggestUserAdapter(Context mContext, ArrayList<User> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.suggestuser_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final User user = data.get(position);
        holder.tvNameUser.setText(user.name);
        holder.tvAddUser.setText(user.location);
        // Rows are recycled, so the frame is hidden when this user has none; otherwise the
        // previous user's frame would stay visible.
        if (user.frameUrl != null) {
            holder.frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(user.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.frameAvatar);
        } else holder.frameAvatar.setVisibility(View.GONE);

        // Circle-cropped and disk-cached, with a circular placeholder shown until the image
        // arrives.
        GlideApp.with(mContext).load(user.profileImageLink)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_circle)).into(holder.avatar);

        // The layout and the avatar each open the same profile, so a tap on either area works.
        holder.rlAvatar.setOnClickListener((View view) -> {
            Intent intent = new Intent(mContext, UserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        holder.avatar.setOnClickListener((View view) -> {
            Intent intent = new Intent(mContext, UserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        // Only the exact status "FRIEND" shows the following label and disables the button; every
        // other status keeps it tappable.
        if (user.friendStatus.compareTo("FRIEND") == 0) {
            holder.btnAddFriend.setText(R.string.user_following);
            holder.btnAddFriend.setEnabled(false);
        } else {
            holder.btnAddFriend.setText(R.string.user_follow);
            holder.btnAddFriend.setEnabled(true);
        }

        // Reset on every bind because a recycled row can still show a spinner from an earlier tap;
        // the redraw in addFriendSuccess hides spinners this way.
        holder.processAddFriend.setVisibility(View.GONE);
        holder.btnAddFriend.setOnClickListener((View view) -> {
            if (MainActivity.mainUser.facebookId == null) {
                new FacebookConnectDialog(mContext).show();
            } else {
                holder.processAddFriend.setVisibility(View.VISIBLE);
                if (listener != null)
                    listener.onclick(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.tvNameUser)
        TextView tvNameUser;
        @BindView(R.id.tvAddUser)
        TextView tvAddUser;
        @BindView(R.id.btnAddFriend)
        TextView btnAddFriend;
        @BindView(R.id.frameAvatar)
        ImageView frameAvatar;
        @BindView(R.id.processAddFriend)
        ProgressBar processAddFriend;
        @BindView(R.id.rlAvatar)
        RelativeLayout rlAvatar;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickSuggestListener {
        void onclick(User user);
    }

    public void setClickSuggestListener(ClickSuggestListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the server message and, when the returned status is "FRIEND", marks the matching
     * entry. indexOf finds that entry through User.equals, so the User passed in should be the one
     * given to the listener. The redraw runs even when result is null, which clears any visible
     * spinner.
     */
    public void addFriendSuccess(AddFriendResponse result, User user) {
        if (result != null) {
            Utils.displayMessage(mContext, result.message);
            if (result.status.compareTo("FRIEND") == 0) {
                data.get(data.indexOf(user)).friendStatus = "FRIEND";
            }
        }
        notifyDataSetChanged();
    }

    public void addFriendFailed() {
    }
}
