/*
 * Shows the top three of a PK contest from a ranked user list. Each podium slot appears only when
 * the list is long enough and shows the user's circular avatar, name and a prize line built from
 * the contest's gift rule. dismiss clears a static flag shared by all instances and then calls an
 * optional cancel listener, so the caller hears of every close. show follows the same flag logic
 * as the other dialogs.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.LiveRoomContest;
import zalroria.zalrirex.data.session.response.User;

public class PKContestResultDialog extends Dialog {

    /**
     * Shared by every instance: show sets it and dismiss clears it.
     */
    private static boolean showed;
    /**
     * Optional; when set, it runs after every dismiss.
     */
    private OnCancelClickListener cancelClickListener;
    /**
     * Views for the three podium slots, looked up once in the constructor.
     */
    ImageView imgUserFirst;
    TextView txtUserFirst;
    TextView txtGiftFirst;
    ImageView imgUserSecond;
    TextView txtUserSecond;
    TextView txtGiftSecond;
    ImageView imgUserThird;
    TextView txtUserThird;
    TextView txtGiftThird;
    LinearLayout userFirst;
    LinearLayout userSecond;
    LinearLayout userThird;

    public PKContestResultDialog(final Context context, ArrayList<User> users, LiveRoomContest contest) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_pk_contest_result, null);
        setContentView(view);
        imgUserFirst = view.findViewById(R.id.imgUserFirst);
        txtUserFirst = view.findViewById(R.id.txtUserFirst);
        txtGiftFirst = view.findViewById(R.id.txtGiftFirst);
        imgUserSecond = view.findViewById(R.id.imgUserSecond);
        txtUserSecond = view.findViewById(R.id.txtUserSecond);
        txtGiftSecond = view.findViewById(R.id.txtGiftSecond);
        imgUserThird = view.findViewById(R.id.imgUserThird);
        txtUserThird = view.findViewById(R.id.txtUserThird);
        txtGiftThird = view.findViewById(R.id.txtGiftThird);
        userFirst = view.findViewById(R.id.userFirst);
        userSecond = view.findViewById(R.id.userSecond);
        userThird = view.findViewById(R.id.userThird);
        // users must be non-null, and contest.giftRule must be non-null whenever at least one user
        // is present. Index 0 is first place, so a list of two users shows first and second and
        // hides the third slot.
        if (users.size()>0){
            userFirst.setVisibility(View.VISIBLE);
            User user= users.get(0);
            GlideApp.with(context).load(user.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUserFirst);
            txtUserFirst.setText(user.name);
            // Worked example: firstPrizeIcoin 500, firstPrizeGift1 named Rose and no second gift
            // give "<prize label>: 500 <icoin label>, 1 Rose, ". The separator after the first
            // gift stays even when the second gift is absent.
            String gift= context.getString(R.string.room_contest_prize)+": "+contest.giftRule.firstPrizeIcoin + " "  + context.getString(R.string.common_icoin) + ", " ;
            if (contest.giftRule.firstPrizeGift1!=null){
                // First place always shows a count of 1 for each gift, while second and third
                // places use the gift's noItem.
                gift+="1 "+ contest.giftRule.firstPrizeGift1.name+", ";
            }
            if (contest.giftRule.firstPrizeGift2!=null){
                gift+="1 "+ contest.giftRule.firstPrizeGift2.name;
            }
            txtGiftFirst.setText(gift);
        }else userFirst.setVisibility(View.GONE);
        if (users.size()>1){
            userSecond.setVisibility(View.VISIBLE);
            User user= users.get(1);
            GlideApp.with(context).load(user.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUserSecond);
            txtUserSecond.setText(user.name);
            String gift= context.getString(R.string.room_contest_prize)+": "+contest.giftRule.secondPrizeIcoin + " "  + context.getString(R.string.common_icoin) + ", " ;
            if (contest.giftRule.secondPrizeGift1!=null){
                // Same layout as first place, but the count comes from noItem, e.g. noItem 3 for
                // "Rose" gives "3 Rose, ".
                gift+=contest.giftRule.secondPrizeGift1.noItem+" "+ contest.giftRule.secondPrizeGift1.name+", ";
            }
            if (contest.giftRule.secondPrizeGift2!=null){
                gift+=contest.giftRule.secondPrizeGift2.noItem+" "+ contest.giftRule.secondPrizeGift2.name;
            }
            txtGiftSecond.setText(gift);
        }else userSecond.setVisibility(View.GONE);

        if (users.size()>2){
            userThird.setVisibility(View.VISIBLE);
            User user= users.get(2);
            GlideApp.with(context).load(user.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUserThird);
            txtUserThird.setText(user.name);
            String gift= context.getString(R.string.room_contest_prize)+": "+contest.giftRule.thirdPrizeIcoin + " "  + context.getString(R.string.common_icoin) + ", " ;
            if (contest.giftRule.thirdPrizeGift1!=null){
                gift+=contest.giftRule.thirdPrizeGift1.noItem+" "+ contest.giftRule.thirdPrizeGift1.name+", ";
            }
            if (contest.giftRule.thirdPrizeGift2!=null){
                gift+=contest.giftRule.thirdPrizeGift2.noItem+" "+ contest.giftRule.thirdPrizeGift2.name;
            }
            txtGiftThird.setText(gift);
        }else userThird.setVisibility(View.GONE);

    }

    public void setCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * When the shared flag is already set, this instance is still shown if it is not on screen.
     */
    @Override
    public void show() {
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!this.isShowing() && showed) {
            super.show();
        }
    }

    /**
     * The listener runs after the window closes and the flag is cleared, on every path that
     * reaches dismiss, outside taps included.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;

        if(cancelClickListener != null) {
            cancelClickListener.onClick();
        }
    }

    /**
     * A no-argument callback the caller supplies to learn that the result dialog has closed.
     */
    public interface OnCancelClickListener {
        public void onClick();
    }
}
