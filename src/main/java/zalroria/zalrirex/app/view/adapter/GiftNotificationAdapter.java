/*
 * Shows a list of gift notifications: each row builds a sentence from the sender's name, the gift
 * count, the gift name and the recording name, and adds a relative time and the sender's avatar.
 * setData replaces the list and redraws. getView fills a row and wires two taps. A tap on the row
 * body hands the notification's recording id to a listener set through setClickListener, and a tap
 * on the avatar opens UserActivity for the sender. The view fields sit on the adapter and are
 * re-bound to each row inside getView.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Date;

import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GiftNotification;
import zalroria.zalrirex.data.session.response.User;

public class GiftNotificationAdapter extends BaseAdapter {
  private ArrayList<GiftNotification> data = new ArrayList<>();

  private LayoutInflater inflater = null;

  @BindView(R.id.avatar)
  public ImageView avatar;

  @BindView(R.id.frameAvatar)
  public ImageView frameAvatar;


  @BindView(R.id.lnCommentItem)
  public LinearLayout lnCommentItem;

  @BindView(com.mukesh.R.id.message)
  public TextView message;

  @BindView(R.id.timeAgo)
  public TextView timeAgo;

  @Override
  public int getCount() {
    return data.size();
  }

  /**
   * Takes the inflater from the given context.
   */
  public GiftNotificationAdapter(Context context) {
    this.mContext = context;
    inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setData(ArrayList<GiftNotification> data) {
    this.data = data;
    this.notifyDataSetChanged();
  }

  @Override
  public Object getItem(int positionSample) {
    // A position at or past the end logs an error and returns null instead of throwing.
    if (positionSample < data.size()) {
      return data.get(positionSample);
    } else {
      Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItem(positionSample=" + positionSample + ") data.size() = " + data.size());
    }
    return null;
  }

  @Override
  public long getItemId(int positionSample) {
    // The id equals the position, so it does not follow a notification when the list changes.
    if (positionSample < data.size()) {
      return positionSample;
    } else {
      Log.e("UNKNOWN ERROR", "SearchViewRowAdapter.getItemId(positionSample=" + positionSample + ") data.size() = " + data.size());
      
    }
    return 0;
  }

  private Context mContext;

  @Override
  public View getView(int positionSample, View view, ViewGroup parent) {
    final GiftNotification notificationGift = data.get(positionSample);

    if (view == null) {
      // Inflated with a null parent, so the row root's layout params are not resolved against the
      // list.
      view = inflater.inflate(R.layout.comment_notification_row, null);
    }
    ButterKnife.bind(this, view);

    GlideApp.with(mContext).load(notificationGift.userProfile).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);

    // Built by plain string concatenation, so any null field is printed as the word "null".
    message.setText(notificationGift.userName + " đã tặng bạn " + notificationGift.giftNoItem + " " + notificationGift.giftName + " trong bài thu " + notificationGift.recordingName);

    // dateTime is read as milliseconds since the epoch, as Date.setTime expects. createTimeAgo
    // then turns that date into a relative label.
    Date date = new Date();
    date.setTime(notificationGift.dateTime);
    timeAgo.setText(Utils.createTimeAgo(date));

    lnCommentItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Paints the tapped row white before notifying. With no listener set, a tap only changes
        // the colour.
        v.setBackgroundColor(Color.parseColor("#ffffff"));
        if (listener != null) {
          // Passes the recording id as the argument the interface names scheme.
          listener.onClick(notificationGift.recordingId);
        }
      }
    });

    avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Builds a User that holds only the sender's id, written to both facebookId and userId,
        // and passes it whole under the "user" key for UserActivity to read.
        User user = new User();
        user.facebookId = user.userId = notificationGift.userId;
        Intent intentUser = new Intent(mContext, UserActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("user", user);
        intentUser.putExtras(mBundle);
        mContext.startActivity(intentUser);
      }
    });


    return view;
  }

  /**
   * Null until setClickListener is called, which is why each row tap checks it first.
   */
  private ClickListener listener;

  public void setClickListener(ClickListener listener) {
    this.listener = listener;
  }

  public interface ClickListener {
    public void onClick(String scheme);
  }
}
