package zalroria.zalrirex.app.view.pkroom;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.discreteseekbar.DiscreteSeekBar;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.github.sahasbhop.apngview.assist.ApngListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yokara.v2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.inject.Inject;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

/**
 * PK room screen. It receives presenter results through PKRoomsView, along with live-stream and
 * microphone callbacks, and keeps the online-user list that the adapter shows.
 */
public class PKRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, PKRoomsView {
    UserOnlineAdapter userOnlineAdapter;
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    @BindView(R.id.tvNumberUser)
    TextView tvNumberUser;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    public LiveRoom liveRoom;
    @BindView(R.id.rlOrderSong)
    public RelativeLayout rlOrderSong;
    @BindView(R.id.rlAddGiftShop)
    RelativeLayout rlAddGiftShop;
    @BindView(R.id.rlAddUserOnline)
    RelativeLayout rlAddUserOnline;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.webpPngView)
    ImageView webpPngView;
    @Inject
    public PKRoomPresenter pkRoomPresenter;

    /**
     * The block request is sent only from the dialog's confirm action.
     */
    private void setBlockUser(User user) {
        new StandardDialog(PKRoomActivity.this, getString(R.string.room_block_user))
                .setConfirmClickListener(() -> _lambda$setBlockUser$66(user));
    }

    private void _lambda$setBlockUser$66(User user) {
        showProgress();
        // The room id is passed as a string, and the acting user is MainActivity.mainUser.
        pkRoomPresenter.blockUser(this, user, liveRoom.id + "", MainActivity.mainUser.facebookId, user.facebookId,
                user.name, user.profileImageLink);
    }

    /**
     * Toggles admin status. An ADMIN user is demoted; any other type, VIP included, is promoted.
     * roomUserType must not be null. Progress is shown before the presenter call.
     */
    private void setAdminUser(User user) {
        showProgress();
        if (user.roomUserType.equals("ADMIN")) {
            pkRoomPresenter.cancelAdminForUser(this, user, liveRoom.id + "", MainActivity.mainUser.facebookId, user.facebookId,
                    user.name, user.profileImageLink);
        } else {
            pkRoomPresenter.setAdminForUser(this, user, liveRoom.id + "", MainActivity.mainUser.facebookId, user.facebookId,
                    user.name, user.profileImageLink);
        }
    }

    @Override
    public void cancelAdminForUserSuccess(User user) {
        // Entries are matched by facebookId, so an entry is updated even when the returned User is
        // a different instance. Every entry with that id is changed, and the adapter is refreshed
        // afterwards.
        for (User user1 : arrUserOnline) {
            if (user1.facebookId.equals(user.facebookId)) {
                user1.roomUserType = "USER";
            }
        }
        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void setAdminForUserSuccess(User user) {
        // Same facebookId matching as the demotion callback, setting the type to ADMIN.
        for (User user1 : arrUserOnline) {
            if (user1.facebookId.equals(user.facebookId)) {
                user1.roomUserType = "ADMIN";
            }
        }
        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void setVipForUserSuccess(User user) {
        // Same facebookId matching, setting the type to VIP.
        for (User user1 : arrUserOnline) {
            if (user1.facebookId.equals(user.facebookId)) {
                user1.roomUserType = "VIP";
            }
        }
        userOnlineAdapter.setData(arrUserOnline);
    }

    @Override
    public void getLyricFailed() {

    }

    @Override
    public void setTopSongSuccess(Song song, int order) {

    }

    @Override
    public void removeSongTempSuccess() {

    }

    @Override
    public void blockUserSuccess(User user) {
        // List.remove compares with User.equals, unlike the role callbacks, which compare
        // facebookId. The counter is then recomputed from the list size.
        arrUserOnline.remove(user);
        userOnlineAdapter.setData(arrUserOnline);
        tvNumberUser.setText(arrUserOnline.size() + "");
    }

    @Override
    public void removeSongSuccess(Song orderSong) {

    }

    /**
     * Plays a gift animation once, using the player that matches the format of animatedUrl: SVGA,
     * WebP or APNG. Each branch first looks for a copy under MainActivity.ikarafolder. Otherwise
     * it plays from the URL and saves a copy for next time. Every exception thrown while setting
     * up is swallowed.
     */
    public void showGiftAnimation(Gift gift) {
        try {
            // The cache file name is the gift id with every space replaced by "ANDROID". For
            // example, "rose 1" becomes "roseANDROID1". The same name is passed to
            // saveAnimationUrl, so lookup and download agree.
            String fileName = gift.id.replaceAll(" ", "ANDROID");
            // The three format checks are separate ifs, not else-if, so each one runs in turn.
            if (Utils.getMimeType(gift.animatedUrl, "svga")) {
                // Clears any previous SVGA frame and hides the WebP/PNG view, so only one
                // animation layer shows.
                svgaImageView.setImageDrawable(null);
                webpPngView.setVisibility(View.GONE);
                if (Utils.checkFileExists(MainActivity.ikarafolder + fileName + ".svga")) {
                    SVGAParser parser = new SVGAParser(this);
                    parser.decodeFromInputStream(new FileInputStream(MainActivity.ikarafolder + fileName + ".svga"),
                            "", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                    svgaImageView.setVisibility(View.VISIBLE);
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svgaImageView.setImageDrawable(drawable);
                                    // One loop only; onFinished then clears and hides the view.
                                    svgaImageView.setLoops(1);
                                    svgaImageView.startAnimation();
                                    svgaImageView.setCallback(new SVGACallback() {
                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onFinished() {
                                            svgaImageView.setImageDrawable(null);
                                            svgaImageView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onRepeat() {

                                        }

                                        @Override
                                        public void onStep(int i, double v) {

                                        }
                                    });
                                }

                                @Override
                                public void onError() {

                                }
                            }, true);
                } else {
                    svgaImageView.setImageDrawable(null);
                    // The background download runs alongside decodeFromURL, so on first display
                    // the file is fetched twice. Later displays find the saved copy and decode it
                    // from disk.
                    saveAnimationUrl(fileName, gift.animatedUrl, "svga");
                    SVGAParser parser = new SVGAParser(this);
                    try {
                        parser.decodeFromURL(new URL(gift.animatedUrl),
                                new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                        svgaImageView.setVisibility(View.VISIBLE);
                                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                        svgaImageView.setImageDrawable(drawable);
                                        svgaImageView.setLoops(1);
                                        svgaImageView.startAnimation();
                                        svgaImageView.setCallback(new SVGACallback() {
                                            @Override
                                            public void onPause() {

                                            }

                                            @Override
                                            public void onFinished() {
                                                svgaImageView.setImageDrawable(null);
                                                svgaImageView.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onRepeat() {

                                            }

                                            @Override
                                            public void onStep(int i, double v) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (Utils.getMimeType(gift.animatedUrl, "webp")) {
                webpPngView.setBackground(null);
                svgaImageView.setVisibility(View.GONE);
                CenterCrop centerCrop = new CenterCrop();
                WebpDrawableTransformation webpDrawableTransformation = new WebpDrawableTransformation(centerCrop);
                if (Utils.checkFileExists(MainActivity.ikarafolder + fileName + ".webp")) {
                    GlideApp.with(this)
                            .load(MainActivity.ikarafolder + fileName + ".webp")
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    // This cast expects the WebP decoder to have produced the
                                    // drawable; any other Drawable type throws here, inside the
                                    // Glide callback.
                                    WebpDrawable drawable = (WebpDrawable) resource;
                                    drawable.setLoopCount(1);
                                    drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    // Returning false lets Glide still deliver the drawable into
                                    // webpPngView; this listener only adds the one-loop setting
                                    // and the hide-on-end callback.
                                    return false;
                                }
                            })
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, webpDrawableTransformation)
                            .into(webpPngView);
                } else {
                    webpPngView.setBackground(null);
                    saveAnimationUrl(fileName, gift.animatedUrl, "webp");
                    GlideApp.with(this)
                            .load(gift.animatedUrl)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    WebpDrawable drawable = (WebpDrawable) resource;
                                    drawable.setLoopCount(1);
                                    drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, webpDrawableTransformation)
                            .into(webpPngView);
                }
            }
            // APNG path. The view is made visible before loading, and the end callback clears and
            // hides it.
            if (Utils.getMimeType(gift.animatedUrl, "png")) {
                webpPngView.setBackground(null);
                webpPngView.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.GONE);
                Uri imageUri;
                if (Utils.checkFileExists(MainActivity.ikarafolder + fileName + ".png")) {
                    imageUri = Uri.fromFile(new File(MainActivity.ikarafolder + fileName + ".png"));
                    ApngImageLoader.getInstance()
                            .displayApng(imageUri.toString(), webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                                @Override
                                public void onAnimationEnd(ApngDrawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    webpPngView.setBackground(null);
                                    webpPngView.setVisibility(View.GONE);
                                }
                            });
                } else {
                    imageUri = Uri.parse(gift.animatedUrl);
                    saveAnimationUrl(fileName, gift.animatedUrl, "png");
                    ApngImageLoader.getInstance()
                            .displayApng(gift.animatedUrl, webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                                @Override
                                public void onAnimationEnd(ApngDrawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    webpPngView.setBackground(null);
                                    webpPngView.setVisibility(View.GONE);
                                }
                            });
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are decoded, so no pixel memory is allocated; outWidth and
                // outHeight are the only results used.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri), null, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                // Scales the image to the full screen width and keeps its aspect ratio. For
                // example, a 600x300 image on a 1080-pixel-wide screen gets height 300 * 1080 /
                // 600 = 540. The multiplication comes before the integer division so that
                // precision is not lost. A zero width throws, and the outer catch swallows it.
                int scaledHeight = imageHeight * Utils.getSize(this).x / imageWidth;
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(Utils.getSize(this).x, scaledHeight);
                // Anchors the resized view to the bottom of its parent.
                relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                webpPngView.setLayoutParams(relativeLayout);
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    void saveAnimationUrl(final String id, final String animatedUrl, final String typeUrl) {
        Log.e("sssssss", "tải " + id);
        new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                Log.e("sssssss", "tải xong");
            }

            @Override
            protected Integer doInBackground(Integer... integers) {
                try {
                    URL url = new URL(animatedUrl);
                    URLConnection connection = url.openConnection();
                    // Asks for an uncompressed body so that the reported content length matches
                    // the number of bytes written. With a compressed or unknown length,
                    // getContentLength returns -1.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    long lengenOfFile = connection.getContentLength();

                    Log.e("sssssss", "tải lenghtOfFile" + lengenOfFile);
                    String filename = id + "." + typeUrl;
                    File file2 = new File(MainActivity.ikarafolder, filename);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream());
                    OutputStream output = new FileOutputStream(file2);

                    // Copies in 1 KB chunks, writing exactly count bytes from each read.
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (lengenOfFile != 0) {
                            // Percentage of bytes received so far. For example, 512 of 2048 bytes
                            // gives 25. This is skipped when the length is zero, which avoids
                            // dividing by zero.
                            int p = (int) ((double) total / (double) lengenOfFile * 100.0);
                            publishProgress(p);
                        }
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e("sssssss", e.getMessage());
                    return null;
                }
                return null;
            }
        }.execute();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pkrooms;
    }

    public void _lambda$btnEffect$14$PKRoomActivity(Switch s, DiscreteSeekBar bar, TextView view, DiscreteSeekBar bar1,
            TextView view1, DiscreteSeekBar bar2, TextView view2, View view3) {
        _lambda$btnEffect$14(s, bar, view, bar1, view1, bar2, view2, view3);
    }

    public void _lambda$showInfoUser$52$PKRoomActivity(LinearLayout layout, LinearLayout layout1, LinearLayout layout2,
            LinearLayout layout3, View view) {
        _lambda$showInfoUser$52(layout, layout1, layout2, layout3, view);
    }

    @Override
    public void onStopData() {

    }

    @OnClick(R.id.rlOrderSong)
    void rlOrderSong() {

    }

    @OnClick(R.id.rlAddUserOnline)
    void rlAddUserOnline() {

    }

    @OnClick(R.id.rlAddGiftShop)
    void rlAddGiftShop() {

    }

    @OnClick(R.id.layoutCover)
    void layoutCover() {
    }
}
