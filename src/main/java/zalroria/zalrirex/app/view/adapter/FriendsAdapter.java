/*
 * Backs a list of users: setData swaps in a new list and refreshes, and getView builds one row per
 * user. Each row is inflated from the friends row layout or recycled, and then ButterKnife binds
 * its avatar, frame, name and location views into this adapter's own fields. Those fields
 * therefore always point at the row most recently passed to getView. Images load through Glide
 * with full disk caching, and a missing name or location falls back to a shared placeholder
 * string. Tapping a row opens the user screen with the User passed as a serializable extra.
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

public class FriendsAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before setData is first called; setData replaces this
     * reference and does not copy the list.
     */
    private ArrayList<User> data = new ArrayList<>();
    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * These view fields are shared by the whole adapter, not kept per row; each ButterKnife.bind
     * call in getView overwrites them with the current row's views.
     */
    @BindView(R.id.avatar)
    public ImageView           avatar;
    @BindView(com.mukesh.R.id.message)
    public TextView            message;
    @BindView(R.id.distance)
    public TextView            distance;
    @BindView(R.id.frameAvatar)
    public ImageView           frameAvatar;
    public FriendsAdapter(Context context){
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * The list must not be null, since getCount and getView read it directly.
     */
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
        // The position doubles as the id, so an id follows the slot and not the user once setData
        // swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final User user = data.get(position);
        View vi = convertView;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout attributes are not resolved
            // against the list here.
            vi = inflater.inflate(R.layout.friends_row, null);
        } else {
            // a recycled view without an avatar is not a friends row, so inflate a new one
            ImageView avatar  = vi.findViewById(R.id.avatar);
            if (avatar == null) {
                vi = inflater.inflate(R.layout.friends_row, null);
            }
        }
        // Must run after vi is settled, because every field used below is read straight from the
        // row just bound.
        ButterKnife.bind(this, vi);
        // Hiding the frame when there is no URL keeps a recycled row from still showing the
        // previous user's frame.
        if (user.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(user.frameUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }
        GlideApp.with(mContext).load(user.profileImageLink).apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);

        String txtName = user.name;
        if (txtName != null) {
            message.setText("" + txtName);
        } else {
            // A null name falls back to the shared to-be-updated string; location below uses the
            // same fallback.
            message.setText("" + mContext.getResources().getString(R.string.common_tobeupdate));
        }
        String txtLocate = user.location;
        if (txtLocate != null) {
            distance.setText("" + txtLocate);
        } else {
            distance.setText("" + mContext.getResources().getString(R.string.common_tobeupdate));
        }
        // A new listener replaces any set during the row's earlier use, so the click captures this
        // position's user and not a stale one.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, UserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                i.putExtras(bundle);
                mContext.startActivity(i);
            }
        });
        return vi;

    }


}
