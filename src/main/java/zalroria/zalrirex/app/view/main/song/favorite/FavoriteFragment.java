/*
 * Shows the songs stored in the content provider's songs table as a searchable list, with a banner
 * slider as the list header. initFragment wires up the header, the adapter and the filter
 * runnable, and starts a load only while the static favoriteSongs list is empty. fillFavoriteSongs
 * reads each song and its lyric rows on an AsyncTask, swaps in new static lists, and then updates
 * the adapter and the empty view on the UI thread. search debounces input by 500 ms before
 * FilterSongs matches against simplifiedFavoriteSongsName, whose indexes line up with
 * favoriteSongs. During loading, matching entries of TopSongFragment.songList also get their
 * status changed.
 */
package zalroria.zalrirex.app.view.main.song.favorite;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDiskIOException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yokara.v2.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import ss.com.bannerslider.Slider;

import zalroria.zalrirex.app.view.adapter.FavoriteSongsViewRowAdapter;
import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.handleclicknoti.HandleClickNotificationActivity;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.Banner;
import zalroria.zalrirex.data.session.response.Lyric;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.db.ZalrirexContentProvider;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class FavoriteFragment extends BaseFragment {
    /**
     * Static, so the loaded list outlives any single fragment instance. fillFavoriteSongs replaces
     * it as a whole and never changes it in place.
     */
    public static ArrayList<Song> favoriteSongs = new ArrayList<>();
    /**
     * Runs parallel to favoriteSongs: index i holds the normalised name of favoriteSongs.get(i),
     * built in the same loop. This is what lets FilterSongs map a name match back to its song.
     */
    public static ArrayList<String> simplifiedFavoriteSongsName = new ArrayList<>();
    /**
     * Handler used by search to delay and cancel runs of filterSongsRunable.
     */
    final Handler filterSongsHandler = new Handler();
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;
    /**
     * Null until initFragment runs, and refreshTableView checks for that. FilterSongs and the
     * load's onPostExecute use it directly.
     */
    private FavoriteSongsViewRowAdapter adapter;
    /**
     * Latest query written by search. FilterSongs reads it only when it fires, so only the text
     * present after the pause is filtered.
     */
    private String stringSearch;
    /**
     * A single shared instance, so removeCallbacks in search can cancel the run that is still
     * pending.
     */
    private FilterSongs filterSongsRunable;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static FavoriteFragment newInstance() {

        Bundle args = new Bundle();

        FavoriteFragment fragment = new FavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Selects the first row, which is the slider header. Any exception, for example from a
     * listView that is not yet bound, is swallowed, so callers can invoke this at any time.
     */
    public void scrollToTop() {
        try {
            this.listView.setSelection(0);
        } catch (Exception e) {
        }
    }

    /**
     * Debounce: each call cancels the pending filter and schedules a new one 500 ms later. Typing
     * "a", "ab", "abc" within that window therefore runs a single filter, for "abc".
     */
    public void search(String s) {
        this.stringSearch = s;
        filterSongsHandler.removeCallbacks(filterSongsRunable);
        filterSongsHandler.postDelayed(filterSongsRunable, 500L);
    }


    @Override
    public void initFragment() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.header_slider, null);

        HeaderViews headerViews = new HeaderViews(v);
        ButterKnife.bind(headerViews, v);

        // Adding the header makes list position 0 the slider, which is the row scrollToTop
        // selects.
        this.listView.addHeaderView(v);
        headerViews.sliderLayout.setAdapter(new Utils.MainSliderAdapter());
        headerViews.sliderLayout.setInterval(4000);
        headerViews.sliderLayout.hideIndicators();

        // position1 indexes the banner list from SharedPreferencesUtils, and the chosen banner's
        // url is passed under the key "url". Nothing happens when that list is null or empty.
        headerViews.sliderLayout.setOnSlideClickListener(position1 -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getBanners() != null) {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().size() > 0) {
                    Intent intent = new Intent(getActivity(), HandleClickNotificationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", ((Banner) SharedPreferencesUtils.getSharedPreferencesUtils().getBanners().get(position1)).url);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

        this.tvErrorText1.setText(R.string.msg_empty_no_favo);
        // Created here, before any search call can post it.
        this.filterSongsRunable = new FilterSongs();
        this.adapter = new FavoriteSongsViewRowAdapter(getActivity());
        this.listView.setAdapter(adapter);
        // Songs are loaded only when none are held yet. Otherwise the existing static list is
        // kept, and refreshTableView is what pushes it into the adapter.
        if (FavoriteFragment.favoriteSongs.size() == 0) {
            fillFavoriteSongs(getContext());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    /**
     * Builds new song and name lists in the background and publishes them through the static
     * fields, then onPostExecute refreshes this fragment's views. An exception thrown before the
     * swap at the end is logged through Utils.handleException and leaves the previous lists in
     * place.
     */
    @SuppressLint("StaticFieldLeak")
    public void fillFavoriteSongs(final Context theContext) {
        new AsyncTask<Recording, Recording, Void>() {
            @Override
            protected Void doInBackground(Recording... params) {
                final Context context = theContext;
                Cursor rs = null;
                try {
                    ContentResolver musicResolver = context.getContentResolver();
                    ArrayList<Song> tempFavoriteSongs = new ArrayList<>();
                    ArrayList<String> tempSimplifiedNames = new ArrayList<>();
                    // Sorting by songname ascending gives favoriteSongs name order, which is also
                    // the order of search results. A null cursor throws at moveToFirst and lands
                    // in the outer catch.
                    rs = musicResolver.query(ZalrirexContentProvider.SONGS_CONTENT_URI, null, null, null, "songname ASC");
                    Song item;
                    rs.moveToFirst();
                    while (!rs.isAfterLast()) {
                        item = new Song();
                        item._id = rs.getLong(rs.getColumnIndex("_id"));
                        item.songName = rs.getString(rs.getColumnIndex("songname"));
                        item.singerName = rs.getString(rs.getColumnIndex("singername"));
                        item.songUrl = rs.getString(rs.getColumnIndex("songurl"));
                        item.localSongUrl = rs.getString(rs.getColumnIndex("localSongUrl"));
                        // Clears a stored path whose file no longer exists, so localSongUrl is
                        // non-null only for a file that is present now.
                        if (item.localSongUrl != null) {
                            File f = new File(item.localSongUrl);
                            if (!f.exists()) {
                                item.localSongUrl = null;
                            }
                        }
                        item.lyrics = new ArrayList<>();
                        item.approvedLyric = rs.getString(rs.getColumnIndex("approvedlyric"));
                        // Kept to choose item.selectedLyric among this song's lyric rows below.
                        String selectedLyricKey = rs.getString(rs.getColumnIndex("selectedlyric"));
                        item.thumbnailUrl = rs.getString(rs.getColumnIndex("thumbnailUrl"));
                        item.key = rs.getString(rs.getColumnIndex("key"));
                        item.bpm = rs.getLong(rs.getColumnIndex("bpm"));
                        try {
                            // Strips every non-digit before parsing, so "1,234" becomes 1234. A
                            // null column, or text with no digits, throws and falls back to 0.
                            item.viewCounter = Long.parseLong(rs.getString(rs.getColumnIndex("viewCounter")).replaceAll("[^0-9]", ""));
                        } catch (Exception e) {
                            item.viewCounter = 0L;
                        }
                        // videoId is read only when Utils.isYokara() is true. The duplicate check
                        // below relies on it in that case.
                        if (Utils.isYokara())
                            item.videoId = rs.getString(rs.getColumnIndex("videoId"));
                        int ownerNameIndex = rs.getColumnIndex("ownerName");
                        // Creates an owner only if Song did not already provide one, then fills in
                        // its name.
                        if (item.owner == null) {
                            item.owner = new User();
                        }
                        item.owner.name = rs.getString(ownerNameIndex);
                        String lyricUrl = rs.getString(rs.getColumnIndex("lyricurl"));

                        // A lyricurl in the song row becomes a built-in first lyric: rating 5 from
                        // 1 vote, the epoch date, type 1. It is also made the selected lyric, and
                        // approvedLyric is overwritten with a fixed value.
                        if (lyricUrl != null) {
                            Lyric lyric = new Lyric();
                            lyric.url = lyricUrl;
                            lyric.privatedId = 1L;
                            lyric.ownerId = "admin";
                            lyric.ratingCount = 1L;
                            lyric.totalRating = 5L;
                            lyric.date = new Date(0L);
                            lyric.yourRating = null;
                            lyric.openningNo = 0L;
                            lyric.type = 1L;
                            lyric.key = lyric.key;
                            item.lyrics.add(lyric);
                            item.approvedLyric = "7777777";
                            item.selectedLyric = lyric;
                        }

                        // Queries the whole lyrics table again for every song and keeps only this
                        // song's rows in Java, so the work grows with the number of songs times
                        // the number of lyric rows.
                        Cursor lyricCursor = context.getContentResolver()
                                .query(ZalrirexContentProvider.LYRICS_CONTENT_URI, null, null, null, null);
                        lyricCursor.moveToFirst();
                        try {
                            int idColumnIndex = lyricCursor.getColumnIndex("_id");
                            int keyColumnIndex = lyricCursor.getColumnIndex("key");
                            int ownerIdColumnIndex = lyricCursor.getColumnIndex("ownerid");
                            int urlColumnIndex = lyricCursor.getColumnIndex("url");
                            int privateIdColumnIndex = lyricCursor.getColumnIndex("privateid");
                            lyricCursor.getColumnIndex("content");
                            int openningNoColumnIndex = lyricCursor.getColumnIndex("openningno");
                            int totalRatingColumnIndex = lyricCursor.getColumnIndex("totalrating");
                            int ratingCountColumnIndex = lyricCursor.getColumnIndex("ratingcount");
                            int yourRatingColumnIndex = lyricCursor.getColumnIndex("yourrating");
                            int typeColumnIndex = lyricCursor.getColumnIndex("type");
                            int dateColumnIndex = lyricCursor.getColumnIndex("date");
                            int songColumnIndex = lyricCursor.getColumnIndex("song");
                            int performanceTypeColumnIndex = lyricCursor.getColumnIndex("performanceType");

                            while (!lyricCursor.isAfterLast()) {
                                long songId = lyricCursor.getLong(songColumnIndex);
                                // Rows that belong to other songs are skipped.
                                if (songId == item._id) {
                                    String key = lyricCursor.getString(keyColumnIndex);
                                    Lyric lyric2 = null;

                                    // A row whose key matches a lyric already on the song only
                                    // gives that lyric its database _id. Otherwise a full Lyric is
                                    // built from the row and appended.
                                    if (item.lyrics != null) {
                                        for (Lyric lc : item.lyrics) {
                                            if (lc.key != null && lc.key.equals(key)) {
                                                lyric2 = lc;
                                                lyric2._id = lyricCursor.getLong(idColumnIndex);
                                                break;
                                            }
                                        }
                                    }
                                    if (lyric2 == null) {
                                        lyric2 = new Lyric();
                                        lyric2.url = lyricCursor.getString(urlColumnIndex);
                                        lyric2._id = lyricCursor.getLong(idColumnIndex);
                                        lyric2.privatedId = lyricCursor.getLong(privateIdColumnIndex);
                                        lyric2.ownerId = lyricCursor.getString(ownerIdColumnIndex);
                                        lyric2.ratingCount = lyricCursor.getLong(ratingCountColumnIndex);
                                        lyric2.totalRating = lyricCursor.getLong(totalRatingColumnIndex);
                                        lyric2.type = lyricCursor.getLong(typeColumnIndex);
                                        lyric2.date = new Date(lyricCursor.getLong(dateColumnIndex));
                                        lyric2.yourRating = lyricCursor.getInt(yourRatingColumnIndex);
                                        lyric2.openningNo = lyricCursor.getLong(openningNoColumnIndex);
                                        lyric2.key = key;
                                        lyric2.performanceType = lyricCursor.getString(performanceTypeColumnIndex);
                                        item.lyrics.add(lyric2);
                                    }

                                    // The selection follows the song row's selectedlyric key. A
                                    // match here replaces the built-in lyric chosen from lyricurl.
                                    if (lyric2.key.equals(selectedLyricKey)) {
                                        item.selectedLyric = lyric2;
                                    }
                                }
                                lyricCursor.moveToNext();
                            }
                        } catch (SQLiteDiskIOException e) {
                            Utils.handleException(e);
                            Utils.displayMessage(context, R.string.msg_error_cannot_access_sdcard);
                        } catch (IllegalStateException is) {
                            Utils.handleException(is);
                            Utils.displayMessage(context, R.string.msg_error_cannot_access_sdcard);
                        } finally {
                            // Closed for every song, whether or not reading succeeded.
                            lyricCursor.close();
                        }
                        item.status = Song.ADDTOPLAYLIST;

                        // isOK decides whether the song is appended. When isYokara is true, the
                        // first song is added directly, with isContain set so it is not added
                        // twice. A later song is dropped if its videoId equals one already kept.
                        // For rows A(v1), B(v1), C(v2) in name order, the result is A, C.
                        boolean isOK = false;
                        if (Utils.isYokara()) {
                            boolean isContain = false;
                            if (tempFavoriteSongs.size() == 0) {
                                tempFavoriteSongs.add(item);
                                tempSimplifiedNames.add(Utils.lowerCaseAndRemoveAccents(item.songName));
                                isContain = true;
                            } else {
                                for (Song selectedFavoriteSong :
                                        tempFavoriteSongs) {
                                    if (Utils.isYokara()) {
                                        if (item.videoId != null &&
                                                selectedFavoriteSong.videoId != null &&
                                                item.videoId.equals(selectedFavoriteSong.videoId)) {
                                            isContain = true;
                                        }
                                    } else if (item._id == selectedFavoriteSong._id) {
                                        isContain = true;
                                    }
                                }
                            }
                            if (!isContain) {
                                if (Utils.isYokara()) {
                                    // Marks every TopSongFragment.songList entry with the same _id
                                    // as added, so that shared list reflects the song being loaded
                                    // here.
                                    for (int i = 0; i < TopSongFragment.songList.size(); i++) {
                                        if (TopSongFragment.songList.get(i) != null && TopSongFragment.songList.get(i)._id == item._id) {
                                            TopSongFragment.songList.get(i).status = Song.ADDTOPLAYLIST;
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < TopSongFragment.songList.size(); i++) {
                                        if (TopSongFragment.songList.get(i) != null && TopSongFragment.songList.get(i).videoId.equals(item.videoId)) {
                                            TopSongFragment.songList.get(i).status = Song.ADDTOPLAYLIST;
                                        }
                                    }
                                }
                                isOK = true;
                            }
                        } else {
                            // Without isYokara there is no duplicate check: every row is kept, and
                            // matching entries in TopSongFragment.songList are marked by _id.
                            for (int i = 0; i < TopSongFragment.songList.size(); i++) {
                                if (TopSongFragment.songList.get(i) != null && TopSongFragment.songList.get(i)._id == item._id) {
                                    TopSongFragment.songList.get(i).status = Song.ADDTOPLAYLIST;
                                }
                            }
                            isOK = true;
                        }

                        if (isOK) {
                            tempFavoriteSongs.add(item);
                            tempSimplifiedNames.add(Utils.lowerCaseAndRemoveAccents(item.songName));
                        }

                        rs.moveToNext();
                    }
                    // Swapped in only after all rows are processed, the names right after the
                    // songs, so each list is either the old one or the complete new one.
                    favoriteSongs = tempFavoriteSongs;
                    simplifiedFavoriteSongsName = tempSimplifiedNames;
                    if (rs != null) {
                        rs.close();
                    }
                } catch (Exception e) {
                    Utils.handleException(e);
                } finally {
                    if (rs != null && !rs.isClosed()) {
                        rs.close();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                FavoriteFragment.this.adapter.setData(FavoriteFragment.favoriteSongs);
                if (FavoriteFragment.favoriteSongs.size() != 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The null checks let this run before initFragment or view binding. It shows the full,
     * unfiltered list, so any filter shown by an earlier search is replaced.
     */
    public void refreshTableView() {
        if (this.adapter != null) {
            this.adapter.setData(FavoriteFragment.favoriteSongs);
        }

        if (this.emptyView != null) {
            if (FavoriteFragment.favoriteSongs.size() != 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for the views inside the inflated header. Its binding class assigns sliderLayout.
     */
    class HeaderViews {
        @BindView(R.id.sliderLayout)
        Slider sliderLayout;

        public HeaderViews(View parent) {
            ButterKnife.bind(this, parent);
        }
    }

    /**
     * Reads stringSearch when it runs. An empty query restores the full list at once, on the
     * calling thread. Any other query is matched on an AsyncTask, and the result replaces the
     * adapter data on the UI thread.
     */
    public final class FilterSongs implements Runnable {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void run() {
            final CharSequence search = stringSearch;
            if (!search.equals("")) {
                new AsyncTask<String, String, ArrayList<Song>>() {
                    @Override
                    protected ArrayList<Song> doInBackground(
                            String... params) {
                        ArrayList<Song> destSongList = new ArrayList<>();
                        // The query is normalised with the same function that built
                        // simplifiedFavoriteSongsName, so both sides of the match are in the same
                        // form.
                        String lowerCaseSearch = Utils.lowerCaseAndRemoveAccents(search.toString());
                        try {
                            // Substring matching keeps name order. For example, "love" against
                            // names ["a love", "b", "lovely"] yields songs 0 and 2. The size check
                            // skips names without a song at that index, and any exception returns
                            // the matches gathered so far.
                            for (int i = 0; i < simplifiedFavoriteSongsName.size(); i++) {
                                if (simplifiedFavoriteSongsName.get(i).contains(lowerCaseSearch)) {
                                    if (i < FavoriteFragment.favoriteSongs.size())
                                        destSongList.add(FavoriteFragment.favoriteSongs.get(i));
                                }
                            }
                        } catch (Exception e) {
                        }
                        return destSongList;
                    }

                    @Override
                    protected void onPostExecute(
                            ArrayList<Song> destSongList) {
                        // Only the adapter data changes. The empty view is left as it is, so a
                        // search with no matches shows an empty list.
                        FavoriteFragment.this.adapter.setData(destSongList);
                    }
                }.execute("");
            } else {
                FavoriteFragment.this.adapter.setData(FavoriteFragment.favoriteSongs);
            }
        }
    }

}
