/*
 * Feeds a ListView-style widget one row per Recording, showing the owner's avatar with an optional
 * frame, the owner's name, and the view, comment and like counts; tapping a row opens the player
 * for that recording. setData swaps in a new list and asks the widget to redraw, and getCount,
 * getItem and getItemId read that list. getView fills one row at a time. The view fields belong to
 * the adapter itself and are re-bound to the row getView is filling, so they point at the right
 * row only during that call.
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

public class GetNewDuetAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private ArrayList<Recording> data = new ArrayList<>();
    private LayoutInflater inflater = null;
    private Context mContext;

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(com.mukesh.R.id.message)
    TextView message;

    @BindView(R.id.tvViewNo)
    TextView tvViewNo;

    @BindView(R.id.tvLikeNo)
    TextView tvLikeNo;

    @BindView(R.id.tvCommentNo)
    TextView tvCommentNo;

    /**
     * The inflater is taken from the given context.
     */
    public GetNewDuetAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to it appear
     * on the widget's next redraw.
     */
    public void setData(ArrayList<Recording> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int positionSample) {
        // A position at or past the end logs an error and returns null instead of throwing.
        if (positionSample < data.size()) {
            return data.get(positionSample);
        } else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + positionSample + ") data.size() = " + data.size());
        }
        return null;
    }

    @Override
    public long getItemId(int positionSample) {
        // The id is just the position, so a row's id changes whenever the list is replaced or
        // reordered.
        if (positionSample < data.size()) {
            return positionSample;
        } else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + positionSample + ") data.size() = " + data.size());

        }
        return 0;
    }

    @Override
    public View getView(int positionSample, View view, ViewGroup parent) {
        // lấy ra bài thu tại positionSample hiện tại
        Recording recording = data.get(positionSample);

        // khởi tạo hàng khi chưa có view để tái sử dụng
        if (view == null) {
            // Inflated with a null parent, so the row layout's own root layout params are not
            // resolved against the list.
            view = inflater.inflate(R.layout.recording_of_song_row, null);
        }
        //inject các trường trên layout thông qua ButterKnife
        ButterKnife.bind(this, view);

        // Binding again on every call, reused row or not, is what makes the shared fields point at
        // this row. Setting the frame's visibility in both branches keeps a reused row from
        // showing the previous owner's frame.
        if (recording.owner.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }

        // Uses the first non-null image in this order: the owner's profile link, the recording's
        // thumbnail, the song's thumbnail, then the circle placeholder itself. For example, an
        // owner with no profile link on a recording that has a thumbnail gets that thumbnail,
        // cropped to a circle.
        if (recording.owner.profileImageLink != null)
            GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        else if (recording.thumbnailImageUrl != null)
            GlideApp.with(mContext).load(recording.thumbnailImageUrl).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        else if (recording.song.thumbnailUrl != null)
            GlideApp.with(mContext).load(recording.song.thumbnailUrl).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        else
            GlideApp.with(mContext).load(R.drawable.placeholder_circle).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);

        // message is found by an id from a different R class than the other row views.
        message.setText(recording.owner.name);

        // Each counter is written only when it is non-null. A null counter clears the text
        // the reused row already had.
        if (recording.viewCounter != null)
            tvViewNo.setText("" + recording.viewCounter);
        else
            tvViewNo.setText("");
        if (recording.noComment != null)
            tvCommentNo.setText("" + recording.noComment);
        else
            tvCommentNo.setText("");
        if (recording.noLike != null)
            tvLikeNo.setText("" + recording.noLike);
        else
            tvLikeNo.setText("");

        // handle khi row được click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's recording, and each call replaces the reused
                // row's old listener, so a tap always opens the recording most recently bound to
                // that row.
                Utils.showPlayer(mContext, recording);
            }
        });
        return view;
    }

}
