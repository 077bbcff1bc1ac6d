/*
 * Feeds a RecyclerView with recordings plus one extra row at the end that shows either a load-more
 * animation or an empty-state message. getItemCount adds one slot past the data list, and both
 * getItemViewType and onBindViewHolder treat that last position as the footer, so the footer's
 * index moves as the list grows. Other positions pick a comment-style or a regular feed holder by
 * whether the recording has suggestInfor set, and onCreateViewHolder builds the matching holder
 * for each type. setIsLoadmore switches the footer between its spinner and its end-of-list state;
 * the new state appears only when the footer is rebound.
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

import zalroria.zalrirex.app.view.holder.NewFeedCommentViewHolder;
import zalroria.zalrirex.app.view.holder.NewFeedViewHolder;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int ITEM_VIEW_TYPE_COMMENT = 2;
    private final int TYPE_LOADMORE = 4;
    /**
     * When true, the footer hides the spinner and shows the empty message only if there are no
     * recordings.
     */
    boolean hideLoadmore;
    private ArrayList<Recording> data = new ArrayList<>();
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear after a
     * notify call; the context argument is not stored.
     */
    public DiscoverAdapter(Context context, ArrayList<Recording> data){
        this.data = data;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADMORE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder holder = new ProgressViewHolder(view);
            // Loads the load-more drawable as an animated GIF into the footer image, with no disk
            // caching.
            GlideApp.with(parent.getContext())
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(holder.gifLoadmore);
            return holder;
        } else if (viewType == this.ITEM_VIEW_TYPE_ONLINE){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.newfeed_row, parent, false);
            return new NewFeedViewHolder(parent.getContext(),view);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.newfeed_comment_row, parent, false);
            return new NewFeedCommentViewHolder(parent.getContext(),view);
        }
    }

    private boolean isPositionLoadmore(int position) {
        // With 3 recordings getItemCount is 4, so position 3 is the footer; with an empty list,
        // position 0 is the footer.
        return position == getItemCount() - 1;
    }
    public void setIsLoadmore(boolean isLoadmore) {
        this.hideLoadmore = isLoadmore;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).rlLoadmore.setVisibility(View.GONE);
                // With the flag set, a non-empty list leaves both the spinner and the empty view
                // hidden, so the footer shows nothing.
                if(data.size() == 0) {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                }
                ((ProgressViewHolder)holder).tvErrorText1.setText(R.string.msg_empty_no_recording);
                ((ProgressViewHolder)holder).tvErrorText2.setText(R.string.msg_empty_des_comment);
            } else {
                ((ProgressViewHolder) holder).rlLoadmore.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
            }
        }else {
            // Position is below data.size() here, because the last slot was taken by the footer.
            final Recording recording = data.get(position);
            // This test must match the one in getItemViewType, so that the cast below gets the
            // holder type that onCreateViewHolder built for this position.
            if(recording.suggestInfor !=null){
                NewFeedCommentViewHolder newFeedCommentViewHolder = (NewFeedCommentViewHolder)holder;
                newFeedCommentViewHolder.setProperties(recording);
            }else {
                NewFeedViewHolder newFeedViewHolder = (NewFeedViewHolder)holder;
                newFeedViewHolder.setProperties(recording);
                newFeedViewHolder.setForDiscover(recording);
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        }else {
            Recording recording = data.get(position);
            if(recording.suggestInfor != null){
                return ITEM_VIEW_TYPE_COMMENT;
            }else {
                return this.ITEM_VIEW_TYPE_ONLINE;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer row.
        return data.size()+1;
    }
    /**
     * Footer holder; ButterKnife fills its fields through the generated ViewBinding class.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gifLoadmore) ImageView gifLoadmore;
        @BindView(R.id.rlLoadmore)
        RelativeLayout rlLoadmore;
        @BindView(R.id.emptyView)
        RelativeLayout emptyView;
        @BindView(R.id.tvErrorText1)
        TextView tvErrorText1;
        @BindView(R.id.tvErrorText2)
        TextView tvErrorText2;
        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
