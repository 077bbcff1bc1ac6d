/*
 * setData flattens the three lists into one row list, with a header String before each non-empty
 * section, and every other method reads that list by position. The kind of a row is decided by its
 * runtime type: getItemViewType, isEnabled and getView all test for Contest, so headers get their
 * own layout and are not enabled for clicks. Two view types let the ListView hand getView a
 * recycled view of the same kind as the row.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Contest;
import zalroria.zalrirex.data.session.response.GetContestsResponse;

/**
 * Contests in three sections, current, future and past, each under a header row that is shown
 * only when the section has contests. Tapping a contest row hands the contest to the listener.
 */
public class ContestsAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    /**
     * Rows in order; a header row is a String, a contest row a Contest.
     */
    private final ArrayList<Object> rows = new ArrayList<>();
    private ClickContestListener clickContestListener;

    public interface ClickContestListener {
        void onClickContest(Contest contest);
    }

    public ContestsAdapter(Context context) {
        mContext = context;
    }

    public void setClickContestListener(ClickContestListener clickContestListener) {
        this.clickContestListener = clickContestListener;
    }

    public void setData(GetContestsResponse response) {
        // Cleared first, so each call replaces the rows rather than adding to them; a null
        // response leaves an empty list.
        rows.clear();
        if (response != null) {
            addSection(R.string.contest_current, response.currentContest);
            addSection(R.string.contest_future, response.futureContests);
            // Example: 1 current, 0 future and 2 past contests give 5 rows: the current header,
            // its contest, the past header, and two contests.
            addSection(R.string.contest_past, response.pastContests);
        }
        notifyDataSetChanged();
    }

    private void addSection(int title, ArrayList<Contest> contests) {
        if (contests != null && contests.size() > 0) {
            // The header text is resolved from the resource now and stored as a String.
            rows.add(mContext.getString(title));
            rows.addAll(contests);
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever setData changes the rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof Contest ? TYPE_ITEM : TYPE_HEADER;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Object row = rows.get(position);
        // A recycled view here is a header layout, because getItemViewType sorts rows the same
        // way.
        if (!(row instanceof Contest)) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.header_contest_row, parent, false);
            }
            ((TextView) view.findViewById(R.id.header_contest)).setText((String) row);
            return view;
        }
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.contest_row, parent, false);
        }
        Contest contest = (Contest) row;
        ((TextView) view.findViewById(R.id.message)).setText(contest.name);
        ((TextView) view.findViewById(R.id.description)).setText(contest.introduction);
        TextView totalUsers = view.findViewById(R.id.totalUsers);
        // A missing totalUsers shows as 0.
        totalUsers.setText(String.valueOf(contest.totalUsers == null ? 0 : contest.totalUsers));
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        // ALL keeps both the downloaded image and the cropped image in Glide's disk cache.
        GlideApp.with(mContext).load(contest.thumbnail).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumbnail);
        // The click listener is reset on each call, so a recycled row opens the contest it now
        // shows.
        view.setOnClickListener(v -> {
            if (clickContestListener != null) {
                clickContestListener.onClickContest(contest);
            }
        });
        return view;
    }
}
