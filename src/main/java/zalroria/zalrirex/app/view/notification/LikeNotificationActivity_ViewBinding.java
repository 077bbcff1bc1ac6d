/*
 * Connects LikeNotificationActivity's name, imgPlayOnline and lvComment fields to views in its
 * layout and routes clicks on four views to its handlers: lnPlayOnline and imgPlayOnline both call
 * lnPlayOnline, and lnBack and btnBack both call btnBack. The constructor keeps each clicked view
 * so that unbind can detach its listener and drop the reference. unbind throws if called twice.
 */
package zalroria.zalrirex.app.view.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class LikeNotificationActivity_ViewBinding implements Unbinder {
    private LikeNotificationActivity target;

    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    private View imgPlayOnline;

    private View lnPlayOnline2;

    private View lnBack;

    private View btnBack;

    @UiThread
    public LikeNotificationActivity_ViewBinding(LikeNotificationActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LikeNotificationActivity_ViewBinding(final LikeNotificationActivity target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks the type
        // and fails with the field description.
        view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
        target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
        imgPlayOnline = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not open the player twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lnPlayOnline();
            }
        });
        target.lvComment = Utils.findRequiredViewAsType(source, R.id.lvComment, "field 'lvComment'", ListView.class);
        view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
        lnPlayOnline2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lnPlayOnline();
            }
        });
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        lnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        btnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.imgPlayOnline = null;
        target.lvComment = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the released activity.
        imgPlayOnline.setOnClickListener(null);
        imgPlayOnline = null;
        lnPlayOnline2.setOnClickListener(null);
        lnPlayOnline2 = null;
        lnBack.setOnClickListener(null);
        lnBack = null;
        btnBack.setOnClickListener(null);
        btnBack = null;
    }
}
