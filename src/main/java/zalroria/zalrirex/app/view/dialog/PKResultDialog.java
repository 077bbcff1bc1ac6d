/*
 * Shows the result of a two-sided PK match, with the red user on the left and the blue user on the
 * right, plus the score line, a win or fail badge for each side and an add-friend button per side.
 * The constructor does all the work: it inflates the layout, fills in scores, names and avatars,
 * picks the badges, and sets each button's visibility and label from the current user and each
 * side's friendStatus. Button taps toggle that friendStatus and call the presenter of the hosting
 * PKRoomActivity. show and dismiss keep a static flag that every instance of the class shares.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.pkroom.PKRoomActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;

public class PKResultDialog extends Dialog {
    Context mContext;
    ImageView resultRed, resultBlue;
    TextView tvReult;
    ImageView avatarRight, avatarLeft;
    TextView nameRight, nameLeft;
    Button btnAddFriendLeft, btnAddFriendRight;
    /**
     * Both users are kept so the button handlers can read and change their friendStatus after
     * construction.
     */
    User blueUser;
    User redUser;

    /**
     * redUser and blueUser must be non-null. The two lists are read only to break a tie in score,
     * and either may be null.
     */
    public PKResultDialog(Context context, User redUser, User blueUser, ArrayList<User> listUserRed, ArrayList<User> listUserBlue) {
        super(context);
        this.mContext = context;
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The feature has to be requested before setContentView below, because Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        LayoutInflater inf = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View layout = inf.inflate(R.layout.dialog_pkresult, null);
        setContentView(layout);
        resultRed = layout.findViewById(R.id.resultRed);
        resultBlue = layout.findViewById(R.id.resultBlue);
        tvReult = layout.findViewById(R.id.tvReult);
        avatarRight = layout.findViewById(R.id.avatarRight);
        avatarLeft = layout.findViewById(R.id.avatarLeft);
        nameRight = layout.findViewById(R.id.nameRight);
        nameLeft = layout.findViewById(R.id.nameLeft);
        btnAddFriendLeft = layout.findViewById(R.id.btnAddFriendLeft);
        btnAddFriendLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAddFriendLeft();
            }
        });
        btnAddFriendRight = layout.findViewById(R.id.btnAddFriendRight);
        btnAddFriendRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAddFriendRight();
            }
        });
        this.blueUser = blueUser;
        this.redUser = redUser;
        // A null score is set to 0 on the passed User itself, so the Long comparisons below never
        // unbox null. For example, red null against blue 300 compares as 0 against 300, and blue
        // wins.
        if (redUser.totalScore == null) redUser.totalScore = 0L;
        if (blueUser.totalScore == null) blueUser.totalScore = 0L;
        tvReult.setText(Utils.prettyCount(redUser.totalScore) + " : " + Utils.prettyCount(blueUser.totalScore));
        // equals compares the Long values, where == would compare object references. Equal totals
        // are then settled by the sizes of the team lists.
        if (redUser.totalScore.equals(blueUser.totalScore)) {
            // With both lists present the larger team wins the tie. For example, at 1200 to 1200
            // with 3 red and 5 blue members, blue gets the win badge.
            if (listUserRed != null && listUserBlue != null) {
                if (listUserRed.size() > listUserBlue.size()) {
                    GlideApp.with(mContext)
                            .load(R.drawable.badge_win)
                            .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(resultRed);
                    GlideApp.with(mContext)
                            .load(R.drawable.badge_fail)
                            .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(resultBlue);
                } else if (listUserRed.size() < listUserBlue.size()) {
                    GlideApp.with(mContext)
                            .load(R.drawable.badge_fail)
                            .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(resultRed);
                    GlideApp.with(mContext)
                            .load(R.drawable.badge_win)
                            .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(resultBlue);
                } else {
                    // Same score and same team size: red is given the win.
                    GlideApp.with(mContext)
                            .load(R.drawable.badge_win)
                            .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(resultRed);
                    GlideApp.with(mContext)
                            .load(R.drawable.badge_fail)
                            .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(resultBlue);
                }
            } else if (listUserRed != null && listUserBlue == null) {
                // Only the red list exists, so red wins the tie.
                GlideApp.with(mContext)
                        .load(R.drawable.badge_win)
                        .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(resultRed);
                GlideApp.with(mContext)
                        .load(R.drawable.badge_fail)
                        .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(resultBlue);
            } else if (listUserBlue != null && listUserRed == null) {
                // Only the blue list exists, so blue wins the tie.
                GlideApp.with(mContext)
                        .load(R.drawable.badge_fail)
                        .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(resultRed);
                GlideApp.with(mContext)
                        .load(R.drawable.badge_win)
                        .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(resultBlue);
            } else {
                // Neither list exists, so red wins the tie by default.
                GlideApp.with(mContext)
                        .load(R.drawable.badge_win)
                        .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(resultRed);
                GlideApp.with(mContext)
                        .load(R.drawable.badge_fail)
                        .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(resultBlue);
            }

        } else if (redUser.totalScore > blueUser.totalScore) {
            // Unequal scores: the higher total wins. The > and < operators unbox the Long values,
            // which cannot be null after the defaults above.
            GlideApp.with(mContext)
                    .load(R.drawable.badge_win)
                    .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(resultRed);
            GlideApp.with(mContext)
                    .load(R.drawable.badge_fail)
                    .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(resultBlue);
        } else if (redUser.totalScore < blueUser.totalScore) {
            GlideApp.with(mContext)
                    .load(R.drawable.badge_fail)
                    .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(resultRed);
            GlideApp.with(mContext)
                    .load(R.drawable.badge_win)
                    .apply(new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(resultBlue);
        }
        // The names follow the same sides as the badges, red on the left and blue on the right.
        nameLeft.setText(redUser.name);
        nameRight.setText(blueUser.name);
        // Both avatars are cropped to circles and cached on disk as well as in memory.
        GlideApp.with(mContext)
                .load(redUser.profileImageLink)
                .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(avatarLeft);
        GlideApp.with(mContext)
                .load(blueUser.profileImageLink)
                .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(avatarRight);
        // The add-friend button is hidden on the side that belongs to the current user.
        // MainActivity.mainUser and its facebookId must be non-null here, or equals throws.
        if (MainActivity.mainUser.facebookId.equals(redUser.facebookId)) {
            btnAddFriendLeft.setVisibility(View.GONE);
        } else {
            btnAddFriendLeft.setVisibility(View.VISIBLE);
        }
        if (MainActivity.mainUser.facebookId.equals(blueUser.facebookId)) {
            btnAddFriendRight.setVisibility(View.GONE);
        } else {
            btnAddFriendRight.setVisibility(View.VISIBLE);
        }
        // The null check is needed because a switch on a null String throws NullPointerException.
        // Any status other than the three listed keeps the label from the layout.
        if (redUser.friendStatus != null)
            switch (redUser.friendStatus) {
                case "BLOCKED":
                case "NOTFRIEND":
                    btnAddFriendLeft.setText(mContext.getString(R.string.user_follow));
                    break;
                case "FRIEND":
                    btnAddFriendLeft.setText(mContext.getString(R.string.user_unfollow));
                    break;
                default:
                    break;
            }
        if (blueUser.friendStatus != null)
            switch (blueUser.friendStatus) {
                case "BLOCKED":
                case "NOTFRIEND":
                    btnAddFriendRight.setText(mContext.getString(R.string.user_follow));
                    break;
                case "FRIEND":
                    btnAddFriendRight.setText(mContext.getString(R.string.user_unfollow));
                    break;
                default:
                    break;
            }


    }

    /**
     * Flips the label and sends a follow or unfollow request for the red user. The choice depends
     * on the current friendStatus, which each tap updates. The context must be a PKRoomActivity.
     */
    void btnAddFriendLeft() {
        try {
            switch (redUser.friendStatus) {
                case "BLOCKED":
                case "NOTFRIEND":
                    btnAddFriendLeft.setText(mContext.getString(R.string.user_unfollow));
                    ((PKRoomActivity) mContext).pkRoomPresenter.addFriend(mContext, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, redUser.facebookId);
                    // The status is flipped after the request so the next tap takes the other
                    // branch. For example, NOTFRIEND sends addFriend and becomes FRIEND, and a
                    // second tap then sends removeFriend.
                    redUser.friendStatus = "FRIEND";
                    break;
                case "FRIEND":
                    btnAddFriendLeft.setText(mContext.getString(R.string.user_follow));
                    ((PKRoomActivity) mContext).pkRoomPresenter.removeFriend(mContext, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, redUser.facebookId);
                    redUser.friendStatus = "NOTFRIEND";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // a missing status or a context that is not a PK room is ignored
        }
    }

    /**
     * Does the same for the blue user and the right button: BLOCKED or NOTFRIEND sends addFriend
     * and becomes FRIEND, and FRIEND sends removeFriend and becomes NOTFRIEND. A null status
     * throws in the switch and is swallowed by the catch, as is a context that is not a
     * PKRoomActivity.
     */
    void btnAddFriendRight() {
        try {
            switch (blueUser.friendStatus) {
                case "BLOCKED":
                case "NOTFRIEND":
                    btnAddFriendRight.setText(mContext.getString(R.string.user_unfollow));
                    ((PKRoomActivity) mContext).pkRoomPresenter.addFriend(mContext, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, blueUser.facebookId);
                    blueUser.friendStatus = "FRIEND";
                    break;
                case "FRIEND":
                    btnAddFriendRight.setText(mContext.getString(R.string.user_follow));
                    ((PKRoomActivity) mContext).pkRoomPresenter.removeFriend(mContext, MainActivity.mainUser.facebookId, MainActivity.mainUser.password, blueUser.facebookId);
                    blueUser.friendStatus = "NOTFRIEND";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // a missing status or a context that is not a PK room is ignored
        }
    }

    /**
     * The flag is static, so one value is shared by every PKResultDialog. show sets it and dismiss
     * clears it.
     */
    private static boolean showed = false;

    /**
     * If the flag is clear, this shows the dialog and sets the flag, and the second check then
     * finds it showing. If the flag is already set, for example by another instance, this dialog
     * is still shown when it is not on screen. A dialog that is already showing while the flag is
     * set is left alone.
     */
    @Override
    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!isShowing() && showed)
            super.show();
    }

    /**
     * Clearing the shared flag affects all instances, so the next show on any of them takes the
     * first branch.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }
}
