/*
 * Backs a list of nearby users. Each row shows the user's avatar inside an optional frame, the
 * name, and a distance line in metres or kilometres with the location. Tapping a row opens
 * UserActivity with that User in the extras under "user". setData replaces the whole list and
 * refreshes the attached view, and getView reads the current list by position on each bind.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class NearByUserAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Starts empty so getCount returns 0 before setData is called; setData swaps in the caller's
     * list rather than copying it.
     */
    private ArrayList<User> data = new ArrayList<>();

    public NearByUserAdapter(Context c) {
        context = c;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<User> dataList) {
        data = dataList;
        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The row id is simply its position, so ids do not follow a user when the list order changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView,
                        ViewGroup parent) {
        User user = data.get(position);
        View vi = convertView;
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters from the row XML are not
            // applied.
            vi = inflater.inflate(R.layout.nearbyuser_row, null);
        } else {
            // Recycled view of another layout: inflate a fresh row
            ImageView lvAvatar = vi.findViewById(R.id.avatar);
            if (lvAvatar == null) {
                vi = inflater.inflate(R.layout.nearbyuser_row, null);
            }
        }

        ImageView lvAvatar = vi.findViewById(R.id.avatar);
        TextView lvName = vi.findViewById(R.id.message);
        TextView lvDistance = vi.findViewById(R.id.distance);
        ImageView lvFrameavatar = vi.findViewById(R.id.frameAvatar);

        // Rows are recycled, so visibility is set on both branches; otherwise a frame from an
        // earlier user would stay visible.
        if (user.frameUrl != null) {
            lvFrameavatar.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(user.frameUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(lvFrameavatar);
        } else {
            lvFrameavatar.setVisibility(View.GONE);
        }

        GlideApp.with(context).load(user.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(lvAvatar);

        lvName.setText(user.name);

        // Distances under 1000 are shown in metres, otherwise in kilometres
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String yourFormattedString;
        // Example: 850 gives "850" in the metre string, while 12000 is divided by 1000 to 12 and
        // fills the kilometre string. The formatter only adds digit grouping and prints no
        // fraction digits.
        if (user.distance < 1000) {
            yourFormattedString = formatter.format(user.distance);
            lvDistance.setText(String.format(ResUtils.getString(context, R.string.nearby_distance_m), yourFormattedString, user.location));
        } else {
            yourFormattedString = formatter.format(user.distance / 1000);
            lvDistance.setText(String.format(ResUtils.getString(context, R.string.nearby_distance_km), yourFormattedString, user.location));
        }


        // The listener is set again on every bind, so a recycled row opens the user now at its
        // position, not the one it first showed.
        vi.setOnClickListener(view -> {
            Intent detailIntent = new Intent(context, UserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            detailIntent.putExtras(bundle);
            context.startActivity(detailIntent);
        });

        return vi;
    }
}
