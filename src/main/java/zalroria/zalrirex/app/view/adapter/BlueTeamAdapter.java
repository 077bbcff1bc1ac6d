/*
 * Shows a team's seats in a RecyclerView: each member's round avatar, crown badges on the first
 * three positions, then five extra empty seats. getItemCount reports five more than the list size,
 * so onBindViewHolder must handle positions past the data by drawing the empty-seat image. A null
 * entry in the list is drawn as an empty seat as well, while keeping its position.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class BlueTeamAdapter extends RecyclerView.Adapter<BlueTeamAdapter.MyViewHolder> {

    private ArrayList<User> data = new ArrayList<>();
    private Context mContext;

    public BlueTeamAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<User> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blueteam, viewGroup, false);
        return new MyViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Example with 3 users: the count is 8. Positions 0 to 2 take the user branch and
        // positions 3 to 7 fall through to the empty-seat branch below.
        if (data.size() > 0 && position < data.size()) {
            User item = data.get(position);
            if (item != null) {

                // Crowns follow list order, so the caller's ordering decides the ranking.
                // Positions beyond 2 hide the badge, which also removes a badge left on a recycled
                // holder.
                if (position == 0) {
                    holder.rankUser.setVisibility(View.VISIBLE);
                    holder.rankUser.setBackgroundResource(R.drawable.huangguan_1);
                } else if (position == 1) {
                    holder.rankUser.setVisibility(View.VISIBLE);
                    holder.rankUser.setBackgroundResource(R.drawable.huangguan_2);
                } else if (position == 2) {
                    holder.rankUser.setVisibility(View.VISIBLE);
                    holder.rankUser.setBackgroundResource(R.drawable.huangguan_3);
                } else {
                    holder.rankUser.setVisibility(View.GONE);
                }

                GlideApp.with(mContext).load(item.profileImageLink)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.match_seat_r)).into(holder.imgUser);
            } else {
                // A null user keeps its slot in the ranking order but shows no crown, only the
                // seat image.
                holder.rankUser.setVisibility(View.GONE);
                GlideApp.with(mContext).load(R.drawable.match_seat_r)
                        .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.match_seat_r)).into(holder.imgUser);
            }

        } else {
            // Empty seat
            holder.rankUser.setVisibility(View.GONE);
            GlideApp.with(mContext).load(R.drawable.match_seat_r)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.match_seat_r)).into(holder.imgUser);
        }
    }

    @Override
    public int getItemCount() {
        // Five trailing seats are always added, so even an empty list shows five empty seats.
        return data.size() + 5;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rankUser)
        ImageView rankUser;
        @BindView(R.id.imgUser)
        ImageView imgUser;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
