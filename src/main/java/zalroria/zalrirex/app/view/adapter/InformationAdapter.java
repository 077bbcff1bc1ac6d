/*
 * Feeds a RecyclerView with exactly two rows: an information row at position 0 and a footer at
 * position 1. The information row shows the user's images in a nested horizontal list, or an empty
 * placeholder when there are none. It also holds rows that open album, VIP, wallet, frame, level,
 * gifts, invite and code screens. The user field decides which rows are visible at bind time and
 * whose data the album, level and gifts handlers pass on. With no user, those handlers fall back
 * to the static MainActivity.mainUser; they, like the wallet, frame, invite and code handlers,
 * then need its facebookId, or a FacebookConnectDialog is shown instead.
 */
package zalroria.zalrirex.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.activity.LevelAcitivty;
import zalroria.zalrirex.app.view.activity.OptionOfVIPAcitivty;
import zalroria.zalrirex.app.view.album.AlbumActivity;
import zalroria.zalrirex.app.view.avatar.AvatarChangeAcitivty;
import zalroria.zalrirex.app.view.dialog.FacebookConnectDialog;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.entercode.EnterCodeAcitivty;
import zalroria.zalrirex.app.view.gift.GiftsAcitivty;
import zalroria.zalrirex.app.view.googlepay.GooglePayVIPAcitivty;
import zalroria.zalrirex.app.view.invitefriend.InviteFriendAcitivty;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.data.session.response.User;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_FOOTER2 = 3;
    Context mContext;
    /**
     * Profile whose data is shown; when null, the click handlers use MainActivity.mainUser instead
     * and binding leaves row visibility as the layout sets it.
     */
    User user;
    /**
     * Starts empty so onBindViewHolder can call size() before any setData call.
     */
    private ArrayList<ImageUser> data = new ArrayList<>();

    public InformationAdapter(Context context, User user) {
        mContext = context;
        this.user = user;
    }

    /**
     * Does not notify, so visibility changes wait for the next bind; the click handlers read the
     * field at click time and see the new user at once.
     */
    public void setUserInfo(User cacheUser) {
        user = cacheUser;
    }

    /**
     * Keeps the given list reference itself and rebinds all rows, which also builds a fresh
     * ImageAdapter for the information row.
     */
    public void setData(ArrayList<ImageUser> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_FOOTER gets the footer layout; every other type, including the TYPE_HEADER at
        // position 0, gets an information_row MyViewHolder.
        if(viewType == TYPE_FOOTER){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_information, parent, false);
            return new HeaderSmoothViewHolder(v);
        }else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.information_row, parent, false);
            return new MyViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has no bound views, so it must be skipped before the MyViewHolder
        // casts below.
        if (isPositionFooter(position)) {return;}
        // With images, the nested list is shown and emptyImage is hidden; an empty list does the
        // reverse. Nested scrolling is turned off so the inner list takes no part in the outer
        // list's nested scrolling.
        if (data.size() > 0) {
            ((MyViewHolder) holder).emptyImage.setVisibility(View.GONE);
            ((MyViewHolder) holder).lvImage.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).lvImage.setNestedScrollingEnabled(false);

            // Each bind builds a new inner adapter and layout manager, so no state carries over
            // from an earlier bind.
            ImageAdapter adapter = new ImageAdapter(mContext, user);
            LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(mContext);
            // Despite the local's name, the inner list scrolls horizontally.
            linearLayoutManagerVertical.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((MyViewHolder) holder).lvImage.setLayoutManager(linearLayoutManagerVertical);
            ((MyViewHolder) holder).lvImage.setItemAnimator(new DefaultItemAnimator());
            ((MyViewHolder) holder).lvImage.setAdapter(adapter);

            // The images reach the inner adapter only after it is attached to lvImage.
            adapter.setData(data);
        } else {
            ((MyViewHolder) holder).emptyImage.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).lvImage.setVisibility(View.GONE);
        }

        // With a user set, the VIP, coin, frame, invite and enter-code rows and both dividers are
        // hidden and the level row is shown; the see-more and gifts rows keep their layout
        // visibility.
        if (user != null) {
            ((MyViewHolder) holder).lineVip.setVisibility(View.GONE);
            ((MyViewHolder) holder).linePromotion.setVisibility(View.GONE);
            ((MyViewHolder) holder).rlVip.setVisibility(View.GONE);
            ((MyViewHolder) holder).rlCoin.setVisibility(View.GONE);
            ((MyViewHolder) holder).rlFrame.setVisibility(View.GONE);
            ((MyViewHolder) holder).rlInviteFriend.setVisibility(View.GONE);
            ((MyViewHolder) holder).rlEnterCode.setVisibility(View.GONE);
            ((MyViewHolder) holder).rlLevel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With two items, position 0 yields TYPE_HEADER and position 1 yields TYPE_FOOTER; the header
     * check runs first, so it wins if both match.
     */
    @Override
    public int getItemViewType(int position) {
        if(isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if(isPositionFooter(position)){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * True for the last position, which with a count of 2 is position 1.
     */
    public boolean isPositionFooter(int position) {
        return position == getItemCount()-1;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two and does not depend on data, so an empty image list still
        // produces the information row.
        return 2;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * An inner, non-static class, so the click handlers can read mContext and the adapter's
     * current user.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lvImage)
        RecyclerView lvImage;
        @BindView(R.id.emptyImage)
        LinearLayout emptyImage;
        @BindView(R.id.rlSeeMore)
        RelativeLayout rlSeeMore;
        @BindView(R.id.rlVip)
        RelativeLayout rlVip;
        @BindView(R.id.rlCoin)
        RelativeLayout rlCoin;
        @BindView(R.id.rlFrame)
        RelativeLayout rlFrame;
        @BindView(R.id.rlLevel)
        RelativeLayout rlLevel;
        @BindView(R.id.rlGifts)
        RelativeLayout rlGifts;
        @BindView(R.id.rlInviteFriend)
        RelativeLayout rlInviteFriend;
        @BindView(R.id.rlEnterCode)
        RelativeLayout rlEnterCode;
        @BindView(R.id.lineVip)
        View lineVip;
        @BindView(R.id.linePromotion)
        View linePromotion;

        @OnClick(R.id.rlSeeMore)
        void rlSeeMore() {
            if (user != null) {
                Intent intent = new Intent(mContext, AlbumActivity.class);
                Bundle bundle = new Bundle();
                // The chosen user travels as a Serializable extra under the key "user"; the level
                // and gifts handlers use the same key.
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                if (MainActivity.mainUser.facebookId != null) {
                    Intent intent = new Intent(mContext, AlbumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", MainActivity.mainUser);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    new FacebookConnectDialog(mContext).show();
                }
            }
        }

        @OnClick(R.id.rlVip)
        void rlVip() {
            // Unlike the other handlers, this one opens the VIP options screen without checking
            // user or facebookId.
            Intent intent = new Intent(mContext, OptionOfVIPAcitivty.class);
            mContext.startActivity(intent);
        }

        @OnClick(R.id.rlCoin)
        void rlCoin() {
            // The wallet ignores the adapter's user and depends only on MainActivity.mainUser
            // having a facebookId.
            if (MainActivity.mainUser.facebookId != null) {
                Intent intent = new Intent(mContext, WalletAcitivty.class);
                mContext.startActivity(intent);
            } else {
                new FacebookConnectDialog(mContext).show();
            }
        }

        @OnClick(R.id.rlFrame)
        void rlFrame() {
            if (MainActivity.mainUser.facebookId != null) {
                // A connected account also needs Utils.isVipUser() to reach AvatarChangeAcitivty;
                // otherwise a StandardDialog with the upgrade message is built, and its confirm
                // action opens GooglePayVIPAcitivty.
                if (Utils.isVipUser()) {
                    Intent intent = new Intent(mContext, AvatarChangeAcitivty.class);
                    mContext.startActivity(intent);
                } else {
                    new StandardDialog(mContext, mContext.getString(R.string.msg_info_upgrade_to_vip))
                            .setConfirmClickListener(() -> {
                                Intent intent = new Intent(mContext, GooglePayVIPAcitivty.class);
                                mContext.startActivity(intent);
                            });
                }
            } else {
                new FacebookConnectDialog(mContext).show();
            }
        }

        @OnClick(R.id.rlLevel)
        void rlLevel() {
            // Same lookup order as rlSeeMore, passing the chosen user to LevelAcitivty.
            if (user != null) {
                Intent intent = new Intent(mContext, LevelAcitivty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                if (MainActivity.mainUser.facebookId != null) {
                    Intent intent = new Intent(mContext, LevelAcitivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", MainActivity.mainUser);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    new FacebookConnectDialog(mContext).show();
                }
            }
        }

        @OnClick(R.id.rlGifts)
        void rlGifts() {
            // Same lookup order as rlSeeMore, passing the chosen user to GiftsAcitivty.
            if (user != null) {
                Intent intent = new Intent(mContext, GiftsAcitivty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else {
                if (MainActivity.mainUser.facebookId != null) {
                    Intent intent = new Intent(mContext, GiftsAcitivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", MainActivity.mainUser);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    new FacebookConnectDialog(mContext).show();
                }
            }
        }

        @OnClick(R.id.rlInviteFriend)
        void rlInviteFriend() {
            // Invite and enter-code, like the wallet, depend only on MainActivity.mainUser having
            // a facebookId.
            if (MainActivity.mainUser.facebookId != null) {
                Intent intent = new Intent(mContext, InviteFriendAcitivty.class);
                mContext.startActivity(intent);
            } else {
                new FacebookConnectDialog(mContext).show();
            }
        }

        @OnClick(R.id.rlEnterCode)
        void rlEnterCode() {
            if (MainActivity.mainUser.facebookId != null) {
                Intent intent = new Intent(mContext, EnterCodeAcitivty.class);
                mContext.startActivity(intent);
            } else {
                new FacebookConnectDialog(mContext).show();
            }
        }

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields and attaches the click handlers above through
            // InformationAdapter$MyViewHolder_ViewBinding; this throws if the row lacks any bound
            // id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the footer layout; it keeps no view references, since onBindViewHolder does
     * nothing for the footer.
     */
    class HeaderSmoothViewHolder extends RecyclerView.ViewHolder{
        public HeaderSmoothViewHolder(View itemView) {
            super(itemView);
        }
    }
}
