/*
 * Lists search result recordings in a BaseAdapter. setData swaps in a new list and refreshes;
 * getView builds each row showing the song name, owner name, avatar and a gender icon, and sizes
 * the name so it and the icon fit within the screen width minus dp_175. Tapping the row hands the
 * recording to Utils.showPlayer, and its Sing button opens AskDuetActivity with the recording
 * serialized to JSON under the key recording.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.askduet.AskDuetActivity;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class SearchRecordingsViewRowAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private ArrayList<Recording> data = new ArrayList<>();
    private Context mContext;

    public SearchRecordingsViewRowAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<Recording> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int positionSample) {
        // Positions at or past the end are logged and give null rather than throwing.
        if (positionSample < data.size())
            return data.get(positionSample);
        else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + positionSample + ") data.size() = " + data.size());
        return null;
    }

    @Override
    public long getItemId(int positionSample) {
        // The id is the position itself; an out-of-range position is logged and gets 0.
        if (positionSample < data.size())
            return positionSample;
        else
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + positionSample + ") data.size() = " + data.size());
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Recording item = data.get(position);
        // A new row is inflated on every call and convertView is not used, so no view state
        // carries over from a previous recording.
        View vi = inflater.inflate(R.layout.top_ask4_duet_recordings_row, null);

        TextView songName = vi.findViewById(R.id.songName);
        TextView singerName = vi.findViewById(R.id.singerName);
        ImageView listImage = vi.findViewById(R.id.listImage);
        ImageView gender = vi.findViewById(R.id.gender);
        if (item.song != null) {
            songName.setText(item.song.songName);
        }
        if (item.owner != null) {
            GlideApp.with(mContext).load(item.owner.profileImageLink).into(listImage);
            // The gender icon is set or hidden only when the owner has a name; otherwise it keeps
            // its layout default.
            if (item.owner.name != null) {
                singerName.setText(item.owner.name);

                if ("female".equals(item.owner.gender)) {
                    gender.setBackgroundResource(R.drawable.gender_female);
                } else if ("male".equals(item.owner.gender)) {
                    gender.setBackgroundResource(R.drawable.gender_male);
                } else {
                    gender.setVisibility(View.GONE);
                }
            }
            // Measuring with 0 specs, which is MeasureSpec.UNSPECIFIED, yields the natural width
            // of the name text and of the icon.
            singerName.measure(0, 0);
            gender.measure(0, 0);
            // The name is capped when it plus the icon and dp_10 would exceed the screen width
            // from Utils.getSize minus dp_175; mContext must be a BaseActivity for the cast. For
            // example, on a 1080 px screen with dp_175 at 525 px, dp_10 at 30 px and a 45 px icon,
            // a 600 px name gives 675 > 555, so its width becomes 555 - 45 - 30 = 480 px.
            if (singerName.getMeasuredWidth() + gender.getMeasuredWidth() + (int) mContext.getResources().getDimension(R.dimen.dp_10) > Utils.getSize(((BaseActivity) mContext)).x - (int) mContext.getResources().getDimension(R.dimen.dp_175)) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) singerName.getLayoutParams();
                param.width = Utils.getSize(((BaseActivity) mContext)).x - (int) mContext.getResources().getDimension(R.dimen.dp_175) - gender.getMeasuredWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_10);
                singerName.setLayoutParams(param);
            } else {
                // Names that fit get exactly their measured width.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) singerName.getLayoutParams();
                param.width = singerName.getMeasuredWidth();
                singerName.setLayoutParams(param);
            }
        }
        Button btnSing = vi.findViewById(R.id.btnSing);
        btnSing.setOnClickListener(view -> {
            Intent i = new Intent(mContext, AskDuetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("recording", GsonUtils.serialize(item));
            i.putExtras(bundle);
            mContext.startActivity(i);
        });
        vi.setOnClickListener(view -> {
            Utils.showPlayer(mContext, item);
        });

        return vi;
    }

}
