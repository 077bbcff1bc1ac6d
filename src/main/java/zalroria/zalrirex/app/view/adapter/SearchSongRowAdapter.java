/*
 * Lists songs from a search in a BaseAdapter, building each searchview_songrow with name, view
 * count and thumbnail. Tapping a row branches on SharedPreferencesUtils: when getIsConnectYokaraTV
 * is true, a dialog lets the user pick a pitch shift and add or play the song through
 * MainActivity.zalrirexPlayer; otherwise a recording-type screen is started for result. The
 * options area and the Sing button both call BaseActivity.showDialogSong with the row's song, so
 * the context must be a BaseActivity, and a SearchAcitivity for the non-dialog tap.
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
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.search.SearchAcitivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class SearchSongRowAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context mContext;
    private ArrayList<Song> data;
    /**
     * One pitch shift shared by every row and dialog of this adapter, starting at 0 and held
     * between -3 and 3 by the dialog buttons.
     */
    int pitchShift = 0;

    public SearchSongRowAdapter(Context context, ArrayList<Song> data) {
        this.mContext = context;
        this.data = data;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int positionSample) {
        // Out-of-range positions are logged and return null.
        if (positionSample < data.size())
            return data.get(positionSample);
        else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + positionSample + ") data.size() = " + data.size());
        return null;
    }

    @Override
    public long getItemId(int positionSample) {
        if (positionSample < data.size())
            return positionSample;
        else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + positionSample + ") data.size() = " + data.size());
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int positionSample, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row; convertView is not reused.
        View vi = inflater.inflate(R.layout.searchview_songrow, null);
        TextView tvSongName = vi.findViewById(R.id.songName);
        Button btnSing = vi.findViewById(R.id.btnSing);
        ImageView imgThumbnail = vi.findViewById(R.id.listImage);
        LinearLayout optionButton = vi.findViewById(R.id.lnSing);
        TextView tvView = vi.findViewById(R.id.counter);
        // A position past the end still returns the inflated row, only without song data, after
        // logging.
        if (positionSample < data.size()) {
            Song item = data.get(positionSample);
            tvSongName.setText(item.songName);
            tvView.setText("" + Utils.pretty(item.viewCounter));
            GlideApp.with(mContext).load(item.thumbnailUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgThumbnail);
        } else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getView(positionSample=" + positionSample + ") data.size() = " + data.size());
        vi.setOnClickListener(v -> {
            try {
                if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsConnectYokaraTV()) {
                    Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.dialog_song_yokara);
                    TextView tvPitchShift = dialog.findViewById(R.id.tvPitchShift);
                    // The dialog opens showing the shift left by the last dialog, not 0.
                    tvPitchShift.setText(pitchShift + "");
                    Button btnDesc = dialog.findViewById(R.id.btnDesc);
                    btnDesc.setOnClickListener(v1 -> {
                        // Clamped after the step: at -3 a press goes to -4 and is set back to -3,
                        // so the value stays within -3 to 3.
                        pitchShift--;
                        if (pitchShift <= -3) {
                            pitchShift = -3;
                        }
                        tvPitchShift.setText(pitchShift + "");
                    });
                    Button btnInsc = dialog.findViewById(R.id.btnInsc);
                    btnInsc.setOnClickListener(v2 -> {
                        pitchShift++;
                        if (pitchShift >= 3) {
                            pitchShift = 3;
                        }
                        tvPitchShift.setText(pitchShift + "");
                    });
                    Button btnAdd = dialog.findViewById(R.id.btnAdd);
                    btnAdd.setOnClickListener(v3 -> {
                        // The dialog closes before addSongYokaraTV receives the current shift and
                        // the song.
                        dialog.dismiss();
                        MainActivity.zalrirexPlayer.addSongYokaraTV(pitchShift, data.get(positionSample));
                    });
                    Button btnPlay = dialog.findViewById(R.id.btnPlay);
                    btnPlay.setOnClickListener(v4 -> {
                        dialog.dismiss();
                        MainActivity.zalrirexPlayer.playSongYokaraTV(pitchShift, data.get(positionSample));
                    });
                    dialog.show();
                } else {
                    Intent i = null;
                    // Utils.isYokara picks which of the two recording-type activities opens; both
                    // get the same extras.
                    if (Utils.isYokara()) {
                        i = new Intent(mContext, ChooseTypeRecordingActivity.class);
                    } else {
                        i = new Intent(mContext, ChooseTypeRecordingActivityOfZalrirex.class);
                    }
                    // The song goes as a Serializable under key song, and the result comes back to
                    // SearchAcitivity with request code 6, so the context must be that activity.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("song", data.get(positionSample));
                    i.putExtras(bundle);
                    ((SearchAcitivity) mContext).startActivityForResult(i, 6);
                }
            } catch (Exception e) {
                // Any exception while building the dialog or starting the activity is passed to
                // Utils.handleException and not rethrown, so the click handler returns normally.
                Utils.handleException(e);
            }
        });
        // The options area and the Sing button open the same song dialog from BaseActivity.
        optionButton.setOnClickListener(v -> ((BaseActivity) mContext).showDialogSong(mContext, data.get(positionSample)));

        btnSing.setOnClickListener(v -> ((BaseActivity) mContext).showDialogSong(mContext, data.get(positionSample)));
        return vi;
    }
}
