package zalroria.zalrirex.app.view.adapter;

import android.content.Context;

/**
 * ListView adapter of the "recordings of this song" tab (RecordingOfSongFragment). Each row is the
 * recording_of_song_row that GetHotDuetAdapter already fills (owner, avatar, views, comments, likes;
 * a tap opens the player), so it is that adapter under the name the tab uses.
 */
public class RecordingsOfSongAdapter extends GetHotDuetAdapter {
    public RecordingsOfSongAdapter(Context context) {
        super(context);
    }
}
