/*
 * Fills one ranked cell from a Recording and its list position. It shows a rank label and badge,
 * the owner's profile image via Glide, the owner's name and level badge, the song name, and a duet
 * or MV tag. ButterKnife binds the annotated views in the constructor. setProperties stores the
 * recording and updates the views, and a thumbnail tap opens the player with that stored
 * recording.
 */
package zalroria.zalrirex.app.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.ResUtils;

public class TopRecordingHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.levelUser)
    TextView levelUser;
    @BindView(R.id.nameSong)
    TextView nameSong;
    @BindView(R.id.statusRecording)
    TextView statusRecording;

    private Context mContext;

    @OnClick(R.id.thumbnail)
    void thumbnail() {
        // Uses the recording stored by the last setProperties call, which is null before any call
        // or after a call with null.
        Utils.showPlayer(mContext, recording);
    }

    private Recording recording;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;

    public TopRecordingHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;
    }

    /**
     * position is zero-based: 0, 1 and 2 get fixed labels and their own backgrounds. Any other
     * position gets a computed label on a shared background; for example, position 7 shows NO.8.
     */
    public void setProperties(int position, Recording recording) {
        this.recording = recording;
        // With a null recording nothing is updated, including the rank, so the cell keeps its
        // earlier content.
        if (this.recording == null) {
            return;
        }
        // Set visible on every bind, since no path in this class hides it.
        rank.setVisibility(View.VISIBLE);
        if (position == 0) {
            rank.setText("NO.1");
            rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_no1);
        } else if (position == 1) {
            rank.setText("NO.2");
            rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_no2);
        } else if (position == 2) {
            rank.setText("NO.3");
            rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_no3);
        } else {
            rank.setText("NO." + (position + 1));
            rank.setBackgroundResource(R.drawable.round_button_rank_liveroom_noother);
        }
        // Loads the owner's profile image rather than a recording thumbnail. When there is no
        // owner, Glide is handed a null model.
        GlideApp.with(mContext)
                .load(recording.owner != null ? recording.owner.profileImageLink : null)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_square)).into(thumbnail);
        // Name, level text and badge color change only when the owner has a name. Otherwise those
        // views keep their previous values.
        if (recording.owner != null && recording.owner.name != null) {
            nameUser.setText(recording.owner.name);
            levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.owner.level));
            try {
                // Color.parseColor throws on a null or unrecognised string, and the catch then
                // uses blue_sky. The width fitting sits in the same try, so a bad color also skips
                // it and nameUser keeps its old width.
                levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
                // check length nameUser and levelUser
                nameUser.measure(0, 0);
                // measure(0, 0) uses UNSPECIFIED specs, giving each view's natural width without a
                // parent limit.
                levelUser.measure(0, 0);
                // The name, the badge and a dp_10 gap must fit in dp_155. For example, with 10 and
                // 155 px and a 140 px name beside a 40 px badge, 190 > 155, so the name width
                // becomes 155 - 40 - 10 = 105 px.
                if (nameUser.getMeasuredWidth() + levelUser.getMeasuredWidth() + mContext.getResources().getDimension(R.dimen.dp_10)
                        > mContext.getResources().getDimension(R.dimen.dp_155)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
                    params.width = (int) mContext.getResources().getDimension(R.dimen.dp_155) - levelUser.getMeasuredWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_10);
                    nameUser.setLayoutParams(params);
                } else {
                    // A name that fits gets exactly its natural width, which clears any narrowing
                    // kept from an earlier bind.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
                    params.width = nameUser.getMeasuredWidth();
                    nameUser.setLayoutParams(params);
                }
            } catch (Exception e) {
                levelUser.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_sky));
            }
        }
        if (recording.song != null) {
            if (recording.song.songName != null) {
                nameSong.setText(recording.song.songName);
            }
        }
        // A null performanceType is treated as not a duet.
        if (recording.performanceType != null && "DUET".compareTo(recording.performanceType) == 0) {
            statusRecording.setVisibility(View.VISIBLE);
            // A null recordingType is shown like audio, with the lowercased duet label. Any other
            // value shows the MV label.
            if (recording.recordingType == null || "AUDIO".compareTo(recording.recordingType) == 0) {
                statusRecording.setText(mContext.getString(R.string.common_duet).toLowerCase());
            } else {
                statusRecording.setText(mContext.getString(R.string.common_mv));
            }
        } else {
            // GONE, so the hidden tag takes no layout space.
            statusRecording.setVisibility(View.GONE);
        }
    }
}
