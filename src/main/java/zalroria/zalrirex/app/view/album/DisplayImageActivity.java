/*
 * Shows one image from a list of a user's images passed in the launching intent, with previous and
 * next paging, a report dialog, saving to local storage and deletion. initActivity reads the
 * extras and loads the first image with Glide; the paging handlers move position through arrImage,
 * reload imgDisplay and call refreshButtonImage so only the arrows that can still move are
 * visible. The imageUser field always holds the image currently shown, and save, report and delete
 * all act on it. Deletion goes through albumPresenter, and the AlbumView callback
 * removeImageSuccess returns the removed image to the caller as the activity result and closes the
 * screen.
 */
package zalroria.zalrirex.app.view.album;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yokara.v2.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.main.user.album.MyAlbumFragment;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.ImageUser;
import zalroria.zalrirex.utils.ResUtils;

public class DisplayImageActivity extends BaseActivity implements AlbumView {
    @BindView(R.id.lnSaveImage)
    LinearLayout lnSaveImage;
    @BindView(R.id.lnDeleteImage)
    LinearLayout lnDeleteImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnReportImage)
    LinearLayout lnReportImage;
    @BindView(R.id.imgDisplay)
    ImageView imgDisplay;
    @BindView(R.id.btnSaveImage)
    Button btnSaveImage;
    @BindView(R.id.btnDeleteImage)
    Button btnDeleteImage;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnPrev)
    Button btnPrev;
    @Inject
    AlbumPresenter albumPresenter;
    /**
     * Image currently displayed; replaced on every page change, and read by the save, report and
     * delete actions.
     */
    ImageUser imageUser;
    /**
     * Index of imageUser inside arrImage; the paging handlers clamp it to the range 0 to size
     * minus 1.
     */
    int position;
    private ProgressDialog mProgressDialog;
    private ArrayList<ImageUser> arrImage = new ArrayList<ImageUser>();
    /**
     * Toggle for the save and delete bars when the image is tapped; only changed for images whose
     * isDelete is true.
     */
    boolean isShowDetail;
    /**
     * Set by the save task on its background thread and read in onProgressUpdate to put the folder
     * path into the completion message.
     */
    File myDir;
    /**
     * Report fields: title is overwritten by the radio button listeners and description is built
     * when the report is confirmed.
     */
    String description, title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_image;
    }

    /**
     * Expects the extras "imageUser", "positionSample" and "arrImg"; the bundle and the list must
     * be present, since refreshButtonImage calls size on arrImage right away.
     */
    @Override
    public void initActivity() {
        albumPresenter.setView(this);
        Bundle bundle = getIntent().getExtras();
        imageUser = (ImageUser) bundle.getSerializable("imageUser");
        position = bundle.getInt("positionSample");
        arrImage = (ArrayList<ImageUser>) bundle.getSerializable("arrImg");

        // Both listener branches hide the spinner, but the report strip only appears after a
        // successful load; returning false lets Glide still set the result on imgDisplay.
        GlideApp.with(this).load(imageUser.imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                lnReportImage.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(imgDisplay);

        // Images with isDelete false get neither the save nor the delete bar; deletable images
        // show both from the start.
        if (!imageUser.isDelete) {
            lnDeleteImage.setVisibility(View.GONE);
            lnSaveImage.setVisibility(View.GONE);
        } else {
            lnDeleteImage.setVisibility(View.VISIBLE);
            lnSaveImage.setVisibility(View.VISIBLE);
        }
        refreshButtonImage();
    }

    /**
     * With five images: position 0 shows only next, position 4 only prev, position 2 both. A list
     * of zero or one image hides both arrows.
     */
    void refreshButtonImage() {
        // With more than one image, index 0 and the last index differ, so at most one of the first
        // two checks applies and the third covers everything between.
        if (arrImage.size() > 1) {
            if (position == arrImage.size() - 1) {
                btnPrev.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
            }
            if (position == 0) {
                btnPrev.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
            }
            if (position != 0 && position != arrImage.size() - 1) {
                btnPrev.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
            }
        } else {
            btnPrev.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
        }
    }

    /**
     * Moves one image forward; on the last image, e.g. size 3 and position 2, the index goes to 3
     * and is clamped back to 2, so the same image reloads.
     */
    @OnClick(R.id.btnNext)
    void btnNext() {
        position++;
        if (position > arrImage.size() - 1) {
            position = arrImage.size() - 1;
        }
        refreshButtonImage();
        // The spinner is shown before the load and hidden again by either listener callback.
        progressBar.setVisibility(View.VISIBLE);
        imageUser = arrImage.get(position);
        // Only hides the bars for non-deletable images; for deletable ones their visibility
        // carries over from the previous image.
        if (!imageUser.isDelete) {
            lnDeleteImage.setVisibility(View.GONE);
            lnSaveImage.setVisibility(View.GONE);
        }
        GlideApp.with(this).load(imageUser.imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imgDisplay);
    }

    /**
     * Mirror of btnNext: moves back one image, clamping at index 0 so a press on the first image
     * reloads it.
     */
    @OnClick(R.id.btnPrev)
    void btnPrev() {
        position--;
        if (position < 0) {
            position = 0;
        }
        refreshButtonImage();
        progressBar.setVisibility(View.VISIBLE);
        imageUser = arrImage.get(position);
        if (!imageUser.isDelete) {
            lnDeleteImage.setVisibility(View.GONE);
            lnSaveImage.setVisibility(View.GONE);
        }
        GlideApp.with(this).load(imageUser.imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(imgDisplay);
    }

    /**
     * Builds the report dialog each time; the chosen radio button sets title, and confirming sends
     * it with a description of the reporter and the image URL.
     */
    @OnClick({R.id.lnReportImage, R.id.btnReportImage})
    void btnReportImage() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_report_image_dialog, null);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .create();
        EditText edtOther = view.findViewById(R.id.edtOther);
        RadioButton rdtOne = view.findViewById(R.id.rdtOne);
        rdtOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtOne.getText().toString();
            }
        });
        // Defaults title to the first reason, so confirming without touching any radio button
        // still sends a title.
        title = rdtOne.getText().toString();
        RadioButton rdtTwo = view.findViewById(R.id.rdtTwo);
        rdtTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtTwo.getText().toString();
            }
        });
        RadioButton rdtThird = view.findViewById(R.id.rdtThird);
        rdtThird.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtThird.getText().toString();
            }
        });
        RadioButton rdtOther = view.findViewById(R.id.rdtOther);
        // Choosing the "other" option also reveals the free-text field, and unchecking it hides
        // the field again.
        rdtOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                title = rdtOther.getText().toString();
                edtOther.setVisibility(View.VISIBLE);
                title = title + ": " + edtOther.getText().toString();
            } else {
                edtOther.setVisibility(View.GONE);
            }
        });
        Button yesBtn = view.findViewById(R.id.yesButton);
        yesBtn.setOnClickListener(v -> {
            // Rebuilt on confirm because text typed after checking "other" is not seen by the
            // listener, which only reads the field at the moment of checking.
            if (rdtOther.isChecked()) {
                title = rdtOther.getText().toString() + ": " + edtOther.getText().toString();
            }
            // Description is user id, user name and image URL joined by single spaces.
            description = MainActivity.mainUser.uid + " " + MainActivity.mainUser.name + " " + imageUser.imageUrl;
            basePresenter.reportIssue(this, "IMAGE", title, description, MainActivity.mainUser.facebookId);
            dialog.dismiss();
        });
        Button noBtn = view.findViewById(R.id.noButton);
        noBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Tapping the image toggles the save and delete bars, but only for deletable images; taps on
     * others do nothing.
     */
    @OnClick(R.id.imgDisplay)
    void imgDisplay() {
        if (imageUser.isDelete) {
            if (!isShowDetail) {
                isShowDetail = true;
                lnDeleteImage.setVisibility(View.VISIBLE);
                lnSaveImage.setVisibility(View.VISIBLE);
            } else {
                isShowDetail = false;
                lnDeleteImage.setVisibility(View.GONE);
                lnSaveImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Downloads imageUser.imageUrl on a background task into the saved_images folder under
     * MainActivity.ikarafolder, driving a 0 to 100 progress dialog.
     */
    @OnClick({R.id.btnSaveImage, R.id.lnSaveImage})
    @SuppressLint("StaticFieldLeak")
    void btnSaveImage() {
        mProgressDialog = new ProgressDialog(DisplayImageActivity.this);
        mProgressDialog.setMessage(getResources().getString(R.string.msg_info_progress_save_image));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();

        mProgressDialog.setMax(100);
        new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... integers) {
                try {
                    URL url = new URL(imageUser.imageUrl);
                    URLConnection urlConnection = url.openConnection();

                    // Asking for the identity encoding keeps the reported content length equal to
                    // the raw bytes read, so the percentages line up with total.
                    urlConnection.setRequestProperty("Accept-Encoding", "identity");
                    urlConnection.connect();

                    // This connection only supplies the length; the bytes themselves come from the
                    // separate stream opened by url.openStream below.
                    long lengthOfFile = urlConnection.getContentLength();
                    myDir = new File(MainActivity.ikarafolder + "/saved_images");
                    myDir.mkdirs();
                    // A random UUID in the name keeps each save from overwriting an earlier one.
                    String fname = "Image-" + UUID.randomUUID() + ".jpg";
                    File file = new File(myDir, fname);
                    if (file.exists()) file.delete();
                    /************* Define InputStreams to read from the URLConnection. ************/
                    InputStream input = new BufferedInputStream(url.openStream());
                    OutputStream output = new FileOutputStream(file);
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // progress is only reported when the content length is known
                        if (lengthOfFile != 0) {
                            // For example, 51,200 of 204,800 bytes read gives 25.0, published as
                            // 25.
                            double percentage = (double) (total) / (double) (lengthOfFile) * 100;
                            int progPercent = (int) percentage;
                            publishProgress(progPercent);
                        }
                        output.write(data, 0, count);
                    }
                    /************* Closing Streams ************/
                    output.flush();
                    output.close();
                    input.close();

                } catch (Exception e) {
                    // Any failure while connecting, writing or closing dismisses the dialog
                    // without a message.
                    mProgressDialog.dismiss();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                // The dialog is dismissed and the saved-to message shown only when progress
                // reaches exactly 100, the max set before the task started.
                mProgressDialog.setProgress(values[0]);
                if(mProgressDialog.getProgress() == mProgressDialog.getMax()){
                    mProgressDialog.dismiss();
                    Utils.displayMessage(DisplayImageActivity.this,String.format(ResUtils.getString(DisplayImageActivity.this,R.string.msg_info_save_image),myDir.getAbsolutePath()));
                }
            }
        }.execute();
    }

    /**
     * On confirmation, raises the static isFirst flags on MyAlbumFragment and AlbumActivity before
     * requesting removal, so they are set whether or not removal later succeeds.
     */
    @OnClick({R.id.btnDeleteImage, R.id.lnDeleteImage})
    void btnDeleteImage() {
        new StandardDialog(this, getString(R.string.msg_info_confirm_deleting_image))
                .setConfirmClickListener(() -> {
                    MyAlbumFragment.isFirst = true;
                    AlbumActivity.isFirst = true;
                    try {
                        // The progress shown here is hidden in removeImageSuccess.
                        showProgress();
                        albumPresenter.removeImageFromAlbumUser(this, imageUser.idRef);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Drops the image from the player, returns it under the "imageUser" key with RESULT_OK, and
     * closes the screen.
     */
    @Override
    public void removeImageSuccess() {
        hideProgress();
        MainActivity.zalrirexPlayer.removeImage(imageUser);

        Intent intent = new Intent();
        intent.putExtra("imageUser", imageUser);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
