/*
 * Shows a ranked list of recordings followed by one footer row. getItemViewType marks the last
 * position as the footer, and onCreateViewHolder builds a spinner holder or a row holder from that
 * type. onBindViewHolder fills the footer from the hideLoadmore flag, or fills a row with rank,
 * singer, score and avatar. The footer switches between a loading animation and an empty message;
 * tapping a row opens the player for that recording.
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

/**
 * Ranking list of recordings. getItemCount counts one position past the recordings, bound as a footer
 * that shows either a load-more spinner or an empty view.
 */
public class RankPassRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. They only need to differ from each other, since
     * onCreateViewHolder checks for TYPE_LOADMORE and treats anything else as a row.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    private ArrayList<Recording> data = new ArrayList<Recording>();
    Context mContext;
    private static LayoutInflater inflater = null;
    /**
     * When true, the footer stops showing the loading animation. It starts false, so a new adapter
     * shows the spinner.
     */
    boolean hideLoadmore;

    /**
     * Keeps the caller's list itself, so recordings appended to it become visible after a notify
     * call on this adapter.
     */
    public RankPassRowAdapter(Context mContext, ArrayList<Recording> data) {

        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADMORE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder viewHolder = new ProgressViewHolder(itemView);
            // The loading GIF is attached once when the footer holder is created, not on each
            // bind, and Glide does not write it to the disk cache.
            GlideApp.with(parent.getContext())
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions
                            .diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(viewHolder.loadButton);
            return viewHolder;
        }


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rankrealtime_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * The footer is always the last position. With 3 recordings getItemCount is 4, so positions 0
     * to 2 are rows and 3 is the footer; with none, position 0 is the footer.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Only stores the flag; the footer reflects it the next time it is bound, so the caller has to
     * trigger a rebind for the change to show.
     */
    public void setIsLoadmore(boolean hide) {
        this.hideLoadmore = hide;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isPositionLoadmore(position)) {
            {
                // With loading hidden, the empty message appears only when there are no recordings
                // at all; with at least one recording the footer shows nothing.
                if (hideLoadmore) {

                    ProgressViewHolder holderf = (ProgressViewHolder) holder;
                    holderf.loadmoreViewHolder.setVisibility(View.GONE);
                    if (data.size() == 0) {
                        holderf.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        holderf.emptyView.setVisibility(View.GONE);
                    }
                    holderf.tvErrorText1.setText(R.string.msg_empty_no_recording);
                    holderf.tvErrorText2.setText(R.string.msg_empty_des_myrecording);
                } else {
                    // While more may still load, the spinner is shown and the empty message
                    // hidden, since the same footer holder is reused across binds.
                    ProgressViewHolder holderf = (ProgressViewHolder) holder;
                    holderf.loadmoreViewHolder.setVisibility(View.VISIBLE);
                    holderf.emptyView.setVisibility(View.GONE);
                }
                // Returning here keeps the footer position away from data.get, which has no
                // element at that index.
                return;
            }
        }
        final Recording song = data.get(position);
        // The first three positions get the top1 to top3 colours and every other row the default
        // text colour, reset on each bind because holders are reused. The rank text is position
        // plus one, so position 0 reads "1", and the trend icon is always hidden here.
        if (position == 0) {
            ((MyViewHolder)holder).rank.setTextColor(ContextCompat.getColor(mContext,R.color.top1));
        } else if (position == 1) {
            ((MyViewHolder)holder).rank.setTextColor(ContextCompat.getColor(mContext,R.color.top2));
        } else if (position == 2) {
            ((MyViewHolder)holder).rank.setTextColor(ContextCompat.getColor(mContext,R.color.top3));
        }
        else
            ((MyViewHolder)holder).rank.setTextColor(ContextCompat.getColor(mContext,R.color.textcolor));

        ((MyViewHolder)holder).rank.setText(""+(position+1));
        ((MyViewHolder)holder).trend.setVisibility(View.GONE);

        ((MyViewHolder)holder).nameSong.setText(song.song.songName);
        // A second owner turns the name into "A + B". The recording, its song and its owner are
        // read without checks, so each must be non-null.
        if (song.owner2 == null)
            ((MyViewHolder)holder).singerName.setText(song.owner.name + "");
        else
            ((MyViewHolder)holder).singerName.setText(song.owner.name + " + " + song.owner2.name);
        ((MyViewHolder)holder).score.setText(song.score + "");

        // The avatar is centre-cropped with the default user picture as a placeholder, and the
        // gift button is hidden on every row of this list.
        GlideApp.with(mContext).load(song.owner.profileImageLink)
                .apply(RequestOptions.centerCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.facebook_user))
                .into(((MyViewHolder)holder).avatar);
        ((MyViewHolder)holder).btnGift.setVisibility(View.GONE);
        ((MyViewHolder)holder).rlRankRealTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player with the recording captured when this row was bound.
                Utils.showPlayer(mContext, song);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        }

        return ITEM_VIEW_TYPE_ONLINE;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    /**
     * Holder for a ranking row. It uses the rankrealtime_row layout, so the trend and gift views
     * exist but are kept hidden by this adapter.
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

        public MyViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            rank = (TextView) view.findViewById(R.id.rank);
            trend = (ImageView) view.findViewById(R.id.trend);
            nameSong = (TextView) view.findViewById(R.id.nameSong);
            singerName = (TextView) view.findViewById(R.id.singerName);
            score = (TextView) view.findViewById(R.id.score);
            btnGift = (Button) view.findViewById(R.id.btnGift);
            rlRankRealTimeItem = (RelativeLayout) view.findViewById(R.id.rlRankRealTimeItem);
        }
    }

    /**
     * Holder for the footer; onBindViewHolder toggles its loading area and its empty view
     * separately.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout loadmoreViewHolder;
        ImageView loadButton;
        public RelativeLayout emptyView;
        TextView tvErrorText1;
        TextView tvErrorText2;

        public ProgressViewHolder(View v) {
            super(v);
            loadButton = (ImageView) v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = (RelativeLayout) v.findViewById(R.id.rlLoadmore);
            emptyView = (RelativeLayout) v.findViewById(R.id.emptyView);

            tvErrorText1 = (TextView) v.findViewById(R.id.tvErrorText1);
            tvErrorText2 = (TextView) v.findViewById(R.id.tvErrorText2);
        }
    }

}
