/*
 * Drives the comment stream of a live room in a RecyclerView. Rows are laid out as a bulletin
 * header at position 0, then one row per comment, then a footer at the last position. Comment rows
 * are styled by roomType and targetId, and a role badge is shown for owners, admins and VIPs.
 * Tapping a name or a notice tags the commenter, and tapping the avatar or badge shows the user's
 * info. Both actions call into the hosting ChatRoomActivity or PKRoomActivity, so a Context of any
 * other type makes them do nothing.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.chatroom.ChatRoomActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Comment;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.User;

public class CommentRoomAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private ArrayList<Comment> data
            = new ArrayList<Comment>();
    /**
     * View types returned by getItemViewType and read back in onCreateViewHolder. Any value other
     * than TYPE_ITEM inflates the footer.
     */
    private final int TYPE_LOADMORE = 0;
    private final int TYPE_ITEM = 1;
    /**
     * Read each time the header is bound, so it must be non-null for the life of the adapter.
     * Bulletin changes show up once the header is rebound.
     */
    LiveRoom roomKaraoke;

    public CommentRoomAdapter(Context mContext, LiveRoom roomKaraoke) {
        this.roomKaraoke = roomKaraoke;
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference. It must be non-null, because getItemCount calls size on
     * it.
     */
    public void setData(ArrayList<Comment> rs) {
        data = rs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Comment rows and the header both use the comment_room_item layout and share
        // MyViewHolder. The footer gets a ProgressViewHolder with no bound views.
        if(viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.comment_room_item, parent, false);
            return new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.footer_comment_room, parent, false);
            return new CommentRoomAdapter.ProgressViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 comments, getItemCount is 5, so position
        // 4 is the footer and positions 0 to 3 are items.
        if (isPositionLoadmore(position))
            return TYPE_LOADMORE;
        return TYPE_ITEM;
    }

    private boolean isPositionLoadmore(int position) {
        // getItemCount is at least 2, so position 0 is never the last and the header always gets
        // TYPE_ITEM.
        return position == getItemCount()-1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Position 0 is the room bulletin header
        if(position == 0) {
            // The cast holds because getItemViewType gave position 0 TYPE_ITEM.
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // A recycled holder may last have shown a notice or a comment, so the notice strip,
            // badge and click listeners are all reset for the header.
            myViewHolder.lnNoti.setVisibility(View.GONE);
            myViewHolder.rlComment.setVisibility(View.VISIBLE);
            myViewHolder.typeUser.setVisibility(View.GONE);
            myViewHolder.nameUser.setOnClickListener(null);
            myViewHolder.typeUser.setOnClickListener(null);
            myViewHolder.avatar.setOnClickListener(null);
            GlideApp.with(mContext).load(R.drawable.new_notice)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle)).into(myViewHolder.avatar);
            // Both branches build the same two-line text: a grey notice label, a newline, then
            // yellow content. The content is the room's bulletin, or the default bulletin string
            // when there is none.
            if( roomKaraoke.bulletin != null) {
                SpannableString spannableword = new SpannableString(mContext.getString(R.string.common_notice) );
                spannableword.setSpan(new ForegroundColorSpan(Color.parseColor("#CCCCCC")), 0, spannableword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString content = new SpannableString(roomKaraoke.bulletin);
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#F6EE41")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myViewHolder.nameUser.setText(TextUtils.concat(spannableword , "\n" , content));
            } else {
                SpannableString spannableword = new SpannableString(mContext.getString(R.string.common_notice) );
                spannableword.setSpan(new ForegroundColorSpan(Color.parseColor("#CCCCCC")), 0, spannableword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString content = new SpannableString(mContext.getString(R.string.room_bulletin_default));
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#F6EE41")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                myViewHolder.nameUser.setText(TextUtils.concat(spannableword , "\n" , content));
            }

            // getDimension returns pixels, hence the pixel unit. The header uses sp_9 while
            // comment rows use sp_8, and this resize is what undoes the header size on reuse.
            myViewHolder.nameUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_9));
            // Clears any gift background left from a recycled comment row.
            myViewHolder.rlComment.setBackgroundResource(0);
            return;
        }

        // The footer has nothing to bind.
        if (isPositionLoadmore(position))
            return;
        // Shifted by one for the header: position 1 reads data[0], and position 3 reads data[2]
        // when there are 3 comments.
        Comment comment = data.get(position-1);
        // Rows are styled by roomType. NOTIFICATION shows only the notice strip; the other types,
        // and a comment without one, share the comment layout.
        if("NOTIFICATION".equals(comment.roomType)) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Notice rows hide the comment layout, so the avatar, badge and nameUser are left as
            // they were and are not reset here.
            myViewHolder.lnNoti.setBackgroundResource(R.drawable.round_room_noti);
            myViewHolder.lnNoti.setVisibility(View.VISIBLE);
            // The strip and its text both tag the comment's sender, so a tap anywhere on the
            // notice works.
            myViewHolder.lnNoti.setOnClickListener(view -> {
                tagComment(comment);
            });
            myViewHolder.rlComment.setVisibility(View.GONE);
            myViewHolder.noti.setText(comment.message);
            myViewHolder.noti.setOnClickListener(view -> {
                tagComment(comment);
            });
        } else {
            // Gift rows get the gift background and header colour, with plain "name: message"
            // text. Tagged rows come next and must have a non-null targetId.
            if("GIFT".equals(comment.roomType)) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.lnNoti.setVisibility(View.GONE);
                myViewHolder.rlComment.setVisibility(View.VISIBLE);
                myViewHolder.rlComment.setBackgroundResource(R.drawable.round_room_gift);
                myViewHolder.nameUser.setTextColor(ContextCompat.getColor(mContext, R.color.textcolorheader));
                myViewHolder.nameUser.setText(comment.userName+": "+ comment.message + "");
            } else if(comment.targetId != null) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.lnNoti.setVisibility(View.GONE);
                myViewHolder.rlComment.setVisibility(View.VISIBLE);
                myViewHolder.rlComment.setBackgroundResource(0);
                // Highlight the tag when it targets the current user
                if(comment.targetId.equals(MainActivity.mainUser.facebookId)) {
                    SpannableString name = new SpannableString(comment.userName);
                    name.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableString atTargetName = new SpannableString("@"+comment.targetName);
                    StyleSpan bss = new StyleSpan(Typeface.BOLD);
                    atTargetName.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 0, atTargetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    atTargetName.setSpan(bss, 0 ,atTargetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableString msg = new SpannableString(comment.message);
                    msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    myViewHolder.nameUser.setText(TextUtils.concat(name , " ", atTargetName, " ", msg));
                } else {
                    SpannableString name = new SpannableString(comment.userName);
                    name.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableString atTargetName = new SpannableString("@"+comment.targetName);
                    StyleSpan bss = new StyleSpan(Typeface.BOLD);
                    atTargetName.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, atTargetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    atTargetName.setSpan(bss, 0 ,atTargetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableString msg = new SpannableString(comment.message);
                    msg.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    myViewHolder.nameUser.setText(TextUtils.concat(name , " ", atTargetName, " ", msg));
                }

            } else {
                // Plain comments reset the background and set white text. This branch is reached
                // when roomType is neither NOTIFICATION nor GIFT and targetId is null.
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.lnNoti.setVisibility(View.GONE);
                myViewHolder.rlComment.setVisibility(View.VISIBLE);
                myViewHolder.rlComment.setBackgroundResource(0);
                myViewHolder.nameUser.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                myViewHolder.nameUser.setText(comment.userName+": "+ comment.message + "");
            }
            // This and the steps below run for gift, tagged and plain rows alike.
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Restores the comment font size, which a recycled header row would have changed to
            // sp_9.
            myViewHolder.nameUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_8));
            GlideApp.with(mContext).load(comment.userProfile)
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.placeholder_circle)).into(myViewHolder.avatar);
            // Only OWNER, ADMIN and VIP get a badge. Any other value, or null, hides it so a
            // recycled row drops its old badge.
            if(comment.userType != null) {
                if(comment.userType.equals("OWNER")) {
                    myViewHolder.typeUser.setVisibility(View.VISIBLE);
                    myViewHolder.typeUser.setBackgroundResource(R.drawable.round_button_user_owner);
                    myViewHolder.typeUser.setText(R.string.room_master);
                } else if(comment.userType.equals("ADMIN")) {
                    myViewHolder.typeUser.setVisibility(View.VISIBLE);
                    myViewHolder.typeUser.setBackgroundResource(R.drawable.round_button_user_admin);
                    myViewHolder.typeUser.setText(R.string.room_manager);
                } else if(comment.userType.equals("VIP")) {
                    myViewHolder.typeUser.setVisibility(View.VISIBLE);
                    myViewHolder.typeUser.setBackgroundResource(R.drawable.round_button_user_vip);
                    myViewHolder.typeUser.setText(R.string.room_vip);
                } else {
                    myViewHolder.typeUser.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.typeUser.setVisibility(View.GONE);
            }
            // The lambdas capture this row's comment, so rebinding a recycled holder replaces them
            // with listeners for its new comment.
            myViewHolder.nameUser.setOnClickListener(view -> {
                tagComment(comment);
            });

            myViewHolder.typeUser.setOnClickListener(view -> {
                showInfoUser(comment);
            });

            myViewHolder.avatar.setOnClickListener(view -> showInfoUser(comment));
        }

    }

    /**
     * Copies the commenter's id, uid, picture, name and room role into a User and wraps the id in
     * a one-element list. It then asks the host's presenter for friend status before showing the
     * info. Other Context types get neither call.
     */
    private void showInfoUser(Comment comment) {
        User user = new User();
        user.facebookId = comment.userId;
        user.uid = comment.userUid;
        user.profileImageLink = comment.userProfile;
        user.name = comment.userName;
        user.roomUserType = comment.userType;
        ArrayList<String> userId = new ArrayList<>();
        userId.add(user.facebookId);
        if(mContext instanceof ChatRoomActivity) {
            ((ChatRoomActivity) mContext).chatRoomPresenter.getFriendsStatusComment(mContext, userId, user);
            ((ChatRoomActivity) mContext).showInfoUser(user);
        }
        if(mContext instanceof PKRoomActivity) {
            ((PKRoomActivity) mContext).pkRoomPresenter.getFriendsStatusComment(mContext, userId, user);
            ((PKRoomActivity) mContext).showInfoUser(user);
        }
    }

    /**
     * Tagging needs only the sender's id and name. The host activity decides what to do with them.
     */
    private void tagComment(Comment comment) {
        User user = new User();
        user.facebookId = comment.userId;
        user.name = comment.userName;
        if(mContext instanceof ChatRoomActivity) {
            ((ChatRoomActivity) mContext).tagUserComment(user);
        }
        if(mContext instanceof PKRoomActivity) {
            ((PKRoomActivity) mContext).tagUserComment(user);
        }
    }

    /**
     * Footer holder with no fields of its own. onBindViewHolder returns before touching it.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View loadmore) {
            super(loadmore);

        }

    }

    /**
     * Unlike the other adapters, binding happens once per holder in the constructor, so each
     * holder keeps its own views across rebinds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public ImageView avatar;

        @BindView(R.id.typeUser)
        public TextView typeUser;

        @BindView(R.id.nameUser)
        public TextView nameUser;

        @BindView(R.id.rlComment)
        public RelativeLayout rlComment;

        @BindView(R.id.lnNoti)
        public LinearLayout lnNoti;

        @BindView(R.id.noti)
        public TextView noti;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    // Comments plus the bulletin header and the load-more footer
    @Override
    public int getItemCount() {
        // Never below 2: an empty list still yields the header at 0 and the footer at 1.
        return data.size()+2;
    }

}
