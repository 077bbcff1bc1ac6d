/*
 * Renders a ranked list of users for a ListView-style widget, one row per User in the list handed
 * to setData. Each row shows a medal or a 1-based rank number chosen by position, the score, a
 * gender icon, the avatar with an optional frame, the name and the location. Tapping a row opens
 * UserActivity with that User attached. Row order is taken as rank order, so the caller must pass
 * the list already sorted.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class TopUserInRoomAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 before setData; setData then replaces this reference with
     * the caller's list.
     */
    private ArrayList<User> data = new ArrayList<>();
    private LayoutInflater inflater = null;
    private Context context;

    public TopUserInRoomAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once from the given context and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Expects a non-null list, since getCount and getView read it without a null check.
     */
    public void setData(ArrayList<User> list) {
        this.data = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not used.
        View vi = inflater.inflate(R.layout.topuser_row, null);
        // This local shadows the list field: from here on "data" is the row's User, and the list
        // is reached only through this.data.
        User data = this.data.get(position);
        final ImageView avatar = vi.findViewById(R.id.avatar);
        TextView number = vi.findViewById(R.id.number);
        TextView rank = vi.findViewById(R.id.rank);
        TextView message = vi.findViewById(R.id.message);
        TextView distance = vi.findViewById(R.id.distance);

        ImageView imgGender = vi.findViewById(R.id.imgGender);
        ImageView frameAvatar = vi.findViewById(R.id.frameAvatar);
        // The frame overlay is set both ways because it depends on the user; a null frameUrl
        // leaves only the avatar visible.
        if ((data.frameUrl != null)) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(data.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }

        // The first three positions get a medal drawable with empty text. From index 3 on, the
        // text is the 1-based rank (position 3 shows "4") and the background is cleared with
        // resource 0.
        if (position == 0) {
            rank.setText("");
            rank.setBackgroundResource(R.drawable.first_medal);
        } else if (position == 1) {
            rank.setText("");
            rank.setBackgroundResource(R.drawable.second_medal);
        } else if (position == 2) {
            rank.setText("");
            rank.setBackgroundResource(R.drawable.third_medal);
        } else {
            rank.setBackgroundResource(0);
            rank.setText(String.valueOf((position + 1)));
        }
        number.setText(Utils.pretty(data.totalScore));
        String gender = data.gender;
        // Any non-null gender other than "female" gets the male icon; a null gender leaves the
        // layout's default background.
        if (gender != null) {
            if ("female".equals(gender))
                imgGender.setBackgroundResource(R.drawable.gender_female);
            else
                imgGender.setBackgroundResource(R.drawable.gender_male);
        }
        // The avatar is circle-cropped, with a round placeholder while the image loads.
        GlideApp.with(context).load(data.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);

        message.setText(data.name);
        distance.setText(data.location);

        // Try to go to User Activity.
        vi.setOnClickListener(view -> {
            // Starting UserActivity
            final Intent intent = new Intent(context, UserActivity.class);
            final Bundle bundle = new Bundle();
            // The row's User is attached under the "user" key; putSerializable requires User to be
            // Serializable.
            bundle.putSerializable("user", data);
            intent.putExtras(bundle);
            // Started from the adapter's context, which is expected to be an Activity so
            // startActivity works without a new-task flag.
            context.startActivity(intent);
        });

        return vi;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying users.
        return position;
    }

}
