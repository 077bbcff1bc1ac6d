/*
 * Binds a realtime ranking of recordings, one row per entry with no footer. Each row shows the
 * rank, a trend arrow, song and singer names, score and avatar. Tapping the row opens the player,
 * and tapping the gift button passes the recording to an optional RankRealtimeListener that can be
 * set after construction.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class RankRealtimeAdapter extends RecyclerView.Adapter<RankRealtimeAdapter.MyViewHolder> {

    private ArrayList<Recording> data;
    private Context mContext;

    public RankRealtimeAdapter(Context context, ArrayList<Recording> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rankrealtime_row, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Recording song = data.get(position);
        // Positions 0 to 2 get the top colours and the rest the default colour. The rank text is
        // position plus one, so position 2 shows "3".
        if (position == 0) {
            holder.rank.setTextColor(ContextCompat.getColor(mContext,R.color.top1));
        } else if (position == 1) {
            holder.rank.setTextColor(ContextCompat.getColor(mContext,R.color.top2));
        } else if (position == 2) {
            holder.rank.setTextColor(ContextCompat.getColor(mContext,R.color.top3));
        }
        else
            holder.rank.setTextColor(ContextCompat.getColor(mContext,R.color.textcolor));

        holder.rank.setText(""+(position+1));
        // Only the exact strings "UP" and "DOWN" pick an arrow. Null or any other value, such as
        // "up", falls back to the sideways icon, which also resets a recycled row.
        if(song.trendStatus!=null){
            if(song.trendStatus.equals("UP")){
                holder.trend.setBackgroundResource(R.drawable.up);
            }else if(song.trendStatus.equals("DOWN")){
                holder.trend.setBackgroundResource(R.drawable.down);
            }else{
                holder.trend.setBackgroundResource(R.drawable.sideways);
            }
        }else{
            holder.trend.setBackgroundResource(R.drawable.sideways);
        }

        holder.nameSong.setText(song.song.songName);
        // The song, song.song and owner are read without checks, so every recording must carry
        // them; a second owner turns the name into "A + B".
        if(song.owner2==null)
            holder.singerName.setText(song.owner.name+ "");
        else
            holder.singerName.setText(song.owner.name+" + "+song.owner2.name);
        // The score is shown through string concatenation, so a number prints in its default Java
        // form.
        holder.score.setText(song.score+"");

        GlideApp.with(mContext).load(song.owner.profileImageLink)
                .apply(RequestOptions.centerCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.facebook_user))
                .into(holder.avatar);
        // With no listener registered, a gift tap does nothing.
        holder.btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rankRealtimeListener != null)
                    rankRealtimeListener.chooseGift(song);
            }
        });
        holder.rlRankRealTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showPlayer(mContext,song);
            }
        });

    }

    /**
     * Callback for gift taps; it receives the recording of the tapped row.
     */
    public interface RankRealtimeListener {
        void chooseGift(Recording recording);
    }

    /**
     * The click handler reads this field when tapped, not when bound, so a listener set after the
     * rows are drawn still receives taps.
     */
    public RankRealtimeListener rankRealtimeListener;

    public void setRankRealtimeListener(RankRealtimeListener rankRealtimeListener) {
        this.rankRealtimeListener = rankRealtimeListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views, found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView rank;
        public ImageView trend;
        public TextView nameSong;
        public TextView singerName;
        public TextView score;
        public Button btnGift;
        public RelativeLayout rlRankRealTimeItem;


        public MyViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            rank = (TextView) itemView.findViewById(R.id.rank);
            trend = (ImageView) itemView.findViewById(R.id.trend);
            nameSong = (TextView) itemView.findViewById(R.id.nameSong);
            singerName = (TextView) itemView.findViewById(R.id.singerName);
            score = (TextView) itemView.findViewById(R.id.score);
            btnGift = (Button) itemView.findViewById(R.id.btnGift);
            rlRankRealTimeItem = (RelativeLayout) itemView.findViewById(R.id.rlRankRealTimeItem);
        }
    }
}
