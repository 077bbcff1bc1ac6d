package zalroria.zalrirex.app.view.chatroom;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import co.zalrirex.room.GetMicrophoneData;
import co.zalrirex.room.LiveStreamPlayer;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.sahasbhop.apngview.ApngDrawable;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.github.sahasbhop.apngview.assist.ApngListener;
import com.google.sample.oboe.liveEffect.LiveEffectEngine;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.CommentRoomAdapter;
import zalroria.zalrirex.app.view.adapter.QueueSongAdapter;
import zalroria.zalrirex.app.view.adapter.UserOnlineAdapter;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.HasFragmentInjectorActivity;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.GetFriendsStatusResponse;
import zalroria.zalrirex.data.session.response.Gift;
import zalroria.zalrirex.data.session.response.LiveRoom;
import zalroria.zalrirex.data.session.response.Song;
import zalroria.zalrirex.data.session.response.User;

public class ChatRoomActivity extends HasFragmentInjectorActivity implements LiveStreamPlayer.LiveStreamListener, GetMicrophoneData, ChatRoomsView {
    public LiveRoom liveRoom;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.tvIncreaseGift)
    TextView tvIncreaseGift;
    @BindView(R.id.lvQueueSong)
    RecyclerView lvQueueSong;
    @BindView(R.id.layoutCover)
    RelativeLayout layoutCover;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    @BindView(R.id.webpPngView)
    ImageView webpPngView;
    QueueSongAdapter queueSongAdapter;
    UserOnlineAdapter userOnlineAdapter;
    @Inject
    public ChatRoomPresenter chatRoomPresenter;
    CommentRoomAdapter commentAdapter;
    public ArrayList<Song> arrQueueSong = new ArrayList<>();
    public ArrayList<User> arrUserOnline = new ArrayList<>();
    private Handler handler = new Handler();
    public Handler sync2PlayerHandler = new Handler();
    public Handler syncPositionStreamHandler = new Handler();
    String stringBackGroundId = "BACKGROUND3";
    /**
     * Reused output buffer of interpolate; any array that method returned aliases it.
     */
    short[] interpolatedSamples;

    /**
     * Linear resampling of 16-bit samples from inRate to outRate. When the rates match, the input
     * array itself is returned. Otherwise the result is the shared interpolatedSamples buffer,
     * which the next call with the same output length overwrites, so callers must use or copy it
     * first.
     */
    public short[] interpolate(int inRate, int outRate, short[] data) {
        if (inRate == outRate)
            return data;

        int k = inRate;
        int l = outRate;


        // Output length scales by outRate/inRate and is rounded. For example, 441 samples from
        // 44100 to 48000 give 441 / 44100 * 48000 = 480. Empty input gives length 0, and the loop
        // below never runs.
        int new_data_length = Math.round((float) ((float) data.length / (float) k) * (float) l);

        // reuse the buffer only while the output length stays the same
        if (interpolatedSamples == null || interpolatedSamples.length != new_data_length)
            interpolatedSamples = new short[new_data_length];

        // This is output samples per input sample, about 1.088 for 441 to 480. Dividing an output
        // index by it maps back into the input.
        float ratio = (float) new_data_length / data.length;

        for (int i = 0; i < new_data_length; i++) {
            // For i = 10 with ratio 1.088, pos is about 9.19, so the sample lies 19% of the way
            // from data[9] to data[10].
            float pos = ((float) i / ratio);
            int i_pos = (int) pos;
            int next_pos = i_pos + 1;

            // The last output samples can map past the final input sample. Clamping makes diff 0
            // there, so the last input value is held.
            if (next_pos >= data.length)
                next_pos = data.length - 1;

            float diff = data[next_pos] - data[i_pos];
            float interp = (diff * (pos - i_pos)) + data[i_pos];

            // interp always lies between two short values, so the cast cannot overflow. It
            // truncates toward zero.
            interpolatedSamples[i] = (short) interp;
        }

        return interpolatedSamples;

    }

    /**
     * Runs on the UI thread. The pending runnables are removed before finish() so none of them
     * runs against the closed room. currentLiveRoom is cleared so the shared player no longer
     * points at this room.
     */
    @Override
    public void onCloseConnect(boolean isServerdown) {
        runOnUiThread(() -> {
            LiveEffectEngine.destroy();

            //1. Remove user tren phong nay
            chatRoomPresenter.removeUser(liveRoom.id);

            //2. Remove mic cua phong nay
            chatRoomPresenter.removeMC(this, liveRoom.id + "");

            isResume = true;
            MainActivity.zalrirexPlayer.currentLiveRoom = null;

            handler.removeCallbacks(runnable);

            sync2PlayerHandler.removeCallbacks(sync2PlayerRunnable);
            syncPositionStreamHandler.removeCallbacks(syncPositionStreamRunnable);
            removeFirebase();
            finish();
        });
    }

    /**
     * Only the user entry is removed here before the message is shown and the activity closes.
     */
    @Override
    public void onConnectFail() {
        runOnUiThread(() -> {
            chatRoomPresenter.removeUser(liveRoom.id);
            Utils.displayMessage(this, getString(R.string.msg_error_room_connect));
            LiveEffectEngine.destroy();
            finish();
        });
    }

    /**
     * The stream requests run on the calling thread; only the view change is posted to the UI
     * thread. RECEIVE is sent before the room and user names.
     */
    @Override
    public void onConnectSuccess() {
        //Show thông tin liên quan đến phong hát và nhận dữ liệu stream
        LiveStreamPlayer ikaraplayer = MainActivity.zalrirexPlayer.liveStreamPlayer;
        ikaraplayer.sendDataStream(ikaraplayer.RECEIVE);
        LiveStreamPlayer ikaraplayer1 = MainActivity.zalrirexPlayer.liveStreamPlayer;
        ikaraplayer1.moreInfo(ikaraplayer1.MOREINFOR, liveRoom.name, MainActivity.mainUser.name);
        runOnUiThread(() -> {
            layoutCover.setVisibility(View.GONE);
        });
    }

    public void updateComment() {
        commentAdapter.setData(MainActivity.zalrirexPlayer.arrComment);
    }

    boolean isAnimationIncreaseGift;

    /**
     * Plays a gift animation once, picking the player by the type of animatedUrl: svga, webp or
     * png. The three checks are separate ifs, not else-ifs. A cached file named after the gift id
     * in MainActivity.ikarafolder is used when present. Otherwise the URL is shown directly while
     * a copy is saved in the background. Any exception is swallowed, so a failed gift shows
     * nothing.
     */
    public void showGiftAnimation(Gift lovegift) {
        try {
            // Spaces in the id are replaced so the id can serve as the cache file name.
            String giftid = lovegift.id.replaceAll(" ", "ANDROID");
            if (Utils.getMimeType(lovegift.animatedUrl, "svga")) {
                //Set imageview null truoc
                svgaImageView.setImageDrawable(null);
                webpPngView.setVisibility(View.GONE);
                String mainpath = MainActivity.ikarafolder;
                String name = giftid + ".svga";
                boolean isfilexist = Utils.checkFileExists(mainpath + name);
                if (isfilexist) {
                    SVGAParser parser = new SVGAParser(this);
                    parser.decodeFromInputStream(new FileInputStream(mainpath + name), "", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.setImageDrawable(drawable);
                            // One loop only. onFinished then clears and hides the view, so the
                            // next gift starts from an empty view.
                            svgaImageView.setLoops(1);
                            svgaImageView.startAnimation();

                            svgaImageView.setCallback(new SVGACallback() {
                                @Override
                                public void onStep(int frame, double percentage) {

                                }

                                @Override
                                public void onRepeat() {
                                }

                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onFinished() {

                                    //cho an imageview
                                    svgaImageView.setImageDrawable(null);
                                    svgaImageView.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onError() {
                        }
                    }, true);
                } else {
                    //set background null truoc
                    svgaImageView.setImageDrawable(null);
                    // The download runs in parallel with the decode from the URL below. The saved
                    // file is used only on a later showing of the same gift.
                    saveAnimationUrl(giftid, lovegift.animatedUrl, "svga");
                    SVGAParser parser1 = new SVGAParser(this);
                    try {
                        parser1.decodeFromURL(new URL(lovegift.animatedUrl), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaImageView.setVisibility(View.VISIBLE);
                                svgaImageView.setImageDrawable(drawable);
                                svgaImageView.setLoops(1);
                                svgaImageView.startAnimation();

                                svgaImageView.setCallback(new SVGACallback() {
                                    @Override
                                    public void onStep(int frame, double percentage) {
                                    }

                                    @Override
                                    public void onRepeat() {
                                    }

                                    @Override
                                    public void onPause() {
                                    }

                                    @Override
                                    public void onFinished() {
                                        //cho an imageview
                                        svgaImageView.setImageDrawable(null);
                                        svgaImageView.setVisibility(View.GONE);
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
            //nếu gif tra ve .webp
            if (Utils.getMimeType(lovegift.animatedUrl, "webp")) {
                webpPngView.setBackground(null);
                svgaImageView.setVisibility(View.GONE);
                CenterCrop crop = new CenterCrop();
                WebpDrawableTransformation transformation = new WebpDrawableTransformation(crop);
                String mainpath = MainActivity.ikarafolder;
                String name = giftid + ".webp";
                boolean isfilexist = Utils.checkFileExists(mainpath + name);
                if (isfilexist) {
                    GlideApp.with(this)
                            .load(mainpath + name)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                                    // Play once; the end callback hides the view again.
                                    webpDrawable.setLoopCount(1);
                                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);

                                            //set imageview null
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    // Returning false lets Glide still put the drawable into
                                    // webpPngView.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .optionalTransform(crop)
                            .optionalTransform(WebpDrawable.class, transformation)
                            .into(webpPngView);
                } else {
                    //set imageview null
                    webpPngView.setBackground(null);
                    saveAnimationUrl(giftid, lovegift.animatedUrl, "webp");
                    GlideApp.with(this)
                            .load(lovegift.animatedUrl)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    webpPngView.setVisibility(View.VISIBLE);
                                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                                    webpDrawable.setLoopCount(1);
                                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);

                                            //set imageview null
                                            webpPngView.setBackground(null);
                                            webpPngView.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .optionalTransform(crop)
                            .optionalTransform(WebpDrawable.class, transformation)
                            .into(webpPngView);
                }
            }
            //nếu gif tra ve .png
            if (Utils.getMimeType(lovegift.animatedUrl, "png")) {
                webpPngView.setBackground(null);
                webpPngView.setVisibility(View.VISIBLE);
                svgaImageView.setVisibility(View.GONE);
                Uri pathUri;
                String mainpath = MainActivity.ikarafolder;
                String name = giftid + ".png";
                boolean isfilexist = Utils.checkFileExists(mainpath + name);
                if (isfilexist) {
                    pathUri = Uri.fromFile(new File(mainpath + name));
                    ApngImageLoader.getInstance().displayApng(pathUri.toString(), webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                        @Override
                        public void onAnimationEnd(ApngDrawable drawable) {
                            super.onAnimationEnd(drawable);

                            //Gan vao imageview de an
                            webpPngView.setBackground(null);
                            webpPngView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    pathUri = Uri.parse(lovegift.animatedUrl);
                    saveAnimationUrl(giftid, lovegift.animatedUrl, "png");
                    ApngImageLoader.getInstance().displayApng(lovegift.animatedUrl, webpPngView, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
                        @Override
                        public void onAnimationEnd(ApngDrawable drawable) {
                            super.onAnimationEnd(drawable);

                            //Gan vao imageview de an
                            webpPngView.setBackground(null);
                            webpPngView.setVisibility(View.GONE);
                        }
                    });
                }

                // read only the image bounds, then fit the view to the screen width
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(getContentResolver().openInputStream(pathUri), null, o);

                int outHeight = o.outHeight;
                int outWidth = o.outWidth;

                // Scales the image to the screen width and keeps its aspect ratio. Multiplying
                // before dividing keeps integer precision, e.g. 750x1334 on a 1080-wide screen
                // gives 1334 * 1080 / 750 = 1920.
                int newHeight = outHeight * Utils.getSize(this).x / outWidth;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getSize(this).x, newHeight);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                webpPngView.setLayoutParams(layoutParams);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Downloads stringUrl on a background thread into MainActivity.ikarafolder as fileName.type,
     * replacing any existing file. Failures are only logged and leave whatever was already
     * written. The result is always null.
     */
    @SuppressLint("StaticFieldLeak")
    void saveAnimationUrl(String fileName, String stringUrl, String type) {
        Log.e("sssssss", "tải " + fileName);
        AsyncTask<Integer, Integer, Integer> asyncTask = new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... integers) {
                try {
                    URL url = new URL(stringUrl);
                    URLConnection conection = url.openConnection();
                    // Asking for the identity encoding keeps the reported content length equal to
                    // the bytes actually read, rather than a compressed size.
                    conection.setRequestProperty("Accept-Encoding", "identity");
                    conection.connect();
                    // getting file length
                    long lenghtOfFile = conection.getContentLength();

                    Log.e("sssssss", "tải lenghtOfFile" + lenghtOfFile);
                    String name = fileName + "." + type;
                    File file = new File(MainActivity.ikarafolder, name);
                    // A gift id containing path segments such as "../" could resolve outside the
                    // cache folder. Such names are refused and nothing is downloaded.
                    if (!isInsideFolder(new File(MainActivity.ikarafolder, "."), file)) {
                        Log.e("sssssss", "invalid file name " + name);
                        return null;
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    // input stream to read file - with 8k buffer
                    InputStream input = new BufferedInputStream(url.openStream());

                    // Output stream to write file
                    OutputStream output = new FileOutputStream(file);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (lenghtOfFile != 0) {
                            // Percent of the reported length read so far, e.g. 512 of 2048 bytes
                            // gives 25.
                            int progress = (int) ((double) total / (double) lenghtOfFile * 100.0);
                            publishProgress(progress);
                        }

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                } catch (Exception ex) {
                    Log.e("sssssss", ex.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                Log.e("sssssss", "tải xong");
            }
        };
        asyncTask.execute();
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before comparing. The
     * trailing separator keeps a sibling such as /x/zalrirex2/a from matching base /x/zalrirex. The base
     * folder itself does not count as inside.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    boolean isResume;

    /**
     * The adapter is given the list even when it is empty, so it never keeps showing an old queue.
     */
    private void checkQueueSong() {
        if (arrQueueSong.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lvQueueSong.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            lvQueueSong.setVisibility(View.GONE);
        }
        queueSongAdapter.setData(liveRoom, arrQueueSong);
    }

    @Override
    public void getFriendsStatusSuccess(GetFriendsStatusResponse response, ArrayList<String> arrList) {
        try {
            if (response != null && response.friendsStatus != null) {
                for (int i = 0; i < response.friendsStatus.size(); i++) {
                    for (int j = 0; j < arrUserOnline.size(); j++) {
                        if (arrList.get(i) != null && arrList.get(i).equals(arrUserOnline.get(j).facebookId)) {
                            arrUserOnline.get(j).friendStatus = response.friendsStatus.get(i);
                        }
                    }
                }
            }

            userOnlineAdapter.setData(arrUserOnline);
        } catch (Exception ex) {
        }
    }

    /**
     * Any other id leaves the current background unchanged.
     */
    private void setBackground() {
        switch (stringBackGroundId) {
            case "BACKGROUND1":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_1);
                break;
            case "BACKGROUND2":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_2);
                break;
            case "BACKGROUND3":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_3);
                break;
            case "BACKGROUND4":
                rootView.setBackgroundResource(R.drawable.phonghat_bg_4);
                break;
        }
    }

    ArrayList<Long> arrValueIncreaseGift = new ArrayList<>();

    /**
     * Shows queued gift increments one at a time, oldest first. isAnimationIncreaseGift keeps a
     * second run from starting while one is playing.
     */
    void startAnimationIncreaseGift() {
        if (arrValueIncreaseGift.size() > 0 && !isAnimationIncreaseGift) {
            long i = arrValueIncreaseGift.get(0);
            tvIncreaseGift.setVisibility(View.VISIBLE);
            tvIncreaseGift.setText("+" + i);
            arrValueIncreaseGift.remove(0);
            isAnimationIncreaseGift = true;
            // Floats the text to (46dp, 35dp) over one second. The reset below snaps it back to
            // (46dp, 55dp), so each run moves it 20dp up.
            tvIncreaseGift.animate()
                    .setDuration(1000)
                    .x(Utils.dpToPx(this, 46))
                    .y(Utils.dpToPx(this, 35))
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            tvIncreaseGift.setVisibility(View.GONE);
                            // ViewPropertyAnimator keeps its listener for later animations. It is
                            // cleared before the reset so this end handler does not run again.
                            tvIncreaseGift.animate().setListener(null);
                            tvIncreaseGift.animate()
                                    .setDuration(0)
                                    .x(Utils.dpToPx(ChatRoomActivity.this, 46))
                                    .y(Utils.dpToPx(ChatRoomActivity.this, 55))
                                    .setListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // The flag is cleared only after the reset has
                                            // finished, so the next value starts from the lower
                                            // position.
                                            tvIncreaseGift.animate().setListener(null);
                                            isAnimationIncreaseGift = false;
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .start();

                            startAnimationIncreaseGift();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        }
    }
}
