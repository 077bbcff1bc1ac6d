/*
 * Shows top duet recordings in a RecyclerView that has one extra row at the end holding an
 * animated load-more indicator. getItemCount adds one to the data size, and getItemViewType
 * returns TYPE_LOADMORE for the last position and TYPE_ITEM for every other. So each other
 * position maps straight to a data index and is bound through TopDuetHolder. setIsLoadmore
 * switches the indicator's visibility at its next bind; setBanners stores banners and redraws.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.holder.TopDuetHolder;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Banner;
import zalroria.zalrirex.data.session.response.Recording;

public class TopDuetRecordingsViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_ADS = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOADMORE = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Replaced by the constructor's list, which is held as passed in.
     */
    private ArrayList<Recording> data = new ArrayList<Recording>();
    private Context mContext;
    private ArrayList<Banner> banners;
    /**
     * When true, the load-more row is bound as GONE. The setter does not notify, so the change
     * shows only when that row is next bound.
     */
    boolean hideLoadmore = false;

    public TopDuetRecordingsViewRowAdapter(Context context, ArrayList<Recording> data) {
        mContext = context;
        this.data = data;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ads rows are wrapped in MyViewHolder, which keeps the inflated LinearLayout.
        if (viewType == TYPE_ADS) {
            LinearLayout adsViewHolder;
            adsViewHolder = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.nativeads_row, parent, false);
            return new MyViewHolder(adsViewHolder);
        } else if (viewType == TYPE_LOADMORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_gridrow, parent, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(view);
            // The GIF is attached once, when the holder is created, with disk caching off.
            GlideApp.with(mContext).asGif().load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(progressViewHolder.loadButton);
            return progressViewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.topduet_row, parent, false);
            // Any other view type gets a TopDuetHolder built with the parent's context.
            return new TopDuetHolder(parent.getContext(), view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Must run before data.get, because the last position equals data.size() and has no
        // recording.
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
            else ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
            return;
        }
        final Recording recording = data.get(position);
        ((TopDuetHolder) holder).setProperties(recording);
    }

    public void setIsLoadmore(boolean hideLoadmore) {
        this.hideLoadmore = hideLoadmore;
    }

    @Override
    public int getItemCount() {
        // Example: 20 recordings give 21 rows, with positions 0 to 19 as recordings and 20 as
        // load-more; an empty list still gives one load-more row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        } else return TYPE_ITEM;
    }


    private boolean isPositionLoadmore(int position) {
        // Reads getItemCount each time, so it follows the current size of the data list.
        return position == getItemCount() - 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adsViewHolder;

        public MyViewHolder(LinearLayout view) {
            super(view);
            adsViewHolder = view;
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout loadmoreViewHolder;
        ImageView loadButton;

        public ProgressViewHolder(View view) {
            super(view);
            loadButton = (ImageView) view.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = (RelativeLayout) view.findViewById(R.id.rlLoadmore);
        }
    }

}
