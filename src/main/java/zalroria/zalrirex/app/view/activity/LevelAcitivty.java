/*
 * Shows the level screen for a User passed as the "user" intent extra. initActivity reads the
 * extra and loads the background, then calls updateUI. updateUI fills the avatar, name, level text
 * and a progress bar whose maximum grows with the level, and starts an endless rotation of the
 * circle behind the avatar. The animator field links updateUI to onDestroy, which cancels that
 * rotation. The play control opens the shared player, and both back controls finish the activity.
 */
package zalroria.zalrirex.app.view.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.User;
import zalroria.zalrirex.utils.ResUtils;

public class LevelAcitivty extends BaseActivity {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.progressLevel)
    ProgressBar progressLevel;
    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @BindView(R.id.levelView)
    RelativeLayout levelView;
    @BindView(R.id.myLevel)
    TextView myLevel;
    @BindView(R.id.nextLevel)
    TextView nextLevel;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.a3z)
    ImageView levelBgImage;
    @BindView(R.id.a_n)
    ImageView levelCircleBehindAvatar;
    @BindView(R.id.ux)
    ImageView uxImage;
    /**
     * Null when the intent has no extras or no "user" entry; updateUI then leaves the avatar, name
     * and level views as the layout set them.
     */
    private User user;
    /**
     * Set by updateUI and kept so onDestroy can cancel the rotation, which repeats without end.
     */
    private ObjectAnimator animator;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the image is refreshed whenever the screen comes back into
        // view.
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before updateUI has run.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initActivity() {
        name.setText(ResUtils.getString(this,R.string.level_mylevel));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = (User) bundle.getSerializable("user");
        }

        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk, so
        // later visits can reuse them.
        GlideApp.with(getApplicationContext()).load(R.drawable.level_bg).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(levelBgImage);
        updateUI();

    }

    void updateUI() {
        // Switches from the loading state to the level content before any data is filled in.
        levelView.setVisibility(View.VISIBLE);
        progressBarFirst.setVisibility(View.GONE);
        GlideApp.with(getApplicationContext()).load(R.drawable.level_circle_behind_avatar).into(levelCircleBehindAvatar);
        GlideApp.with(getApplicationContext()).load(R.drawable.ux).into(uxImage);
        // The animation further down still starts when there is no user.
        if (user != null) {
            GlideApp.with(getApplicationContext()).load(user.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(avatar);
            myname.setText(user.name);
            if (user.level != null) {
                myLevel.setText(String.format(getString(R.string.level_number), user.level + ""));
                // The score needed for the level is 100 * 1.5^(level - 1), rounded up: level 1
                // gives 100, level 3 gives 225, and level 4 gives 337.5, which becomes 338.
                Integer levelMax = (int) Math.ceil(100 * Math.pow(1.5, (user.level - 1)));
                progressLevel.setMax(levelMax);
                if (user.totalScore != null) {
                    nextLevel.setText(String.format(getResources().getString(R.string.level_next_level), user.totalScore, levelMax));
                    // totalScore is turned into a string and parsed back to an int; ProgressBar
                    // clamps a progress above the maximum to the maximum.
                    progressLevel.setProgress(Integer.parseInt(user.totalScore + ""));
                } else {
                    nextLevel.setText(String.format(getResources().getString(R.string.level_next_level), 0, levelMax));
                }

            } else {
                myLevel.setText(String.format(getString(R.string.level_number), "1"));
                // Without a level the user is shown as level 1; 2.0^0 is 1, so the maximum is 100,
                // the same value the formula gives for level 1.
                Integer levelMax = (int) (100 * Math.pow(2.0, 0));
                nextLevel.setText(String.format(getResources().getString(R.string.level_next_level), 0, 100));
                progressLevel.setMax(levelMax);
                progressLevel.setProgress(Integer.parseInt("0"));
            }

        }
        // Turns 0 to 360 degrees every 25000 ms; a repeat count of -1 is ValueAnimator.INFINITE,
        // so the rotation only stops when cancelled.
        animator = ObjectAnimator.ofFloat(levelCircleBehindAvatar, "rotation", 0, 360);
        animator.setDuration(25000);
        animator.setRepeatCount(-1);
        animator.start();
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        // Takes the current recording from the static player held by MainActivity.
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_level;
    }
}
