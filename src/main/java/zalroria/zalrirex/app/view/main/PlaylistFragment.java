/*
 * Holds the related-video list shown under MainActivity's video panel, with an adapter that reads
 * the same songs list. onCreateView asks MainActivity's presenter for videos related to its
 * lastSong. The answer comes back through relatedToVideoIdSuccess, which refills songs and
 * refreshes the list. nextSong then plays the first entry through MainActivity's static player.
 */
package zalroria.zalrirex.app.view.main;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yokara.v2.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import zalroria.zalrirex.app.main.AppConfig;
import zalroria.zalrirex.app.view.adapter.PlayListViewRowAdapter;
import zalroria.zalrirex.data.session.response.Song;

/**
 * Bottom part of MainActivity's video panel: the videos related to the one playing (YouTube search
 * by relatedToVideoId), the next of which plays when the current video ends.
 */
public class PlaylistFragment extends Fragment {
    /**
     * Final and shared with the adapter by reference, so it is cleared and refilled in place and
     * the adapter sees new rows after notifyDataSetChanged.
     */
    final ArrayList<Song> songs = new ArrayList<>();
    private PlayListViewRowAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        ListView listView = view.findViewById(R.id.lvPlaylist);
        adapter = new PlayListViewRowAdapter(getActivity(), songs);
        listView.setAdapter(adapter);
        // Loads only when hosted by MainActivity with a current song that has a video id;
        // otherwise the list stays empty.
        MainActivity main = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        if (main != null && main.lastSong != null && main.lastSong.videoId != null) {
            // The API key is kept Base64-encoded in AppConfig and decoded as UTF-8 on each
            // request.
            String key = new String(Base64.decode(AppConfig.YOUTUBE_APIKEY, Base64.DEFAULT), StandardCharsets.UTF_8);
            main.mainPresenter.relatedToVideoId("snippet", main.lastSong.videoId, "video", key, "25");
        }
        return view;
    }

    /** Fills the list from the search answer: items[].id.videoId and their snippet. */
    public void relatedToVideoIdSuccess(ResponseBody responseBody) {
        try {
            JSONArray items = new JSONObject(responseBody.string()).optJSONArray("items");
            // Cleared before parsing so a new answer replaces the old one; when no items array is
            // present the list ends up empty.
            songs.clear();
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject snippet = item.optJSONObject("snippet");
                Song song = new Song();
                // An item without an id object throws, which ends the loop but keeps the rows read
                // before it.
                song.videoId = item.getJSONObject("id").optString("videoId");
                if (snippet != null) {
                    song.songName = snippet.optString("title");
                    song.singerName = snippet.optString("channelTitle");
                    JSONObject thumbnails = snippet.optJSONObject("thumbnails");
                    JSONObject thumbnail = thumbnails == null ? null : thumbnails.optJSONObject("default");
                    song.thumbnailUrl = thumbnail == null ? null : thumbnail.optString("url");
                }
                songs.add(song);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is null before onCreateView; songs are still filled and appear once the view
        // is created, since the adapter is built on this list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Plays the first related video in the panel, as a tap on its row does. */
    public void nextSong() {
        // Does nothing when the list is empty or no player exists; it always plays the first row,
        // not the one after the current video.
        if (!songs.isEmpty() && MainActivity.zalrirexPlayer != null) {
            MainActivity.zalrirexPlayer.setBottomFragment();
            MainActivity.zalrirexPlayer.showPanel(songs.get(0));
        }
    }
}
