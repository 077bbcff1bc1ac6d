/*
 * Backs a ListView that shows either comments or likes, depending on which setter was called last.
 * getCount, getItem, getItemId and getView all branch on that mode. Comment rows use one layout
 * for type 0 entries, which can show a gift image and count, and a child layout for every other
 * type. Like rows show the liker and how long ago they liked. Tapping a comment avatar or a like
 * row opens a UserActivity and finishes the hosting PlayerActivity. Any exception thrown while a
 * row is built is reported and replaced with a fallback text row.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Date;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.player.PlayerActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.Like;
import zalroria.zalrirex.data.session.response.User;

public class CommentAdapter extends BaseAdapter {
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_LIKE = 1;
    /**
     * These view fields are overwritten on each getView call and point only at the most recently
     * built row. They hold no per-row state.
     */
    public ImageView avatar, bgGift, imgGift;
    public TextView message, nameUser, timeAgo, distance, message1;
    public RelativeLayout lnCommentItem;
    private ArrayList<Comment> arrComment = new ArrayList<>();
    private ArrayList<Like> arrUser = new ArrayList<>();
    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Mode flag: TYPE_COMMENT or TYPE_LIKE. Any other value is treated as like mode wherever the
     * code branches on it.
     */
    int type = TYPE_COMMENT;


    public CommentAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Switches to comment mode. The like list is kept but ignored until setDataLike is called, and
     * the reverse holds for setDataLike.
     */
    public void setDataComment(ArrayList<Comment> data) {
        this.arrComment = data;
        type = 0;
        notifyDataSetChanged();
    }

    public void setDataLike(ArrayList<Like> data) {
        this.arrUser = data;
        type = 1;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }


    @Override
    public int getCount() {
        if (type == TYPE_COMMENT) {
            return arrComment.size();
        }
        return arrUser.size();

    }

    @Override
    public Object getItem(int position) {
        if (type == TYPE_COMMENT) {
            // An out-of-range position is logged and returns null instead of throwing.
            if (position < arrComment.size())
                return arrComment.get(position);
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(position=" + position + ") data.size() = " + arrComment.size());
            return null;
        }

        if (position < arrUser.size())
            return arrUser.get(position);
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(position=" + position + ") data.size() = " + arrUser.size());
        return null;

    }

    @Override
    public long getItemId(int position) {
        if (type == TYPE_COMMENT) {
            // Ids are positions. An out-of-range position is logged and returns 0.
            if (position < arrComment.size())
                return position;
            Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(position=" + position + ") data.size() = " + arrComment.size());
            return 0;
        }
        if (position < arrUser.size())
            return position;
        Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(position=" + position + ") data.size() = " + arrUser.size());
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each branch inflates a new row and ignores convertView. The catch below turns any
        // failure while building, such as an out-of-range position, into a text row.
        try {
            View itemView;
            if (type == TYPE_COMMENT) {
                Comment comment = arrComment.get(position);
                // Type 0 marks a comment that can carry a gift. Other types use the child layout,
                // which has no gift views.
                if (comment.type == 0) {
                    itemView = inflater.inflate(R.layout.comment_item, null);
                    bgGift = itemView.findViewById(R.id.bgGift);
                    imgGift = itemView.findViewById(R.id.imgGift);
                    message1 = itemView.findViewById(R.id.message1);
                    LinearLayout lnMessage = itemView.findViewById(R.id.lnMessage);
                    if (comment.giftId != null) {
                        bgGift.setVisibility(View.VISIBLE);
                        imgGift.setVisibility(View.VISIBLE);
                        lnMessage.setVisibility(View.VISIBLE);
                        // A giftNoItem of 0 is shown as x1, so a gift with no count reads as a
                        // single item. Example: 3 is shown as x3.
                        if (comment.giftNoItem != 0) {
                            message1.setText("x" + comment.giftNoItem);
                        } else
                            message1.setText("x" + "1");
                    } else {
                        bgGift.setVisibility(View.GONE);
                        imgGift.setVisibility(View.GONE);
                        lnMessage.setVisibility(View.GONE);
                    }

                    // The gift image is loaded for every type 0 row, including rows without a gift
                    // whose image view was hidden above.
                    GlideApp.with(context).load(comment.giftUrl).apply(new RequestOptions().circleCrop().
                            diskCacheStrategy(DiskCacheStrategy.ALL)
                    ).into(imgGift);
                } else {
                    itemView = inflater.inflate(R.layout.comment_item_child, null);
                }
                avatar = itemView.findViewById(R.id.avatar);
                message = itemView.findViewById(com.mukesh.R.id.message);
                nameUser = itemView.findViewById(R.id.nameUser);
                timeAgo = itemView.findViewById(R.id.timeAgo);
                lnCommentItem = itemView.findViewById(R.id.lnCommentItem);

                final Comment item = arrComment.get(position);

                GlideApp.with(context).load(item.userProfile)
                        .apply(new RequestOptions().circleCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder_circle)).into(avatar);
                nameUser.setText(item.userName);

                Date date = new Date();
                // dateTime is used as epoch milliseconds, as Date.setTime expects.
                date.setTime(item.dateTime);

                // Gift comments hide the message text and fade the name and time. Plain comments
                // show the message with header-colored name and grey time.
                if (comment.giftId != null) {
                    message.setVisibility(View.GONE);
                    nameUser.setTextColor(ContextCompat.getColor(context, R.color.whiteFaded));
                    timeAgo.setTextColor(ContextCompat.getColor(context, R.color.whiteFaded));
                } else {
                    message.setVisibility(View.VISIBLE);
                    message.setText(item.message);
                    nameUser.setTextColor(ContextCompat.getColor(context, R.color.textcolorheader));
                    timeAgo.setTextColor(Color.parseColor("#BBBBBB"));
                }


                timeAgo.setText(Utils.createTimeAgo(date));

                // Clicks need the context to be a PlayerActivity, because it is cast to finish it
                // after the profile opens. That cast happens at click time, outside the try above.
                avatar.setOnClickListener(v -> {
                    User user = new User();
                    // Only the commenter's id is available here, so a minimal User carries it in
                    // both facebookId and userId to the profile screen.
                    user.facebookId = user.userId = item.userId;

                    Intent intent = new Intent(context, UserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", user);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    ((PlayerActivity) context).finish();
                });

            } else {
                itemView = inflater.inflate(R.layout.like_item, null);
                avatar = itemView.findViewById(R.id.avatar);
                message = itemView.findViewById(com.mukesh.R.id.message);
                distance = itemView.findViewById(R.id.distance);

                final Like item = arrUser.get(position);

                GlideApp.with(context).load(item.userProfile).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder_circle)).into(avatar);

                message.setText(item.userName);

                Date date = new Date();
                date.setTime(item.dateTime);

                distance.setText(Utils.createTimeAgo(date));

                // Open the liker's profile unless it is the current user
                itemView.setOnClickListener(v -> {

                    // If the main user has no facebookId, every liker opens. Otherwise compareTo
                    // returning 0 means the same id, and the tap does nothing.
                    String userId = MainActivity.mainUser.facebookId;
                    if (userId == null || item.userId.compareTo(userId) != 0) {
                        User user = new User();
                        // As with comments, only the liker's id fills a minimal User that is sent
                        // to the profile screen.
                        user.facebookId = user.userId = item.userId;

                        Intent intent = new Intent(context, UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", user);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        ((PlayerActivity) context).finish();
                    }
                });
            }
            return itemView;
        } catch (Exception e) {
            // The error goes to the shared handler, and a full-width text row is returned so the
            // list still has a view at this position.
            zalroria.zalrirex.common.Utils.handleException(e);
            TextView textView = new TextView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText("Bình luận, thích, xem không hiển thị được!");

            return textView;
        }
    }
}
