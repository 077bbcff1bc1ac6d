/*
 * Shows a list of Recording rows followed by one footer row, which is either a loading animation
 * or an empty-state message. getItemCount adds one to the list size, and isPositionLoadmore marks
 * the last position as the footer. getItemViewType and onCreateViewHolder use that to pick between
 * a ProgressViewHolder and a TopDuetHolder. The hideLoadmore flag, set through setIsLoadmore,
 * decides at bind time which footer state is shown.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.holder.TopDuetHolder;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class TopRecordingsViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. Only their difference matters: getItemViewType returns one or the other, and
     * onCreateViewHolder treats any value other than TYPE_LOADMORE as a recording row.
     */
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    private ArrayList<Recording> data = new ArrayList<>();
    private static LayoutInflater inflater = null;
    boolean hideLoadmore;

    public TopRecordingsViewRowAdapter(Context context, ArrayList<Recording> pdata) {
        this.data = pdata;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_LOADMORE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loadmore_row, viewGroup, false);
            ProgressViewHolder vh = new ProgressViewHolder(view);

            // The footer's animated GIF is loaded without disk caching each time a footer holder
            // is created.
            GlideApp.with(viewGroup.getContext()).asGif()
                .load(R.drawable.loadmore)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(vh.loadButton);

            return vh;
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topduet_row, viewGroup, false);
            TopDuetHolder vh = new TopDuetHolder(viewGroup.getContext(), v);

            return vh;
        }


    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder;
        public RelativeLayout emptyView;
        TextView tvErrorText1;
        TextView tvErrorText2;

        public ProgressViewHolder(View v) {
            super(v);
            loadButton = v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = v.findViewById(R.id.rlLoadmore);
            emptyView = v.findViewById(R.id.emptyView);
            tvErrorText1 = v.findViewById(R.id.tvErrorText1);
            tvErrorText2 = v.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * True only for the last position. With three recordings the count is four, so position 3 is
     * the footer; with an empty list, position 0 is.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Only stores the flag and does not notify the adapter, so the new footer state appears the
     * next time the footer row is bound.
     */
    public void setIsLoadmore(boolean isLoadmoreView) {
        this.hideLoadmore = isLoadmoreView;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (isPositionLoadmore(position)) {

            if (hideLoadmore) {
                ProgressViewHolder vh = (ProgressViewHolder) holder;
                vh.loadmoreViewHolder.setVisibility(View.GONE);
                // The empty view appears only when loading has finished and there are no
                // recordings. With items present, the footer shows neither the animation nor the
                // empty view.
                if (data.size() == 0) {
                    vh.emptyView.setVisibility(View.VISIBLE);
                } else {
                    vh.emptyView.setVisibility(View.GONE);
                }

                vh.tvErrorText1.setText(R.string.msg_empty_no_recording);
                vh.tvErrorText2.setText(R.string.msg_empty_des_myrecording);

            } else {
                ProgressViewHolder vh = (ProgressViewHolder) holder;
                vh.loadmoreViewHolder.setVisibility(View.VISIBLE);
                vh.emptyView.setVisibility(View.GONE);
            }
            return;
        }

        // Positions before the footer map one to one onto data, so position runs from 0 to
        // data.size() - 1 here.
        final Recording row = data.get(position);

        TopDuetHolder vh = (TopDuetHolder) holder;
        vh.setProperties(row);
    }


    @Override
    public int getItemViewType(int position) {
        return isPositionLoadmore(position) ? TYPE_LOADMORE : ITEM_VIEW_TYPE_ONLINE;
    }


    @Override
    public int getItemCount() {
        // One extra footer row is added to the count.
        return this.data.size() + 1;
    }

}
