/*
 * Lists playlist songs in a ListView with name, singer, formatted view count and thumbnail.
 * Tapping a row deletes any stored record with the song's videoId through the content provider,
 * resets the song's status to NORMAL in the player and in TopSongFragment's shared list, then
 * opens the player panel for it. The sing area and the sing button both open the song dialog of
 * the hosting BaseActivity.
 */
package zalroria.zalrirex.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.song.topsong.TopSongFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.db.ZalrirexContentProvider;

public class PlayListViewRowAdapter extends BaseAdapter {

    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * Held by reference; getCount and every click handler read its current contents.
     */
    private ArrayList<Song> data;
    private Context mContext;

    public PlayListViewRowAdapter(Context context, ArrayList<Song> data) {
        mContext = context;
        this.data = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Out-of-range positions log an error and return null instead of throwing.
     */
    @Override
    public Object getItem(int position) {
        if (position < data.size()) {
            return data.get(position);
        } else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + position + ") data.size() = " + data.size());
            return null;
        }
    }

    /**
     * The row id is just the position, so ids change when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        if (position < data.size()) {
            return position;
        } else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + position + ") data.size() = " + data.size());
            return 0;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView;
        // Every call inflates a fresh row; the recycled view parameter is ignored.
        rowView = inflater.inflate(R.layout.playlist_songrow, null);
        TextView songName = rowView.findViewById(R.id.songName);
        TextView singerName = rowView.findViewById(R.id.singerName);
        Button btnSing = rowView.findViewById(R.id.btnSing);
        ImageView thumbnail = rowView.findViewById(R.id.listImage);
        LinearLayout lnSing = rowView.findViewById(R.id.lnSing);
        TextView counter = rowView.findViewById(R.id.counter);

        // An out-of-range position logs and leaves the inflated defaults in the text and image
        // views.
        if (position < data.size()) {
            Song songDAO = data.get(position);
            songName.setText(songDAO.songName);
            singerName.setText(songDAO.singerName);
            counter.setText(Utils.pretty(songDAO.viewCounter));
            GlideApp.with(mContext).load(songDAO.thumbnailUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumbnail);
        } else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getView(positionSample=" + position + ") data.size() = " + data.size());
        }

        rowView.setOnClickListener(view1 -> {
            // The YouTube flag is cleared before the panel opens, so the player treats this as a
            // non-YouTube song.
            MainActivity.isPlayYoutube = false;
            // A failed delete is reported to Crashlytics and does not stop the status reset or the
            // panel from opening.
            try {
                mContext.getContentResolver().delete(ZalrirexContentProvider.SONGS_CONTENT_URI, "videoId=?", new String[]{data.get(position).videoId});
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            data.get(position).status = Song.NORMAL;
            MainActivity.zalrirexPlayer.updateStatus(data.get(position), false);
            // Rows with a null entry or videoId are skipped; each matching videoId is set to
            // NORMAL, so duplicates are all reset.
            for (int j = 0; j < TopSongFragment.songList.size(); j++) {
                if (TopSongFragment.songList.get(j) != null && TopSongFragment.songList.get(j).videoId != null && TopSongFragment.songList.get(j).videoId.equals(data.get(position).videoId)) {
                    TopSongFragment.songList.get(j).status = Song.NORMAL;
                }
            }
            // The bottom fragment is set before showPanel receives the song.
            MainActivity.zalrirexPlayer.setBottomFragment();
            MainActivity.zalrirexPlayer.showPanel(data.get(position));
        });

        // The sing area and the sing button show the same dialog for this row's song; the context
        // must be a BaseActivity for the cast.
        lnSing.setOnClickListener(v -> {
            ((BaseActivity) mContext).showDialogSong(mContext, data.get(position));
        });

        btnSing.setOnClickListener(v -> {
            ((BaseActivity) mContext).showDialogSong(mContext, data.get(position));
        });

        return rowView;
    }
}
