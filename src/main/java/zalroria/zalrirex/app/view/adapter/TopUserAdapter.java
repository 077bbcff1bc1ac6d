/*
 * Backs a ranked list of users for a plain list view. setData replaces the list and notifies the
 * view. getView builds each row from scratch, with avatar, optional frame, rank medal or number,
 * formatted score, gender icon, name and location, and makes the row open that user's profile on
 * tap.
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

public class TopUserAdapter extends BaseAdapter {
    private ArrayList<User> data = new ArrayList<>();
    private LayoutInflater inflater = null;
    private Context context;

    public TopUserAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<User> users) {
        data = users;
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
        // Ids are simply positions, so they change whenever the list is replaced with a different
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        // A new row is inflated on every call and convertView is not used. Each row therefore
        // starts from the layout's defaults, and no state from an earlier row carries over.
        vi = inflater.inflate(R.layout.topuser_row, null);
        User user = data.get(position);

        ImageView avatar = vi.findViewById(R.id.avatar);
        TextView number = vi.findViewById(R.id.number);
        TextView rank = vi.findViewById(R.id.rank);
        TextView message = vi.findViewById(com.mukesh.R.id.message);
        TextView distance = vi.findViewById(R.id.distance);
        ImageView imgGender = vi.findViewById(R.id.imgGender);
        ImageView frameAvatar = vi.findViewById(R.id.frameAvatar);
        // The frame overlay appears only when the user has a frame URL; otherwise it is hidden.
        if (user.frameUrl != null) {
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(user.frameUrl).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(frameAvatar);
        } else {
            frameAvatar.setVisibility(View.GONE);
        }

        // The top three positions show medal images with no text. From position 3 on, the
        // background is cleared and the one-based rank is shown, so position 3 shows 4.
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
            rank.setText(String.valueOf(position + 1));
        }

        number.setText(Utils.pretty(user.totalScore.longValue()));

        // With no gender, the icon keeps the layout's default. Any value other than female gets
        // the male icon.
        if (user.gender != null)
            if ("female".equals(user.gender)) {
                imgGender.setBackgroundResource(R.drawable.gender_female);
            } else {
                imgGender.setBackgroundResource(R.drawable.gender_male);
            }

        GlideApp.with(context).load(user.profileImageLink).apply(new RequestOptions().circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
        message.setText(user.name);
        distance.setText(user.location);
        // The tapped User is put in the bundle as a Serializable under the key user, for
        // UserActivity to read.
        vi.setOnClickListener(v -> {
            Intent intent = new Intent(context, UserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        return vi;
    }
}
