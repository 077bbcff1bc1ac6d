/*
 * Shows users as a row of seats. Each listed user gets an avatar and a rounded score, and five
 * extra positions past the end of the list always render an empty sofa seat. Tapping a seat backed
 * by a list entry asks the hosting ChatRoomActivity or PKRoomActivity to show that user's info.
 * Clicks do nothing unless the context is one of those activities.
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

public class UserOnlineAdapter extends RecyclerView.Adapter<UserOnlineAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so before setData the strip shows just the five empty seats.
     */
    private ArrayList<User> data = new ArrayList<>();

    public UserOnlineAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(ArrayList<User> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.useronline_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The empty-seat drawable is loaded as the image itself when there is no user to show.
        Integer sofaDefault = R.drawable.ic_btn_kroom_sofa;
        // Positions from data.size() onward are the padding seats added by getItemCount. For
        // example, with 3 users, positions 3 through 7 take the else branch.
        if (data.size() > 0 && position < data.size()) {
            User user = data.get(position);
            // A null entry inside the list is drawn as an empty seat but still gets the click
            // listener below, which passes that null user on.
            if (user != null) {
                GlideApp.with(mContext).load(user.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_btn_kroom_sofa))
                        .into(holder.imgUser);
                holder.tvMinutesOnline.setVisibility(View.VISIBLE);

                // A null score shows "0"; otherwise the score is rounded to a whole number before
                // formatting.
                if (user.totalScore != null) {
                    holder.tvMinutesOnline.setText(Utils.prettyCount(Math.round(user.totalScore)));
                } else holder.tvMinutesOnline.setText("0");

            } else {
                GlideApp.with(mContext).load(sofaDefault)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_btn_kroom_sofa))
                        .into(holder.imgUser);
                holder.tvMinutesOnline.setVisibility(View.GONE);
            }

            // Show Info User
            holder.rlUserOnline.setOnClickListener(v -> {
                // Both checks run independently; if the context is neither activity, the tap does
                // nothing.
                if (mContext instanceof ChatRoomActivity) {
                    ((ChatRoomActivity) mContext).showInfoUser(user);
                }
                if (mContext instanceof PKRoomActivity) {
                    ((PKRoomActivity) mContext).showInfoUser(user);
                }
            });
        } else {
            GlideApp.with(mContext).load(sofaDefault)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_btn_kroom_sofa))
                    .into(holder.imgUser);
            holder.tvMinutesOnline.setVisibility(View.GONE);
            holder.rlUserOnline.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Always five more than the list size, which yields the empty seats drawn after the last
        // user.
        return data.size() + 5;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUser)
        ImageView imgUser;
        @BindView(R.id.tvMinutesOnline)
        TextView tvMinutesOnline;
        @BindView(R.id.rlUserOnline)
        RelativeLayout rlUserOnline;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
