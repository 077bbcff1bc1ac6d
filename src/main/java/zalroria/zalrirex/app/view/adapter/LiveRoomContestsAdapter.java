/*
 * Shows live room contests as one flat RecyclerView list. setData copies the future, current and
 * past contest lists from a response into data, putting a name-only header entry before each
 * non-empty group and recording that header's index in sectionHeader. getItemViewType treats the
 * last position as a load-more row, indices in sectionHeader as headers and everything else as
 * contests, and both onCreateViewHolder and onBindViewHolder switch on that type. Once loading is
 * finished, the load-more row also shows an empty-state view when there are no contests. Tapping a
 * contest row passes that contest to OnShowDetailContestListener.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.TreeSet;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetAllLiveRoomContestsResponse;
import zalroria.zalrirex.data.session.response.LiveRoomContest;

public class LiveRoomContestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder switches on these same
     * values.
     */
    private final int TYPE_LOADMORE = 2;
    private final int TYPE_ITEM = 1;
    private final int TYPE_SEPARATOR = 0;
    private LayoutInflater inflater;
    /**
     * When true, loading has ended: the spinner is hidden and the empty view may show.
     */
    boolean hideLoadmore;
    private Context mContext;
    /**
     * Last response passed to setData; null leaves the list empty apart from the load-more row.
     */
    GetAllLiveRoomContestsResponse getAllLiveRoomContestsResponse;
    private OnShowDetailContestListener onShowDetailContestListener;

    /**
     * Appends without notifying, so callers other than setData must notify the adapter themselves.
     */
    public void addItem(final LiveRoomContest item) {
        data.add(item);
    }
    /**
     * Headers and contests share this list; a header is a LiveRoomContest with only its name set.
     */
    private ArrayList<LiveRoomContest> data = new ArrayList<>();

    /**
     * Records the header's own index, which is the size after adding minus one; added to an empty
     * list, it lands at index 0.
     */
    public void addSectionHeaderItem(final LiveRoomContest item) {
        data.add(item);
        sectionHeader.add(data.size() - 1);
    }

    /**
     * Indices in data that hold headers; as a TreeSet it holds each index once and answers
     * contains quickly.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();

    /**
     * Rebuilds from scratch, and clearing both collections first keeps the header indices in line
     * with the new list. For example, 2 future, no current and 3 past contests give header, f, f,
     * header, p, p, p at 0 to 6, sectionHeader {0, 3}, and 8 rows with load-more at 7.
     */
    public void setData(GetAllLiveRoomContestsResponse response) {
        this.getAllLiveRoomContestsResponse = response;
        data.clear();
        sectionHeader.clear();
        if (getAllLiveRoomContestsResponse != null) {
            LiveRoomContest header_future = new LiveRoomContest();
            header_future.name = mContext.getResources().getString(R.string.contest_future);
            // A header is added only for a non-empty group, so an empty or null group leaves no
            // stray title.
            if (getAllLiveRoomContestsResponse.futureLiveRoomContests != null && getAllLiveRoomContestsResponse.futureLiveRoomContests.size() > 0)
                addSectionHeaderItem(header_future);
            if (getAllLiveRoomContestsResponse.futureLiveRoomContests != null)
                for (LiveRoomContest contest : getAllLiveRoomContestsResponse.futureLiveRoomContests) {
                    addItem(contest);
                }


            LiveRoomContest header_current = new LiveRoomContest();
            header_current.name = mContext.getResources().getString(R.string.contest_current);
            if (getAllLiveRoomContestsResponse.currentLiveRoomContests != null && getAllLiveRoomContestsResponse.currentLiveRoomContests.size() > 0)
                addSectionHeaderItem(header_current);
            if (getAllLiveRoomContestsResponse.currentLiveRoomContests != null)
                for (LiveRoomContest contest : getAllLiveRoomContestsResponse.currentLiveRoomContests) {
                    addItem(contest);
                }

            LiveRoomContest header_past = new LiveRoomContest();
            header_past.name = mContext.getResources().getString(R.string.contest_past);
            if (getAllLiveRoomContestsResponse.passedLiveRoomContests != null && getAllLiveRoomContestsResponse.passedLiveRoomContests.size() > 0)
                addSectionHeaderItem(header_past);
            if (getAllLiveRoomContestsResponse.passedLiveRoomContests != null)
                for (LiveRoomContest contest : getAllLiveRoomContestsResponse.passedLiveRoomContests) {
                    addItem(contest);
                }
        }
        // Notifies once after all groups are added, and also when response is null and the list
        // has just been emptied.
        notifyDataSetChanged();
    }

    /**
     * mContext must be set here before setData runs, since setData reads string resources from it.
     */
    public LiveRoomContestsAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // Headers and contest rows are inflated from mContext; the load-more row uses the
            // parent's context and gets its GIF loaded once here with disk caching off.
            case TYPE_SEPARATOR:
                view = LayoutInflater.from(mContext).inflate(R.layout.header_room_contest, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_LOADMORE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_row, parent, false);
                ProgressViewHolder viewHolder = new ProgressViewHolder(view);
                GlideApp.with(mContext)
                        .asGif()
                        .load(R.drawable.loadmore)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(viewHolder.loadButton);
                return viewHolder;
            case TYPE_ITEM:
                view = LayoutInflater.from(mContext).inflate(R.layout.chatroom_row, parent, false);
                return new MyViewHolder(view);
            // getItemViewType only yields the three handled codes, so positions from this adapter
            // do not reach this branch.
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The load-more check comes first; header indices are all below data.size(), so they never
        // collide with the last position.
        return isPositionLoadmore(position) ? TYPE_LOADMORE : sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    /**
     * With n entries in data the last position is n, so an empty list has only position 0, the
     * load-more row.
     */
    private boolean isPositionLoadmore(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Notifies right away, unlike the add methods, so the load-more row rebinds with the new
     * state.
     */
    public void setIsLoadmore(boolean isLoadmore) {
        this.hideLoadmore = isLoadmore;
        notifyDataSetChanged();
    }

    public void setOnShowDetailContestListener(OnShowDetailContestListener onShowDetailContestListener) {
        this.onShowDetailContestListener = onShowDetailContestListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isPositionLoadmore(position)) {
            if (hideLoadmore) {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.GONE);
                // The load-more row is always counted, so check the contests themselves
                if (data.size() == 0) {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.VISIBLE);
                } else {
                    ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
                }

                ((ProgressViewHolder) holder).tvErrorText1.setText(R.string.msg_empty_no_room);
                ((ProgressViewHolder) holder).tvErrorText2.setText(R.string.msg_empty_des_room);
            } else {
                ((ProgressViewHolder) holder).loadmoreViewHolder.setVisibility(View.VISIBLE);
                ((ProgressViewHolder) holder).emptyView.setVisibility(View.GONE);
            }
            // Returning here keeps the load-more position, which has no entry in data, away from
            // data.get.
            return;
        }
        int rowType = getItemViewType(position);
        switch (rowType) {
            case TYPE_SEPARATOR:
                // The header entry carries only its localized group title, in name.
                LiveRoomContest liveRoomHeader = data.get(position);

                ((HeaderViewHolder) holder).header_contest.setText(liveRoomHeader.name);
                break;
            case TYPE_ITEM:
                LiveRoomContest liveRoomContest = data.get(position);
                // Thumbnails are centre-cropped and cached on disk in all forms.
                GlideApp.with(mContext).load(liveRoomContest.thumbnail).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(((MyViewHolder) holder).thumbnail);
                ((MyViewHolder) holder).message.setText(liveRoomContest.name);

                // A null or empty description shows a fallback message instead of blank text.
                if (liveRoomContest.description != null && !liveRoomContest.description.equals("")) {
                    ((MyViewHolder) holder).description.setText(liveRoomContest.description);
                } else {
                    ((MyViewHolder) holder).description.setText(R.string.msg_empty_des_listroom);
                }
                // The candidate count is shown as decimal text, so 12 becomes "12"; after this the
                // lock icon and its backdrop are always hidden on contest rows, including recycled
                // ones.
                if (liveRoomContest.noCandidates != 0) {
                    ((MyViewHolder) holder).totalUserOnline.setText("" + liveRoomContest.noCandidates);
                } else {
                    ((MyViewHolder) holder).totalUserOnline.setText("0");
                }
                ((MyViewHolder) holder).imgLockRoom.setVisibility(View.GONE);
                ((MyViewHolder) holder).bgLockRoom.setVisibility(View.GONE);
                // One listener is shared by the row and its title, description and thumbnail, so a
                // tap on any of them reports the contest bound at this position; nothing happens
                // while no detail listener is set.
                View.OnClickListener defaultOnClick = v -> {
                    if (onShowDetailContestListener != null) {
                        onShowDetailContestListener.onShow(liveRoomContest);
                    }
                };
                ((MyViewHolder) holder).chatRoomRow.setOnClickListener(v -> {
                    // The row delegates to the same shared listener, so every tap target ends in
                    // one onShow call.
                    defaultOnClick.onClick(v);
                });
                ((MyViewHolder) holder).message.setOnClickListener(defaultOnClick);
                ((MyViewHolder) holder).description.setOnClickListener(defaultOnClick);
                ((MyViewHolder) holder).thumbnail.setOnClickListener(defaultOnClick);
                break;
            // Not reached, because the load-more position has already returned above.
            case TYPE_LOADMORE:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than data for the trailing load-more row, so the count is at least 1.
        return data.size() + 1;
    }

    /**
     * Receives the contest whose row was tapped.
     */
    public interface OnShowDetailContestListener {
        void onShow(LiveRoomContest liveRoomContest);
    }

    /**
     * Views of the load-more row: the GIF spinner, its container, and the empty view with its two
     * message lines, which are filled only when loading has finished.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ImageView loadButton;
        public RelativeLayout loadmoreViewHolder;
        public RelativeLayout emptyView;
        TextView tvErrorText1;
        TextView tvErrorText2;

        public ProgressViewHolder(View view) {
            super(view);
            loadButton = view.findViewById(R.id.gifLoadmore);
            loadmoreViewHolder = view.findViewById(R.id.rlLoadmore);
            emptyView = view.findViewById(R.id.emptyView);
            tvErrorText1 = view.findViewById(R.id.tvErrorText1);
            tvErrorText2 = view.findViewById(R.id.tvErrorText2);
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching binding class, which fails if any
     * id is missing from the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message)
        public TextView message;
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.roomThumbnail)
        public ImageView thumbnail;
        @BindView(R.id.imgLockRoom)
        public ImageView imgLockRoom;
        @BindView(R.id.bgLockRoom)
        public RelativeLayout bgLockRoom;
        @BindView(R.id.chatRoomRow)
        public LinearLayout chatRoomRow;
        @BindView(R.id.totalUserOnline)
        public TextView totalUserOnline;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the header title view, bound by ButterKnife.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_contest)
        public TextView header_contest;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
