/*
 * Feeds a list of users to an AdapterView, one following_row per user. Each row shows a gender
 * icon, an optional avatar frame, a circular avatar, the name and the location, and a tap opens
 * UserActivity for that user. setData replaces the list and refreshes. getView reuses a recycled
 * row when it contains an avatar view and otherwise inflates a new one. ButterKnife.bind puts the
 * row's views into this adapter's own fields, so those fields point at the row bound most recently
 * and are read only within the same getView call.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class FollowingAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Empty until setData, so getCount reports 0 before data arrives; setData must not pass null,
     * because getCount reads the list's size.
     */
    private ArrayList<User> data = new ArrayList<>();
    private LayoutInflater inflater = null;

    @BindView(R.id.imgGender)
    public ImageView imgGender;

    @BindView(R.id.avatar)
    public ImageView avatar;

    @BindView(R.id.message)
    public TextView message;


    @BindView(R.id.distance)
    public TextView distance;

    public FollowingAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<User> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final User user = data.get(position);
        View vi = convertView;
        // A recycled view without an avatar view is not a following_row, so a fresh row is
        // inflated instead.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.following_row, null);
        } else {
            ImageView imgViewAvatar = vi.findViewById(R.id.avatar);
            if (imgViewAvatar == null) {
                vi = inflater.inflate(R.layout.following_row, null);
            }
        }
        // Points the bound fields at this row's views; every use of them below comes after this
        // call.
        ButterKnife.bind(this, vi);

        // Any other gender value, null included, shows the male icon.
        if ("female".equals(user.gender)) {
            imgGender.setBackgroundResource(R.drawable.gender_female);
        } else {
            imgGender.setBackgroundResource(R.drawable.gender_male);
        }
        // The frame view is looked up directly rather than bound, and it is hidden when the user
        // has no frame URL.
        final ImageView frame = vi.findViewById(R.id.frameAvatar);
        if (user.frameUrl != null) {
            frame.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(user.frameUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(frame);
        } else {
            frame.setVisibility(View.GONE);
        }
        GlideApp.with(mContext)
                .load(user.profileImageLink)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                .into(avatar);
        message.setText(user.name);
        String location = user.location;
        if (location != null) {
            distance.setText(String.valueOf(location));
        } else {
            // Without a location, the row shows a placeholder string instead.
            distance.setText(String.valueOf(mContext.getResources().getString(R.string.common_tobeupdate)));
        }
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped user is passed to UserActivity in serialized form under the key
                // "user".
                Intent intent = new Intent(mContext, UserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return vi;
    }
}
