/*
 * Shows favourite songs in a ListView and routes a row tap either to a connected TV player or to a
 * recording screen. getView reuses or inflates the row and then binds ButterKnife into the
 * adapter's own fields, so those fields always point at the row most recently passed to getView. A
 * row tap opens a pitch dialog when SharedPreferencesUtils reports a TV connection; otherwise it
 * starts one of two recording activities, chosen by whether the song has a videoId. The sing
 * button and its layout both open BaseActivity's song dialog.
 */
package zalroria.zalrirex.app.view.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class FavoriteSongsViewRowAdapter extends BaseAdapter {
    /**
     * Pitch offset shared by every row's dialog. The buttons keep it between -3 and 3, and it is
     * not reset when a new dialog opens.
     */
    int pitchShift = 0;
    private ArrayList<Song> data = new ArrayList<>();
    private LayoutInflater inflater = null;
    private Context mContext;
    @BindView(R.id.songIcon)
    ImageView songIcon;
    @BindView(R.id.songName)
    TextView songName;
    @BindView(R.id.singerName)
    TextView singerName;
    @BindView(R.id.ownerName)
    TextView ownerName;
    @BindView(R.id.counter)
    TextView counter;
    @BindView(R.id.btnSing) Button btnSing;
    @BindView(R.id.lnSing) LinearLayout lnSing;


    public FavoriteSongsViewRowAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list and redraws; getCount and getView read whichever list was set last.
     */
    public void setData(ArrayList<Song> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int positionSample) {
        // An out-of-range position logs and returns null instead of throwing.
        if (positionSample<data.size())
            return data.get(positionSample);
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample="+positionSample+") data.size() = "+data.size());
        return null;
    }

    @Override
    public long getItemId(int positionSample) {
        // The id is the position itself; past the end, it logs and returns 0.
        if (positionSample<data.size())
            return positionSample;
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample="+positionSample+") data.size() = "+data.size());
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        View vi = view;
        if (vi == null)
            vi = inflater.inflate(R.layout.favoriteview_songrow, parent, false);
        // Each call rebinds the adapter's shared view fields to this row, so they must be set
        // before getView returns.
        ButterKnife.bind(this,vi);

        final Song song = data.get(position);

        songName.setText(song.songName);
        singerName.setText(song.singerName);
        User owner = song.owner;
        if (owner != null) {
            ownerName.setText(owner.name);
        } else {
            ownerName.setText(mContext.getText(R.string.common_tobeupdate));
        }
        // If pretty formatting throws, the raw counter value is shown instead.
        try {
            counter.setText(Utils.pretty(song.viewCounter));
        }catch (Exception e)  {
            counter.setText("" + song.viewCounter);
        }
        // The thumbnail is loaded asynchronously into the icon bound just above.
        GlideApp.with(mContext)
        .load(song.thumbnailUrl).into(songIcon);
        vi.setOnClickListener((view1) -> {
            if (SharedPreferencesUtils.getSharedPreferencesUtils().getIsConnectYokaraTV()) {
                final Dialog dialog = new Dialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_song_yokara);

                final TextView tvPitchShift = dialog.findViewById(R.id.tvPitchShift);
                tvPitchShift.setText(""+pitchShift);

                Button btnDesc = dialog.findViewById(R.id.btnDesc);
                btnDesc.setOnClickListener(
                        (v) -> {
                            // Example: at -3, a further tap gives -4, which the check clamps back
                            // to -3.
                            pitchShift--;
                            if (pitchShift <=-3) {
                                pitchShift = -3;
                            }
                            tvPitchShift.setText(""+pitchShift);
                        }
                );

                Button btnInsc = dialog.findViewById(R.id.btnInsc);
                btnInsc.setOnClickListener(
                        (v) -> {
                            pitchShift++;
                            if (pitchShift >=3) {
                                pitchShift = 3;
                            }
                            tvPitchShift.setText(""+pitchShift);
                        }
                );

                Button btnAdd = dialog.findViewById(R.id.btnAdd);
                btnAdd.setOnClickListener(
                        (v) -> {
                            dialog.dismiss();
                            // data.get(position) is read when the button is tapped, so it uses the
                            // list as it is at that moment.
                            MainActivity.zalrirexPlayer.addSongYokaraTV(pitchShift, data.get(position));
                        }
                );

                Button btnPlay = dialog.findViewById(R.id.btnPlay);
                btnPlay.setOnClickListener(
                        (v) -> {
                            dialog.dismiss();
                            MainActivity.zalrirexPlayer.playSongYokaraTV(pitchShift, data.get(position));
                        }
                );

                dialog.show();
            } else {
                Intent r;
                // Songs with a videoId open ChooseTypeRecordingActivity and all others open the
                // Zalrirex variant; both receive the song as a serializable extra.
                if (data.get(position).videoId!= null) {
                    r = new Intent(mContext, ChooseTypeRecordingActivity.class);
                } else {
                    r = new Intent(mContext, ChooseTypeRecordingActivityOfZalrirex.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("song", data.get(position));
                // The activity is started from mContext cast to MainActivity with request code 6,
                // so this branch needs mContext to be a MainActivity.
                r.putExtras(bundle);
                ((MainActivity) mContext).startActivityForResult(r,6);
            }
        });
        // Both sing controls cast mContext to BaseActivity and open the same song dialog for the
        // row's song.
        lnSing.setOnClickListener((view1) -> ((BaseActivity) (mContext)).showDialogSong(mContext,data.get(position)));
        btnSing.setOnClickListener((v) -> ((BaseActivity) (mContext)).showDialogSong(mContext,data.get(position)));

        return vi;
    }

}
