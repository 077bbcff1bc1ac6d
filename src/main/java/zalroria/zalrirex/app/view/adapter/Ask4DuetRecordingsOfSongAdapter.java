/*
 * Feeds a ListView with recordings, one row each with owner avatar and frame, owner name, duet
 * count and a sing button. The adapter binds its own fields with ButterKnife on every getView
 * call, so avatar, message, distance, frameAvatar and btnSing point at the row currently being
 * built and are then reused for the next one. The sing button opens AskDuetActivity with the
 * serialized recording and may finish the hosting activity; tapping elsewhere on the row opens the
 * player.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivity;
import zalroria.zalrirex.app.view.choosetype.ChooseTypeRecordingActivityOfZalrirex;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;
import zalroria.zalrirex.utils.ResUtils;

public class Ask4DuetRecordingsOfSongAdapter extends BaseAdapter {
    private ArrayList<Recording> data = new ArrayList<>();
    private Context mContext;
    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater inflater = null;
    @BindView(R.id.avatar)
    ImageView avatar;
    /**
     * message's id comes from the com.mukesh library's R class rather than the app's own.
     */
    @BindView(com.mukesh.R.id.message)
    TextView message;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(R.id.btnSing)
    Button btnSing;

    public Ask4DuetRecordingsOfSongAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<Recording> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns null rather than throwing when i is past the end, e.g. i = 5 with three recordings.
     */
    @Override
    public Object getItem(int i) {
        if(i<data.size()) return data.get(i);
        return null;
    }

    /**
     * The id is just the position, or 0 past the end.
     */
    @Override
    public long getItemId(int i) {
        if(i<data.size())   return i;
        return 0;
    }

    @Override
    public View getView(final int position, View itemView,final ViewGroup viewGroup) {
        final Recording recording = data.get(position);
        // Reuses a recycled row when the ListView passes one, inflating a new row only when
        // itemView is null.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.ask4_duet_recordings_row, null);
        }
        // Binding runs on every call, recycled row or not, because the adapter's shared fields
        // must be pointed at this particular row's views before they are set.
        ButterKnife.bind(this,itemView);

        // The frame shows only when the recording has an owner with a frame URL and is hidden
        // otherwise, since a recycled row may still show an earlier frame.
        if(recording.owner!=null && recording.owner.frameUrl!=null){
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(recording.owner.frameUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(frameAvatar);
        }else {
            frameAvatar.setVisibility(View.GONE);
        }

        // The avatar source falls back in order: owner profile image, recording thumbnail, song
        // thumbnail, then the placeholder drawable itself.
        if (recording.owner != null && recording.owner.profileImageLink != null) {
            GlideApp.with(mContext).load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        } else if (recording.thumbnailImageUrl != null) {
            GlideApp.with(mContext).load(recording.thumbnailImageUrl).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        } else if (recording.song.thumbnailUrl != null) {
            GlideApp.with(mContext).load(recording.song.thumbnailUrl).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        } else {
            GlideApp.with(mContext).load(R.drawable.placeholder_circle).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        }
        // An absent owner, a null name or an empty name all fall back to the common_tobeupdate
        // string.
        if (recording.owner != null && recording.owner.name != null && recording.owner.name.compareTo("") != 0) {
            message.setText(recording.owner.name);
        } else {
            message.setText(mContext.getString(R.string.common_tobeupdate));
        }
        // featCounter is substituted into the askduet_number_duet format string; a null counter
        // uses the askduet_zero_duet string instead.
        if (recording.featCounter != null) {
            distance.setText(String.format(ResUtils.getString(mContext, R.string.askduet_number_duet), recording.featCounter));
        } else {
            distance.setText(ResUtils.getString(mContext, R.string.askduet_zero_duet));
        }
        btnSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AskDuetActivity.class);
                Bundle bundle = new Bundle();
                // The recording is passed as a String produced by GsonUtils, under the key
                // recording.
                bundle.putString("recording", GsonUtils.serialize(recording));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // After launching, the host is finished only if it is a
                // ChooseTypeRecordingActivity or ChooseTypeRecordingActivityOfZalrirex; any other
                // host stays open.
                if (mContext instanceof ChooseTypeRecordingActivity)((ChooseTypeRecordingActivity)mContext).finish();
                if (mContext instanceof ChooseTypeRecordingActivityOfZalrirex)((ChooseTypeRecordingActivityOfZalrirex)mContext).finish();
            }
        });

        // A fresh listener is set on every bind, so a recycled row opens the player for its
        // current recording.
        itemView.setOnClickListener(view -> Utils.showPlayer(mContext, recording));
        return itemView;
    }
}
