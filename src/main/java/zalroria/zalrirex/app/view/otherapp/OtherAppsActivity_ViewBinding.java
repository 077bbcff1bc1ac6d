/*
 * Binds OtherAppsActivity's list, image and title views and its click handlers with ButterKnife,
 * matching the @BindView and @OnClick annotations on that activity. The constructor resolves each
 * id under the source view and writes lvHotApp, imgPlayOnline and name into the activity. It also
 * hooks four clickable views to lnPlayOnline or btnBack. unbind reverses both steps, and the
 * activity must not use those fields afterwards.
 */
package zalroria.zalrirex.app.view.otherapp;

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

public class OtherAppsActivity_ViewBinding implements Unbinder {
    private OtherAppsActivity target;

    private View viewBtnBack;
    private View viewImgPlayOnline;
    private View viewLnPlayOnline;
    private View viewLnBack;

    @UiThread
    public OtherAppsActivity_ViewBinding(OtherAppsActivity target) {
        // The decor view covers the whole window, so this form only works once the activity's
        // layout has been inflated into it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherAppsActivity_ViewBinding(final OtherAppsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if lvHotApp is missing or is not a ListView, with the quoted description in the
        // message.
        target.lvHotApp = Utils.findRequiredViewAsType(source, R.id.lvHotApp, "field 'lvHotApp'", ListView.class);
        // imgPlayOnline is both a field and a click target, so it is looked up once, cast for the
        // field, and kept in viewImgPlayOnline for the listener.
        view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
        target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
        viewImgPlayOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lnPlayOnline();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
        viewLnPlayOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lnPlayOnline();
            }
        });
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        viewLnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBack();
            }
        });
        // Four views feed two handlers: imgPlayOnline and lnPlayOnline open the player, and lnBack
        // and btnBack finish the activity.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherAppsActivity target = this.target;
        // Clearing target before anything else makes a repeated call throw here rather than
        // dereference the nulled view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvHotApp = null;
        target.imgPlayOnline = null;
        target.name = null;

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
