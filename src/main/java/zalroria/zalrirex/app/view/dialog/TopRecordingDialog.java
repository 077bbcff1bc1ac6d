/*
 * Shows a dialog with the owner names and circular profile images of the first three recordings in
 * a list, which is read only in the constructor. A static flag, shared by all instances, tracks
 * whether show has run, and dismiss clears it.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;

import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.Recording;

public class TopRecordingDialog extends Dialog {
    private static boolean showed;

    /**
     * listTopRecording needs at least three entries with non-null owners; a shorter list makes
     * get(2) throw IndexOutOfBoundsException.
     */
    public TopRecordingDialog(Context context, ArrayList<Recording> listTopRecording) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_top_recording);
        ImageView imgUserFirst = findViewById(R.id.imgUserFirst);
        ImageView imgUserSecond = findViewById(R.id.imgUserSecond);
        ImageView imgUserThird = findViewById(R.id.imgUserThird);
        TextView txtUserFirst = findViewById(R.id.txtUserFirst);
        TextView txtUserSecond = findViewById(R.id.txtUserSecond);
        TextView txtUserThird = findViewById(R.id.txtUserThird);
        txtUserFirst.setText(listTopRecording.get(0).owner.name);
        txtUserSecond.setText(listTopRecording.get(1).owner.name);
        txtUserThird.setText(listTopRecording.get(2).owner.name);
        // Each load crops to a circle, caches both the source and the transformed image on disk,
        // and shows placeholder_circle until the image arrives.
        GlideApp.with(context).load(listTopRecording.get(0).owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgUserFirst);
        GlideApp.with(context).load(listTopRecording.get(1).owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgUserSecond);
        GlideApp.with(context).load(listTopRecording.get(2).owner.profileImageLink).apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_circle)).into(imgUserThird);
    }

    @Override
    public void show() {
        // Shows only when not already visible: the first branch covers the first call, and the
        // second covers a later call made while the flag is still set, for example by another
        // instance.
        if (!showed) {
            super.show();
            showed = true;
        }
        if (!this.isShowing() && showed) super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showed = false;
    }
}
