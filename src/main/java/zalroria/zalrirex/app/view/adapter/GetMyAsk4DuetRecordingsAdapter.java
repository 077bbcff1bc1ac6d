/*
 * Shows recordings in a RecyclerView with one extra last row that holds a looping load-more
 * animation. The last position is always the load-more row. Each earlier position maps to data at
 * the same index and is drawn by MyRecordingViewHolder in its discover layout. setIsLoadmore
 * stores whether that last row's container is hidden and refreshes the whole list, so the change
 * shows at once.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.holder.MyRecordingViewHolder;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class GetMyAsk4DuetRecordingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Recording> data;
    private Context mContext;
    private final int TYPE_HEADER   = 0;
    private final int TYPE_ITEM     = 1;
    private final int TYPE_LOADMORE = 2;
    /**
     * Read when the load-more row is bound; true hides its container.
     */
    boolean           hideLoadmore;

    public GetMyAsk4DuetRecordingsAdapter(Context context, ArrayList<Recording> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADMORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder vh = new ProgressViewHolder(view);

            // asGif makes Glide decode the drawable as an animated image, and disk caching is off
            // for it.
            GlideApp.with(mContext)
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(vh.gifLoadmore);
            return vh;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_row, parent, false);
            return new MyRecordingViewHolder(parent.getContext(), view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // With an empty list getItemCount is 1, so position 0 is the load-more row and data is
            // never read.
            if (isPositionLoadmore(position)) {
                if (hideLoadmore) {
                    ((ProgressViewHolder) holder).rlLoadmore.setVisibility(View.GONE);
                } else {
                    ((ProgressViewHolder) holder).rlLoadmore.setVisibility(View.VISIBLE);
                }
            } else {
                // Only positions below data.size reach here, since the last position is handled
                // above.
                Recording recording = data.get(position);
                ((MyRecordingViewHolder) holder).setProperties(recording);
                ((MyRecordingViewHolder) holder).setForDiscover(recording);
            }
        } catch (Exception e) {

        }
    }

    private boolean isPositionLoadmore(int position) {
        // Depends on getItemCount counting the extra row; with 5 recordings the load-more row is
        // position 5.
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionLoadmore(position) ? TYPE_LOADMORE : TYPE_ITEM;
    }

    // one extra row at the end for the load-more indicator
    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    public void setIsLoadmore(boolean hide) {
        this.hideLoadmore = hide;
        // Marks the whole data set changed, so every visible row is rebound, not only the last
        // one.
        notifyDataSetChanged();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlLoadmore)
        public RelativeLayout     rlLoadmore;
        @BindView(R.id.gifLoadmore)
        ImageView
                  gifLoadmore;

        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
