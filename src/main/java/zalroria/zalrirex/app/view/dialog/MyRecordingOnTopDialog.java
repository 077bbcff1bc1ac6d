/*
 * Displays the rank a recording reached ("TOP " followed by the number) with its owner's circular
 * avatar and an optional frame drawn around it. It has no buttons, so it closes on back or an
 * outside tap. show and dismiss keep a static flag shared by all instances of this class.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class MyRecordingOnTopDialog extends Dialog {
    private static boolean showed;

    public MyRecordingOnTopDialog(Context mContext, int rank, Recording recording) {
        super(mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_my_recording_ontop);
        TextView title =  (TextView) findViewById(R.id.textView2);
        title.setText("TOP " +rank);
        ImageView avatar =  (ImageView) findViewById(R.id.avatar);
        final ImageView frameAvatar =  findViewById(R.id.frameAvatar);
        // recording.owner must be non-null. Without a frameUrl the frame view is hidden and only
        // the avatar shows.
        if (recording.owner.frameUrl !=null){
            frameAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(recording.owner.frameUrl).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(frameAvatar);

        } else frameAvatar.setVisibility(View.GONE);

        // The circular placeholder is shown until the profile image loads.
        GlideApp.with(mContext)
                .load(recording.owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle))
                .into(avatar);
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

    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }
}
