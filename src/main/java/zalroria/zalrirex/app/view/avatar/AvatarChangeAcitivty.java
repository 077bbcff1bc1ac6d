/*
 * Shows a screen for choosing a frame to draw around the signed-in user's profile picture.
 * initActivity wires the list adapter, asks the presenter for all frames and previews the user's
 * current frame. Tapping a list item only changes the preview and frameUrlChoose. btnPayAvatar
 * sends the choice to the server. The presenter reports back through the AvatarChangeView
 * callbacks, and only a response with status "OK" copies the URL into MainActivity.mainUser and
 * persists that user to shared preferences.
 */
package zalroria.zalrirex.app.view.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import zalroria.zalrirex.app.view.adapter.AvatarAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.AutofitRecyclerView;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.AvatarFrame;
import zalroria.zalrirex.data.session.response.GetAllAvatarFramesResponse;
import zalroria.zalrirex.data.session.response.SetAvatarFrameResponse;
import zalroria.zalrirex.utils.ResUtils;
import zalroria.zalrirex.utils.SharedPreferencesUtils;

public class AvatarChangeAcitivty extends BaseActivity implements AvatarChangeView {
    /**
     * URL of the frame currently shown in the preview. It starts as the user's saved frameUrl and
     * is replaced on every list tap. It reaches the server only when btnPayAvatar runs.
     */
    String frameUrlChoose = "";
    /** The frame URL sent by the last btnPayAvatar request. */
    private String frameUrlPending = "";
    @BindView(R.id.listView)
    AutofitRecyclerView listView;
    @BindView(R.id.progressBarLoading)
    ProgressBar progressBarLoading;

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.frameAvatar)
    ImageView frame_avatar;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.imgGender)
    ImageView imgGender;
    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;
    @BindView(R.id.name)
    TextView name;
    @Inject
    AvatarChangePresenter avatarChangePresenter;
    AvatarAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }
    /**
     * The row and its image both route here, and the player is opened on whatever
     * MainActivity.zalrirexPlayer.currentRecording holds at tap time.
     */
    @OnClick({R.id.lnPlayOnline ,R.id.imgPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }
    @Override
    public void initActivity() {
        // The presenter needs its view before getAllAvatarFrames is called below, because its
        // success and error callbacks call getView().
        avatarChangePresenter.setView(this);
        name.setText(ResUtils.getString(this, R.string.main_user_change_frame_avatar));
        listView.setHasFixedSize(true);
        adapter = new AvatarAdapter(this);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);
        // A tap previews the frame and records its URL without any network call.
        // notifyDataSetChanged makes the list rebind every row after the choice.
        adapter.setCustomObjectListener(myObject -> {
            loadFrameUrl(myObject.url);
            frameUrlChoose = myObject.url;
            adapter.notifyDataSetChanged();
        });
        avatarChangePresenter.getAllAvatarFrames(this);
        // This local shadows the name TextView field, which already received the screen title
        // above. Here it is the user's display name, with a placeholder string when null.
        String name = MainActivity.mainUser.name ;
        if (name != null) {
            myname.setText(name);
        } else {
            myname.setText(getResources().getString(R.string.common_tobeupdate));
        }
        frameUrlChoose = MainActivity.mainUser.frameUrl ;
        loadFrameUrl(frameUrlChoose);
        // Calling equals on the literal means a null gender, like any value other than "female",
        // falls through to the male icon.
        if(("female").equals(MainActivity.mainUser.gender)){
            imgGender.setBackgroundResource(R.drawable.gender_female);
        } else {
            imgGender.setBackgroundResource(R.drawable.gender_male);
        }
    }

    /**
     * The frame image is sized to a centered 130dp square each time. When the user has no profile
     * image link, only the default avatar is loaded, so frame_avatar keeps whatever it showed
     * before and a tapped frame is not previewed.
     */
    private void loadFrameUrl(String frameUrl) {
        if(MainActivity.mainUser.profileImageLink != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(getResources().getDimension(R.dimen.dp_130)),(int)(getResources().getDimension(R.dimen.dp_130)));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            frame_avatar.setLayoutParams(layoutParams);
            GlideApp.with(this).load(frameUrl)
                    .into(frame_avatar);
            RequestOptions options = new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.placeholder_circle);
            GlideApp.with(this).load(MainActivity.mainUser.profileImageLink)
                    .apply(options)
                    .into(avatar);
            // The same profile image, blurred with radius 25 and sampling 3, fills the cover
            // behind the avatar.
            GlideApp.with(this).load(MainActivity.mainUser.profileImageLink)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(cover);
        } else {
            RequestOptions options = new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.placeholder_circle);
            GlideApp.with(this).load(R.drawable.facebook_user)
                    .apply(options)
                    .into(avatar);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar_change;
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    @OnClick(R.id.btnPayAvatar)
    void btnPayAvatar() {
        progressBarLoading.setVisibility(View.VISIBLE);
        // The chosen URL is copied at send time so that setAvatarFrameSuccess stores what was
        // actually sent, even if the user taps another frame before the response arrives.
        frameUrlPending = frameUrlChoose;
        avatarChangePresenter.setAvatarFrame(this, frameUrlPending);
    }

    @Override
    public void getAllAvatarFramesSuccess(GetAllAvatarFramesResponse framesResponse) {
        progressBarLoading.setVisibility(View.GONE);
        if (framesResponse != null) {
            // A frame named "None" with no URL assigned here is put at position 0, so it is the
            // first choice in the list.
            AvatarFrame avatar = new AvatarFrame();
            avatar.name = "None";
            framesResponse.frames.add(0,avatar);
            adapter.setData(framesResponse.frames);
        }
    }

    @Override
    public void getAllAvatarFramesFailed() {
        progressBarLoading.setVisibility(View.GONE);
    }

    @Override
    public void setAvatarFrameSuccess(SetAvatarFrameResponse frameResponses) {
        progressBarLoading.setVisibility(View.GONE);
        // Any status other than exactly "OK" shows the server's message and leaves the stored user
        // unchanged.
        if (frameResponses.status.compareTo("OK") != 0) {
            Utils.displayMessage(this, frameResponses.message);
        } else {
            // The in-memory user is updated first and then serialized with GsonUtils, so the saved
            // preferences match what this screen and later screens read.
            MainActivity.mainUser.frameUrl = frameUrlPending;
            SharedPreferencesUtils.getSharedPreferencesUtils().setMainUser(GsonUtils.serialize(MainActivity.mainUser));
            Utils.displayMessage(this, getString(R.string.msg_success_change_avatar_success));
        }
    }

    @Override
    public void setAvatarFrameFailed() {
        progressBarLoading.setVisibility(View.GONE);
    }
}
