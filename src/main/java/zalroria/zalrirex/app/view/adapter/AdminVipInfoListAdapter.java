/*
 * Shows users in a RecyclerView as circular avatars, each optionally overlaid with a frame image.
 * setData replaces the list and refreshes it. Tapping any avatar calls a single listener with no
 * arguments, so the listener learns that an avatar was tapped but not which one.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class AdminVipInfoListAdapter extends RecyclerView.Adapter<AdminVipInfoListAdapter.MyViewHolder> {

    public  class  MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgUser)
        public ImageView imgUser;
        @BindView(R.id.frameAvatar)
        public ImageView frameAvatar;
        @BindView(R.id.rlUserOnline)
        public RelativeLayout rlUserOnline;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts empty, so getItemCount is 0 before setData; setData keeps the caller's list, not a
     * copy.
     */
    private ArrayList<User> data = new ArrayList<>();
    private Context mContext;

    public AdminVipInfoListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(ArrayList<User> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adminvipinfo_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final User model = data.get(position);
        //hiển thị hình user
        GlideApp.with(mContext)
                .load(model.profileImageLink)
                .apply(new RequestOptions().circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_btn_kroom_sofa))
                .into(holder.imgUser);
        // frameAvatar visibility is set in both branches because holders are recycled and may
        // still show a previous user's frame.
        if (model.frameUrl != null) {
            holder.frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(model.frameUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.frameAvatar);
        } else {
            holder.frameAvatar.setVisibility(View.GONE);
        }
        // The listener field is read when the click happens, not at bind time, so a listener set
        // later still receives clicks on rows already bound; with no listener, clicks do nothing.
        holder.imgUser.setOnClickListener(view -> {
            if (adminVipInfoListener != null) {
                adminVipInfoListener.onClick();
            }
        });
    }

    /**
     * Optional; null until setAdminVipInfoListener is called.
     */
    private AdminVipInfoListener adminVipInfoListener;

    public interface AdminVipInfoListener {
        void onClick();
    }

    /**
     * Passing null turns avatar clicks back into no-ops.
     */
    public void setAdminVipInfoListener(AdminVipInfoListener listener) {
        this.adminVipInfoListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
