/*
 * Connects the notification screen's views and click handlers to its activity through ButterKnife,
 * then undoes that connection. The constructor looks up each view by id under a root view and
 * stores three of them in the activity's fields. It attaches click listeners to four views and
 * keeps its own reference to each, so that unbind can detach them later. After unbind the
 * activity's view fields are null.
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

public class ViewNotificationActivity_ViewBinding implements Unbinder {
    private ViewNotificationActivity target;

    private View viewImgPlayOnline;

    private View viewLnPlayOnline;

    private View viewLnBack;

    private View viewBtnBack;

    @UiThread
    public ViewNotificationActivity_ViewBinding(ViewNotificationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewNotificationActivity_ViewBinding(final ViewNotificationActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that need this id, and
        // Utils.findRequiredView puts it in the exception it throws when the id is missing under
        // source.
        view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
        target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
        viewImgPlayOnline = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap runs lnPlayOnline once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lnPlayOnline();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.lvComment = Utils.findRequiredViewAsType(source, R.id.lvComment, "field 'lvComment'", ListView.class);
        // This layout and imgPlayOnline share the lnPlayOnline handler, and lnBack and btnBack
        // below both call btnBack.
        view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
        viewLnPlayOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lnPlayOnline();
            }
        });
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        viewLnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewNotificationActivity target = this.target;
        // target is cleared first, so a second call fails here with this message instead of
        // reaching the view references nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPlayOnline = null;
        target.name = null;
        target.lvComment = null;

        viewImgPlayOnline.setOnClickListener(null);
        viewImgPlayOnline = null;
        viewLnPlayOnline.setOnClickListener(null);
        viewLnPlayOnline = null;
        viewLnBack.setOnClickListener(null);
        viewLnBack = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
