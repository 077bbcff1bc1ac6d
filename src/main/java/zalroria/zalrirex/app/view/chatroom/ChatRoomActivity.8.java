package zalroria.zalrirex.app.view.chatroom;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;
import java.util.ArrayList;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Comment;

/**
 * Chat room screen that shows incoming gifts as up to three banners, one per rlCommentItem view,
 * each with its own state, timer and handler.
 */
public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {

    @BindView(R.id.imgGift)
    ImageView imgGift;

    @BindView(R.id.nameUser)
    TextView nameUser;

    @BindView(R.id.typeUser)
    TextView typeUser;

    @BindView(R.id.rlCommentItem)
    RelativeLayout rlCommentItem;

    @BindView(R.id.message1)
    TextView message1;

    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.avatar1)
    ImageView avatar1;

    @BindView(R.id.avatar2)
    ImageView avatar2;

    @BindView(R.id.imgGift1)
    ImageView imgGift1;

    @BindView(R.id.nameUser1)
    TextView nameUser1;

    @BindView(R.id.typeUser1)
    TextView typeUser1;

    @BindView(R.id.rlCommentItem1)
    RelativeLayout rlCommentItem1;

    @BindView(R.id.message11)
    TextView message11;

    @BindView(R.id.rlCommentItem2)
    RelativeLayout rlCommentItem2;

    @BindView(R.id.imgGift2)
    ImageView imgGift2;

    @BindView(R.id.nameUser2)
    TextView nameUser2;

    @BindView(R.id.typeUser2)
    TextView typeUser2;

    @BindView(R.id.message12)
    TextView message12;

    /**
     * Gifts waiting for a banner slot; startAnimationGift removes each entry as a slot takes it.
     */
    ArrayList<Comment> arrGift = new ArrayList<>();

    Comment animationGift;
    Comment animationGift1;
    Comment animationGift2;
    /**
     * True while the slot's banner is shown or sliding; stops startAnimationGift from putting
     * another gift into it.
     */
    boolean isAnimationGift = false;
    boolean isAnimationGift1 = false;
    boolean isAnimationGift2 = false;
    boolean isCombo = false;
    boolean isCombo1 = false;
    boolean isCombo2 = false;

    int timerCount = 0;
    int timerCount1 = 0;
    int timerCount2 = 0;
    /**
     * Created with the activity, so each handler posts to the main thread's looper; one per slot
     * so the combo timers run independently.
     */
    Handler handlerCombo = new Handler();

    Handler handlerCombo1 = new Handler();

    Handler handlerCombo2 = new Handler();

    /**
     * Fills each free banner slot from arrGift. A slot is busy while its isAnimationGift flag is
     * true, and that flag is cleared only when its slide-out ends. An empty queue leaves every
     * slot as it is. Each slide-out calls this again so waiting gifts move in.
     */
    private void startAnimationGift() {

        if (arrGift.size() > 0 && !isAnimationGift) {
            isAnimationGift = true;
            animationGift = arrGift.get(0);
            setValueGift(animationGift);
            arrGift.remove(animationGift);
            rlCommentItem.setVisibility(View.VISIBLE);
            // Slides the banner in to the left edge over 2 s at its current height. No listener is
            // set, so nothing runs when this ends.
            rlCommentItem.animate()
                    .setDuration(2000)
                    .x(0)
                    .y(rlCommentItem.getY())
                    .start();
            // Reset before runnableCombo is posted so its count for this gift starts from zero.
            timerCount = 0;
            isCombo = false;
            handlerCombo.postDelayed(runnableCombo, 1000);
        }

        if (arrGift.size() > 1 && !isAnimationGift1) {
            isAnimationGift1 = true;
            animationGift1 = arrGift.get(1);
            setValueGift1(animationGift1);
            arrGift.remove(animationGift1);
            rlCommentItem1.setVisibility(View.VISIBLE);
            rlCommentItem1.animate()
                    .setDuration(2000)
                    .x(0)
                    .y(rlCommentItem1.getY())
                    .start();
            timerCount1 = 0;
            isCombo1 = false;
            handlerCombo1.postDelayed(runnableCombo1, 1000);
        }

        if (arrGift.size() > 2 && !isAnimationGift2) {
            isAnimationGift2 = true;
            animationGift2 = arrGift.get(2);
            setValueGift2(animationGift2);
            arrGift.remove(animationGift2);
            rlCommentItem2.setVisibility(View.VISIBLE);
            rlCommentItem2.animate()
                    .setDuration(2000)
                    .x(0)
                    .y(rlCommentItem2.getY())
                    .start();
            timerCount2 = 0;
            isCombo2 = false;
            handlerCombo2.postDelayed(runnableCombo2, 1000);
        }
    }

    private void finishGift2() {
        // Slides left over 2 s by the banner's own width, ending with its right edge at the left
        // edge of its parent. The y value is unchanged, so the motion stays horizontal.
        rlCommentItem2.animate()
                .setDuration(2000)
                .x(-rlCommentItem2.getWidth())
                .y(rlCommentItem2.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The slot is marked free before the call below so startAnimationGift can
                        // refill it from the queue.
                        isAnimationGift2 = false;
                        rlCommentItem2.setVisibility(View.INVISIBLE);
                        // animate() returns the same animator each time, so this listener would
                        // stay attached and fire again at the end of the next slide-in, hiding the
                        // banner as soon as it arrives. It must be cleared before
                        // startAnimationGift starts that slide-in.
                        rlCommentItem2.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    private void finishGift1() {
        rlCommentItem1.animate()
                .setDuration(2000)
                .x(-rlCommentItem1.getWidth())
                .y(rlCommentItem1.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // As in finishGift2, the flag is cleared and the listener removed before
                        // the slot is refilled.
                        isAnimationGift1 = false;
                        rlCommentItem1.setVisibility(View.INVISIBLE);
                        rlCommentItem1.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    private void finishGift() {
        rlCommentItem.animate()
                .setDuration(2000)
                .x(-rlCommentItem.getWidth())
                .y(rlCommentItem.getY())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // As in finishGift2, the flag is cleared and the listener removed before
                        // the slot is refilled.
                        isAnimationGift = false;
                        rlCommentItem.setVisibility(View.INVISIBLE);
                        rlCommentItem.animate().setListener(null);
                        startAnimationGift();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    /**
     * Fills slot 0 with the sender's avatar, the gift image, the name, the role badge and the
     * count. Loads use the application context, so they are not tied to this activity's lifecycle.
     */
    private void setValueGift(Comment animationGift) {
        GlideApp.with(getApplicationContext())
                .load(animationGift.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.drawable.placeholder_circle))
                .into(avatar);
        GlideApp.with(getApplicationContext())
                .load(animationGift.giftUrl)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgGift);
        nameUser.setText(animationGift.userName);

        // Only the exact strings OWNER, ADMIN and VIP show a badge; any other value or null hides
        // it with GONE so it takes no space.
        if (animationGift.userType != null) {
            if (animationGift.userType.equals("OWNER")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser.setText(R.string.room_master);
            } else if (animationGift.userType.equals("ADMIN")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser.setText(R.string.room_manager);
            } else if (animationGift.userType.equals("VIP")) {
                typeUser.setVisibility(View.VISIBLE);
                typeUser.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser.setText(R.string.room_vip);
            } else {
                typeUser.setVisibility(View.GONE);
            }
        } else {
            typeUser.setVisibility(View.GONE);
        }
        setValueNoItemSent(animationGift);
    }

    /**
     * The count label prefers noItemSent, then giftNoItem, and shows x1 when both are 0; e.g.
     * noItemSent 0 and giftNoItem 5 give "x5". Any nonzero value, negative included, is shown as
     * it is.
     */
    private void setValueNoItemSent(Comment animationGift) {
        if (animationGift.noItemSent != 0)
            message1.setText("x" + animationGift.noItemSent);
        else if (animationGift.giftNoItem != 0)
            message1.setText("x" + animationGift.giftNoItem);
        else
            message1.setText("x" + "1");
    }

    /**
     * Same as setValueGift, but for the slot 1 views.
     */
    private void setValueGift1(Comment animationGift) {
        GlideApp.with(getApplicationContext())
                .load(animationGift.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.drawable.placeholder_circle))
                .into(avatar1);
        GlideApp.with(getApplicationContext())
                .load(animationGift.giftUrl)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgGift1);
        nameUser1.setText(animationGift.userName);

        if (animationGift.userType != null) {
            if (animationGift.userType.equals("OWNER")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser1.setText(R.string.room_master);
            } else if (animationGift.userType.equals("ADMIN")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser1.setText(R.string.room_manager);
            } else if (animationGift.userType.equals("VIP")) {
                typeUser1.setVisibility(View.VISIBLE);
                typeUser1.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser1.setText(R.string.room_vip);
            } else {
                typeUser1.setVisibility(View.GONE);
            }
        } else {
            typeUser1.setVisibility(View.GONE);
        }
        setValueNoItemSent1(animationGift);
    }

    /**
     * Same rule as setValueNoItemSent, written to message11.
     */
    private void setValueNoItemSent1(Comment animationGift) {
        if (animationGift.noItemSent != 0)
            message11.setText("x" + animationGift.noItemSent);
        else if (animationGift.giftNoItem != 0)
            message11.setText("x" + animationGift.giftNoItem);
        else
            message11.setText("x" + "1");
    }

    /**
     * Same as setValueGift, but for the slot 2 views.
     */
    private void setValueGift2(Comment animationGift) {
        GlideApp.with(getApplicationContext())
                .load(animationGift.userProfile)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).
                        placeholder(R.drawable.placeholder_circle))
                .into(avatar2);
        GlideApp.with(getApplicationContext())
                .load(animationGift.giftUrl)
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imgGift2);
        nameUser2.setText(animationGift.userName);

        if (animationGift.userType != null) {
            if (animationGift.userType.equals("OWNER")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_owner);
                typeUser2.setText(R.string.room_master);
            } else if (animationGift.userType.equals("ADMIN")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_admin);
                typeUser2.setText(R.string.room_manager);
            } else if (animationGift.userType.equals("VIP")) {
                typeUser2.setVisibility(View.VISIBLE);
                typeUser2.setBackgroundResource(R.drawable.round_button_user_vip);
                typeUser2.setText(R.string.room_vip);
            } else {
                typeUser2.setVisibility(View.GONE);
            }
        } else {
            typeUser2.setVisibility(View.GONE);
        }
        setValueNoItemSent2(animationGift);
    }

    /**
     * Same rule as setValueNoItemSent, written to message12.
     */
    private void setValueNoItemSent2(Comment animationGift) {
        if (animationGift.noItemSent != 0)
            message12.setText("x" + animationGift.noItemSent);
        else if (animationGift.giftNoItem != 0)
            message12.setText("x" + animationGift.giftNoItem);
        else
            message12.setText("x" + "1");
    }
}
