/*
 * Lists recordings for an AdapterView. Each row shows a song name, a thumbnail, the owner's name
 * and a gender icon, plus a sing button and a whole-row tap. The sing button opens AskDuetActivity
 * with the recording serialized to JSON under "recording"; a row tap passes the recording to
 * Utils.showPlayer. The owner name gets a width set by hand so that name, icon and a 10dp gap fit
 * in the screen width minus 175dp. setData replaces the list and redraws.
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

public class TopAsk4DuetRecordingsAdapter extends BaseAdapter {

    /**
     * Per adapter, obtained from the context passed to the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * Starts empty so getCount returns 0 before setData is called.
     */
    private ArrayList<Recording> data = new ArrayList<>();
    private Context mContext;

    public TopAsk4DuetRecordingsAdapter(Context context) {
        mContext = context;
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
    public Object getItem(int position) {
        // An out-of-range position is logged and answered with null instead of throwing.
        if (position < data.size())
            return data.get(position);
        else {
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample="
                    + position + ") data.size() = " + data.size());
            return null;
        }
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id; an out-of-range position is logged and gives 0.
        if (position < data.size())
            return position;
        else {
            Log.e("UNKNOWN ERROR",
                    "SearchViewRowAdapter.getItemId(positionSample="
                            + position + ") data.size() = " + data.size());

            return 0;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final Recording object = data.get(position);
        // A fresh row is inflated on every call and convertView is ignored, so no view state
        // carries over from another row.
        final View rowView = inflater.inflate(R.layout.top_ask4_duet_recordings_row, null);

        final TextView songName = rowView.findViewById(R.id.songName);
        final TextView singerName = rowView.findViewById(R.id.singerName);
        final ImageView listImage = rowView.findViewById(R.id.listImage);
        final ImageView gender = rowView.findViewById(R.id.gender);
        songName.setText(object.song.songName);
        GlideApp.with(mContext).load(object.song.thumbnailUrl).into(listImage);

        if (object.owner != null) {
            // The gender icon is styled only when a name is present; any gender other than
            // "female" or "male", null included, hides the icon.
            if (object.owner.name != null) {
                singerName.setText(object.owner.name);

                if ("female".equals(object.owner.gender)) {
                    gender.setBackgroundResource(R.drawable.gender_female);
                } else if ("male".equals(object.owner.gender)) {
                    gender.setBackgroundResource(R.drawable.gender_male);
                } else {
                    gender.setVisibility(View.GONE);
                }
            }
            // measure(0, 0) uses UNSPECIFIED specs, so each view reports its natural width before
            // layout; getMeasuredWidth below reads these values.
            singerName.measure(0, 0); //must call
            gender.measure(0, 0); //must call
            // mContext must be a BaseActivity for Utils.getSize. Example: with a 1080px screen,
            // dp_175 at 525px and dp_10 at 30px, there is 555px of room; a 500px name plus a 60px
            // icon plus 30 gives 590, so the name is capped at 1080 - 525 - 60 - 30 = 465px.
            if (singerName.getMeasuredWidth() + gender.getMeasuredWidth() +
                    (int) mContext.getResources().getDimension(R.dimen.dp_10)
                    > Utils.getSize((BaseActivity) mContext).x -
                    (int) mContext.getResources().getDimension(R.dimen.dp_175)) {
                // Casting to LinearLayout.LayoutParams needs the name's parent in the row layout
                // to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singerName.getLayoutParams();
                int width = Utils.getSize((BaseActivity) mContext).x -
                        (int) mContext.getResources().getDimension(R.dimen.dp_175) - gender.getMeasuredWidth() -
                        (int) mContext.getResources().getDimension(R.dimen.dp_10);
                layoutParams.width = width;
                singerName.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singerName.getLayoutParams();
                // When the name fits, its width is pinned to its natural measured width.
                layoutParams.width = singerName.getMeasuredWidth();
                singerName.setLayoutParams(layoutParams);
            }
        }

        final Button btnSing = rowView.findViewById(R.id.btnSing);
        btnSing.setOnClickListener((View view) -> {
            final Intent intent = new Intent(mContext, AskDuetActivity.class);
            final Bundle bundle = new Bundle();
            // The recording travels as a Gson JSON string, so AskDuetActivity must read it back
            // the same way.
            bundle.putString("recording", GsonUtils.serialize(object));
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        rowView.setOnClickListener(v -> Utils.showPlayer(mContext, object));
        return rowView;
    }
}
