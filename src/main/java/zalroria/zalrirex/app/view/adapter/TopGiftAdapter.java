/*
 * Shows a ranked list of users who gave gifts, with one row per entry in a RecordingGift's users
 * list. Each row shows a medal or rank number, an avatar, a name and a total score. It also holds
 * a nested grid of gifts, which TopGiftRecordingAdapter builds from the same RecordingGift and the
 * row position. Tapping the row opens UserActivity with a User that carries only that gifter's id.
 */
package zalroria.zalrirex.app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.RecordingGift;
import zalroria.zalrirex.data.session.response.RecordingGiftUserNode;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class TopGiftAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Starts as an empty RecordingGift, so getCount returns 0 before setData while users is null.
     */
    private RecordingGift data = new RecordingGift();

    public TopGiftAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(RecordingGift data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null users list counts as zero rows.
        if (data.users != null) {
            return data.users.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes users directly; callers pass positions below getCount.
        return data.users.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View rowView = inflater.inflate(R.layout.topgift_row, null);

        final RecordingGiftUserNode node = data.users.get(position);
        final ImageView avatar = rowView.findViewById(R.id.avatar);
        final TextView tvRank = rowView.findViewById(R.id.rank);
        // This label's id comes from com.mukesh.R, so topgift_row must contain that id; it shows
        // the user's name.
        final TextView commentText = rowView.findViewById(com.mukesh.R.id.message);
        final TextView tvGiftTotal = rowView.findViewById(R.id.distance);
        final RelativeLayout topGiftItem = rowView.findViewById(R.id.topGiftItem);
        topGiftItem.setOnClickListener(v -> {
            // Only the ids are filled; userId and facebookId both get node.userId, so UserActivity
            // receives no other profile data.
            final User user = new User();
            user.userId = user.facebookId = node.userId;
            final Intent intent = new Intent(context, UserActivity.class);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        final AutofitRecyclerView lvGifts = rowView.findViewById(R.id.lvGift);
        // Built per row from the whole RecordingGift plus the position, which picks out this
        // user's gifts.
        final TopGiftRecordingAdapter topGiftRecordingAdapter = new TopGiftRecordingAdapter(context, data, position);
        lvGifts.setAdapter(topGiftRecordingAdapter);
        // Returning true consumes every touch on the nested grid, so it does not scroll or take
        // taps inside the list row.
        lvGifts.setOnTouchListener((View v, MotionEvent event) -> true);

        // Positions 0 to 2 get medal backgrounds with no text; from position 3 the text is the
        // 1-based rank, so position 3 shows "4".
        if (position == 0) {
            tvRank.setBackgroundResource(R.drawable.first_medal);
        } else if (position == 1) {
            tvRank.setBackgroundResource(R.drawable.second_medal);
        } else if (position == 2) {
            tvRank.setBackgroundResource(R.drawable.third_medal);
        } else {
            tvRank.setText(String.valueOf(position + 1));
        }

        GlideApp.with(context).load(node.userProfile)
                .apply(new RequestOptions()
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_circle))
                .into(avatar);
        commentText.setText(node.userName);
        // Fills the player_gift_total format string with the user's totalScore.
        tvGiftTotal.setText(String.format(ResUtils.getString(context, R.string.player_gift_total), node.totalScore));
        return rowView;
    }
}
