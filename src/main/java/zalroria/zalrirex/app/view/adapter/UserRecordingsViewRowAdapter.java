/*
 * Shows a user's recordings in a RecyclerView list, with three fixed header rows on top and one
 * load-more row at the bottom. The adapter position drives the whole layout: getItemViewType maps
 * positions 0, 1 and 2 to the three header types, the last position to the load-more type and
 * everything between to recording rows. onCreateViewHolder and onBindViewHolder branch on that
 * same mapping. Recording rows read from the caller's list with an offset of three. The
 * hideLoadmore flag, set from outside, decides whether the bottom row shows the spinner or the
 * empty message.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.getaskduet.GetAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.holder.MyRecordingViewHolder;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.User;

public class UserRecordingsViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * their distinctness matters, so the gaps between the numbers have no effect here.
     */
    private final int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_LOADMORE = 2, TYPE_HEADER_WF = 5, TYPE_HEADER_S = 6;
    Context mContext;
    User user;
    /**
     * When true, the bottom row hides its spinner and may show the empty message instead; it is
     * read only when that row is bound.
     */
    boolean hideLoadmore;
    /**
     * The constructor replaces this with the caller's list reference, so adapter and caller share
     * one list and later edits by the caller show up once the adapter is notified.
     */
    private ArrayList<Recording> data = new ArrayList<>();




    /**
     * Keeps the context for loading the load-more gif and starting activities, and keeps the user
     * to hand on to the ask-for-duet screen.
     */
    public UserRecordingsViewRowAdapter(Context context, ArrayList<Recording> list, User user) {
        this.data = list;
        this.mContext = context;
        this.user = user;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        // Each branch inflates a different layout per view type; anything unmatched, in practice
        // TYPE_ITEM, falls through to the recording row.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_smoothappbar, parent, false);

            return new HeaderSmoothViewHolder(view);
        } else if (viewType == TYPE_HEADER_WF) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_waitingfeat, parent, false);
            return new HeaderWFViewHolder(view);
        }
        else if (viewType == TYPE_HEADER_S) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.header_myrecording, parent, false);
            return new HeaderSViewHolder(view);
        }
        else if (viewType == TYPE_LOADMORE) {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder holder = new ProgressViewHolder(view);

            // The animated load-more gif is started once, when the holder is created rather than
            // on each bind, and is not written to the disk cache.
            GlideApp.with(mContext)
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(holder.loadButton);
            return holder;
        }
        else {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.discover_row, parent, false);

            return new MyRecordingViewHolder(
                    parent.getContext(), view);
        }
    }

    /**
     * The load-more row is always the last position; since the count is at least 4, this never
     * coincides with a header position.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Takes effect only when the last row is next bound, since no change notification is sent
     * here.
     */
    public void setIsLoadmore(boolean hideLoadmore) {
        this.hideLoadmore = hideLoadmore;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {

        // Header rows at positions 0 and 2 have nothing to bind; position 1 only needs its click
        // handler.
        if (isPositionHeader(position)) {
            return;
        }
        else if (isPositionHeaderWaitingFeat(position)){
            HeaderWFViewHolder hwfvh = (HeaderWFViewHolder) holder;
            // The listener is re-attached on each bind and opens the ask-for-duet screen, with the
            // profile's user serialized under the "user" key.
            hwfvh.rlAskDuet.setOnClickListener(v ->{

                Intent intent = new Intent(mContext, GetAsk4DuetRecordingsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                mContext.startActivity(intent);


            });
            return;
        }
        else if (isPositionHeaderS(position)){
            return;
        }

        else if (isPositionLoadmore(position)) {
            // With hideLoadmore set, the spinner disappears and the empty view appears only when
            // there are no recordings, so a finished non-empty list shows nothing at the bottom.
            if (hideLoadmore) {
                ProgressViewHolder vh = (ProgressViewHolder) holder;
                vh.loadmoreViewHolder.setVisibility(View.GONE);
                if (data.size() == 0) {
                    vh.emptyView.setVisibility(View.VISIBLE);
                }
                else
                    vh.emptyView.setVisibility(View.GONE);
                vh.tvErrorText1.setText(R.string.msg_empty_no_recording);
            } else {
                ProgressViewHolder vh = (ProgressViewHolder) holder;
                vh.loadmoreViewHolder.setVisibility(View.VISIBLE);
                vh.emptyView.setVisibility(View.GONE);
            }
            return;
        }

        // Recordings start after the three headers: with 5 recordings getItemCount is 9, positions
        // 3 to 7 read data indices 0 to 4, and position 8 is the load-more row.
        Recording recording = data.get(position - 3);


        // The cast holds because getItemViewType returned TYPE_ITEM for this position;
        // setProperties fills the row from the recording, and setDisableAvatar is called after it.
        MyRecordingViewHolder myRvh = (MyRecordingViewHolder) holder;
        myRvh.setProperties(recording);
        myRvh.setDisableAvatar();
    }


    class HeaderSmoothViewHolder extends RecyclerView.ViewHolder {


        public HeaderSmoothViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holds the clickable block of the second header, which onBindViewHolder wires to the
     * ask-for-duet screen.
     */
    class HeaderWFViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlAskDuet;
        public HeaderWFViewHolder(View itemView) {
            super(itemView);
            rlAskDuet = (RelativeLayout) itemView.findViewById(R.id.rlAskDuet);
        }
    }

    class HeaderSViewHolder extends RecyclerView.ViewHolder {

        public HeaderSViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Positions are tested in order: the three fixed header indices, then the last index, and
     * everything else is a recording.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionHeaderWaitingFeat(position))
            return TYPE_HEADER_WF;
        else if (isPositionHeaderS(position))
            return TYPE_HEADER_S;
        else
            if (isPositionLoadmore(position))
                return TYPE_LOADMORE;
            else
                return TYPE_ITEM;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    public boolean isPositionHeaderS(int position) {
        return position == 2;
    }

    public boolean isPositionHeaderWaitingFeat(int position) {
        return position == 1;
    }

    @Override
    public int getItemCount() {
        // Three headers plus one load-more row surround the recordings; an empty list still yields
        // 4 rows, with the load-more row at position 3.
        return data.size() + 4;
    }

    /**
     * Wraps the bottom row, which holds both a loading area and an empty-state area;
     * onBindViewHolder toggles which one is visible.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        ImageView loadButton;

        TextView tvErrorText1;

        public RelativeLayout loadmoreViewHolder, emptyView;

        public ProgressViewHolder(View v) {
            super(v);

            loadButton = (ImageView) v.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = (RelativeLayout) v.findViewById(R.id.rlLoadmore);
            emptyView = (RelativeLayout) v.findViewById(R.id.emptyView);
            tvErrorText1 = (TextView) v.findViewById(R.id.tvErrorText1);
            TextView tvErrorText2 = v.findViewById(R.id.tvErrorText2);
        }


    }





}
