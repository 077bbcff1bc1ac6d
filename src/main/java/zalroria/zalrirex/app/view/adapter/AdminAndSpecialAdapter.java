/*
 * Shows a live room's list of users plus one trailing footer row, and gives each user row a cancel
 * action chosen by the adapter's type string: ADMIN, BLOCK, VIP or BLOCKCOMMENT. setData supplies
 * the users, and setIsLoadmore decides whether the footer shows a loading GIF or, for an empty
 * list, a type-specific empty message. The footer is always the last position, and getItemViewType
 * and onBindViewHolder both rely on isPositionLoadmore to tell it apart. Cancel clicks cast the
 * context to AdminAndSpecialActivity, show progress and hand the user and room id to its
 * presenter.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.admin2special.AdminAndSpecialActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.user.UserActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

public class AdminAndSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.frameAvatar)
    ImageView frameAvatar;
    @BindView(R.id.btnCancle)
    ImageView btnCancle;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  Context mContext;
  String type;
  /**
   * True hides the loading GIF in the footer and lets it show the empty message instead; it starts
   * false, so a new adapter shows the spinner.
   */
  boolean hideLoadmore;
  LiveRoom liveRoom;

  /**
   * type must not be null, because both the empty-message choice and the cancel call are switch
   * statements on it; liveRoom supplies the owner compared with the signed-in user and the id sent
   * with each cancel request.
   */
  public AdminAndSpecialAdapter(Context mContext, String type, LiveRoom liveRoom) {
    this.mContext = mContext;
    this.type = type;
    this.liveRoom = liveRoom;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
      int viewType) {
    // The footer's GIF is loaded once, when the holder is created, with disk caching off; later
    // binds only toggle visibility.
    if (viewType == TYPE_LOADMORE) {
      View itemView = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.loadmore_row, viewGroup, false);
      ProgressViewHolder viewHolder = new ProgressViewHolder(itemView);
      GlideApp.with(viewGroup.getContext())
          .asGif()
          .load(R.drawable.loadmore)
          .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
          .into(viewHolder.loadButton);
      return viewHolder;
    } else {
      View view = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.admin_and_vip_item, viewGroup, false);
      return new MyViewHolder(view);
    }
  }

  /**
   * With three users getItemCount is 4, so only position 3 is the footer; with no users, position
   * 0 is.
   */
  private boolean isPositionLoadmore(int position) {
    return position == getItemCount() - 1;
  }

  /**
   * Despite the parameter name, passing true hides the spinner; the full refresh rebinds the
   * footer so the change shows.
   */
  public void setIsLoadmore(boolean isLoadmore) {
    this.hideLoadmore = isLoadmore;
    notifyDataSetChanged();
  }

  private ArrayList<User> data = new ArrayList<>();

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to it appear only after
   * another notify call; a null list would make getItemCount throw.
   */
  public void setData(ArrayList<User> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (isPositionLoadmore(position)) {
      // The empty view appears only when loading is over and there are no users; with users
      // present, the footer shows nothing visible.
      if (hideLoadmore) {
        ProgressViewHolder progressViewHolder = ((ProgressViewHolder) holder);
        progressViewHolder.loadmoreViewHolder.setVisibility(View.GONE);

        if (data.size() == 0) {
          progressViewHolder.emptyView.setVisibility(View.VISIBLE);
        } else {
          progressViewHolder.emptyView.setVisibility(View.GONE);
        }
        // An unrecognised type leaves whatever texts the layout or a previous bind set.
        switch (type) {
          case "ADMIN":
            progressViewHolder.tvErrorText1.setText(R.string.msg_empty_no_admin);
            progressViewHolder.tvErrorText2.setText("");
            break;
          case "BLOCK":
            progressViewHolder.tvErrorText1.setText(R.string.msg_empty_no_block);
            progressViewHolder.tvErrorText2.setText(R.string.msg_empty_des_block);
            break;
          case "VIP":
            progressViewHolder.tvErrorText1.setText(R.string.msg_empty_no_special_guest);
            progressViewHolder.tvErrorText2.setText(R.string.msg_empty_des_special_guest);
            break;
          case "BLOCKCOMMENT":
            progressViewHolder.tvErrorText1.setText(R.string.msg_empty_no_block_comment);
            progressViewHolder.tvErrorText2.setText(R.string.msg_empty_des_block_comment);
            break;
          default:
            break;
        }
      } else {
        // While more may load, the spinner shows and the empty message is hidden even if the list
        // is empty.
        ProgressViewHolder progressViewHolder = ((ProgressViewHolder) holder);
        progressViewHolder.loadmoreViewHolder.setVisibility(View.VISIBLE);
        progressViewHolder.emptyView.setVisibility(View.GONE);
      }
    } else {
      // requestViewer is captured by the three click listeners below, so each listener acts on the
      // user bound at this position.
      User requestViewer = data.get(position);
      GlideApp.with(mContext)
          .load(requestViewer.profileImageLink)
          .apply(
              new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
          .into(((MyViewHolder) holder).avatar);
      // Visibility is set in both branches because holders are reused; a frame left visible from
      // an earlier user would otherwise stay on screen.
      if (requestViewer.frameUrl != null) {
        ((MyViewHolder) holder).frameAvatar.setVisibility(View.VISIBLE);
        GlideApp.with(mContext)
            .load(requestViewer.frameUrl)
            .apply(
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(((MyViewHolder) holder).frameAvatar);
      } else {
        ((MyViewHolder) holder).frameAvatar.setVisibility(View.GONE);
      }
      ((MyViewHolder) holder).name.setText(requestViewer.name);
      // The cancel button shows only to the room owner, matched by facebookId, or to a user whose
      // roomUserType is ADMIN; MainActivity.mainUser and these fields must be set before rows
      // bind.
      if (MainActivity.mainUser.facebookId.equals(liveRoom.owner.facebookId) || MainActivity.mainUser.roomUserType.equals("ADMIN")){
        ((MyViewHolder)holder).btnCancle.setVisibility(View.VISIBLE);
      } else {
        ((MyViewHolder)holder).btnCancle.setVisibility(View.GONE);
      }
      ((MyViewHolder) holder).avatar.setOnClickListener(new View.OnClickListener() {
        // Avatar and name clicks both open UserActivity with this user passed as a Serializable
        // extra under the key user.
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, UserActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("user", requestViewer);
          intent.putExtras(bundle);
          mContext.startActivity(intent);
        }
      });
      ((MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, UserActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("user", requestViewer);
          intent.putExtras(bundle);
          mContext.startActivity(intent);
        }
      });
      ((MyViewHolder) holder).btnCancle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ((AdminAndSpecialActivity) mContext).showProgress();
          // mContext must be an AdminAndSpecialActivity or these casts throw ClassCastException;
          // the room id is turned into a String by concatenation.
          switch (type) {
            case "ADMIN":
              ((AdminAndSpecialActivity)mContext).adminAndSpecialPresenter.cancelAdminForUser(mContext, requestViewer, liveRoom.id + "", MainActivity.mainUser.facebookId, requestViewer.facebookId, requestViewer.name, requestViewer.profileImageLink);
              break;
            case "BLOCK":
              // For BLOCK, the unblock request is attached to a StandardDialog's confirm listener
              // instead of being sent directly.
              new StandardDialog(mContext, mContext.getString(R.string.room_unblock_user)).setConfirmClickListener(() -> ((AdminAndSpecialActivity)mContext).adminAndSpecialPresenter.unblockUser(mContext, requestViewer, liveRoom.id + "", MainActivity.mainUser.facebookId, requestViewer.facebookId, requestViewer.name, requestViewer.profileImageLink));
              break;
            case "VIP":
              ((AdminAndSpecialActivity)mContext).adminAndSpecialPresenter.cancelVipForUser(mContext, requestViewer, liveRoom.id + "", MainActivity.mainUser.facebookId, requestViewer.facebookId, requestViewer.name, requestViewer.profileImageLink);
              break;
            case "BLOCKCOMMENT":
              ((AdminAndSpecialActivity)mContext).adminAndSpecialPresenter.unblockComment(mContext, requestViewer, liveRoom.id + "", MainActivity.mainUser.facebookId, requestViewer.facebookId, requestViewer.name, requestViewer.profileImageLink);
              break;
            default:
              break;
          }
        }
      });
    }
  }

  /**
   * The two view type values only need to differ; getItemViewType returns them and
   * onCreateViewHolder checks for TYPE_LOADMORE.
   */
  private final int ITEM_VIEW_TYPE_ONLINE = 3;
  private final int TYPE_LOADMORE = 4;

  @Override
  public int getItemViewType(int position) {
    if (isPositionLoadmore(position)) {
      return TYPE_LOADMORE;
    } else
      return ITEM_VIEW_TYPE_ONLINE;
  }

  @Override
  public int getItemCount() {
    // This is one more than the user count, to make room for the footer, so the adapter never
    // reports zero items.
    return data.size() + 1;
  }

  /**
   * Footer holder built with plain findViewById lookups into the loadmore_row layout.
   */
  public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout loadmoreViewHolder;
    ImageView loadButton;
    public RelativeLayout emptyView;
    TextView tvErrorText1, tvErrorText2;

    public ProgressViewHolder(View v) {
      super(v);
      loadButton = v.findViewById(R.id.gifLoadmore);
      loadmoreViewHolder = (RelativeLayout) v.findViewById(R.id.rlLoadmore);
      emptyView = v.findViewById(R.id.emptyView);
      tvErrorText1 = v.findViewById(R.id.tvErrorText1);
      tvErrorText2 = v.findViewById(R.id.tvErrorText2);
    }
  }
}
