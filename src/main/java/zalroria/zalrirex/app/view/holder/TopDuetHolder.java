/*
 * Fills one list cell from a Recording: the thumbnail image via Glide, the owner's name and level
 * badge, the song name, and a duet or MV tag. Tapping the thumbnail opens the player for that
 * recording. ButterKnife binds the annotated view fields in the constructor. setProperties then
 * stores the recording and updates the views, and the click handler reads that stored recording.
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

public class TopDuetHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.levelUser)
    TextView levelUser;
    @BindView(R.id.nameSong)
    TextView nameSong;
    @BindView(R.id.statusRecording)
    TextView statusRecording;

    private Context mContext;

    /**
     * Passes whichever recording the last setProperties call stored. That is null before the first
     * call, or if the last call received null.
     */
    @OnClick(R.id.thumbnail)
    void thumbnail() {
        Utils.showPlayer(mContext, recording);
    }

    private Recording recording;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;

    public TopDuetHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;
    }

    public void setProperties(Recording recording) {
        this.recording = recording;
        // A null recording leaves every view as it was, so the cell keeps showing its previous
        // content.
        if (this.recording == null) {
            return;
        }
        GlideApp.with(mContext)
                .load(recording.thumbnailImageUrl)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_square)).into(thumbnail);
        // Name, level text and badge color change only when the owner has a name. Otherwise those
        // views keep their earlier values.
        if (recording.owner != null && recording.owner.name != null) {
            nameUser.setText(recording.owner.name);
            // The level_item_recording string is used as a format pattern with the owner's level
            // as its only argument.
            levelUser.setText(String.format(ResUtils.getString(mContext, R.string.level_item_recording), recording.owner.level));
            try {
                // Color.parseColor throws on a null or unrecognised string, and the catch then
                // uses blue_sky. The width fitting below sits in the same try, so it is skipped in
                // that case and nameUser keeps its previous width.
                levelUser.setBackgroundColor(Color.parseColor(recording.owner.levelColor));
                // check length nameUser and levelUser
                nameUser.measure(0, 0);
                // measure(0, 0) passes UNSPECIFIED specs, so each measured width is the view's
                // natural width with no parent limit.
                levelUser.measure(0, 0);
                // The name, the badge and a dp_10 gap must fit in dp_155. For example, if those
                // resolve to 10 and 155 px and the name measures 120 px beside a 50 px badge, then
                // 180 > 155 and the name is narrowed to 155 - 50 - 10 = 95 px.
                if (nameUser.getMeasuredWidth() + levelUser.getMeasuredWidth() + mContext.getResources().getDimension(R.dimen.dp_10)
                        > mContext.getResources().getDimension(R.dimen.dp_155)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nameUser.getLayoutParams();
                    params.width = (int) mContext.getResources().getDimension(R.dimen.dp_155) - levelUser.getMeasuredWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_10);
                    nameUser.setLayoutParams(params);
                } else {
                    // Otherwise the name gets exactly its natural width, which replaces any
                    // narrowing left from an earlier bind of this recycled holder.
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
        if ("DUET".equals(recording.performanceType)) {
            statusRecording.setVisibility(View.VISIBLE);
            // A missing recordingType counts as audio and shows the lowercased duet label. Any
            // other type shows the MV label.
            if (recording.recordingType == null || "AUDIO".compareTo(recording.recordingType) == 0) {
                statusRecording.setText(mContext.getString(R.string.common_duet).toLowerCase());
            } else {
                statusRecording.setText(mContext.getString(R.string.common_mv));
            }
        } else {
            // GONE rather than INVISIBLE, so a hidden tag takes no space in the layout.
            statusRecording.setVisibility(View.GONE);
        }
    }
}
