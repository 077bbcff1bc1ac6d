/*
 * Fills a list with recording rows: setData replaces the list and refreshes, and getView inflates
 * or reuses a recording row, binds its views into this adapter's fields with ButterKnife and fills
 * them. The owner's frame and avatar load through Glide, the owner's name goes into the message
 * view, and the view, comment and like counts are shown as text. getItem and getItemId check the
 * position against the list size and log instead of throwing when it is too large. Tapping a row
 * hands its recording to Utils.showPlayer.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class GetHotDuetAdapter extends BaseAdapter {
    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater inflater = null;
    private Context mContext;

    /**
     * Starts empty, so counts are 0 before setData; the list passed to setData is kept by
     * reference.
     */
    private ArrayList<Recording>                       data         = new ArrayList<Recording>();
    /**
     * Rebound on every getView call, so these fields point at the views of the last row bound, not
     * at a fixed row.
     */
    @BindView(com.mukesh.R.id.message)
    TextView message;
    @BindView(R.id.tvViewNo)
    TextView tvViewNo;
    @BindView(R.id.avatar)
    ImageView
            avatar;
    @BindView(R.id.frameAvatar)
    ImageView
            frameAvatar;
    @BindView(R.id.tvCommentNo)
    TextView
            tvCommentNo;
    @BindView(R.id.tvLikeNo)
    TextView
            tvLikeNo;

    public GetHotDuetAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * listRecord must not be null, since getCount calls size on it directly.
     */
    public void setData(ArrayList<Recording> listRecord) {

        this.data = listRecord;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (data.size());
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the size gives null plus an error log instead of an exception;
        // with 2 items, position 2 returns null.
        if (position < data.size())
            return data.get(position);
        else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + position + ") data.size() = " + data.size());
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // An out-of-range position returns id 0, the same id that position 0 has.
        if (position < data.size())
            return position;
        else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + position + ") data.size() = " + data.size());
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Recording recording = data.get(position);
        View vi = convertView;
        if (convertView == null) {
            // A recycled view is reused without checking its layout, so the list must hand back
            // only rows made here for bind to find every view.
            vi = inflater.inflate(R.layout.recording_of_song_row, null);
        }
        ButterKnife.bind(this, vi);
        // Hidden when absent, so a reused row does not keep the last owner's frame.
        if (recording.owner.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(recording.owner.frameUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }
        // avatar falls back to the recording thumbnail, then the song thumbnail, then the placeholder
        if (recording.owner.profileImageLink != null) {
            GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(
                    RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder
                            (R.drawable.placeholder_circle))
                    .into(avatar);
        } else if (recording.thumbnailImageUrl != null) {
            GlideApp.with(mContext).load(recording.thumbnailImageUrl).apply(
                    RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder
                            (R.drawable.placeholder_circle))
                    .into(avatar);
        } else if (recording.song.thumbnailUrl != null) {
            GlideApp.with(mContext).load(recording.song.thumbnailUrl).apply(
                    RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder
                            (R.drawable.placeholder_circle))
                    .into(avatar);
        } else {
            // Loading the placeholder itself, instead of skipping the request, replaces any image
            // an earlier Glide load left in the reused avatar.
            GlideApp.with(mContext).load(R.drawable.placeholder_circle).apply(
                    RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder
                            (R.drawable.placeholder_circle)).into
                    (avatar);
        }
        // Set without a null check; a null name shows as empty text.
        message.setText(recording.owner.name);
        // A null counter clears the text, so a recycled row does not keep the previous
        // recording's count.
        if (recording.viewCounter != null) {
            // A viewCounter of 1200 becomes the text 1200 through string concatenation; the
            // comment and like counts below work the same way.
            tvViewNo.setText(recording.viewCounter + "");
        } else {
            tvViewNo.setText("");
        }
        if (recording.noComment != null) {
            tvCommentNo.setText(recording.noComment + "");
        } else {
            tvCommentNo.setText("");
        }
        if (recording.noLike != null) {
            tvLikeNo.setText(recording.noLike + "");
        } else {
            tvLikeNo.setText("");
        }
        // Replaced on each bind, so the click opens the recording now shown in the row.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showPlayer(mContext, recording);
            }
        });
        return vi;
    }
}
