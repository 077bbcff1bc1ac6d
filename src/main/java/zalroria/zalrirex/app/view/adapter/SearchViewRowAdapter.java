/*
 * Backs a song list for search results. getCount follows the search list, while getView shows a
 * suggested-songs block first and then search results, each section headed by a title row. Every
 * row binds the song name, a formatted play count, a thumbnail loaded through Glide with full disk
 * caching, and a playlist icon picked from the song's status. Tapping a row goes to
 * openChooseType, which either shows a pitch dialog that sends the song to the TV player or starts
 * a recording-type activity. The sing area and more button open the hosting activity's song
 * dialog.
 */
package zalroria.zalrirex.app.view.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class SearchViewRowAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Song> data;
    /**
     * Optional, and null means no suggestion section. Its rows take the first positions, the same
     * indices that data also covers.
     */
    private ArrayList<Song> suggestedSong;
    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * Shared by every dialog this adapter opens, so the last chosen pitch carries over to the next
     * song. The dialog buttons keep it within -3 to 3.
     */
    int pitchShift = 0;

    /**
     * The context must be a BaseActivity for the row listeners and a MainActivity for
     * openChooseType, since both cast it.
     */
    public SearchViewRowAdapter(Context context, ArrayList<Song> songs) {
        mContext = context;
        data = songs;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setSuggestedSongs(ArrayList<Song> suggestedSong){
        this.suggestedSong = suggestedSong;
        // Redraws the list so the suggestion header and rows appear. The count stays data's size,
        // so suggestions only show at positions that data covers.
        notifyDataSetChanged();
    }
    @Override
    public int getCount()  {
       return data.size();
    }

    @Override
    public Object getItem(int positionSample) {
        // Out-of-range positions log an error and yield null instead of throwing. Suggestion
        // positions still return the data entry at that index.
        if(positionSample < data.size())
            return data.get(positionSample);
        else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + positionSample + ") data.size() = " + data.size());
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, and out-of-range positions log and give 0.
        if(position < data.size())
            return position;
        else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + position + ") data.size() = " + data.size());
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is not reused, so listeners set
        // below never carry over between rows.
        final View vi = inflater.inflate(R.layout.searchview_songrow, null);
        TextView songName = vi.findViewById(R.id.songName);
        Button showmoreBtn = vi.findViewById(R.id.btnSing);
        ImageView thumb_image = vi.findViewById(R.id.listImage);
        LinearLayout lnSing = vi.findViewById(R.id.lnSing);
        TextView countPlay = vi.findViewById(R.id.counter);
        RelativeLayout rlTitleTopSong = vi.findViewById(R.id.rlTitleTopSong);
        TextView tvTitleSong = vi.findViewById(R.id.tvTitleSong);
        int endPosition;
        if(suggestedSong != null){
            if(position < suggestedSong.size()){
                Song mySong = suggestedSong.get(position);
                // Only the first suggestion carries the liked-songs header.
                if(position == 0){
                    rlTitleTopSong.setVisibility(View.VISIBLE);
                    tvTitleSong.setText(mContext.getString(R.string.main_song_can_liked));
                }else{
                    rlTitleTopSong.setVisibility(View.GONE);
                }
                // A failure here leaves the row partly filled, but the click listeners below are
                // still attached.
                try {
                    songName.setText(mySong.songName);
                    countPlay.setText(Utils.pretty(mySong.viewCounter) + " " + mContext.getString(R.string.common_number_recording));
                    GlideApp.with(mContext).load(mySong.thumbnailUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumb_image);
                    if(mySong.status == Song.ADDTOPLAYLIST){
                        showmoreBtn.setBackgroundResource(R.drawable.more_playlist_fill);
                    }else {
                        showmoreBtn.setBackgroundResource(R.drawable.more_playlist);
                    }
                }catch (Exception e){

                }
                // The search branch below only takes positions past the last suggestion, so these
                // listeners are never overwritten.
                vi.setOnClickListener(view -> openChooseType(mySong));
                lnSing.setOnClickListener(v -> ((BaseActivity)mContext).showDialogSong(mContext,mySong));
                showmoreBtn.setOnClickListener(v -> ((BaseActivity)mContext).showDialogSong(mContext,mySong));
            }
        }
        // last position taken by suggested songs, -1 when there are none
        endPosition = -1;
        if(suggestedSong != null){
            endPosition = suggestedSong.size() - 1;
        }
        if(position < data.size() && position > endPosition){
            // The search header goes on the first row after the suggestions: with 3 suggestions
            // endPosition is 2 and it shows at position 3, and with none it shows at 0. With
            // exactly one suggestion endPosition is 0, so it shows at 1.
            if(position == endPosition + 1){
                rlTitleTopSong.setVisibility(View.VISIBLE);
                tvTitleSong.setText(mContext.getString(R.string.main_songs_search));
            }else {
                rlTitleTopSong.setVisibility(View.GONE);
            }
            // The search song is read at the raw position, not offset by the suggestion count.
            // With 3 suggestions, position 3 shows data index 3.
            Song mySong = data.get(position);
            songName.setText(mySong.songName);
            countPlay.setText(Utils.pretty(mySong.viewCounter) + " " + mContext.getString(R.string.common_number_recording));
            GlideApp.with(mContext).load(mySong.thumbnailUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumb_image);
            if(mySong.status == Song.ADDTOPLAYLIST){
                showmoreBtn.setBackgroundResource(R.drawable.more_playlist_fill);
            }else {
                showmoreBtn.setBackgroundResource(R.drawable.more_playlist);
            }
            vi.setOnClickListener(view -> openChooseType(mySong));
            lnSing.setOnClickListener(v -> ((BaseActivity)mContext).showDialogSong(mContext,mySong));
            showmoreBtn.setOnClickListener(v -> ((BaseActivity)mContext).showDialogSong(mContext,mySong));
        }else {
            // Every suggestion position also lands here, since none is above endPosition. Each
            // suggestion row logs this line but is still returned filled.
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getView(positionSample=" + position + ") data.size() = " + data.size());
        }
        return vi;
    }
    private void openChooseType(Song mySong){
        Intent intent;
        // A saved TV-connection flag picks between the pitch dialog and the recording screen.
        if(SharedPreferencesUtils.getSharedPreferencesUtils().getIsConnectYokaraTV()){
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // The back key does not close the dialog, but touching outside it does.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_song_yokara);
            TextView tvPitchShift = dialog.findViewById(R.id.tvPitchShift);
            tvPitchShift.setText("" + pitchShift);
            Button btnDesc = dialog.findViewById(R.id.btnDesc);
            Button btnInsc = dialog.findViewById(R.id.btnInsc);
            btnDesc.setOnClickListener(v -> {
                pitchShift -- ;
                // Clamped: from -3 a decrease gives -4, which is pulled back to -3.
                if(pitchShift <= -3)pitchShift = -3;
                tvPitchShift.setText("" + pitchShift);
            });
            btnInsc.setOnClickListener(v -> {
                pitchShift ++;
                // Clamped the same way: from 3 an increase gives 4, which is set back to 3.
                if(pitchShift >= 3)pitchShift = 3;
                tvPitchShift.setText("" + pitchShift);
            });
            Button btnAdd = dialog.findViewById(R.id.btnAdd);
            btnAdd.setOnClickListener(v -> {
                dialog.dismiss();
                // Both buttons dismiss first, then hand the current pitch and song to the static
                // player held by MainActivity.
                MainActivity.zalrirexPlayer.addSongYokaraTV(pitchShift,mySong);
            });
            Button btnPlay = dialog.findViewById(R.id.btnPlay);
            btnPlay.setOnClickListener(v -> {
                dialog.dismiss();
                MainActivity.zalrirexPlayer.playSongYokaraTV(pitchShift,mySong);
            });
            dialog.show();
        }else {
            if(Utils.isYokara()){
                intent = new Intent(mContext, ChooseTypeRecordingActivity.class);
            }else {
                intent = new Intent(mContext, ChooseTypeRecordingActivityOfZalrirex.class);
            }
            Bundle mBundle = new Bundle();
            // The song travels as a Serializable extra under the key song. The result returns to
            // MainActivity with request code 6.
            mBundle.putSerializable("song", mySong);
            intent.putExtras(mBundle);
            ((MainActivity) mContext).startActivityForResult(intent, 6);
        }
    }
}
