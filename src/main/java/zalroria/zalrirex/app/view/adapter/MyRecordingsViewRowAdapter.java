/*
 * Feeds a RecyclerView three fixed header rows, one row per recording and a footer row that shows
 * either a loading animation or an empty-state message. Positions 0, 1 and 2 are the headers,
 * recordings fill positions 3 onward offset by three, and the last position is the footer.
 * getItemCount, getItemViewType and onBindViewHolder must all agree on that layout. Each
 * recording's status picks a local or an uploaded row kind, and the same test decides both the
 * holder created and the cast used when binding.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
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

import zalroria.zalrirex.app.view.LocalRecordingViewHolder;
import zalroria.zalrirex.app.view.getmyaskduet.GetMyAsk4DuetRecordingsActivity;
import zalroria.zalrirex.app.view.holder.MyRecordingViewHolder;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.db.RecordingsDatabaseHelper;

public class MyRecordingsViewRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static LayoutInflater inflater = null;
    boolean hideLoadmore;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; each must
     * differ from the others.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int ITEM_VIEW_TYPE_LOCAL = 2;
    private final int ITEM_VIEW_TYPE_ONLINE = 3;
    private final int TYPE_LOADMORE = 4;
    private final int TYPE_HEADER_WF = 5;
    private final int TYPE_HEADER_S = 6;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show after a notify call;
     * a null list would make getItemCount throw.
     */
    public MyRecordingsViewRowAdapter(Context context, ArrayList<Recording> allRecordings) {
        this.data = allRecordings;
        this.context = context;
    }

    /**
     * Field initializers run before the constructor body, so the list passed in always replaces
     * this empty one.
     */
    private ArrayList<Recording> data = new ArrayList<>();
    Context context;

    public void setExpandCollapse(boolean isExpanded) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_smoothappbar, parent, false);
            return new HeaderSmoothViewHolder(itemView);
        } else if (viewType == TYPE_HEADER_WF) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_waitingfeat, parent, false);
            return new HeaderWFViewHolder(itemView);
        } else if (viewType == TYPE_HEADER_S) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_myrecording, parent, false);
            return new HeaderSViewHolder(itemView);
        } else if (viewType == TYPE_LOADMORE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
            ProgressViewHolder progressViewHolder = new ProgressViewHolder(itemView);
            // The footer's animated image is attached once when its holder is created, not on each
            // bind, and is kept out of Glide's disk cache.
            GlideApp.with(parent.getContext())
                    .asGif()
                    .load(R.drawable.loadmore)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(progressViewHolder.loadButton);
            return progressViewHolder;
        } else if (viewType == ITEM_VIEW_TYPE_LOCAL) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myrecordings_row, parent, false);
            return new LocalRecordingViewHolder(parent.getContext(), itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_row, parent, false);
            return new MyRecordingViewHolder(parent.getContext(), itemView);
        }
    }

    /**
     * True only for the final row; the count is always at least four, so that row is at position 3
     * or later and never collides with a header.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Rebinds every row so the footer takes the new state at once; true hides the spinner and
     * allows the empty message.
     */
    public void setHideLoadmore(boolean hideLoadmore) {
        this.hideLoadmore = hideLoadmore;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (isPositionHeader(position)) {

            } else if (isPositionHeaderWaitingFeat(position)) {
                ((HeaderWFViewHolder) holder).rlAskDuet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, GetMyAsk4DuetRecordingsActivity.class);
                        context.startActivity(i);
                    }
                });

            } else if (isPositionHeaderS(position)) {

            } else if (isPositionLoadmore(position)) {
                // With loading hidden, the empty text shows only when there are no recordings;
                // zero recordings give four rows, and the footer at position 3 carries the
                // message.
                if (hideLoadmore) {
                    ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
                    if (data.size() == 0) {
                        ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                    } else {
                        ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                    }
                    ((ProgressViewHolder) holder).tvErrorText1.setText(R.string.msg_empty_no_recording);
                    ((ProgressViewHolder) holder).tvErrorText2.setText(R.string.msg_empty_des_myrecording);
                } else {
                    ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                }

            } else if (isPositionHeaderWaitingFeat(position)) {
            } else {
                // Recordings start after the three headers, so position 3 maps to index 0; with
                // five recordings, positions 3 to 7 are items and 8 is the footer.
                final Recording d = data.get(position - 3);
                // Must match the status test in getItemViewType, or the cast would fail and end in
                // the catch below.
                if(d.status < RecordingsDatabaseHelper.UPLOADED){
                    ((LocalRecordingViewHolder)holder).setProperties(d);
                }
                else {
                    ((MyRecordingViewHolder) holder).setOwnerType();
                    ((MyRecordingViewHolder)holder).setProperties(d);
                    ((MyRecordingViewHolder)holder).showMoreButton(d);
                }
            }
        } catch (Exception ex) {
            // Any failure while binding, such as an index or cast error, goes to the shared
            // handler instead of escaping the bind.
            Utils.handleException(ex);
        }

    }

    /**
     * Callback type carrying whether the view is now expanded.
     */
    public interface ExpandCollapseListener {
        void onClick(boolean isExpand);
    }

    private ExpandCollapseListener expandCollapseListener;

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        this.expandCollapseListener = expandCollapseListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionHeaderWaitingFeat(position)) {
            return TYPE_HEADER_WF;
        } else if (isPositionHeaderS(position)) {
            return TYPE_HEADER_S;
        } else if (isPositionLoadmore(position)) {
            return TYPE_LOADMORE;
        } else {
            final Recording d = data.get(position - 3);
            return d.status < RecordingsDatabaseHelper.UPLOADED ? ITEM_VIEW_TYPE_LOCAL : ITEM_VIEW_TYPE_ONLINE;
        }
    }

    @Override
    public int getItemCount() {
        // Three headers plus one footer around the recordings, so three recordings give seven
        // rows.
        return data.size() + 4;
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

    class HeaderSViewHolder extends RecyclerView.ViewHolder {
        public HeaderSViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Header holder whose ask-for-duet area receives its click listener during bind.
     */
    class HeaderWFViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlAskDuet;

        public HeaderWFViewHolder(View v) {
            super(v);
            rlAskDuet = (RelativeLayout) v.findViewById(R.id.rlAskDuet);
        }
    }

    class HeaderSmoothViewHolder extends RecyclerView.ViewHolder {
        public HeaderSmoothViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Footer holder: loadmoreViewHolder wraps the spinner and emptyView the two message lines, and
     * bind toggles which of them is visible.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder, emptyView;
        TextView tvErrorText1, tvErrorText2;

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
