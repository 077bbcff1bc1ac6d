/*
 * Shows suggested users in a compact row with an avatar, an optional frame and a name. Tapping the
 * avatar opens UserActivity with the User as the serializable "user" extra. The holder looks up
 * its three views once, when the row is inflated, and they are reused as RecyclerView recycles
 * rows.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class SuggestUserTrendAdapter extends RecyclerView.Adapter<SuggestUserTrendAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<User> data;

    public SuggestUserTrendAdapter(Context mContext, ArrayList<User> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so the RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestusertrend_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final User currentNotification = data.get(position);

        holder.tvNameUser.setText(currentNotification.name);

        // A recycled row may still show an earlier user's frame, so the frame is hidden when this
        // user has none.
        if (currentNotification.frameUrl != null) {
            holder.frame_avatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(currentNotification.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.frame_avatar);
        } else holder.frame_avatar.setVisibility(View.GONE);

        // Circle-cropped and disk-cached, with a circular placeholder shown until the image loads.
        GlideApp.with(mContext).load(currentNotification.profileImageLink).apply(new RequestOptions().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder_circle)).into(holder.avatar);

        // Only the avatar opens the profile here; the name and frame have no click handler.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", currentNotification);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores direct references found by id, so binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView frame_avatar;
        public TextView tvNameUser;

        public MyViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            frame_avatar = (ImageView) view.findViewById(R.id.frameAvatar);
            tvNameUser = (TextView) view.findViewById(R.id.tvNameUser);
        }
    }
}
